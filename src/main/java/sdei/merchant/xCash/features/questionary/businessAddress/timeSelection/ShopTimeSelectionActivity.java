/*
 * Screen where the merchant builds the list of shop opening hours before a pin is set and the shop
 * is saved. start launches it for a result with request code 44 and the BusinessAddressModel under
 * "data". showLoading binds the presenter to the layout, wires the add button and hands the
 * address to the presenter. Results from the screens it opens go straight to the presenter, which
 * drives the rest of the flow.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.timeSelection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.TimeSelectionBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSelectionActivity;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotAdapter;

public class ShopTimeSelectionActivity extends DataBindingActivity<TimeSelectionBinding, ShopTimeSelectionPresenter> implements ShopTimeSelectionView {

    private TimeSlotAdapter timeSlotAdapter;

    /**
     * context must be an Activity, because the cast is needed to start for a result; any other
     * Context throws ClassCastException.
     */
    public static void start(Context context, BusinessAddressModel businessAddressModel) {
        Intent intent = new Intent(context, ShopTimeSelectionActivity.class);
        intent.putExtra("data", businessAddressModel);
        ((Activity) context).startActivityForResult(intent, 44);
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
        getBinding().addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter's current slots go to the time picker wrapped in a
                // TimeSlotListWrapper.
                TimeSelectionActivity.start(getContext(), getPresenter().getDisposable());
            }
        });
        getPresenter().setBusinessAddress((BusinessAddressModel) getIntent().getSerializableExtra("data"));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTimeSlots(List<TimeSlotModel> timeSlots) {
        if (timeSlotAdapter != null) {
            timeSlotAdapter.notifyDataSetChanged();
        } else {
            timeSlotAdapter = new TimeSlotAdapter(getContext(), getPresenter());
            timeSlotAdapter.setLoadMoreEnabled(false);
            getBinding().timeSlotList.setLayoutManager(new LinearLayoutManager(getContext()));
            getBinding().timeSlotList.setAdapter(timeSlotAdapter);
        }
    }

    @Override
    public void submitTimeSlots(List<TimeSlotModel> timeSlots) {
        getPresenter().proceedToSetPin(timeSlots);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initInjection() {
        setPresenter(new ShopTimeSelectionPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_time_selection;
    }

}
