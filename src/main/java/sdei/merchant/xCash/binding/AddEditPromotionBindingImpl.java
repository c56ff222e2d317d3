/*
 * Concrete binding for the add/edit promotion layout that keeps its views in step with a
 * PromotionEditHandler. Changes to the handler or its observable fields arrive through
 * setViewModel, the onChange helpers and invalidateAll, each of which sets bits in mDirtyFlags and
 * leads to a rebind. executeBindings then takes the dirty snapshot and refreshes only the texts
 * and click listeners whose masks match. Text typed into the three edit fields flows back into the
 * handler through the InverseBindingListener watchers, and small listener classes forward each
 * clicked view to one handler method. The included toolbar binding is bound at the end of every
 * pass.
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

import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;
import sdei.merchant.xCash.features.promotionAds.promotions.addEdit.PromotionEditHandler;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

public class AddEditPromotionBindingImpl extends AddEditPromotionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // 17 is the total number of view slots that mapBindings fills. The toolbar layout included
        // under the root (slot 0) lands in slot 11 as a separate binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(0, new String[] {"layout_toolbarwith_xcash_dark"}, new int[] {11}, new int[] {R.layout.layout_toolbarwith_xcash_dark});
        // Views that carry no binding expressions are found by id and placed in slots 12 to 16.
        // The constructor passes them up as imagePager, imageVideoCard and the three
        // TextInputLayouts.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.inputLayoutHead, 12);
        VIEW_ID_MAP.put(R.id.image_video_card, 13);
        VIEW_ID_MAP.put(R.id.imagePager, 14);
        VIEW_ID_MAP.put(R.id.inputLayoutLead, 15);
        VIEW_ID_MAP.put(R.id.inputLayoutDetails, 16);
    }


    /**
     * Listener instances are created lazily on the first pass that has a non-null handler. After
     * that they are reused, and only their handler reference is swapped.
     */
    private ActionTextClickListener mActionTextClickListener;
    private FirstButtonClickListener mFirstButtonClickListener;
    private SecondTextClickListener mSecondTextClickListener;
    private FourthButtonClickListener mFourthButtonClickListener;
    private SubmitClickListener mSubmitClickListener;
    private ThirdButtonClickListener mThirdButtonClickListener;
    /**
     * Two-way write-back: text typed into leadInput is stored in the handler's title field.
     * Nothing happens while the handler or that field is null.
     */
    private InverseBindingListener mLeadTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String leadInputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(leadInput);
            PromotionEditHandler promotionEditHandlerViewModel = viewModel;
            boolean viewModelNotNull = (promotionEditHandlerViewModel != null);
            if (viewModelNotNull) {
                ObservableField<String> viewModelTitleField = promotionEditHandlerViewModel.getTitleField();

                boolean viewModelTitleFieldNotNull = (viewModelTitleField != null);
                if (viewModelTitleFieldNotNull) {
                    viewModelTitleField.set((String) leadInputTextString);
                }
            }
        }
    };
    /**
     * Two-way write-back for descriptionInput: its text is stored in the handler's end-date field,
     * the same field executeBindings uses to fill this input. Nothing happens while the handler or
     * that field is null.
     */
    private InverseBindingListener mDescriptionTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionInputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
            PromotionEditHandler promotionEditHandlerViewModel = viewModel;
            boolean viewModelNotNull = (promotionEditHandlerViewModel != null);
            if (viewModelNotNull) {
                ObservableField<String> viewModelEndDateField = promotionEditHandlerViewModel.getEndDateField();

                boolean viewModelEndDateFieldNotNull = (viewModelEndDateField != null);
                if (viewModelEndDateFieldNotNull) {
                    viewModelEndDateField.set((String) descriptionInputTextString);
                }
            }
        }
    };
    /**
     * The campaign-name input in slot 1 writes back into the handler's description field.
     */
    private InverseBindingListener mNameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mNameInputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mNameInput);
            PromotionEditHandler promotionEditHandlerViewModel = viewModel;
            boolean viewModelNotNull = (promotionEditHandlerViewModel != null);
            if (viewModelNotNull) {
                ObservableField<String> viewModelDescriptionField = promotionEditHandlerViewModel.getDescriptionField();

                boolean viewModelDescriptionFieldNotNull = (viewModelDescriptionField != null);
                if (viewModelDescriptionFieldNotNull) {
                    viewModelDescriptionField.set((String) mNameInputTextString);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 end date, 0x2 toolbar, 0x4 phone, 0x8 description, 0x10 title, 0x20 start
     * date and 0x40 url (local fields 0 to 6), then 0x80 for the view model and 0x100 for a full
     * refresh. The field starts as all ones, and the constructor's invalidateAll narrows it to
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slots bound here but not exposed by the base class: 0 is the root layout, 1 the name input,
     * 7 the start-date text, and 8, 9 and 10 the buttons wired to onTitleClick, onDescriptionClick
     * and onSaveClick.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomEditText mNameInput;
    @NonNull
    private final CustomButton mboundView10;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final CustomButton mboundView8;
    @NonNull
    private final CustomButton mboundView9;



    public AddEditPromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 17-slot array from tags, the
        // include table and the id map. The private constructor then casts those slots to their
        // view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_MAP));
    }
    private AddEditPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields and matches the cases in onFieldChange. Slot
        // 16 fills the detailsLayout parameter and slot 12 fills inputLayoutHead, which the base
        // class exposes as nameLayout.
        super(bindingComponent, root, 7
            , (CustomButton) bindings[2]
            , (CustomEditText) bindings[3]
            , (CustomEditText) bindings[4]
            , (ImagesViewPager) bindings[14]
            , (CardView) bindings[13]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[15]
            , (ToolbarXcashDarkBinding) bindings[11]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[5]
            );
        // The tags only served mapBindings to locate these views, so they are cleared once the
        // fields hold the views.
        this.addPhotoButton.setTag(null);
        this.leadInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mNameInput = (CustomEditText) bindings[1];
        this.mNameInput.setTag(null);
        this.mboundView10 = (CustomButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomButton) bindings[9];
        this.mboundView9.setTag(null);
        this.endDateText.setTag(null);
        this.startDateText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind with flag 0x100.
        setRootTag(root);
        invalidateAll();
    }
    // A field id of 0 means that every property of the observed object changed.
    private boolean onChangeUrl(ObservableField<String> Url, int fieldId) {
        // All seven onChange helpers follow the same rule. Only fieldId 0 sets the field's own
        // dirty bit and returns true, which makes the base class request a rebind; any other id
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Toolbar changes set 0x2, a bit that no mask in executeBindings tests. The toolbar is
     * refreshed instead by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeToolbar(ToolbarXcashDarkBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndDate(ObservableField<String> EndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartDate(ObservableField<String> StartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(ObservableField<String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PromotionEditHandler ViewModel) {
        this.viewModel = ViewModel;
        // 0x80 is part of every section mask in executeBindings. A new handler, or null, therefore
        // re-reads all six fields, moves all six registrations and replaces every click listener.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 end date, 2
        // phone, 3 description, 4 title, 5 start date, 6 url. Id 1 is the included toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeEndDate((ObservableField<String>
                    ) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarXcashDarkBinding
                    ) object, fieldId);
            case 2 :
                return onChangePhone((ObservableField<String>
                    ) object, fieldId);
            case 3 :
                return onChangeDescription((ObservableField<String>
                    ) object, fieldId);
            case 4 :
                return onChangeTitle((ObservableField<String>
                    ) object, fieldId);
            case 5 :
                return onChangeStartDate((ObservableField<String>
                    ) object, fieldId);
            case 6 :
                return onChangeUrl((ObservableField<String>
                    ) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while this pass
        // runs sets a fresh bit and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleEndDateField = null;
        java.lang.String titlePhoneField = null;
        android.view.View.OnClickListener viewModelTitleOnTitleClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelImageOnImageClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelDateOnDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelDescriptionOnDescriptionClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelUrlFieldGet = null;
        java.lang.String titleTitleField = null;
        java.lang.String titleStartDateField = null;
        java.lang.String titleDescriptionField = null;
        android.view.View.OnClickListener viewModelSaveOnSaveClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelDeleteOnDeleteClickAndroidViewViewOnClickListener = null;


        PromotionEditHandler viewModel = this.viewModel;
        // 0x1fd is every bit except the toolbar's 0x2. For example, a toolbar-only change gives
        // 0x2 & 0x1fd = 0, so no handler field is read.
        if ((dirtyFlags & 0x1fdL) != 0) {

            // Each block tests its own field bit together with 0x180. A change to the end-date
            // field alone gives 0x1 & 0x181 = 0x1, so only the end date is re-read and only
            // descriptionInput's text is set below.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> viewModelEndDateField = null;
                if (viewModel != null) {
                    // read viewModel.endDateField
                    viewModelEndDateField = viewModel.getEndDateField();
                }
                // updateRegistration moves the observation of local field 0 to the current field
                // object. With a null handler it receives null, observation stops and the text
                // stays null.
                updateRegistration(0, viewModelEndDateField);
                if (viewModelEndDateField != null) {
                    titleEndDateField = viewModelEndDateField.get();
                }
            }
            // Runs only when the handler itself changed or on a full refresh. With a null handler
            // every listener stays null, so the views below lose their click listeners.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onTitleClick
                    viewModelTitleOnTitleClickAndroidViewViewOnClickListener = (((mThirdButtonClickListener == null) ? (mThirdButtonClickListener = new ThirdButtonClickListener()) : mThirdButtonClickListener).setViewModel(viewModel));
                    // read viewModel::onImageClick
                    viewModelImageOnImageClickAndroidViewViewOnClickListener = (((mSubmitClickListener == null) ? (mSubmitClickListener = new SubmitClickListener()) : mSubmitClickListener).setViewModel(viewModel));
                    // read viewModel::onDateClick
                    viewModelDateOnDateClickAndroidViewViewOnClickListener = (((mSecondTextClickListener == null) ? (mSecondTextClickListener = new SecondTextClickListener()) : mSecondTextClickListener).setViewModel(viewModel));
                    // read viewModel::onDescriptionClick
                    viewModelDescriptionOnDescriptionClickAndroidViewViewOnClickListener = (((mFourthButtonClickListener == null) ? (mFourthButtonClickListener = new FourthButtonClickListener()) : mFourthButtonClickListener).setViewModel(viewModel));
                    // read viewModel::onSaveClick
                    viewModelSaveOnSaveClickAndroidViewViewOnClickListener = (((mFirstButtonClickListener == null) ? (mFirstButtonClickListener = new FirstButtonClickListener()) : mFirstButtonClickListener).setViewModel(viewModel));
                    // read viewModel::onDeleteClick
                    viewModelDeleteOnDeleteClickAndroidViewViewOnClickListener = (((mActionTextClickListener == null) ? (mActionTextClickListener = new ActionTextClickListener()) : mActionTextClickListener).setViewModel(viewModel));
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> viewModelPhoneField = null;
                if (viewModel != null) {
                    // read viewModel.phoneField
                    viewModelPhoneField = viewModel.getPhoneField();
                }
                updateRegistration(2, viewModelPhoneField);
                if (viewModelPhoneField != null) {
                    titlePhoneField = viewModelPhoneField.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> viewModelDescriptionField = null;
                if (viewModel != null) {
                    // read viewModel.descriptionField
                    viewModelDescriptionField = viewModel.getDescriptionField();
                }
                updateRegistration(3, viewModelDescriptionField);
                if (viewModelDescriptionField != null) {
                    titleDescriptionField = viewModelDescriptionField.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> viewModelTitleField = null;
                if (viewModel != null) {
                    // read viewModel.titleField
                    viewModelTitleField = viewModel.getTitleField();
                }
                updateRegistration(4, viewModelTitleField);
                if (viewModelTitleField != null) {
                    titleTitleField = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelStartDateField = null;
                if (viewModel != null) {
                    // read viewModel.startDateField
                    viewModelStartDateField = viewModel.getStartDateField();
                }
                updateRegistration(5, viewModelStartDateField);
                if (viewModelStartDateField != null) {
                    titleStartDateField = viewModelStartDateField.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> viewModelUrlField = null;
                if (viewModel != null) {
                    // read viewModel.urlField
                    viewModelUrlField = viewModel.getUrlField();
                }
                updateRegistration(6, viewModelUrlField);
                if (viewModelUrlField != null) {
                    viewModelUrlFieldGet = viewModelUrlField.get();
                }
            }
        }
        // Both date texts share the delete listener.
        if ((dirtyFlags & 0x180L) != 0) {
            // addPhotoButton calls onImageClick, mboundView10 onSaveClick, mboundView7
            // onDateClick, mboundView8 onTitleClick and mboundView9 onDescriptionClick.
            this.addPhotoButton.setOnClickListener(viewModelImageOnImageClickAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewModelSaveOnSaveClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelDateOnDateClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelTitleOnTitleClickAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelDescriptionOnDescriptionClickAndroidViewViewOnClickListener);
            this.endDateText.setOnClickListener(viewModelDeleteOnDeleteClickAndroidViewViewOnClickListener);
            this.startDateText.setOnClickListener(viewModelDeleteOnDeleteClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The adapter's setText leaves the view untouched when the text already matches. A
            // value just typed and written back through mLeadTextWatcher therefore does not reset
            // the input or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leadInput, titleTitleField);
        }
        // Watchers are attached only when 0x100 is set, which only invalidateAll does. They are
        // installed on the first pass and are not added again after a handler change.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.leadInput, null, null, null, mLeadTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, mDescriptionTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mNameInput, null, null, null, mNameTextWatcher);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // descriptionInput shows the end-date field, which is the field that
            // mDescriptionTextWatcher writes back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, titleEndDateField);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // mNameInput shows the handler's description field, and mNameTextWatcher writes edits
            // back to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameInput, titleDescriptionField);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The start-date text in slot 7 also carries the onDateClick listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, titleStartDateField);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // endDateText displays the url field and startDateText displays the phone field. Both
            // carry the delete listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, viewModelUrlFieldGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, titlePhoneField);
        }
        // Runs the included toolbar's pending bindings on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any of this binding's own dirty bits is set or when the included
            // toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the other bits. That is enough, because 0x100
                // falls within every mask tested in executeBindings.
                mDirtyFlags = 0x100L;
        }
        // A full refresh cascades into the toolbar before the rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }





    public static class ThirdButtonClickListener implements android.view.View.OnClickListener{
        private PromotionEditHandler value;
        /**
         * All six listener classes share this pattern. A null handler returns null so the view
         * gets no listener; otherwise the handler is stored and the instance returns itself for
         * reuse.
         */
        public ThirdButtonClickListener setViewModel(PromotionEditHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is set whenever this listener is installed, because executeBindings installs
            // it only after setViewModel with a non-null handler.
            this.value.onTitleClick(view); 
        }
    }
    /**
     * Set on addPhotoButton.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private PromotionEditHandler value;
        public SubmitClickListener setViewModel(PromotionEditHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onImageClick(view); 
        }
    }
    /**
     * Set on mboundView9 and forwards its clicks to onDescriptionClick.
     */
    public static class FourthButtonClickListener implements android.view.View.OnClickListener{
        private PromotionEditHandler value;
        public FourthButtonClickListener setViewModel(PromotionEditHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDescriptionClick(view); 
        }
    }
    /**
     * Set on mboundView7, the start-date text, and forwards its clicks to onDateClick.
     */
    public static class SecondTextClickListener implements android.view.View.OnClickListener{
        private PromotionEditHandler value;
        public SecondTextClickListener setViewModel(PromotionEditHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDateClick(view); 
        }
    }
    /**
     * Set on mboundView10 and forwards its clicks to onSaveClick.
     */
    public static class FirstButtonClickListener implements android.view.View.OnClickListener{
        private PromotionEditHandler value;
        public FirstButtonClickListener setViewModel(PromotionEditHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSaveClick(view); 
        }
    }
    /**
     * Set on both endDateText and startDateText.
     */
    public static class ActionTextClickListener implements android.view.View.OnClickListener{
        private PromotionEditHandler value;
        public ActionTextClickListener setViewModel(PromotionEditHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeleteClick(view); 
        }
    }
}
