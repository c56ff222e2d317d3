/*
 * Hosts the pay screen for scanned payments and creates its own PaymentPresenter in initInjection.
 * Its showLoading sets up the toolbar and binds the pay type and the presenter into the layout. It
 * hands the presenter the "data" intent extra as payment data and the "dataG" extra, defaulting to
 * 1, as text. It finishes itself when closePage is called.
 */
package sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment;

import android.content.Context;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.ScanPaymentBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;

public class WeChatAlipayPaymentActivity extends DataBindingActivity<ScanPaymentBinding, PaymentPresenter> implements PaymentView, ScreenCallbacks {

    @Override
    public String getPaymentData() {
        // Returns null if the launching intent carried no "data" extra.
        return getIntent().getStringExtra("data");
    }


    @Override
    public void showLoading() {
        getBinding().toolbarBinding.titleText.setMinTextSize(getResources().getDimension(R.dimen._19ssp));
        getBinding().toolbarBinding.setViewModel(this);
        // The binding receives the raw int pay type, while the presenter receives the same value
        // as text through getDataGText.
        getBinding().setPayType(getIntent().getIntExtra("dataG" ,1));
        getBinding().setPayment(getPresenter());

    }

    @Override
    public void backPressed(View view) {
        onBackPressed();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the presenter uses as the context for its success
        // toast.
        return WeChatAlipayPaymentActivity.this;
    }

    @Override
    public String getDataGText() {
        // Reads the same extra and default as showLoading, so the pay type shown and the one
        // submitted always agree.
        return String.valueOf(getIntent().getIntExtra("dataG" ,1));
    }


    @Override
    public String getScreenTitle() {
        return getString(R.string.pay_at_store);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void closePage() {
        finish();
    }


    @Override
    protected void initInjection() {
        setPresenter(new PaymentPresenter());
        getPresenter().setView(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_we_chat_alipay_payment;
    }
}
