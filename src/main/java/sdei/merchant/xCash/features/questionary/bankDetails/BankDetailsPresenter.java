/*
 * Backs the bank details questionary step, whose ObservableFields are bound to the layout.
 * getDisposable prefills the fields from saved details, onBankSelected takes the bank picked on
 * the list screen, and nextClicked validates and saves. selectedBank carries the chosen bank's id
 * from either source into the save request. The enabled flag follows bankName through a property
 * callback, so any path that sets bankName updates the next button.
 */
package sdei.merchant.xCash.features.questionary.bankDetails;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.ValueIdModel;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class BankDetailsPresenter extends BasePresenter<BankDetailsView> implements QuestionaryStepView {
    public ObservableField<String> bankInput = new ObservableField<>();
    public ObservableField<String> bankName = new ObservableField<>();
    public ObservableField<String> accountNumber = new ObservableField<>();
    public ObservableField<String> accountName = new ObservableField<>();
    public ObservableField<Boolean> enabled = new ObservableField<>();

    private ValueIdModel selectedBank;

    /**
     * The text fields start as empty strings so the length and isEmpty checks below do not run on
     * null before the user types.
     */
    public BankDetailsPresenter(){
        bankInput.set(null);
        bankName.set("");
        accountNumber.set("");
        accountName.set("");
        enabled.set(false);

        // the next button is enabled once a bank is chosen
        Observable.OnPropertyChangedCallback onPropertyChange = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // For example, an empty bankName gives false and any non-empty name gives true.
                enabled.set(bankName.get().length()>0);
            }
        };
        bankName.addOnPropertyChangedCallback(onPropertyChange);
    }

    /**
     * requestCode is not checked, so any RESULT_OK result delivered to the activity is treated as
     * a bank pick. The pick arrives as a Serializable ValueIdModel under the "data" extra.
     */
    public void onBankSelected(int requestCode, int resultCode, Intent data) {
        if(resultCode==Activity.RESULT_OK){
            selectedBank = (ValueIdModel) data.getSerializableExtra("data");
            if(selectedBank == null)
                return;
            // Setting bankName fires the callback from the constructor and enables the next
            // button.
            bankName.set(selectedBank.getValue());

            if(selectedBank.getLogo() != null){
                selectedBank.getLogo().isEmpty();
            }
            bankInput.set(null);
        }
    }

    @Override
    public int getProgress() {
        return 100;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    /**
     * Prefills the form from saved details. Missing data, a missing account number or a missing
     * bank leave the fields untouched, and a failed request is ignored.
     */
    public void getDisposable() {
        subscribeApi(createApi(QuestionaryAPI.class).getBankDetails(), new ApiCallBack<BaseModel<BankDetailsModel>>() {
            @Override
            public void onSuccess(BaseModel<BankDetailsModel> response) {
                if(response.getData() == null)
                    return;

                if(response.getData().getAccountNumber() == null)
                    return;

                if(response.getData().getBank()!=null) {
                    accountNumber.set(response.getData().getAccountNumber());
                    accountName.set(response.getData().getAccountName());

                    // selectedBank is rebuilt from the nested bank, so saving without a new pick
                    // still sends this bank's id.
                    selectedBank = new ValueIdModel();
                    selectedBank.setId(response.getData().getBank().getId());
                    selectedBank.setValue(response.getData().getBank().getName());

                    bankName.set(selectedBank.getValue());
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    @Override
    public void nextClicked(View v) {
        // The checks run in order and stop at the first failure: first an account number shorter
        // than 10 characters, such as 9 digits, then an empty account name.
        if(accountNumber.get().length()<10){
            getView().showInvalidAccountError();
        } else if(accountName.get().isEmpty()){
            getView().showAccountNameError();
        } else {
            getView().showEmptyState();
            BankDetailsModel model = new BankDetailsModel();
            // Without a selected bank, the request is sent with an empty model.
            if (selectedBank != null) {
                model.setBankId(selectedBank.getId());
                model.setAccountName(accountName.get());
                model.setAccountNumber(accountNumber.get());
            }

            subscribeApi(createApi(QuestionaryAPI.class).saveBankDetails(model), new ApiCallBack<BaseModel<Object>>() {
                @Override
                public void onSuccess(BaseModel<Object> response) {
                    // The view is told only on success; a failure shows the error text.
                    getView().onSaved();
                }

                @Override
                public void onFailure(String error) {
                    getView().showMessage(error);
                }
            });


        }
    }


}
