/*
 * Holds the opening-hour slots for a shop address and runs the steps that follow: editing slots,
 * setting a pin, saving the shop, then sending the pin to the server. The next button leads
 * through submitTimeSlots to proceedToSetPin, and a code 102 result triggers saveShop. A
 * successful save chains to changePin3 when a pin exists. The paths that close the activity first
 * post the address on the EventBus.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.timeSelection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.setPin.SetPinActivity;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotListWrapper;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotListener;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.apiInterface.ShopAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessContactModel;

public class ShopTimeSelectionPresenter extends BasePresenter<ShopTimeSelectionView>
        implements QuestionaryStepView, TimeSlotListener {

    /**
     * Bound state for the next button: false at start and after the last slot is removed, true
     * once slots are loaded or returned.
     */
    public ObservableField<Boolean> nextEnabled = new ObservableField<>();
    public ObservableField<Boolean> addEnabled = new ObservableField<>();
    /**
     * Starts as an empty list; setBusinessAddress and a code 44 result replace the reference
     * rather than filling it.
     */
    private List<TimeSlotModel> timeSlots;
    private BusinessAddressModel businessAddress;

    public ShopTimeSelectionPresenter() {
        timeSlots = new ArrayList<>();
        addEnabled.set(true);
        nextEnabled.set(false);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, so a cancelled screen leaves slots and state untouched.
        // Code 44 brings back the edited slots wrapped under "data".
        if (resultCode == Activity.RESULT_OK && requestCode == 44) {
            timeSlots = ((TimeSlotListWrapper) data.getSerializableExtra("data")).getTimeSlots();
            getView().showTimeSlots(timeSlots);
            nextEnabled.set(true);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            getView().showEmptyState();
            // Save the shop together with the pin returned in the result
            saveShop(businessAddress, data.getStringExtra("data"));
        }
    }

    /**
     * Stores the slots as the address's operation hours, then opens the pin screen with the
     * four-digit prompt and the address's current pin.
     */
    public void proceedToSetPin(List<TimeSlotModel> timeSlots) {
        businessAddress.setOperationHours(timeSlots);
        SetPinActivity.startWithTitleAndData(getView().getContext(), getView().getContext().getString(R.string.please_set_4_digit_pin), businessAddress.getPin());
    }


    @Override
    public void onTimeSlotSelected(TimeSlotModel timeSlotModel) {
        timeSlots.remove(timeSlotModel);
        getView().showTimeSlots(timeSlots);
        if (timeSlots.isEmpty()) {
            nextEnabled.set(false);
        }
    }

    /**
     * A null address is stored, but nothing is shown and next keeps its state.
     */
    public void setBusinessAddress(BusinessAddressModel businessAddress) {
        this.businessAddress = businessAddress;
        if (businessAddress != null) {
            timeSlots = businessAddress.getOperationHours();
            getView().showTimeSlots(timeSlots);
            nextEnabled.set(!timeSlots.isEmpty());
        }
    }

    /**
     * Copies the contact fields into the held address and posts it to the save endpoint. On
     * success the pin is stored. With a pin, the server id from the response is used to set it;
     * without one, the address is posted and the screen closes. An exception there only hides
     * loading, and a save failure just shows the message and leaves the screen open.
     */
    public void saveShop(final BusinessContactModel businessContact, final String pin) {
        businessAddress.copyContactFrom(businessContact);
        subscribeApi(createApi(ShopAPI.class).saveShop(businessAddress), new ApiCallBack<BaseModel<BusinessAddressModel>>() {
            @Override
            public void onSuccess(BaseModel<BusinessAddressModel> modelResult) {
                try {
                    businessAddress.setPin(pin);
                    if (pin != null) {
                        changePin3(pin, modelResult.getData().getId());
                    } else {
                        EventBus.getDefault().post(businessAddress);
                        ((Activity) getView().getContext()).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String error) {
                getView().showMessage(error);
            }
        });
    }

    /**
     * Both outcomes end the flow because the shop is already saved. On failure the error is
     * toasted, and the address is still posted and the screen closed.
     */
    private void changePin3(String pin, String obj) {
        getView().showEmptyState();
        subscribeApi(createApi(LoginSignupAPI.class).changePin(pin, obj), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                EventBus.getDefault().post(businessAddress);
                getView().hideLoading();
                ((Activity) getView().getContext()).finish();
            }

            @Override
            public void onFailure(String errorMessage) {
                AppUtils.showToast(errorMessage, getView().getContext(), false);
                EventBus.getDefault().post(businessAddress);
                ((Activity) getView().getContext()).finish();
            }
        });
    }

    @Override
    public int getProgress() {
        return 100;
    }

    @Override
    public void nextClicked(View view) {
        getView().submitTimeSlots(timeSlots);
    }

    @Override
    public TimeSlotModel getTimeSlot(int pos) {
        return timeSlots.get(pos);
    }

    @Override
    public int getTimeSlotCount() {
        return timeSlots.size();
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return nextEnabled;
    }

    @Override
    public Drawable getTimeIcon() {
        // Delete icon shown on each slot row, matching onTimeSlotSelected removing the slot.
        return getView().getContext().getResources().getDrawable(R.mipmap.ic_cross_red);
    }

    @Override
    public int getStatusColor() {
        return ContextCompat.getColor(getView().getContext(), R.color.black);
    }

    /**
     * Wraps the current slot list so it can be passed to the time picker as an extra.
     */
    public TimeSlotListWrapper getDisposable() {
        return new TimeSlotListWrapper(timeSlots);
    }
}
