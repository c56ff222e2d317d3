/*
 * Drives the steps that follow the map pin. It geocodes the typed address and reacts to screen
 * results with request codes 3, 44 and 102. Code 3 merges the returned contact into the address,
 * keeps it in contact, and opens time selection. Code 44 stores operating hours and opens the PIN
 * screen. Code 102 saves the shop, then changes its PIN when one was given. Completion posts the
 * address on EventBus and finishes the host activity. The address is taken lazily from the view
 * the first time it is needed.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.pinLocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.LocationLookupTask;
import sdei.merchant.xCash.features.questionary.businessAddress.timeSelection.ShopTimeSelectionActivity;
import sdei.merchant.xCash.features.setPin.SetPinActivity;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotListWrapper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.apiInterface.ShopAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessContactModel;

public class MapPinPresenter extends BasePresenter<MapPinView> {
    private BusinessAddressModel businessAddress;

    private void changePin2(String newPin, String id) {
        getView().showEmptyState();
        LoginSignupAPI api = createApi(LoginSignupAPI.class);
        subscribeApi(api.changePin(newPin, id), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                // The new shop's id is handed to the dialog helper before the completion event
                // goes out.
                getView().getDialogHelper().setShopId(id);
                // Listening screens finish on this event. The failure branch posts it too, so the
                // flow ends whether or not the PIN change worked.
                EventBus.getDefault().post(businessAddress);
                getView().hideLoading();
                ((Activity) getView().getContext()).finish();
            }

            @Override
            public void onFailure(String msg) {
                EventBus.getDefault().post(businessAddress);
                ((Activity) getView().getContext()).finish();
            }
        });
    }

    private BusinessContactModel contact;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Non-OK results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Comparing the string form is the same as checking requestCode == 3.
        if (("" + requestCode).equals("3")) {
            contact = (BusinessContactModel) data.getSerializableExtra("data");
            if(businessAddress==null)
            {
                businessAddress=getView().getBusinessAddress();
            }
            businessAddress.copyContactFrom(contact);

            ShopTimeSelectionActivity.start(getView().getContext(), businessAddress);

        }
        else if (requestCode == 102)
        {
            // The contact kept from the code 3 result is saved together with the PIN string from
            // the "data" extra.
            saveShop2(contact, data.getStringExtra("data"));
        }
        else if (requestCode == 44)
        {
            TimeSlotListWrapper listWrapper = (TimeSlotListWrapper) data.getSerializableExtra("data");
            // This relies on an earlier code 3 result having set businessAddress in this
            // presenter.
            businessAddress.setOperationHours(listWrapper.getTimeSlots());
            SetPinActivity.startWithTitleAndData(getView().getContext(), getView().getContext().getString(R.string.please_set_4_digit_pin), businessAddress.getPin());

        }
    }

    public void loadLocation(final BusinessAddressModel businessAddress) {
        getView().showEmptyState();
        // The lookup holds the context only through a weak reference.
        new LocationLookupTask(new WeakReference<Context>(getView().getContext()),
                businessAddress.getFullAddress(), new ResultCallback<com.google.android.gms.maps.model.LatLng>() {
            @Override
            public void onResult(com.google.android.gms.maps.model.LatLng result) {
                getView().hideLoading();
                // If geocoding returns null, the sub-district's stored coordinate strings are
                // parsed instead.
                if (result != null) {
                    getView().showLatLng(result);
                } else {
                    getView().showLatLng(new com.google.android.gms.maps.model.LatLng(
                            Double.parseDouble(businessAddress.getSubDistrict().getLatitude()),
                            Double.parseDouble(businessAddress.getSubDistrict().getLongitude())
                    ));
                }
            }
        }).execute();
    }

    public void saveShop2(BusinessContactModel contactModel, final String pin) {
        getView().showEmptyState();
        if(businessAddress==null)
        {
        businessAddress=getView().getBusinessAddress();
        }
        businessAddress.copyContactFrom(contactModel);
        ShopAPI api = createApi(ShopAPI.class);
        subscribeApi(api.saveShop(businessAddress), new ApiCallBack<BaseModel<BusinessAddressModel>>() {
            @Override
            public void onSuccess(BaseModel<BusinessAddressModel> model) {
                getView().hideLoading();
                try {
                    // The PIN is stored even when it is null.
                    businessAddress.setPin(pin);
                    if (pin != null) {
                        changePin2(pin, model.getData().getId());
                    } else {
                        // Without a PIN, the address is posted as a sticky event, which EventBus
                        // keeps for later sticky subscribers, and the screen closes.
                        EventBus.getDefault().postSticky(businessAddress);
                        ((Activity) getView().getContext()).finish();

                    }
                } catch (Exception ignore) {
                    // Any exception here, such as a response without data, is printed and leaves
                    // the screen open.
                    ignore.printStackTrace();
                }

            }

            @Override
            public void onFailure(String msg) {
                getView().showMessage(msg);
            }
        });
    }

    /**
     * Returns the contact from the code 3 result, or null until that result has arrived.
     * MapPinActivity uses it to reopen contact editing.
     */
    public BusinessContactModel getDisposable()
    {
        return contact;
    }

    public class UnusedHolder {
    }
}
