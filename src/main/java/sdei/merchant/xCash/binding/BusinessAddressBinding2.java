/*
 * Binds a business address model to a read-only summary screen: the shop name fills both the title
 * and a shop-name field, and the address, postal code, district and sub-district display names and
 * four contact fields fill text views. Setting a model or calling invalidateAll sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock and pushes the values to the views. No observable fields are registered, so a
 * changed model only reaches the screen after setModel or invalidateAll is called again.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;
import sdei.merchant.xCash.widgets.AutoResizeTextView;
import sdei.merchant.xCash.widgets.CustomTextView;

public class BusinessAddressBinding2 extends BusinessAddressBinding {

    /**
     * There are no included layouts, so mapBindings resolves views only from their binding tags
     * and from sparseIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sparseIncludes = null;

    /**
     * Gives views that carry an id but no binding tag fixed slots 11 to 14 in the binding array.
     */
    @Nullable
    private static final SparseIntArray sparseIds;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.toolbar, 11);
        sparseIds.put(R.id.imgBtnBack, 12);
        sparseIds.put(R.id.btnEdit, 13);
        sparseIds.put(R.id.recyclerView, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView addressText;
    /**
     * Pending-update bits: 1 for a new model and 2 for a full invalidation. It starts as -1 (every
     * bit set) until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final CustomTextView emailText;

    @NonNull
    private final CustomTextView phoneText;
    @NonNull
    private final CustomTextView lineText;
    @NonNull
    private final CustomTextView facebookText;
    @NonNull
    private final CustomTextView shopNameText;
    @NonNull
    private final CustomTextView districtText;
    @NonNull
    private final CustomTextView subDistrictText;
    @NonNull
    private final CustomTextView zipText;

    @NonNull
    private final AutoResizeTextView titleText;

    public BusinessAddressBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills an array of 15 views: tagged views at slots 0 to 10 and the id-mapped
        // ones at 11 to 14.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, sparseIncludes, sparseIds));
    }

    private BusinessAddressBinding2(DataBindingComponent component, View root, Object[] sparseIds) {
        // Passes 0 as the count of observed local fields, and hands the id-mapped views to the
        // superclass in slot order 13, 12, 14, 11.
        super(component, root, 0, (ImageButton) sparseIds[13], (ImageButton) sparseIds[12], (RecyclerView) sparseIds[14], (Toolbar) sparseIds[11]);
        rootLayout = (LinearLayout) sparseIds[0];
        // Clears the binding tag each view was found by, as is done for every tagged view below.
        rootLayout.setTag(null);
        titleText = (AutoResizeTextView) sparseIds[1];
        titleText.setTag(null);
        addressText = (CustomTextView) sparseIds[10];
        addressText.setTag(null);
        emailText = (CustomTextView) sparseIds[2];
        emailText.setTag(null);
        phoneText = (CustomTextView) sparseIds[3];
        phoneText.setTag(null);
        lineText = (CustomTextView) sparseIds[4];
        lineText.setTag(null);
        facebookText = (CustomTextView) sparseIds[5];
        facebookText.setTag(null);
        shopNameText = (CustomTextView) sparseIds[6];
        shopNameText.setTag(null);
        districtText = (CustomTextView) sparseIds[7];
        districtText.setTag(null);
        subDistrictText = (CustomTextView) sparseIds[8];
        subDistrictText.setTag(null);
        zipText = (CustomTextView) sparseIds[9];
        zipText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so before any model is set the contact views already show
        // "--" and the other views are cleared.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable BusinessAddressModel model) {
        // The model is stored before the bit is set, so the rebind that follows reads the new
        // model.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies observers of this binding that property id 2 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 nothing is registered, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step; a setModel that arrives while the
        // views are updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BusinessAddressModel model = this.model;
        String modelShopName = null;
        String modelAddress = null;
        String modelPostalCode = null;
        String modelDistrictGetDisplayName = null;
        String modelSubDistrictGetDisplayName = null;
        DistrictSelectionModel modelDistrict = null;
        DistrictSelectionModel modelSubDistrict = null;
        String modelContactNumber = null;
        String modelLineId = null;
        String modelOfficialEmail = null;
        String modelFacebookLink = null;
        boolean modelLineIdIsNull = false;
        boolean modelOfficialEmailIsNull = false;
        boolean modelContactNumberIsNull = false;
        boolean modelFacebookLinkIsNull = false;
        String modelOfficialEmailText = null;
        String modelContactNumberText = null;
        String modelLineIdText = null;
        String modelFacebookLinkText = null;
        // Mask 3 matches bit 1 (new model) or bit 2 (invalidateAll); with neither set, nothing is
        // read or written.
        if ((dirtyFlags & 3L) != 0) {
            // With a null model every string stays null, so the text fields are cleared and the
            // four contact fields fall to the placeholder.
            if (model != null) {
                modelShopName = model.getShopName();
                modelDistrict = model.getDistrict();
                modelLineId = model.getLine_id();
                modelOfficialEmail = model.getOfficial_email();
                modelContactNumber = model.getContact_number();
                modelFacebookLink = model.getFacebook_link();
                modelSubDistrict = model.getSubDistrict();
                modelAddress = model.getAddress();
                modelPostalCode = model.getPostalCode();
            }
            // A missing district leaves its display name null, which clears districtText; the
            // sub-district below is handled the same way.
            if (modelDistrict != null) {
                modelDistrictGetDisplayName = modelDistrict.getDisplayName();
            }
            modelLineIdIsNull = modelLineId == null;
            modelOfficialEmailIsNull = modelOfficialEmail == null;
            modelContactNumberIsNull = modelContactNumber == null;
            modelFacebookLinkIsNull = modelFacebookLink == null;
            if ((dirtyFlags & 3L) != 0) {
                // Records in bits 4 to 512 of the local copy which branch each contact field
                // takes: for example, a null line id adds 512 and a present one adds 256.
                dirtyFlags |= modelLineIdIsNull ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= modelOfficialEmailIsNull ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= modelContactNumberIsNull ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= modelFacebookLinkIsNull ? 128L : 64L;
            }
            if (modelSubDistrict != null) {
                modelSubDistrictGetDisplayName = modelSubDistrict.getDisplayName();
            }
        }
        // Missing contact details are shown as "--".
        if ((dirtyFlags & 3L) != 0) {
            // Only null is replaced: an empty contact number is not null, so phoneText shows an
            // empty string rather than "--".
            modelContactNumberText = modelContactNumberIsNull ? "--" : modelContactNumber;
            modelOfficialEmailText = modelOfficialEmailIsNull ? "--" : modelOfficialEmail;
            modelLineIdText = modelLineIdIsNull ? "--" : modelLineId;
            modelFacebookLinkText = modelFacebookLinkIsNull ? "--" : modelFacebookLink;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The shop name is written to both titleText and shopNameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, modelShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(addressText, modelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emailText, modelOfficialEmailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneText, modelContactNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lineText, modelLineIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(facebookText, modelFacebookLinkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(shopNameText, modelShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(districtText, modelDistrictGetDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subDistrictText, modelSubDistrictGetDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(zipText, modelPostalCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is still set.
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone stands for a full rebind, and it also covers a
            // pending bit 1 because executeBindings tests both through mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
