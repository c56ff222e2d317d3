/*
 * Keeps the contact form views and a BusinessContactPage2Presenter in step in both directions.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, then redoes only the view updates whose mask
 * they hit. Three InverseBindingListener watchers copy typed text into the presenter's website,
 * line id and Facebook fields, and executeBindings pushes those fields back into the inputs. The
 * branch flag picks one of two wordings for each of the three labels, and one reused
 * NextClickListener forwards next-button clicks to the presenter.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.businessContact.page2.BusinessContactPage2Presenter;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public class BusinessContactBindingImpl extends BusinessContactBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take array indexes 9 to 13, after indexes 0 to 8 used by the tagged
        // views. That is why mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.inputLayoutName, 10);
        sViewsWithIds.put(R.id.inputLayoutEmail, 11);
        sViewsWithIds.put(R.id.tvFbStarting, 12);
        sViewsWithIds.put(R.id.bottomLine, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Together with lineIdInput, these labels are private because only executeBindings touches
     * them: the labels get branch-dependent text, and lineIdInput mirrors lineIdField.
     */
    @NonNull
    private final CustomTextView websiteLabel;
    @NonNull
    private final CustomTextView lineIdLabel;
    @NonNull
    private final CustomEditText lineIdInput;
    @NonNull
    private final CustomTextView facebookLabel;
    // variables
    private NextClickListener clickListener;
    // listeners
    private InverseBindingListener websiteWatcher = new InverseBindingListener() {
        // Runs only after executeBindings has attached this watcher, which happens on the 0x40
        // pass.
        @Override
        public void onChange() {
            // Pushes websiteInput's text into viewModel.websiteField. Typed text is dropped while
            // the presenter or that field is null.
            String textValue = TextViewBindingAdapter.getTextString(websiteInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BusinessContactPage2Presenter viewModel = BusinessContactBindingImpl.this.viewModel;
            // viewModel.websiteField != null
            boolean viewModelWebsiteFieldJavaLangObjectNull = false;
            // viewModel.websiteField
            ObservableField<String> viewModelWebsiteField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWebsiteField = viewModel.websiteField;

                viewModelWebsiteFieldJavaLangObjectNull = (viewModelWebsiteField) != (null);
                if (viewModelWebsiteFieldJavaLangObjectNull) {

                    // Setting the field fires the slot 1 observer, which marks bit 0x2, so
                    // executeBindings writes the same text back. TextViewBindingAdapter.setText
                    // skips text that already matches, so this round trip does not loop.
                    viewModelWebsiteField.set(((String) (textValue)));
                }
            }
        }
    };
    /**
     * facebookInput's text is written into viewModel.facebookField. Nothing is stored while the
     * presenter or that field is null.
     */
    private InverseBindingListener facebookWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(facebookInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BusinessContactPage2Presenter viewModel = BusinessContactBindingImpl.this.viewModel;
            // viewModel.facebookField != null
            boolean viewModelFacebookFieldJavaLangObjectNull = false;
            // viewModel.facebookField
            ObservableField<String> viewModelFacebookField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFacebookField = viewModel.facebookField;

                viewModelFacebookFieldJavaLangObjectNull = (viewModelFacebookField) != (null);
                if (viewModelFacebookFieldJavaLangObjectNull) {

                    // Fires the slot 3 observer and bit 0x8, the same round trip as the website
                    // watcher.
                    viewModelFacebookField.set(((String) (textValue)));
                }
            }
        }
    };
    /**
     * lineIdInput's text is written into viewModel.lineIdField, with the same null guards as the
     * other watchers.
     */
    private InverseBindingListener lineIdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(lineIdInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BusinessContactPage2Presenter viewModel = BusinessContactBindingImpl.this.viewModel;
            // viewModel.lineIdField != null
            boolean viewModelLineIdFieldJavaLangObjectNull = false;
            // viewModel.lineIdField
            ObservableField<String> viewModelLineIdField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLineIdField = viewModel.lineIdField;

                viewModelLineIdFieldJavaLangObjectNull = (viewModelLineIdField) != (null);
                if (viewModelLineIdFieldJavaLangObjectNull) {

                    // Fires the slot 2 observer and bit 0x4, so lineIdInput receives the same text
                    // back on the next pass.
                    viewModelLineIdField.set(((String) (textValue)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 14-entry array, which the private
     * constructor then unpacks by index.
     */
    public BusinessContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BusinessContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches observer slots 0 to 3 in updateRegistration and
        // onFieldChange. websiteInput takes bindings[3] and facebookInput takes bindings[7].
        super(bindingComponent, root, 4
            , (View) bindings[13]
            , (FloatingActionButton) bindings[8]
            , (CustomEditText) bindings[3]
            , (CustomEditText) bindings[7]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[10]
            , (ProgressBar) bindings[1]
            , (View) bindings[9]
            , (CustomTextView) bindings[12]
            );
        // These base-class fields were assigned by super just above, so they can be used here.
        // Their tags are cleared once the views have been captured.
        this.nextButton.setTag(null);
        this.websiteInput.setTag(null);
        this.facebookInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.websiteLabel = (CustomTextView) bindings[2];
        this.websiteLabel.setTag(null);
        this.lineIdLabel = (CustomTextView) bindings[4];
        this.lineIdLabel.setTag(null);
        this.lineIdInput = (CustomEditText) bindings[5];
        this.lineIdInput.setTag(null);
        this.facebookLabel = (CustomTextView) bindings[6];
        this.facebookLabel.setTag(null);
        this.progressBar.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Sets bit 0x40 so the first pass binds everything, including attaching the three text
        // watchers, which only that bit does.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. Reading under the same lock as every
        // writer of mDirtyFlags keeps the check consistent.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 is inside every mask executeBindings tests, so
                // any other bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 enabled, 1 website, 2 line id, 3
        // Facebook. A true return makes the library schedule a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWebsite((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLineId((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFacebook((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change and sets bit 0x1; any other id returns false and schedules
     * nothing. The three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebsite(ObservableField<String> ViewModelWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineId(ObservableField<String> ViewModelLineId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacebook(ObservableField<String> ViewModelFacebook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBranch(@Nullable Boolean Branch) {
        // Bit 0x20 is covered only by mask 0x60, so a new branch value redoes just the three
        // labels. Input texts, the button and the watchers are left alone.
        this.branch = Branch;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BusinessContactPage2Presenter ViewModel) {
        // Bit 0x10 is inside masks 0x5f, 0x51, 0x50, 0x52, 0x54 and 0x58. A new presenter
        // therefore refreshes the button, progress, click handler and all three inputs, and
        // re-registers the four observers. Labels and watchers are not touched.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a bit set during this pass is not lost; it
        // stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringViewModelLineIdGet = null;
        ObservableField<Boolean> viewModelEnabled = null;
        NextClickListener viewModelNextClickedListener = null;
        int viewModelProgressGet = 0;
        String facebookLabelText = null;
        String lineIdLabelText = null;
        // Reading both variables once gives the whole pass one consistent pair, even if a setter
        // runs meanwhile.
        Boolean branch = this.branch;
        BusinessContactPage2Presenter viewModel = this.viewModel;
        String websiteLabelText = null;
        String javaLangStringViewModelWebsiteGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;
        String javaLangStringViewModelFacebookGet = null;

        // Mask 0x5f covers invalidateAll plus every presenter bit, and each inner block narrows to
        // its own bit. Example: websiteField.set marks 0x2, 0x2 & 0x5f is non-zero, and of the
        // inner blocks only 0x52 matches, so only websiteInput gets new text.
        if ((dirtyFlags & 0x5fL) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isEnabled()
                        viewModelEnabled = viewModel.isEnabled();
                    }
                    // Runs even with no presenter: registering null drops the observer on the
                    // previous presenter's field. safeUnbox then turns a null field or null value
                    // into false, which disables the next button.
                    updateRegistration(0, viewModelEnabled);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnabled().get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }
            if ((dirtyFlags & 0x50L) != 0) {

                    // Without a presenter the listener stays null and progress stays 0, so the
                    // button loses its handler and the bar resets.
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.nextClicked(view)
                        if (clickListener == null) {
                            // One NextClickListener is kept per binding and repointed at each new
                            // presenter, rather than created on every pass.
                            clickListener = new NextClickListener();
                        }
                        viewModelNextClickedListener = clickListener;
                        // setValue returns this for a non-null presenter, and the guard above
                        // ensures the presenter is non-null here.
                        viewModelNextClickedListener = viewModelNextClickedListener.setValue(viewModel);

                        // read viewModel.getProgress()
                        viewModelProgressGet = viewModel.getProgress();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    ObservableField<String> viewModelWebsiteField = null;

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.websiteField
                        viewModelWebsiteField = viewModel.websiteField;
                    }
                    // Re-registers slot 1 like slot 0. A null field leaves the website text null.
                    updateRegistration(1, viewModelWebsiteField);
                    if ((viewModelWebsiteField) != (null)) {
                        // read viewModel.websiteField.get()
                        javaLangStringViewModelWebsiteGet = viewModelWebsiteField.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    ObservableField<String> viewModelLineIdField = null;

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.lineIdField
                        viewModelLineIdField = viewModel.lineIdField;
                    }
                    // Slot 2 follows the same re-registration rule for the line id field.
                    updateRegistration(2, viewModelLineIdField);
                    if ((viewModelLineIdField) != (null)) {
                        // read viewModel.lineIdField.get()
                        javaLangStringViewModelLineIdGet = viewModelLineIdField.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    ObservableField<String> viewModelFacebookField = null;

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.facebookField
                        viewModelFacebookField = viewModel.facebookField;
                    }
                    // Slot 3 does the same for the Facebook field.
                    updateRegistration(3, viewModelFacebookField);
                    if ((viewModelFacebookField) != (null)) {
                        // read viewModel.facebookField.get()
                        javaLangStringViewModelFacebookGet = viewModelFacebookField.get();
                    }
            }
        }
        // Mask 0x60 means invalidateAll or setBranch. safeUnbox maps null to false, so an unset or
        // false branch gives the business wording for all three labels, while true gives the
        // branch wording.
        if ((dirtyFlags & 0x60L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(branch)
                boolean androidDatabindingViewDataBindingSafeUnboxBranch = ViewDataBinding.safeUnbox(branch);
            if((dirtyFlags & 0x60L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxBranch) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read branch ? @string/what_is_your_branch_line_id : @string/what_is_your_business_s_line_id
                lineIdLabelText = androidDatabindingViewDataBindingSafeUnboxBranch
                        ? lineIdLabel.getResources().getString(R.string.what_is_your_branch_line_id)
                        : lineIdLabel.getResources().getString(R.string.what_is_your_business_s_line_id);
                // read branch ? @string/what_is_your_branch_facebook_page : @string/what_is_your_facebook_page
                facebookLabelText = facebookLabel.getResources().getString(androidDatabindingViewDataBindingSafeUnboxBranch
                        ? R.string.what_is_your_branch_facebook_page : R.string.what_is_your_facebook_page);
                if(androidDatabindingViewDataBindingSafeUnboxBranch) {
                    // read branch ? @string/what_is_your_branch_website : @string/what_is_your_company_website
                    websiteLabelText = websiteLabel.getResources().getString(R.string.what_is_your_branch_website);
                }
                else{
                    // read branch ? @string/what_is_your_branch_website : @string/what_is_your_company_website
                    websiteLabelText = websiteLabel.getResources().getString(R.string.what_is_your_company_website);
                }
        }
        // The enabled state follows the enabled field whenever that field, the presenter or
        // everything is invalidated.
        if ((dirtyFlags & 0x51L) != 0) {

                this.nextButton.setEnabled(androidDatabindingViewDataBindingSafeUnboxViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Passing null removes an earlier handler once the presenter is gone.
            this.nextButton.setOnClickListener(viewModelNextClickedListener);
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // websiteInput shows websiteField and facebookInput shows facebookField, the same
            // fields their watchers write back to.
            TextViewBindingAdapter.setText(this.websiteInput, javaLangStringViewModelWebsiteGet);
        }
        // Watchers attach only on bit 0x40. Each reads this.viewModel when text changes, so it
        // follows a later presenter without being attached again.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.websiteInput, null, null, null, websiteWatcher);
            TextViewBindingAdapter.setTextWatcher(this.facebookInput, null, null, null, facebookWatcher);
            TextViewBindingAdapter.setTextWatcher(this.lineIdInput, null, null, null, lineIdWatcher);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            TextViewBindingAdapter.setText(this.facebookInput, javaLangStringViewModelFacebookGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.websiteLabel, websiteLabelText);
            TextViewBindingAdapter.setText(this.lineIdLabel, lineIdLabelText);
            TextViewBindingAdapter.setText(this.facebookLabel, facebookLabelText);
        }
        // lineIdInput mirrors lineIdField, the same field lineIdWatcher writes to.
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.lineIdInput, javaLangStringViewModelLineIdGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // Listener Stub Implementations
    public static class NextClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks go to, replaced through setValue on each pass that has a
         * presenter.
         */
        private BusinessContactPage2Presenter value;
        public NextClickListener setValue(BusinessContactPage2Presenter value) {
            this.value = value;
            // Returning null for a null presenter would let a caller clear the button's listener
            // with the same call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Expects value to be set. executeBindings attaches this listener only after setValue
            // has received a non-null presenter.
            this.value.nextClicked(arg0);
        }
    }
}
