/*
 * Screen that shows the merchant's QR code and builds payment QR codes, with PaymentPresenter
 * holding all state. initInjection connects the presenter, and showLoading wires the layout and
 * the included title bar, then starts the first load. The presenter's results come back through
 * showQrCode and showLogo, which store values in layout variables. showKeyboard focuses the amount
 * field after a short delay.
 */
package sdei.merchant.xCash.features.home.present;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.ContactFormBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;

public class PresentActivity extends DataBindingActivity<ContactFormBinding, PaymentPresenter> implements PaymentView, ScreenCallbacks {

    public static void start(Context context) {
        Intent starter = new Intent(context, PresentActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initInjection() {
        setPresenter(new PaymentPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_present;
    }

    @Override
    public void showKeyboard() {
        // The 200 ms delay lets the field settle after layout changes before focus and the
        // keyboard are requested.
        getBinding().inputField.postDelayed(() -> {

            getBinding().inputField.requestFocus();
            try {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .showSoftInput(getBinding().inputField, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 200);
    }

    @Override
    public void showLoading() {
        // The title bar uses this activity for its title and back button; the min text size lets a
        // long title shrink.
        getBinding().includedLayout.setViewModel(this);
        getBinding().includedLayout.titleText.setMinTextSize(getResources().getDimension(R.dimen._19ssp));
        getBinding().setPresenter(getPresenter());
        // The load starts after the layout has the presenter, so its field updates show at once.
        getPresenter().getDisposable();
    }

    @Override
    public void backPressed(View v) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.present_qr);
    }

    @Override
    public void showQrCode(String qrCode) {
        // The QR code text is stored in the layout's hint variable, which the layout uses to draw
        // it.
        getBinding().setHint(qrCode);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLogo(String logo) {
        // The logo address is stored in the layout's title variable.
        getBinding().setTitle(logo);
    }


}
