/*
 * Asks for an amount of points to redeem and shows the available balance. It returns the accepted
 * amount to the launching fragment as a float extra "data" with RESULT_OK. Validation runs when
 * the done menu item is chosen.
 */
package sdei.merchant.xCash.features.home.deposit.invoices;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.InputFieldBinding;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.utilsG.AppUtils;

public class RedeemPointSelectionActivity extends BaseActivity<InputFieldBinding> {

    public static void launchForResult(Context context, PayInvoicesFragment fragment) {
        // Started through the fragment rather than the activity, so the result reaches
        // PayInvoicesFragment.onActivityResult, which checks for request code 900.
        fragment.startActivityForResult(new Intent(context, RedeemPointSelectionActivity.class), 900);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redeem_point_selection;
    }

    @Override
    public void setupToolbar(String str) {
        super.setupToolbar(str);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_arrow_white);
    }

    @Override
    protected void setupViews() {
        // The balance comes from DialogHelper as unformatted text and is shown with commas and a
        // THB suffix. The same text is parsed again later as the upper bound.
        getBinding().setText(AppUtils.formatWithCommas(getDialogHelper().getTotalPointsUnformatted()) + " THB");
        setupToolbar("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        AppUtils.hideKeyboard(this);
        if (menuItem.getItemId() == R.id.done) {
            // Rejected in turn: empty text, a value of 0 or less, and a value above the available
            // balance. Each sets an error on the input layout and keeps the screen open.
            if (((InputFieldBinding) getBinding()).editText.getText().toString().isEmpty()) {
                ((InputFieldBinding) getBinding()).inputLayout.setError(getString(R.string.please_enter_valid_amount));
            } else {
                ((InputFieldBinding) getBinding()).inputLayout.setError(null);
                float parseFloat = Float.parseFloat(((InputFieldBinding) getBinding()).editText.getText().toString());
                if (parseFloat <= 0.0f) {
                    ((InputFieldBinding) getBinding()).inputLayout.setError(getString(R.string.please_enter_valid_amount));
                    return super.onOptionsItemSelected(menuItem);
                }
                boolean z = parseFloat > Float.parseFloat(getDialogHelper().getTotalPointsUnformatted());
                TextInputLayout textInputLayout = ((InputFieldBinding) getBinding()).inputLayout;
                if (z) {
                    textInputLayout.setError(getString(R.string.insufficient_available_balance));
                } else {
                    // The launch intent is reused as the result and gains only the amount under
                    // "data"; finishing hands it back to the fragment.
                    Intent intent = getIntent();
                    intent.putExtra("data", parseFloat);
                    setResult(-1, intent);
                    finish();
                }
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
