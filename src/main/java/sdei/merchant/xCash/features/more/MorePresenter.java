/*
 * Presenter behind the more menu: each click handler opens another screen, a web page or an
 * external app, or runs a server call through subscribeApi from BasePresenter. It reaches the
 * context, preferences and session data through the attached view. getView() must return a live
 * view whose context is an Activity, because the logout path casts it to call finish. The address
 * field is the one piece of state it keeps: setAddress fills it and the layout reads it back
 * through getHintField. Logout clears the stored session and returns to the login/signup screen
 * whether the server call succeeds or fails.
 */
package sdei.merchant.xCash.features.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.appSettings.AppSettingsActivity;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.loginRegistration.continueLoginSignup.ContinueLoginSignupActivity;
import sdei.merchant.xCash.features.more.contactUs.ContactUsActivity;
import sdei.merchant.xCash.features.more.faq.FAQActivity;
import sdei.merchant.xCash.features.more.showHtml.ShowHtmlActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.main.MainQuestionaryListActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class MorePresenter extends BasePresenter<MoreView> implements MoreClickHandler {

    /**
     * Holds the shop name shown as the hint, and starts as empty text so bindings begin from a
     * value rather than null.
     */
    private ObservableField<String> address=new ObservableField<>();

    public MorePresenter() {
        address.set("");
    }

    @Override
    public void onFirstClick(View view) {
        String htmladdress="https://www.loyalty-shop.example/how-to-use/points";
        String title=getView().getContext().getString(R.string.link_to_how_tos);
        // Only the exact code "en" switches to the English page; any other language keeps the
        // default address.
        if (getView().getDialogHelper().getLanguage(getView().getContext()).equals("en")) {
            htmladdress="https://www.loyalty-shop.example/en/how-to-use/points";
        }
        ShowWebPageNormalActivity.start(getView().getContext(),htmladdress,title);
    }

    @Override
    public void onSecondClick(View view) {
        FAQActivity.openFaqPage(getView().getContext());
    }

    @Override
    public boolean isAddressSet() {
        // The answer comes from the helper's isXCashServiceApplied flag and does not depend on the
        // address field.
        return getView().getDialogHelper().isXCashServiceApplied();
    }

    @Override
    public void onThirdClick(View view) {
        ShowHtmlActivity.start(getView().getContext(), "aboutus");
    }

    @Override
    public void onFourthClick(View view) {
        ShowHtmlActivity.start(getView().getContext(),"terms");
    }

    @Override
    public void onFifthClick(View view) {
        ShowHtmlActivity.start(getView().getContext(),"privacy");
    }

    public void setAddress(BusinessAddressModel addressModel) {
        address.set(addressModel.getShopName());
    }

    public void makeDefaultShop(BusinessAddressModel addressModel) {
        subscribeApi(createApi(QuestionaryAPI.class).setDefaultShop(addressModel.getId()),new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> data) {
                // The shop id is stored locally only after the server accepts the change; on
                // failure the stored id stays as it was and the message is shown as a toast.
                getView().getDialogHelper().setShopId(addressModel.getId());
            }

            @Override
            public void onFailure(String msg) {
                AppUtils.showToast(msg,getView().getContext(),true);
            }
        });
    }

    @Override
    public String getTitle() {

        return  getView().getDialogHelper().getFirstName();
    }

    @Override
    public ObservableField<String> getHintField() {
        return address;
    }

    @Override
    public void onHeaderClick(View view) {
        AppSettingsActivity.start(getView().getContext());
    }

    @Override
    public void onLogoutClick(View view) {
        // Permission is checked first; without the edit-questionnaire permission a dialog is shown
        // and nothing else runs.
        if (!getView().getDialogHelper().getPermissions().isEditQuestionnaire()){
            DialogHelper.getInstance().showPermissionNotGranted(getView().getContext());
            return;
        }
        // The questionnaire list opens only when checkAccountNotApproved returns false.
        if (!DialogHelper.getInstance().checkAccountNotApproved(getView().getContext(), getView().getDialogHelper())) {
            MainQuestionaryListActivity.start(getView().getContext());
        }
    }

    @Override
    public void onRefreshClick(View view) {
        // Delegates to the view, which decides what a refresh reloads.
        getView().refresh();
    }

    @Override
    public void onProfileClick(View view) {
       ContactUsActivity.start(getView().getContext());
    }

    @Override
    public void onSettingsClick(View view) {
        String fbUrl="https://www.facebook.com/loyaltyshop/";
        // Opens the Facebook page in whatever app handles ACTION_VIEW for that URL.
        getView().getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fbUrl)));
    }

    @Override
    public void onHelpClick(View view) {
        Uri uri = Uri.parse("market://details?id=com.example.loyaltyshop");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // If no app handles the market: scheme, the catch retries with the Play Store web address
        // in a browser.
        try {
            getView().getContext().startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            getView().getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.example.loyaltyshop")));
        }
   }

    @Override
    public void onContactClick(View view) {
        // The logout runs inside the dialog's result callback, so nothing is cleared until that
        // callback fires.
        DialogHelper.getInstance().showYesNoDialog(getView().getContext(), getView().getContext().getString(R.string.are_you_sure_to_logout), new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                getView().showEmptyState();
                subscribeApi(createApi(LoginSignupAPI.class).logOut(), new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> data) {
                        // Loading is hidden before the session is cleared and the login/signup
                        // screen starts; finishing the current Activity removes it from the back
                        // stack.
                        getView().hideLoading();
                        getView().getDialogHelper().clearSession();
                        ContinueLoginSignupActivity.start(getView().getContext());
                        ((Activity) getView().getContext()).finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed logout call still clears the local session and moves to the
                        // login screen; any exception on this path is only printed.
                        try {
                            getView().getDialogHelper().clearSession();
                            ContinueLoginSignupActivity.start(getView().getContext());
                            ((Activity) getView().getContext()).finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
