/*
 * Screen for the payment options question. It creates a PaymentQuestionViewModel as its presenter,
 * binds it to the layout, and sets both option toggles from flags held by the dialog helper. After
 * a successful save the presenter calls finishWithResult, which returns RESULT_OK to the activity
 * that launched this one through start.
 */
package sdei.merchant.xCash.features.questionary.paymentQuestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.PaymentQuestionBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;

public class PaymentQuesActivity extends DataBindingActivity<PaymentQuestionBinding, PaymentQuestionViewModel> implements PaymentQuestionView {

    /**
     * The context must be an Activity because it is cast to start this screen for a result. The
     * request code is 8, so the caller's onActivityResult receives that code.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,PaymentQuesActivity.class);
        ((Activity)context).startActivityForResult(intent,Integer.parseInt("8"));
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
        // Sets both toggles from the dialog helper flags, which the presenter updates after a
        // successful save. Without these calls the toggles keep the constructor's false.
        getPresenter().setOption1Checked(getDialogHelper().isAcceptOnlinePayment());
        getPresenter().setOption2Checked(getDialogHelper().isAcceptOnlineMerchant());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, but only the home arrow does anything, acting as
        // Back.
        return true;
    }

    @Override
    protected void initInjection() {
        setPresenter(new PaymentQuestionViewModel());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_ques;
    }
}
