/*
 * Hosts the shops list screen and acts as the view for ShopsListPresenter, which it creates and
 * binds in initInjection. showLoading wires the back and title buttons and asks the presenter to
 * load; the presenter answers with showShops, closeScreen or removeShop. PIN results from
 * SetPinActivity come back through onActivityResult and are forwarded to the presenter. The
 * activity also listens on the default EventBus, registering in onStart and unregistering in
 * onDestroy, and reloads the list when a shop model with a latitude is posted.
 */
package sdei.merchant.xCash.features.shops.shopsList;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.ToolbarListBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.branchName.BranchNameQuesActivity;

public class ShopsListActivity extends DataBindingActivity<ToolbarListBinding, ShopsListPresenter>
        implements ShopsListView {

    private ShopsListAdapter adapter;

    public static void start(final Context context) {
        context.startActivity(new Intent(context, ShopsListActivity.class));
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showLoading() {

        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getBinding().title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BranchNameQuesActivity.launchNewBranch(getContext());
            }
        });


        getPresenter().loadShops();
    }

    @Override
    public void removeShop(List<BusinessAddressModel> list, BusinessAddressModel shop) {
        // The list is the same instance the adapter was built with in showShops, so removing from
        // it and notifying the removed index updates just that row.
        final int index = list.indexOf(shop);
        list.remove(index);
        if (adapter != null) {
            adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returning null makes the shop menu start SetPinActivity from this activity, so the result
     * arrives in onActivityResult below.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessAddressModel hours) {
        if(hours.getLatitude() != null){
            getPresenter().loadShops();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showShops(final List<BusinessAddressModel> list) {
        // This post also reaches onMessageEvent above, which reloads only if the posted model's
        // latitude is non-null.
        EventBus.getDefault().post(new BusinessAddressModel());
        adapter = new ShopsListAdapter(getContext(), list, getPresenter());
        adapter.setLoadMoreEnabled(false);
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recycler.setAdapter(adapter);

    }

    @Override
    protected void initInjection() {
        setPresenter(new ShopsListPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shops_list;
    }

}
