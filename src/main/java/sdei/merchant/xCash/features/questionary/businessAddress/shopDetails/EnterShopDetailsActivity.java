/*
 * Screen for entering a branch or head-office shop address, acting as the view for
 * ShopDetailsPresenter. The two start methods differ only in the boolean dataG extra, which
 * selects head-office mode. Setup binds the presenter and loads the passed BusinessAddressModel
 * into it. List results are forwarded to the presenter, and the screen finishes when a
 * BusinessAddressModel event arrives on EventBus.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.ShopDetailsBinding3;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.ListDataModel;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.ListItemsItemsActivity;

public class EnterShopDetailsActivity extends DataBindingActivity<ShopDetailsBinding3, ShopDetailsPresenter> implements ShopDetailsView {

    /**
     * Read from the dataG extra in showLoading; the presenter asks for it when Next is pressed.
     */
    private boolean headOffice;

    public static void start(Context context, BusinessAddressModel data) {
        Intent intent = new Intent(context, EnterShopDetailsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void startHeadOffice(Context context, BusinessAddressModel data) {
        Intent intent = new Intent(context, EnterShopDetailsActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("dataG", true);
        context.startActivity(intent);
    }


    @Override
    protected void initInjection() {
        setPresenter(new ShopDetailsPresenter());
        getPresenter().setView(this);

    }

    @Override
    public boolean isHeadOffice() {
        return headOffice;
    }

    @Override
    public void showLoading() {
        // Binds the presenter as the form's model and fills it from the data extra before the
        // mode-specific header is chosen.
        setupToolbar("");
        getBinding().setShopDetails(getPresenter());
        getPresenter().loadAddress((BusinessAddressModel) getIntent().getSerializableExtra("data"));


        headOffice = getIntent().getBooleanExtra("dataG", false);
        if (headOffice) {
            getBinding().headerText.setText(R.string.whatis_head_office_address);
            // INVISIBLE hides the branch-only fields while keeping their space in the layout.
            getBinding().branchOnlyView.setVisibility(View.INVISIBLE);
        } else {
            getBinding().headerText.setText(R.string.what_is_the_branch_shop_address);
        }

    }

    @Override
    public void openDistrictList(List<DistrictSelectionModel> districts, int requestCode) {
        // The list screen's result comes back to onActivityResult with this request code.
        startActivityForResult(ListItemsItemsActivity.createIntent(getContext(), new ListDataModel(districts)), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_shop_details;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showNameError(String error) {
        getBinding().addressInputLayout.setError(error);

        getBinding().addressInput.requestFocus();

        // Posting defers the scroll to the view's message queue, so it runs after the error text
        // and focus change are applied.
        getBinding().scrollView.post(new Runnable() {
            @Override
            public void run() {
                getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code, including 804 from AddNewSubDistrictActivity, is handled by the
        // presenter.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fires for any BusinessAddressModel posted while this screen is registered, including the one
     * the presenter posts after a successful head-office save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessAddressModel model) {
      finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, and EventBus throws on a second
        // registration, so registration is guarded; it lasts until onDestroy, not onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
