/*
 * Collects a custom sub-district name and a five-character postal code and hands them back to the
 * activity that launched it. start opens it for result with request code 804. save validates the
 * two bound fields and, on success, returns the launching intent with the entered values added
 * before finishing.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.ShopDetailsBinding;
import sdei.merchant.xCash.features.base.BaseActivity;

public class AddNewSubDistrictActivity extends BaseActivity<ShopDetailsBinding>
        implements AddSubDistrictContract {
    private ObservableField<String> subDistrictName = new ObservableField<>();
    private ObservableField<String> postalCode = new ObservableField<>();

    /**
     * context must be an Activity, because it is cast to launch for a result; data is echoed back
     * in the result intent.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, AddNewSubDistrictActivity.class);
        intent.putExtra("data", data);

        ((Activity) context).startActivityForResult(intent, 804);
    }

    @Override
    public ObservableField<String> getPostalCode() {
        return postalCode;
    }

    @Override
    public ObservableField<String> getSubDistrictName() {
        return subDistrictName;
    }

    @Override
    public void save(View view) {
        // The checks run in order and stop at the first failure, so only one error shows at a
        // time; for example, an empty name with a postal code of 1234 shows only the name error.
        if (getSubDistrictName().get().isEmpty()) {
            getBinding().secondLayout.setError(getString(R.string.enter_sub_distrct_name));
            return;
        }
        if (getPostalCode().get().isEmpty()) {
            getBinding().firstLayout.setError(getString(R.string.enter_postal_code));
            return;
        }
        // Only the length is checked, so 1234 fails and any five characters pass.
        if (getPostalCode().get().length() != 5) {
            getBinding().firstLayout.setError(getString(R.string.enter_valid_postal_code));
            return;
        }

        // The original "data" extra (district id) is passed back along with the entered values
        Intent intent = getIntent();
        intent.putExtra("dataG2", getPostalCode().get());
        intent.putExtra("dataG", getSubDistrictName().get());
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    protected void setupViews() {
        // Both fields start as empty strings, so save can call isEmpty on them.
        getBinding().setViewModel(this);
        subDistrictName.set("");
        postalCode.set("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_sub_district;
    }
}
