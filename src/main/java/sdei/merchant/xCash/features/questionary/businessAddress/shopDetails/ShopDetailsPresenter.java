/*
 * Keeps the shop address form state and drives a cascading province, district and sub-district
 * picker behind EnterShopDetailsActivity. Each picker click fetches its list from QuestionaryAPI
 * and asks the view to open it with request code 801, 802 or 803. The chosen item returns through
 * onActivityResult, which stores the model, fills the bound name and clears the levels below it.
 * loadAddress must run before nextClicked, because nextClicked writes the form into the model
 * loadAddress stored. Next then either saves a head-office address and posts the model on
 * EventBus, or hands a branch address to MapPinActivity.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import java.util.List;
import java.util.Locale;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.pinLocation.MapPinActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.ListItemsItemsActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsView> implements ShopDetailsFormActions {


    /**
     * Bound enabled state of Next, set only by the callback in the constructor.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>();
    public ObservableField<String> postalCode = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> provinceName = new ObservableField<>();
    public ObservableField<String> districtName = new ObservableField<>();
    public ObservableField<String> subDistrictName = new ObservableField<>();
    /**
     * Places from the autocomplete results with request codes 55 and 56, kept for their
     * coordinates.
     */
    private Place districtPlace;
    private Place subDistrictPlace;
    private BusinessAddressModel businessAddress;
    /**
     * The selected list models; their ids are what the API calls and nextClicked use, while the
     * ObservableFields above hold only display text.
     */
    private DistrictSelectionModel province;
    private DistrictSelectionModel district;
    private DistrictSelectionModel subDistrict;

    public ShopDetailsPresenter() {
        // Every field starts non-null, so the callback and the isEmpty checks can dereference
        // them.
        enabled.set(false);
        address.set("");
        postalCode.set("");
        provinceName.set("");
        districtName.set("");
        subDistrictName.set("");
        // Next is enabled once district, sub-district and postal code are filled in
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback is registered on all five text fields, so a change to any of them,
                // including those made by loadAddress and onActivityResult, recomputes the flag;
                // the address and province name do not enter the condition.
                enabled.set(!districtName.get().isEmpty() && !subDistrictName.get().isEmpty() && !postalCode.get().isEmpty());
            }
        };
        postalCode.addOnPropertyChangedCallback(callback);
        address.addOnPropertyChangedCallback(callback);
        provinceName.addOnPropertyChangedCallback(callback);
        districtName.addOnPropertyChangedCallback(callback);
        subDistrictName.addOnPropertyChangedCallback(callback);
    }

    /**
     * Sends the selected ids plus the typed address and postal code; on success, the stored
     * businessAddress is posted on EventBus, and EnterShopDetailsActivity receives it and
     * finishes.
     */
    private void saveAddress() {
        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class)
                        .saveHeadOfficeAddress(province.getId(),
                                district.getId(),
                                subDistrict.getId(),
                                getAddress().get(),
                                getPostalCode().get()),
                new ApiCallBack<BaseModel<Object>>() {

                    @Override
                    public void onSuccess(BaseModel<Object> model) {
                        getView().hideLoading();
                        EventBus.getDefault().post(businessAddress);

                    }

                    @Override
                    public void onFailure(String message) {
                        getView().showMessage(message);
                    }
                });
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the user backing out of a list, leaves the form
        // untouched.
        if (resultCode == Activity.RESULT_OK)

            switch (requestCode) {

                case 801:
                    province = ((DistrictSelectionModel) data.getSerializableExtra("data"));
                    getProvinceName().set(province.getDisplayName());
                    // A new province invalidates the district and sub-district chosen under the
                    // old one, so both models and both names are cleared.
                    district = null;
                    subDistrict = null;
                    getDistrictName().set("");
                    getSubDistrictName().set("");

                    break;
                case 802:
                    district = ((DistrictSelectionModel) data.getSerializableExtra("data"));
                    getDistrictName().set(district.getDisplayName());
                    // Only the sub-district depends on the district, so the province stays; the
                    // postal code is not cleared here.
                    getSubDistrictName().set("");
                    subDistrict = null;
                    break;
                case 803:

                    DistrictSelectionModel model = ((DistrictSelectionModel) data.getSerializableExtra("data"));
                    // Real sub-districts carry an id and bring their zip code with them, which
                    // overwrites any postal code already in the form.
                    if (model.getId() != null) {

                        subDistrict = model;
                        postalCode.set(subDistrict.getZipCode());
                        getSubDistrictName().set(subDistrict.getDisplayName());
                    } else {
                        // The "Add Custom" entry has no id
                        AddNewSubDistrictActivity.start(getView().getContext(), model.getDistrictId());
                    }
                    break;
                // Result of AddNewSubDistrictActivity: the extras data, dataG and dataG2 carry the
                // district id, name and postal code to the server, and the sub-district it returns
                // becomes the selection just as a picked list entry would.
                case 804:

                    getView().showEmptyState();
                    subscribeApi(createApi(QuestionaryAPI.class)
                                    .saveCustomSubDistrict(data.getStringExtra("data"),
                                            data.getStringExtra("dataG"),
                                            data.getStringExtra("dataG2")),
                            new ApiCallBack<BaseModel<DistrictSelectionModel>>() {

                                @Override
                                public void onSuccess(BaseModel<DistrictSelectionModel> model) {
                                    getView().hideLoading();
                                    subDistrict = model.getData();
                                    postalCode.set(subDistrict.getZipCode());
                                    getSubDistrictName().set(subDistrict.getDisplayName());
                                }

                                @Override
                                public void onFailure(String message) {
                                    getView().showMessage(message);
                                }
                            });


                    break;
                // Autocomplete results set only the display names, not the province, district or
                // sub-district models.
                case 54:
                    getProvinceName().set(String.valueOf(Autocomplete.getPlaceFromIntent(data).getName()));
                    break;
                case 55:
                    districtPlace = Autocomplete.getPlaceFromIntent(data);
                    getDistrictName().set(String.valueOf(districtPlace.getName()));
                    // District and sub-district places also try to derive a postal code; a
                    // province place does not.
                    geocodePostalCode(districtPlace);
                    break;
                case 56:
                    subDistrictPlace = Autocomplete.getPlaceFromIntent(data);
                    getSubDistrictName().set(String.valueOf(subDistrictPlace.getName()));
                    geocodePostalCode(subDistrictPlace);
                    break;
            }


    }

    @Override
    public void onDistrictClick(View view) {

        if (province == null) {
            getView().showMessage(getView().getContext().getString(R.string.please_select_province_first));
            return;
        }

        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class)
                        .getDistricts(province.getId()),
                new ApiCallBack<BaseModel<List<DistrictSelectionModel>>>() {

                    @Override
                    public void onSuccess(BaseModel<List<DistrictSelectionModel>> model) {
                        getView().hideLoading();

                        // ListItemsItemsActivity reads its title from this static field, so the
                        // title must be set before the list is opened.
                        ListItemsItemsActivity.title = getView().getContext().getString(R.string.select_district);
                        getView().openDistrictList(model.getData(), 802);
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().showMessage(message);
                    }
                });
    }

    // Fills the postal code from the place's location when none has been entered yet
    public void geocodePostalCode(Place place) {

        // An existing postal code, whether typed, loaded or taken from a list entry, always wins
        // over the geocoded one.
        if (!postalCode.get().isEmpty()) return;

        Geocoder gc = new Geocoder(getView().getContext(), Locale.getDefault());

        List<Address> addresses = null;
        try {
            // Asks for at most one address at the place's coordinates; if the lookup throws, the
            // exception is logged and addresses stays null, leaving the postal code unchanged.
            addresses = gc.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addresses != null && addresses.size() > 0) {

            postalCode.set(addresses.get(0).getPostalCode());


        }
    }


    /**
     * Stores the model that nextClicked later fills in, even when that model has no address to
     * show.
     */
    public void loadAddress(BusinessAddressModel businessAddress) {
        this.businessAddress = businessAddress;

        try {
            // Without an address, the form keeps its empty defaults, and the saved province,
            // district and sub-district are not loaded either.
            if (businessAddress.getAddress() == null)
                return;

            this.address.set(businessAddress.getAddress());
            // A missing postal code becomes an empty string so that the enabled check can call
            // isEmpty on it.
            this.postalCode.set(businessAddress.getPostalCode() == null ? "" : businessAddress.getPostalCode());
            if (businessAddress.getProvince() != null) {
                // Loaded models let the district and sub-district pickers work straight away,
                // without picking the province again.
                province = businessAddress.getProvince();
                provinceName.set(province.getDisplayName());
            }

            if (businessAddress.getDistrict() != null) {
                district = businessAddress.getDistrict();
                districtName.set(district.getDisplayName());
            }

            if (businessAddress.getSubDistrict() != null) {
                subDistrict = businessAddress.getSubDistrict();
                subDistrictName.set(subDistrict.getDisplayName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getProgress() {
        // Progress of this step is 75, or 40 when the dialog helper reports the xCash service as
        // applied.
        return 75 - (getView().getDialogHelper().isXCashServiceApplied() ? 35 : 0);
    }

    @Override
    public void onSubDistrictClick(View view) {


        if (district == null) {
            getView().showMessage(getView().getContext().getString(R.string.please_select_district_first));
            return;
        }

        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class)
                        .getSubDistricts(district.getId()),
                new ApiCallBack<BaseModel<List<DistrictSelectionModel>>>() {

                    @Override
                    public void onSuccess(BaseModel<List<DistrictSelectionModel>> model) {
                        getView().hideLoading();
                        ListItemsItemsActivity.title = getView().getContext().getString(R.string.select_subdistrict);

                        List<DistrictSelectionModel> modelList = model.getData();
                        // A synthetic first entry with a null id and the current district id;
                        // choosing it makes onActivityResult open AddNewSubDistrictActivity
                        // instead of selecting a sub-district.
                        DistrictSelectionModel models = new DistrictSelectionModel();
                        models.setCode("");
                        models.setDistrictId(district.getId());
                        models.setNameInThai("Add Custom");
                        models.setId(null);
                        // The entry is prepended to the list returned by the API, so Add Custom
                        // always sits at position 0.
                        modelList.add(0, models);


                        getView().openDistrictList(modelList, 803);
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().showMessage(message);
                    }
                });
    }

    @Override
    public void onProvinceClick(View view) {

        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class)
                        .getProvince(),
                new ApiCallBack<BaseModel<List<DistrictSelectionModel>>>() {

                    @Override
                    public void onSuccess(BaseModel<List<DistrictSelectionModel>> model) {
                        getView().hideLoading();
                        ListItemsItemsActivity.title = getView().getContext().getString(R.string.select_province);
                        getView().openDistrictList(model.getData(), 801);
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().showMessage(message);
                    }
                });
    }

    @Override
    public ObservableField<String> getPostalCode() {
        return postalCode;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    @Override
    public void nextClicked(View view) {

        // Only the address is checked here; district, sub-district and postal code feed the
        // enabled flag instead.
        if (address.get().isEmpty()) {
            getView().showNameError(getView().getContext().getString(R.string.please_enter_address));
            return;
        }

        // Passing null clears an earlier address error.
        getView().showNameError(null);

        // Copies the models and, below, their ids into businessAddress, so province, district and
        // subDistrict must all be selected by this point.
        businessAddress.setAddress(address.get());
        businessAddress.setPostalCode(postalCode.get());
        businessAddress.setProvince(province);
        businessAddress.setDistrict(district);
        businessAddress.setSubDistrict(subDistrict);


        businessAddress.setProvinceId(province.getId());
        businessAddress.setDistrictId(district.getId());
        businessAddress.setSubDistrictId(subDistrict.getId());
        // Head-office mode comes from the dataG extra that EnterShopDetailsActivity reads.
        if (getView().isHeadOffice()) {
            saveAddress();
        } else {
            // A null latitude clears any pin left from an earlier screen. An empty or unparseable
            // latitude leaves lastLatLng2 as it was.
            if (businessAddress.getLatitude() != null) {

                if (!businessAddress.getLatitude().isEmpty())
                    try {
                        MapPinActivity.lastLatLng2 = new LatLng(Double.parseDouble(businessAddress.getLatitude()), Double.parseDouble(businessAddress.getLongitude()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            } else {
                MapPinActivity.lastLatLng2 = null;
            }
            // The branch flow continues on the map pin screen, which receives the updated model.
            MapPinActivity.start3(getView().getContext(), businessAddress);

        }
    }

    @Override
    public ObservableField<String> getProvinceName() {
        return provinceName;
    }

    @Override
    public ObservableField<String> getSubDistrictName() {
        return subDistrictName;
    }

    @Override
    public ObservableField<String> getAddress() {
        return address;
    }

    @Override
    public ObservableField<String> getDistrictName() {
        return districtName;
    }
}
