/*
 * Runs the second business-contact page, which collects a website, a Line ID and a Facebook link.
 * bindModel copies the page-one model into the fields, and nextClicked writes them back. An edited
 * model is handed back at once, while a new one is first saved with saveBusinessContact and handed
 * back only when that succeeds.
 */
package sdei.merchant.xCash.features.questionary.businessContact.page2;

import android.view.View;

import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessContactModel;

public class BusinessContactPage2Presenter extends BasePresenter<BusinessContactPage2View> implements QuestionaryStepView {
    public ObservableField<String> websiteField = new ObservableField<>();
    public ObservableField<String> lineIdField = new ObservableField<>();
    public ObservableField<String> facebookField = new ObservableField<>();
    public ObservableField<Boolean> enabled = new ObservableField<>();

    private BusinessContactModel contactModel;
    /**
     * Set by the activity from the intent model; only getProgress reads it, while nextClicked
     * checks the model's own flag.
     */
    private boolean shopEdit;

    public BusinessContactPage2Presenter() {
        websiteField.set("");
        lineIdField.set("");
        facebookField.set("");
        // Next stays enabled, because no field on this page is checked.
        enabled.set(true);
    }

    public void bindModel(BusinessContactModel contactModel) {
        this.contactModel = contactModel;

        // Only non-null values replace the empty-string defaults, so missing values show as empty
        // text.
        if (contactModel.getCompany_website() != null) {
            websiteField.set(contactModel.getCompany_website());
        }
        if (contactModel.getLine_id() != null) {
            lineIdField.set(contactModel.getLine_id());
        }
        if (contactModel.getFacebook_link() != null) {
            facebookField.set(contactModel.getFacebook_link());
        }
    }


    public void setShopEdit(boolean shopEdit) {
        this.shopEdit = shopEdit;
    }
    @Override
    public int getProgress() {
        // Returns 90 when editing and 100 otherwise.
        return shopEdit ? 90 : 100;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    @Override
    public void nextClicked(View view) {
        getView().showEmptyState();
        // Covers a model that was never bound; the activity binds one in showLoading.
        if (contactModel == null) {
            contactModel = new BusinessContactModel();
        }
        contactModel.setCompany_website(websiteField.get());
        contactModel.setFacebook_link(facebookField.get());
        contactModel.setLine_id(lineIdField.get());

        // Edits skip the request and hand the updated model straight back.
        if (contactModel.isShopEdit()) {
            getView().hideLoading();
            getView().returnResult(contactModel);
        } else {
            subscribeApi(createApi(QuestionaryAPI.class).saveBusinessContact(contactModel), new ApiCallBack<BaseModel<Object>>() {
                @Override
                public void onSuccess(BaseModel<Object> model) {
                    getView().hideLoading();
                    getView().returnResult(contactModel);
                }

                @Override
                public void onFailure(String error) {
                    // On failure the error is shown, the page stays open and nothing is returned.
                    getView().showMessage(error);
                }
            });
        }
    }


}
