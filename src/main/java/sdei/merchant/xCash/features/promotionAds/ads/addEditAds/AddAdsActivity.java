/*
 * Screen for creating an ad from a package or editing an existing promotion. The is_edit extra,
 * set by the two static starters, picks the mode. showLoading reads the data extra into either
 * promotion or addAdsModel and hands it to the presenter, and getPromotionId and getPlanId later
 * read whichever was set. Taps on the lead and description fields open a full-screen text editor,
 * while image deletions, activity results and form logic go to the presenter. An AdPurchaseBus
 * event arriving over EventBus ends the flow.
 */
package sdei.merchant.xCash.features.promotionAds.ads.addEditAds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.AddEditAdsBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.longTextEditor.TextEditorActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.promotionAds.ads.transactionComplete.TransactionCompleteActivity;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;
import sdei.merchant.xCash.web.model.AdsPackagesModel;
import sdei.merchant.xCash.web.model.PromotionListModel;

public class AddAdsActivity extends DataBindingActivity<AddEditAdsBinding, AddEditAdsPresenter> implements AddEditAdsView, ScreenCallbacks
{

    private PromotionListModel promotion;
    private AdsPackagesModel addAdsModel;

    /**
     * Opens create mode. The cast means a package that is not Serializable fails here with
     * ClassCastException.
     */
    public static void startNewAd(Context context, AdsPackagesModel model)
    {
        Intent intent = new Intent(context, AddAdsActivity.class);
        intent.putExtra("data", (Serializable) model);
        intent.putExtra("is_edit", false);
        context.startActivity(intent);
    }

    /**
     * Opens edit mode with an existing promotion, under the same Serializable cast rule.
     */
    public static void startEditAd(Context context, PromotionListModel model)
    {
        Intent intent = new Intent(context, AddAdsActivity.class);
        intent.putExtra("data", (Serializable) model);
        intent.putExtra("is_edit", true);
        context.startActivity(intent);

    }


    public AddAdsActivity() {
    }

    @Override
    protected int getLayoutId() {
        return (R.layout.activity_add_ads);
    }

    @Override
    protected void initInjection() {
        setPresenter(new AddEditAdsPresenter());
        ((AddEditAdsPresenter) getPresenter()).setView(this);
        getPresenter().fetchBusinessAddresses();
    }

    /**
     * In create mode no promotion is loaded, so an empty id is returned.
     */
    @Override
    public String getPromotionId() {
        if (promotion == null)
            return "";
        return promotion.getId();
    }

    /**
     * In edit mode the plan comes from the promotion, and in create mode it is the chosen
     * package's id. This relies on showLoading having stored one of the two models first.
     */
    @Override
    public String getPlanId() {
        if (addAdsModel == null)
            return promotion.getPlan_id();

        return addAdsModel.getId();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showLoading() {

        // A missing is_edit extra defaults to create mode. The data extra must match the mode's
        // type or the cast throws.
        if (getIntent().getBooleanExtra("is_edit", false))
        {
            promotion = (PromotionListModel) getIntent().getSerializableExtra("data");
            getPresenter().setPromotion(promotion);
            getBinding().submitButton.setText(R.string.update);
        }
        else
        {
            addAdsModel = (AdsPackagesModel) getIntent().getSerializableExtra("data");
            getPresenter().setAdsPackage(addAdsModel);
        }

        getBinding().setAddEditAds(getPresenter());
        getBinding().toolbar.setViewModel(this);
        // The cash balance view in the toolbar is hidden on this screen.
        getBinding().toolbar.cashView.setVisibility(View.GONE);

        getBinding().leadInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP opens the editor once per tap. The presenter is first
                // told which field is being edited, then the editor starts with that field's
                // current text and a 1000 character limit.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getPresenter().setEditorInput(getBinding().leadInput);
                    TextEditorActivity.start(getContext(), getString(R.string.lead), getBinding().leadInput.getText().toString(), 1000);
                }
                // Returning false leaves the touch unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            }
        });

        getBinding().descriptionInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getPresenter().setEditorInput(getBinding().descriptionInput);
                    // Same pattern as the lead field, with a 5000 character limit.
                    TextEditorActivity.start(getContext(), getString(R.string.promotion_details), getBinding().descriptionInput.getText().toString(), 5000);
                }
                return false;
            }
        });

        // Images deleted in the pager are passed to the presenter to drop from the ad.
        getBinding().imagePager.setDeleteCallBackG(new ResultCallback<Object>() {
            @Override
            public void onResult(Object obj) {
                getPresenter().removeImage(obj);
            }
        });
    }

    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showNameError(String error) {
        getBinding().titleLayout.setError(error);
    }

    @Override
    public void showImages(List<String> links) {
        getBinding().imageVideoCard.setVisibility(View.VISIBLE);
        getBinding().imagePager.bindData(getSupportFragmentManager(), links);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.create_ads);
    }

    @Override
    public void showMessageError(String error) {
        getBinding().leadLayout.setError(error);
    }

    /**
     * The screen always reports itself as not active.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results such as the edited text from the editor started above go on to the presenter.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart until here, so events still arrive while the screen is
        // stopped behind another one.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AdPurchaseBus obj) {

        getPresenter().fetchMerchantDetails();

        // Create mode has no promotion, so an empty one is built and the post always carries a
        // non-null object.
        if (promotion == null)
            promotion = new PromotionListModel();

        EventBus.getDefault().post(promotion);

        // addAdsModel is only set in create mode. A screen opened with startNewAd goes to the main
        // tabs and then to the receipt with the deposit amount and transaction id. One opened with
        // startEditAd just closes.
        if (addAdsModel != null) {
            MainTabsActivity.start(getContext());
            TransactionCompleteActivity.start(getContext(), obj.getDepositBankModel().getAmountToDeposit(), obj.getDepositBankModel().getTransactionId());
        } else
            finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code, the picker opens only when storage and camera are both
        // granted. Otherwise storage access is asked for again after a rationale.
        if (PermissionHelper.getInstance().hasStorageAndCameraPermissions(getContext()))
            ImagePickerUtils.openImagePicker(getContext(), null);
        else
            PermissionHelper.getInstance().requestStorageAfterRationale(getContext());

    }


    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible, and EventBus rejects a second
        // registration of the same subscriber, so this check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

}
