/*
 * Screen where the user checks one radio option before a floating button opens the add-branch
 * screen. The button stays disabled until any option is checked. As soon as the views are set up,
 * the shop list screen is also started on top. While the screen is started it listens on EventBus,
 * and any BusinessAddressModel event ends it with RESULT_OK for its caller.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.multipleOrSingle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.FabRadioGroupBinding;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.branchName.BranchNameQuesActivity;
import sdei.merchant.xCash.features.shops.shopsList.ShopsListActivity;

public class MultipleOrSingleBranchActivity extends BaseActivity<FabRadioGroupBinding> {
    /**
     * The context is cast to Activity, so it must be one. The result comes back under request code
     * 4.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MultipleOrSingleBranchActivity.class);
        ((Activity) context).startActivityForResult(starter, Integer.parseInt("4"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here undoes the registration made in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessAddressModel model) {
        // The event's content is ignored. Receiving any address ends this screen as a success.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second register call when onStart runs again after returning to this
        // screen. EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void setupViews() {
        setupToolbar("");
        getBinding().fab.setEnabled(false);
        getBinding().radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                getBinding().fab.setEnabled(true);
            }
        });
        // This runs on every setupViews call, before the user has picked anything.
        ShopsListActivity.start(this);
        getBinding().fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) 
            {
                BranchNameQuesActivity.launchAddBranch(MultipleOrSingleBranchActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiple_or_single_branch;
    }
}
