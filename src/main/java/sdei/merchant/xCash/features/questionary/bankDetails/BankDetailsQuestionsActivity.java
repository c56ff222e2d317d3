/*
 * Screen for the bank details step, bound to BankDetailsPresenter. It prefills saved data, opens
 * BankListActivity when the bank name is tapped and forwards that screen's result to the
 * presenter. Validation errors from the presenter are shown on the input fields. A successful save
 * returns RESULT_OK to the activity that called start.
 */
package sdei.merchant.xCash.features.questionary.bankDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.BankDetailsBinding2;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.BankListActivity;

public class BankDetailsQuestionsActivity extends DataBindingActivity<BankDetailsBinding2, BankDetailsPresenter> implements BankDetailsView {
    /**
     * context must be an Activity, because it is cast to one to start this screen for a result
     * under request code 5.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, BankDetailsQuestionsActivity.class);
        ((Activity) context).startActivityForResult(i, Integer.parseInt("5"));
    }

    @Override
    public void showLoading() {
        setupToolbar("");

        getBinding().setBankDetailsViewModel(getPresenter());

        getPresenter().getDisposable();

        // Tapping the bank name opens the bank list; its result comes back through
        // onActivityResult below.
        getBinding().bankNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankListActivity.start(getContext());
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSaved() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, and the presenter checks only the result code.
        getPresenter().onBankSelected(requestCode, resultCode, data);
    }

    @Override
    public void showAccountNameError() {
        // Clears any error on inputLayout, the same layout that carries the account number error,
        // and moves focus to the account name field.
        getBinding().inputLayout.setError(null);
        getBinding().accountNameInput.requestFocus();
    }

    @Override
    protected void initInjection() {
        setPresenter(new BankDetailsPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankdetails_questions;
    }

    @Override
    public void showInvalidAccountError() {
        getBinding().inputLayout.setError(getString(R.string.account_not_valid));
        getBinding().accountNumberInput.requestFocus();
    }

}
