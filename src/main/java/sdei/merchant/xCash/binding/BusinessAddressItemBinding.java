/*
 * Binds one business-address list item: a card showing the shop name, shop ID, district,
 * sub-district, postcode and address, plus an edit button that appears only when the view model
 * reports preview enabled. setAddress and setShopViewModel store a value, set a dirty bit and
 * schedule a rebind. executeBindings then clears the bits under the lock and updates only the
 * views whose inputs changed. Clicks on the card and on the edit button come back through
 * onItemClick with ids 1 and 2. Each click reads the current address and view model at click time,
 * so the view model must be set before clicks have any effect.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.maps.MapView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;
import sdei.merchant.xCash.features.shops.shopsList.ShopListener;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.widgets.CustomTextView;

public class BusinessAddressItemBinding extends ShopMapBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the map is located by its id, into slot 8; slots 0 to 7 are filled by mapBindings
        // from the layout's bound views.
        sViewsWithIds.put(R.id.map, 8);
    }

    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final CustomTextView shopIdText;
    @NonNull
    private final CustomTextView districtText;
    @NonNull
    private final CustomTextView subDistrictText;
    @NonNull
    private final CustomTextView postcodeText;
    @NonNull
    private final CustomTextView addressText;
    @NonNull
    private final ImageButton editButton;
    // value fields
    @Nullable
    private final View.OnClickListener editClickListener;
    @Nullable
    private final View.OnClickListener cardClickListener;

    /**
     * Bit 0x1 marks a new view model, 0x2 a new address and 0x4 a full invalidation. The initial
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public BusinessAddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots, indexes 0 to 8, match the array positions the private constructor casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private BusinessAddressItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 8 (the map) and slot 1 (shopNameText) go to ShopMapBinding, which holds those
        // fields.
        super(bindingComponent, view, 0
            , (MapView) bindings[8]
            , (CustomTextView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        // Clears the tag that identified this view for binding, now that it is held in a field.
        this.cardView.setTag(null);
        this.shopIdText = (CustomTextView) bindings[2];
        this.shopIdText.setTag(null);
        this.districtText = (CustomTextView) bindings[3];
        this.districtText.setTag(null);
        this.subDistrictText = (CustomTextView) bindings[4];
        this.subDistrictText.setTag(null);
        this.postcodeText = (CustomTextView) bindings[5];
        this.postcodeText.setTag(null);
        this.addressText = (CustomTextView) bindings[6];
        this.addressText.setTag(null);
        this.editButton = (ImageButton) bindings[7];
        this.editButton.setTag(null);
        // shopNameText is a base-class field, so its tag can be cleared only after the super
        // constructor has assigned it.
        this.shopNameText.setTag(null);
        setRootTag(view);
        // The second argument is the case number onItemClick switches on: 2 for the edit button, 1
        // for the card. Both listeners are built once here and attached in executeBindings when
        // bit 0x4 is set.
        this.editClickListener = new ItemClickListener(this, 2);
        this.cardClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Fields are read at click time, so a click sends whatever address is current, even null.
        // With no view model set, the click is ignored.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                BusinessAddressModel address = this.address;
                ShopListener shopViewModel = this.shopViewModel;
                // shopViewModel != null
                boolean shopViewModelJavaLangObjectNull = (shopViewModel) != (null);

                if (shopViewModelJavaLangObjectNull) {
                    shopViewModel.onItemClick(view, address);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BusinessAddressModel address = this.address;
                ShopListener shopViewModel = this.shopViewModel;
                // shopViewModel != null
                boolean shopViewModelJavaLangObjectNull = (shopViewModel) != (null);

                if (shopViewModelJavaLangObjectNull) {
                    // The edit button's click reaches the view model as onItemLongClick, with the
                    // same address a card click would pass.
                    shopViewModel.onItemLongClick(view, address);
                }
                break;
            }
        }
    }

    @Override
    public void setAddress(@Nullable BusinessAddressModel address) {
        // Bit 0x2 makes the next executeBindings refresh all six texts. requestRebind only
        // schedules that pass.
        this.address = address;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShopViewModel(@Nullable ShopListener shopViewModel) {
        // Bit 0x1 only causes the preview state to be re-read for the edit button's visibility.
        // The click handlers pick up the new view model without any rebind.
        this.shopViewModel = shopViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so changes made inside the
        // address or view model objects show only after a setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running meanwhile adds its bit for
        // the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String addressDistrictAndroidStringVar0AddressId = null;
        java.lang.String addressAddress = null;
        java.lang.String addressSubDistrictDisplayName = null;
        java.lang.String addressPostalCode = null;
        java.lang.String addressDistrictDisplayName = null;
        java.lang.String addressShopName = null;
        int shopViewModelPreviewEnabledVisibleElseGone = 0;
        // localize variables for thread safety
        ShopListener shopViewModel = this.shopViewModel;
        BusinessAddressModel address = this.address;

        // 0x5 matches a view model change or a full invalidation. For example, after setAddress
        // alone the flags are 0x2, 0x2 & 0x5 is 0, and the edit button keeps its old visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            // shopViewModel.previewEnabled
            boolean shopViewModelPreviewEnabled = false;
            if (shopViewModel != null) {
                shopViewModelPreviewEnabled = shopViewModel.isPreviewEnabled();
            }
            if(shopViewModelPreviewEnabled) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // read shopViewModel.previewEnabled ? View.VISIBLE : View.GONE
            shopViewModelPreviewEnabledVisibleElseGone = ((shopViewModelPreviewEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // With a null address every text becomes null except the shop ID line, which reads "Shop
        // ID: null" through string concatenation.
        if ((dirtyFlags & 0x6L) != 0) {
            DistrictSelectionModel addressDistrict = null;
            java.lang.String addressId = null;
            DistrictSelectionModel addressSubDistrict = null;
            if (address != null) {
                addressShopName = address.getShopName();
                addressDistrict = address.getDistrict();
                addressId = address.getId();
                addressSubDistrict = address.getSubDistrict();
                addressAddress = address.getAddress();
                addressPostalCode = address.getPostalCode();
            }

            // read address.getDistrict().getDisplayName()
            addressDistrictDisplayName = addressDistrict != null ? addressDistrict.getDisplayName() : null;
            // read ("Shop ID: ") + (address.getId())
            addressDistrictAndroidStringVar0AddressId = ("Shop ID: ") + (addressId);
            // read address.getSubDistrict().getDisplayName()
            if (addressSubDistrict != null) {
                addressSubDistrictDisplayName = addressSubDistrict.getDisplayName();
            }
        }
        // Only a full invalidation, which the constructor triggers, attaches the listeners, so
        // they are in place from the first bind on.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(cardClickListener);
            this.editButton.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.shopIdText, addressDistrictAndroidStringVar0AddressId);
            TextViewBindingAdapter.setText(this.districtText, addressDistrictDisplayName);
            TextViewBindingAdapter.setText(this.subDistrictText, addressSubDistrictDisplayName);
            TextViewBindingAdapter.setText(this.postcodeText, addressPostalCode);
            TextViewBindingAdapter.setText(this.addressText, addressAddress);
            // shopNameText belongs to the base class but is filled from the same address as the
            // other texts.
            TextViewBindingAdapter.setText(this.shopNameText, addressShopName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.editButton.setVisibility(shopViewModelPreviewEnabledVisibleElseGone);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x4 that invalidateAll leaves before the
            // first bind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped. That
                // costs nothing, because 0x4 alone passes both the 0x5 and 0x6 checks and
                // refreshes everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    }
