/*
 * Shows the customer behind a scanned QR code and lets the cashier enter an amount, redeemed
 * points and remarks before submitting the payment. start passes the code in the "data" extra.
 * showLoading reads that extra, has the presenter load the customer, then binds the presenter as
 * the layout's view model so the form fields are the presenter's observable fields. The toolbar
 * binds to this activity for its title and back action and shows the total points from
 * getDialogHelper. finishWithResult returns RESULT_OK to the caller.
 */
package sdei.merchant.xCash.features.home.scanQrCode.selectpaymentVia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.SelectPaymentViaBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;

public class PaymentViaActivity extends DataBindingActivity<SelectPaymentViaBinding, PaymentViaPresenter>
        implements PaymentViaView, ScreenCallbacks {

    public static void start(Context context, String qrCode) {
        Intent intent = new Intent(context, PaymentViaActivity.class);
        intent.putExtra("data", qrCode);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void initInjection() {
        setPresenter(new PaymentViaPresenter());
        getPresenter().setView(this);
        getBinding().toolbar.setViewModel(this);
        getBinding().toolbar.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_via;
    }

    @Override
    public void showLoading() {
        // The "data" key must match the one written by start.
        getPresenter().loadCustomer(getIntent().getStringExtra("data"));
        getBinding().setViewModel(getPresenter());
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
    public String getScreenTitle() {
        return getString(R.string.scan);
    }

    @Override
    public void showError(String error) {
        // validateAmount passes null here to clear an earlier error from the input layout.
        getBinding().inputLayout.setError(error);
    }

    @Override
    public boolean isActive() {
       return true;
    }

    @Override
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }
}
