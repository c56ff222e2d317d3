/*
 * Shows the organisation-type choice as radio options built by SingleSelectionViewModel.
 * showLoading binds the presenter to the layout and hands it the option group, which it fills once
 * data has loaded. Like the other-info step, the screen finishes with RESULT_OK when any
 * BusinessProfileModel is posted on the default EventBus.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.SingleSelectionBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class SingleSelectionActivity extends DataBindingActivity<SingleSelectionBinding, SingleSelectionViewModel> implements SingleSelectionView {


    /**
     * Uses request code 9 and no extras; context must be an Activity for the cast to succeed.
     */
    public static void startForResult(Context context) {
        Intent intent = new Intent(context, SingleSelectionActivity.class);

        ((Activity)context).startActivityForResult(intent, Integer.parseInt("9"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_selection;
    }

    @Override
    protected void initInjection() {
        setPresenter(new SingleSelectionViewModel());
        getPresenter().setView(this);
    }


    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setSelection(getPresenter());
        // The presenter keeps this group, adds one button per fetched option and enables Next on
        // any change of the checked button.
        getPresenter().bindRadioGroup(getBinding().optionGroup);

    }



    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessProfileModel address) {
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against a second registration when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
