/*
 * Loads the questionnaire list, syncs each item's done state with the server, and routes taps and
 * returned results for the list screen. loadQuestionaries builds the models from a string resource
 * and then requests their statuses. Both success and failure end with showQuestionaries followed
 * by refreshProgress. A tap opens the matching screen. A RESULT_OK for a request code marks the
 * item at a fixed list position as saved and posts it on the EventBus. getDisposable sends the
 * service application and then moves on to the main tabs.
 */
package sdei.merchant.xCash.features.questionary.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStatusModel;
import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsQuestionsActivity;
import sdei.merchant.xCash.features.questionary.buisnessProfile.otherInfo.OtherInfoBusinessProfileActivity;
import sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection.SingleSelectionActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.multipleOrSingle.MultipleOrSingleBranchActivity;
import sdei.merchant.xCash.features.questionary.businessContact.BusinessContactPhoneQuestionsActivity;
import sdei.merchant.xCash.features.questionary.contactInformation.StringQuestionsActivity;
import sdei.merchant.xCash.features.questionary.paymentQuestion.PaymentQuesActivity;
import sdei.merchant.xCash.features.questionary.uploadImages.UploadImagesActivity;
import sdei.merchant.xCash.features.questionary.xCashRate.XCashRateQuesActivity;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;
import sdei.merchant.xCash.web.model.MainQuestionaryModel;

public class MainQuestionaryPresenter extends BasePresenter<MainQuestionaryView> implements QuestionaryItemClickListener {

    /**
     * Built by loadQuestionaries. handleActivityResult indexes it by fixed positions, so it must
     * be loaded before any result arrives.
     */
    private List<MainQuestionaryModel> questionaries;

    /**
     * Requests the per-section status and copies each flag into the model with the matching id. It
     * also stores the two online-payment flags in the dialog helper as "1" or "0"; for example,
     * acceptOnlinePayment true stores "1".
     */
    private void applyStatuses(List<MainQuestionaryModel> questionaries) {
        getView().showEmptyState();
        subscribeApi(
                createApi(QuestionaryAPI.class).checkQuestionnaires(),
                new ApiCallBack<BaseModel<QuestionaryStatusModel>>() {
                    @Override
                    public void onSuccess(BaseModel<QuestionaryStatusModel> response) {
                        getView().hideLoading();
                        QuestionaryStatusModel status = response.getData();
                        for (MainQuestionaryModel questionary : questionaries) {
                            switch (questionary.getId()) {
                                case MainQuestionaryIDs.CONTACT_INFORMATION:
                                    questionary.setSaved(status.getContactInformation());
                                    break;
                                case MainQuestionaryIDs.BUSINESS_PROFILE:
                                    questionary.setSaved(status.getBusinessProfile());
                                    break;
                                case MainQuestionaryIDs.BUSINESS_CONTACT:
                                    questionary.setSaved(status.getBusinessContact());
                                    break;
                                case MainQuestionaryIDs.BUSINESS_ADDRESS:
                                    questionary.setSaved(status.getBusinessAddresses());
                                    break;
                                case MainQuestionaryIDs.BANK_ACCOUNT:
                                    questionary.setSaved(status.getBankDetails());
                                    break;
                                case MainQuestionaryIDs.BILLING_INFO:
                                    questionary.setSaved(status.getBillingInformation());
                                    break;
                                case MainQuestionaryIDs.XCASH_RATE:
                                    questionary.setSaved(status.getCashbackRate());
                                    break;
                                case MainQuestionaryIDs.UPLOAD_PHOTOS:
                                    questionary.setSaved(status.getCoverImage());
                                    break;
                                case MainQuestionaryIDs.PAYMENT:
                                    // Counts as done when online payment is accepted or photos are uploaded
                                    questionary.setSaved(status.getAcceptOnlinePayment() || status.getCoverImage());
                                    break;
                            }
                        }
                        getView().getDialogHelper().setAcceptOnlinePayment(status.getAcceptOnlinePayment() ? "1" : "0");
                        getView().getDialogHelper().setAcceptOnlineMerchant(status.getOnlinePayment() ? "1" : "0");
                        getView().showQuestionaries(questionaries);
                        // Progress is computed from the field list, which is the same list as the
                        // parameter when this is called from loadQuestionaries.
                        getView().refreshProgress(MainQuestionaryPresenter.this.questionaries);
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the list still appears, with the saved state the models
                        // already had, so the user can go on.
                        getView().showQuestionaries(questionaries);
                        getView().refreshProgress(MainQuestionaryPresenter.this.questionaries);
                    }
                }
        );
    }

