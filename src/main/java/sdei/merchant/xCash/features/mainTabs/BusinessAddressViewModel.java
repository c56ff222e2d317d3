/*
 * Holds the business address list and the selected address as LiveData, each created on first use.
 * loadAddresses chooses a selection before it publishes the list. An empty selectedID picks the
 * first address; otherwise the matching id wins; if nothing matches, the first address is used. An
 * empty list leaves the current selection as it was. Every selection also posts a new
 * MerchantDetailsModel on the default EventBus.
 */
package sdei.merchant.xCash.features.mainTabs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;

public class BusinessAddressViewModel extends ViewModel {
    public MutableLiveData<List<BusinessAddressModel>> addressList;
    public MutableLiveData<BusinessAddressModel> selectedAddress;

    public MutableLiveData<BusinessAddressModel> getSelectedAddressLiveData() {
        if (selectedAddress == null)
            selectedAddress = new MutableLiveData<>();
        return selectedAddress;
    }

    /**
     * selectedID and shopList must not be null. Example: ids [a, b] with selectedID "c" finds no
     * match, so a is selected.
     */
    public void loadAddresses(String selectedID, List<BusinessAddressModel> shopList) {
        if (addressList == null)
            addressList = new MutableLiveData<>();

        if (!shopList.isEmpty()) {
            boolean foundDefault = false;
            if (selectedID.isEmpty()) {
                foundDefault = true;
                selectAddress(shopList.get(0));
            } else {
                for (BusinessAddressModel m : shopList) {
                    if (m.getId().equals(selectedID)) {
                        foundDefault = true;
                        selectAddress(m);
                        break;
                    }
                }
            }
            // Fall back to the first address when the selected one is not in the list
            if (!foundDefault) {
                selectAddress(shopList.get(0));
            }
        }

        // The list is published after the selection, so an observer that subscribes to the
        // selection when the list changes gets the chosen address straight away.
        addressList.setValue(shopList);
    }

    public void selectAddress(BusinessAddressModel address) {
        if (selectedAddress == null) selectedAddress = new MutableLiveData<>();
        selectedAddress.setValue(address);
        // A fresh, empty MerchantDetailsModel is posted on every selection, including repeats of
        // the same address.
        EventBus.getDefault().post(new MerchantDetailsModel());
    }

    public LiveData<List<BusinessAddressModel>> getAddressListLiveData() {
        if (addressList == null) addressList = new MutableLiveData<>();
        return addressList;
    }
}
