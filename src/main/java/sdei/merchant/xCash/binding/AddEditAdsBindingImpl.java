/*
 * Keeps the add/edit ad form views and an AdsFormHandler in step in both directions. The handler's
 * texts are ObservableFields: when one is set, onFieldChange marks a bit in dirtyFlags and
 * ViewDataBinding schedules executeBindings, which re-reads only the fields whose bits are set and
 * pushes them into the views. In the other direction, three InverseBindingListeners write typed
 * text from the title, lead and description inputs back into the same fields. Click listeners for
 * the add-photo, submit and branches views are cached objects rebound whenever the handler
 * changes, and dirtyFlags is changed under the lock on this binding.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;
import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AdsFormHandler;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

public class AddEditAdsBindingImpl extends AddEditAdsBinding {
    /**
     * Built once in the static block: describes the toolbar layout included under root slot 0,
     * which mapBindings places in bindings slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound expressions to slots 10 to 14, so mapBindings also
     * fetches them into the 15-slot array.
     */
    @Nullable
    private static  final SparseIntArray sViewsWithIds;
    /**
     * Two-way path for descriptionInput. Edits are written to the ad details field, which also
     * fills this view. With no handler or no field, the edit is dropped.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String rname = TextViewBindingAdapter.getTextString(descriptionInput);
            // The handler is read at each edit, so after setAddEditAds the next keystroke goes to
            // the new handler's field without re-attaching the watcher.
            AdsFormHandler userDataHandler=addEditAds;
            boolean z = userDataHandler!=null;
            if (z) {
                ObservableField<String> data = userDataHandler.getAdDetailsField();
                boolean zdata = data != null;
                if (zdata) {
                    data.set(rname);
                }
            }
        }
    };
    /**
     * Edits to titleInput go to the title field, the same field that fills titleInput.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String rname = TextViewBindingAdapter.getTextString(titleInput);
            AdsFormHandler userDataHandler=addEditAds;
            boolean z = userDataHandler!=null;
            if (z) {
                ObservableField<String> data = userDataHandler.getTitleField();
                boolean zdata = data != null;
                if (zdata) {
                    data.set(rname);
                }
            }
        }
    };
    /**
     * Edits to leadInput go to the lead field, the same field that fills leadInput.
     */
    private  InverseBindingListener leadWatcher=new InverseBindingListener() {
        @Override
        public void onChange() {
            String rname = TextViewBindingAdapter.getTextString(leadInput);
            AdsFormHandler userDataHandler=addEditAds;
            boolean z = userDataHandler!=null;
            if (z) {
                ObservableField<String> data = userDataHandler.getLeadField();
                boolean zdata = data != null;
                if (zdata) {
                    data.set(rname);
                }
            }
        }
    };
    // 0x100 requests a full rebind, 0x80 marks a new AddEditAds, the lower bits mark changed observed fields
    private long dirtyFlags = -1L;
    /**
     * Bound views with no field in AddEditAdsBinding, kept here: root from slot 0, title input
     * from slot 1, branches text from slot 7.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomEditText titleInput;
    @NonNull
    private final CustomTextView branchesText;
    /**
     * One cached instance per click type, created on the first pass that has a handler and rebound
     * to each later handler instead of being replaced.
     */
    private UploadClickListener mAddEditAdsOnSubmitClickAndroidViewViewOnClickListener;
    private CancelClickListener mAddEditAdsOnBranchesClickAndroidViewViewOnClickListener;
    private SaveClickListener mAddEditAdsOnAddPhotoClickAndroidViewViewOnClickListener;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_toolbarwith_xcash_dark"}, new int[]{9}, new int[]{merchant.dlc.xcashshop.R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputLayoutHead, 10);
        sViewsWithIds.put(R.id.image_video_card, 11);
        sViewsWithIds.put(R.id.imagePager, 12);
        sViewsWithIds.put(R.id.inputLayoutLead, 13);
        sViewsWithIds.put(R.id.inputLayoutDetails, 14);
    }

    /**
     * mapBindings walks the root once, filling the 15-slot array by binding tags, the include and
     * sViewsWithIds, then hands it to the private constructor.
     */
    public AddEditAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order comes from mapBindings: slot 6 feeds startDateText and slot 5 endDateText, and
     * slots 14, 10 and 13 feed the details, title and lead layouts; 7 is the number of local field
     * ids used by updateRegistration.
     */
    private AddEditAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (CustomButton) bindings[2]
                , (CustomButton) bindings[8]
                , (CustomEditText) bindings[3]
                , (CustomEditText) bindings[4]
                , (ImagesViewPager) bindings[12]
                , (CardView) bindings[11]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[13]
                , (ToolbarXcashDarkBinding) bindings[9]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]);
        // Clears the binding tags that mapBindings matched, so the bound views keep no tag.
        this.addPhotoButton.setTag(null);
        this.submitButton.setTag(null);
        this.leadInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleInput = (CustomEditText) bindings[1];
        this.titleInput.setTag(null);
        this.branchesText = (CustomTextView) bindings[7];
        this.branchesText.setTag(null);
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then marks 0x100 so the
        // first pass binds every value and installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration: 0 ad details, 2 lead, 3 end
        // date, 4 branches, 5 title, 6 start date; 1 is the toolbar.
        switch (localFieldId) {
            case 0:
                return onChangeAdDetails((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarXcashDarkBinding) object, fieldId);
            case 2:
                return onChangeLead((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeEndDate((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeBranches((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeStartDate((ObservableField<String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * ObservableField.set notifies with fieldId 0, so each set of the details field marks 0x1 and
     * returns true, which makes ViewDataBinding schedule a pass; any other id is ignored.
     */
    private boolean onChangeAdDetails(ObservableField<String> AdDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which no block mask in executeBindings tests; the toolbar's own values are
     * applied by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeToolbar(ToolbarXcashDarkBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for lead (0x4); end date, branches, title and start date below use
     * 0x8, 0x10, 0x20 and 0x40.
     */
    private boolean onChangeLead(ObservableField<String> Lead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndDate(ObservableField<String> EndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBranches(ObservableField<String> Branches, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartDate(ObservableField<String> StartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handler is stored before 0x80 is marked, so the pass that requestRebind schedules reads
     * the new one; 0x80 is in every block mask, so all six fields are re-read and re-registered
     * and the click listeners rebound. With null, the next pass empties the bound texts and
     * removes the click listeners.
     */
    @Override
    public void setAddEditAds(@Nullable AdsFormHandler AddEditAds) {
        this.addEditAds = AddEditAds;
        synchronized(this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Works from a snapshot of dirtyFlags taken and cleared under the lock, so a change arriving
     * during the pass sets fresh bits and triggers another pass instead of being lost. Values are
     * first gathered into locals, then written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String endDateAddEditAdsAndroidDatabindingObservableFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> startDateAddEditAds = null;
        androidx.databinding.ObservableField<java.lang.String> adDetailsAddEditAds = null;
        androidx.databinding.ObservableField<java.lang.String> branchesAddEditAds = null;
        androidx.databinding.ObservableField<java.lang.String> titleFieldAddEditAds = null;
        // Read once, so one pass uses one handler even if setAddEditAds runs meanwhile.
        AdsFormHandler addEditAds = this.addEditAds;
        java.lang.String adDetailsAddEditAdsAndroidDatabindingObservableFieldGet = null;
        java.lang.String leadAddEditAdsAndroidDatabindingObservableFieldGet = null;
        java.lang.String titleAddEditAdsAndroidDatabindingObservableFieldGet = null;
        java.lang.String startDateAddEditAdsAndroidDatabindingObservableFieldGet = null;
        CancelClickListener addEditAdsOnBranchesClick = null;
        SaveClickListener addEditAdsOnAddPhotoClick = null;
        androidx.databinding.ObservableField<java.lang.String> endDateAddEditAds = null;
        UploadClickListener addEditAdsOnSubmitClick = null;
        java.lang.String branchesAddEditAdsAndroidDatabindingObservableFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> leadAddEditAds = null;

        // 0x1fd holds every bit that feeds a field or listener read; a toolbar-only change (0x2)
        // skips all of them.
        if ((dirtyFlags & 0x1fdL) != 0) {


                // Example: 0x181 = 0x100 | 0x80 | 0x1, so the ad details are re-read on a full
                // rebind, a new handler or an ad details change.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (addEditAds != null) {
                            // read AddEditAds.adDetailsField
                            adDetailsAddEditAds = addEditAds.getAdDetailsField();
                        }

                        // Runs even when the field is null: the listener moves from any previous
                        // field to this one or is dropped, so only the current handler's field can
                        // mark 0x1.
                        updateRegistration(0, adDetailsAddEditAds);


                        // With no handler or no field the text stays null, and the description
                        // view is later given null text.
                        if (adDetailsAddEditAds != null) {
                            // read AddEditAds.adDetailsField.get()
                            adDetailsAddEditAdsAndroidDatabindingObservableFieldGet = adDetailsAddEditAds.get();
                        }
                }
                // Listeners depend only on the handler, so they are rebound just on a new handler
                // (0x80) or a full rebind (0x100).
                if ((dirtyFlags & 0x180L) != 0) {


                        if (addEditAds != null) {
                            // reuse the cached listener and bind it to AddEditAds
                            addEditAdsOnSubmitClick = (mAddEditAdsOnSubmitClickAndroidViewViewOnClickListener == null) ? (mAddEditAdsOnSubmitClickAndroidViewViewOnClickListener = new UploadClickListener()) : mAddEditAdsOnSubmitClickAndroidViewViewOnClickListener;
                            // Inside this check the handler is non-null, so bind returns the
                            // cached instance itself.
                            addEditAdsOnSubmitClick = addEditAdsOnSubmitClick.bind(addEditAds);
                        }


                        if (addEditAds != null) {
                            addEditAdsOnBranchesClick = (mAddEditAdsOnBranchesClickAndroidViewViewOnClickListener == null) ? (mAddEditAdsOnBranchesClickAndroidViewViewOnClickListener = new CancelClickListener()) : mAddEditAdsOnBranchesClickAndroidViewViewOnClickListener;
                            addEditAdsOnBranchesClick = addEditAdsOnBranchesClick.bind(addEditAds);
                        }


                        if (addEditAds != null) {
                            addEditAdsOnAddPhotoClick = (mAddEditAdsOnAddPhotoClickAndroidViewViewOnClickListener == null) ? (mAddEditAdsOnAddPhotoClickAndroidViewViewOnClickListener = new SaveClickListener()) : mAddEditAdsOnAddPhotoClickAndroidViewViewOnClickListener;
                            addEditAdsOnAddPhotoClick = addEditAdsOnAddPhotoClick.bind(addEditAds);
                        }
                }
                // Example: leadField.set("x") marks 0x4; 0x4 & 0x184 is nonzero while the other
                // masks give zero, so only this block and the matching setText on leadInput run.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (addEditAds != null) {
                            // read AddEditAds.leadField
                            leadAddEditAds = addEditAds.getLeadField();
                        }

                        updateRegistration(2, leadAddEditAds);


                        if (leadAddEditAds != null) {
                            // read AddEditAds.leadField.get()
                            leadAddEditAdsAndroidDatabindingObservableFieldGet = leadAddEditAds.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (addEditAds != null) {
                            // read AddEditAds.endDateField
                            endDateAddEditAds = addEditAds.getEndDateField();
                        }

                        updateRegistration(3, endDateAddEditAds);


                        if (endDateAddEditAds != null) {
                            // read AddEditAds.endDateField.get()
                            endDateAddEditAdsAndroidDatabindingObservableFieldGet = endDateAddEditAds.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (addEditAds != null) {
                            // read AddEditAds.branchesField
                            branchesAddEditAds = addEditAds.getBranchesField();
                        }

                        updateRegistration(4, branchesAddEditAds);


                        if (branchesAddEditAds != null) {
                            // read AddEditAds.branchesField.get()
                            branchesAddEditAdsAndroidDatabindingObservableFieldGet = branchesAddEditAds.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (addEditAds != null) {
                            // read AddEditAds.titleField
                            titleFieldAddEditAds = addEditAds.getTitleField();
                        }

                        updateRegistration(5, titleFieldAddEditAds);


                        if (titleFieldAddEditAds != null) {
                            // read AddEditAds.titleField.get()
                            titleAddEditAdsAndroidDatabindingObservableFieldGet = titleFieldAddEditAds.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (addEditAds != null) {
                            // read AddEditAds.startDateField
                            startDateAddEditAds = addEditAds.getStartDateField();
                        }

                        updateRegistration(6, startDateAddEditAds);


                        if (startDateAddEditAds != null) {
                            // read AddEditAds.startDateField.get()
                            startDateAddEditAdsAndroidDatabindingObservableFieldGet = startDateAddEditAds.get();
                        }
                }
        }
        // addPhotoButton calls onAddPhotoClick, submitButton calls onSubmitClick and branchesText
        // calls onBranchesClick.
        if ((dirtyFlags & 0x180L) != 0) {

            // With no handler these are null, which removes any earlier click listener from the
            // three views.
            this.addPhotoButton.setOnClickListener(addEditAdsOnAddPhotoClick);
            this.submitButton.setOnClickListener(addEditAdsOnSubmitClick);
            this.branchesText.setOnClickListener(addEditAdsOnBranchesClick);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a typed value echoed back from its field does not reset the view or re-fire the
            // watcher.
            TextViewBindingAdapter.setText(this.leadInput, leadAddEditAdsAndroidDatabindingObservableFieldGet);
        }
        // Watchers are attached only on a full rebind; because they read addEditAds on each edit,
        // a new handler needs no new watcher.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.leadInput, null, null, null, leadWatcher);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleWatcher);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.titleInput, titleAddEditAdsAndroidDatabindingObservableFieldGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.branchesText, branchesAddEditAdsAndroidDatabindingObservableFieldGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.startDateText, startDateAddEditAdsAndroidDatabindingObservableFieldGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionInput, adDetailsAddEditAdsAndroidDatabindingObservableFieldGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.endDateText, endDateAddEditAdsAndroidDatabindingObservableFieldGet);
        }
        // Applies the contained toolbar binding's pending work in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Forwards a click to onSubmitClick of the handler given to bind. bind returns null for a null
     * handler so no listener is installed; onClick needs bind to have received a non-null handler.
     */
    public static class UploadClickListener implements View.OnClickListener{
        private AdsFormHandler addEditAds;

        public UploadClickListener bind(AdsFormHandler AddEditAds) {
            this.addEditAds = AddEditAds;
            return (AddEditAds == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.addEditAds.onSubmitClick(arg0);
        }
    }

    /**
     * Same bind contract as above; clicks go to onBranchesClick.
     */
    public static class CancelClickListener implements View.OnClickListener{
        private AdsFormHandler addEditAds;

        public CancelClickListener bind(AdsFormHandler AddEditAds) {
            this.addEditAds = AddEditAds;
            return (AddEditAds == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.addEditAds.onBranchesClick(arg0);
        }
    }

    /**
     * Same bind contract; clicks go to onAddPhotoClick.
     */
    public static class SaveClickListener implements View.OnClickListener{
        private AdsFormHandler addEditAds;

        public SaveClickListener bind(AdsFormHandler AddEditAds) {
            this.addEditAds = AddEditAds;
            return (AddEditAds == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.addEditAds.onAddPhotoClick(arg0);
        }
    }
    /**
     * Pending when any dirty bit is set here or the toolbar has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets dirtyFlags to exactly 0x100, dropping other bits, since 0x100 alone is in every block
     * mask; the toolbar is invalidated too before the pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x100L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