    /**
     * Marks a section done when its screen returns RESULT_OK. The int request code is turned back
     * into its id string; for example, 1 becomes "1" for contact information. The item at that
     * id's position is set to saved and posted on the EventBus. Unknown codes change nothing but
     * still refresh the progress. This relies on the string resource listing the items in the
     * order these positions expect.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (((requestCode) + "")) {
            case MainQuestionaryIDs.CONTACT_INFORMATION:
                questionaries.get(0).setSaved(true);
                EventBus.getDefault().post(questionaries.get(0));
                break;
            case MainQuestionaryIDs.BUSINESS_PROFILE:
                questionaries.get(1).setSaved(true);
                EventBus.getDefault().post(questionaries.get(1));
                break;
            case MainQuestionaryIDs.BUSINESS_CONTACT:
                questionaries.get(2).setSaved(true);
                EventBus.getDefault().post(questionaries.get(2));
                break;
            case MainQuestionaryIDs.BUSINESS_ADDRESS:
                questionaries.get(3).setSaved(true);
                EventBus.getDefault().post(questionaries.get(3));
                break;
            case MainQuestionaryIDs.BANK_ACCOUNT:
                questionaries.get(4).setSaved(true);
                EventBus.getDefault().post(questionaries.get(4));
                break;
            case MainQuestionaryIDs.BILLING_INFO:
                questionaries.get(5).setSaved(true);
                EventBus.getDefault().post(questionaries.get(5));
                break;
            case MainQuestionaryIDs.XCASH_RATE:
                questionaries.get(6).setSaved(true);
                EventBus.getDefault().post(questionaries.get(6));
                break;
            case MainQuestionaryIDs.PAYMENT:
                questionaries.get(7).setSaved(true);
                EventBus.getDefault().post(questionaries.get(7));
                break;
            case MainQuestionaryIDs.UPLOAD_PHOTOS:
                questionaries.get(8).setSaved(true);
                EventBus.getDefault().post(questionaries.get(8));
                // Photo upload also shows the completed progress directly.
                getView().showCompletedProgress();
                break;
        }
        getView().refreshProgress(questionaries);
    }

    @Override
    public void onItemClick(View view, MainQuestionaryModel questionary) {
        switch (questionary.getId()) {
            case MainQuestionaryIDs.CONTACT_INFORMATION:
                StringQuestionsActivity.startForName(getView().getContext());
                break;
            case MainQuestionaryIDs.BUSINESS_PROFILE:
                // Business profile loads the stored profile before its screen opens.
                fetchContactInfo();
                break;
            case MainQuestionaryIDs.BUSINESS_CONTACT:
                // A static flag on the target activity is set before launch to choose its mode.
                BusinessContactPhoneQuestionsActivity.isPhoneNumber = false;
                BusinessContactPhoneQuestionsActivity.launch(getView().getContext());
                break;
            case MainQuestionaryIDs.BANK_ACCOUNT:
                BankDetailsQuestionsActivity.start(getView().getContext());
                break;
            case MainQuestionaryIDs.BILLING_INFO:
                SingleSelectionActivity.startForResult(getView().getContext());
                break;
            case MainQuestionaryIDs.BUSINESS_ADDRESS:
                MultipleOrSingleBranchActivity.start(getView().getContext());
                break;
            case MainQuestionaryIDs.XCASH_RATE:
                // Once the merchant has applied, the rate cannot be edited here, and a message
                // dialog is shown instead of the screen.
                if (getView().getDialogHelper().isXCashServiceApplied()) {
                    DialogHelper.getInstance().showMessageDialog(getView().getContext(), getView().getContext().getString(R.string.conact_xcash_admin_to_change_xcash_rate), new ResultCallback<String>() {
                        @Override
                        public void onResult(String result) {
                        }
                    });
                } else {
                    XCashRateQuesActivity.start(getView().getContext());
                }
                break;
            case MainQuestionaryIDs.PAYMENT:
                PaymentQuesActivity.start(getView().getContext());
                break;
            case MainQuestionaryIDs.UPLOAD_PHOTOS:
                UploadImagesActivity.start(getView().getContext());
                break;
        }
    }

    /**
     * Sends the application for xCash services. On success it refreshes merchant details through
     * fetchMerchantDetails, hides loading and opens the main tabs. On failure the message is shown
     * and the user stays on the list.
     */
    public void getDisposable() {
        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class).applyForxCashServices("1"), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> response) {
                fetchMerchantDetails();
                getView().hideLoading();
                getView().navigateToMainTabs();
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    /**
     * Fetches the stored business profile and opens the business profile screen with it. If the
     * request fails, the screen opens with an empty BusinessProfileModel instead.
     */
    public void fetchContactInfo() {
        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class).getBusinessProfile(), new ApiCallBack<BaseModel<BusinessProfileModel>>() {
            @Override
            public void onSuccess(BaseModel<BusinessProfileModel> response) {
                getView().hideLoading();
                OtherInfoBusinessProfileActivity.startForResult(getView().getContext(), response.getData());
            }

            @Override
            public void onFailure(String message) {
                BusinessProfileModel businessProfile = new BusinessProfileModel();
                OtherInfoBusinessProfileActivity.startForResult(getView().getContext(), businessProfile);
            }
        });
    }

    /**
     * Builds a fresh model list from the questionary string array. Each entry has three
     * '|'-separated parts, passed in order to the model constructor. The bar is escaped because
     * split takes a regular expression, and an entry with fewer than three parts throws. Statuses
     * are then fetched from the server.
     */
    public void loadQuestionaries() {
        questionaries = new ArrayList<>();
        String[] qustionariesString = getView().getContext().getResources().getStringArray(R.array.questionary);
        for (String name : qustionariesString) {
            String[] details = name.split("\\|");
            questionaries.add(new MainQuestionaryModel(
                    details[0], details[1], details[2]
            ));
        }
        applyStatuses(questionaries);
    }
}
