/*
 * Collects a four-digit numeric PIN and returns it to the caller as a result. Callers launch it
 * with request code 102 through one of the static starters, passing a toolbar title and optionally
 * a current PIN in the "data" extra. setupViews pre-fills that PIN, keeps the enabled flag in step
 * with the input, and binds this activity to the layout. nextClicked writes the entered PIN back
 * into the same "data" extra on the launching intent and finishes with RESULT_OK, which
 * ShopsListPresenter.handleActivityResult matches on code 102.
 */
package sdei.merchant.xCash.features.setPin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.PinBinding;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.widgets.PinviewG;

public class SetPinActivity extends BaseActivity<PinBinding> implements SetPinView {

    /**
     * Starting through the fragment routes the result to that fragment's onActivityResult rather
     * than the host activity's.
     */
    public static void startFromFragment(final Context context,
                                         final Fragment fragment,
                                         final String title,
                                         final String data) {
        Intent intent = new Intent(context, SetPinActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        fragment.startActivityForResult(intent, 102);
    }

    /**
     * The context must be an Activity; any other Context fails the cast below.
     */
    public static void startWithTitle(Context context, String title) {
        Intent intent = new Intent(context, SetPinActivity.class);
        intent.putExtra("title", title);
        ((Activity) context).startActivityForResult(intent, 102);

    }

    public static void startWithTitleAndData(Context context, String title, String data) {
        Intent intent = new Intent(context, SetPinActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        ((Activity) context).startActivityForResult(intent, 102);

    }

    /**
     * Starts out false in setupViews and is kept in step with the entered PIN.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pin;
    }

    @Override
    public String getToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    @Override
    public void nextClicked(View v) {
        AppUtils.hideKeyboard(this, getBinding().pinView);
        final Intent intent = getIntent();
        // Reusing the launching intent means the returned result still carries the original title
        // extra as well.
        intent.putExtra("data", getBinding().pinView.getValue());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hides the keyboard before a toolbar action such as back leaves the screen.
        AppUtils.hideKeyboard(this, getBinding().pinView);
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void setupViews() {
        enabled.set(false);
        setupToolbar("");

        getBinding().pinView.setInputType(PinviewG.InputType.NUMBER);
        getBinding().pinView.performClick();

        // A supplied PIN is shown and the button enabled at once, without the four-character check
        // used by the listener below.
        if (getIntent().hasExtra("data")) {

            final String data = getIntent().getStringExtra("data");
            if (data != null) {
                getBinding().pinView.setValue(data);
                isEnabled().set(true);
            }
        }
        getBinding().pinView.setPinViewEventListener(new PinviewG.PinEventListener() {
            @Override
            public void onPinChanged(final String s) {
                // Enabled only at exactly four characters: three digits disables the button, and
                // the fourth enables it.
                enabled.set(s.length() == 4);

            }

            @Override
            public void onPinCompleted(final PinviewG pinview, final boolean fromUser) {
                enabled.set(true);
            }
        });
        getBinding().setPinModel(this);
    }

}
