/*
 * Binds a get-started model to a title and a subtitle view, while a button and a progress bar
 * found by id are handed to the superclass. Setting the model marks bit 0x4. executeBindings then
 * reads the model's headline and subtitle observable fields, registers them as local fields 0 and
 * 1, and copies their current values into the two text views. Later changes to either observable
 * come back through onFieldChange, which marks only that field's bit, so the next pass rewrites
 * only the matching text view.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomTextView;

public class GetStartedBinding extends ProgressButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // R.id.progressBar and R.id.btnGetStarted map to slots 3 and 4; the private constructor
        // reads slots 0 to 2 as the root and the two text views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 3);
        viewsWithIds.put(R.id.btnGetStarted, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView subtitleText;
    // dirty flags
    private long dirtyFlags = -1L;

    public GetStartedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private GetStartedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the headline and subtitle observables that
        // executeBindings registers.
        super(bindingComponent, root, 2
                , (sdei.merchant.xCash.widgets.CustomButton) bindings[4]
                , (android.widget.ProgressBar) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the initial-pass flag, and it falls inside both the 0xd and 0xe masks in executeBindings().
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the headline and 1 for the
        // subtitle; any other slot is ignored.
        switch(localFieldId) {
        case 0 :
            return onChangeTitleField((androidx.databinding.ObservableField<String>) variable, fieldId);
        case 1 :
            return onChangeSubtitleField((androidx.databinding.ObservableField<String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<String> TitleField, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other property id returns false and triggers
        // no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<String> SubtitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setMoreItem(@Nullable sdei.merchant.xCash.features.more.getStarted.GetStartedViewModel moreItem) {
        this.moreItem = moreItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // moreItem != null ? moreItem.headline.get() : null
        java.lang.String moreItemHeadlineGetModelGetMoreItemHeadlineGet = null;
        // moreItem != null ? moreItem.headline : null
        androidx.databinding.ObservableField<java.lang.String> moreItemHeadline = null;
        // moreItem != null ? moreItem.subtitle.get() : null
        java.lang.String moreItemSubtitleGetModelGetMoreItemSubtitleGet = null;
        // moreItem != null ? moreItem.subtitle : null
        androidx.databinding.ObservableField<java.lang.String> moreItemSubtitle = null;
        // moreItem
        sdei.merchant.xCash.features.more.getStarted.GetStartedViewModel moreItem = this.moreItem;

        // 0xf covers every bit, so this outer test passes whenever anything is dirty, and the
        // inner masks split the work.
        if ((dirtyFlagsLocal & 0xfL) != 0) {
        // 0xd is headline (0x1), model (0x4) and the initial pass (0x8). Example: a headline
        // change sets only 0x1, so this branch runs while the 0xe branch is skipped and the
        // subtitle keeps its text.
        if ((dirtyFlagsLocal & 0xdL) != 0) {


                moreItemHeadline = ((moreItem) != (null) ? moreItem.headline : null);


                // Re-registering slot 0 each time the model changes moves observation to the new
                // model's headline, so later changes on it reach onChangeTitleField.
                updateRegistration(0, moreItemHeadline);



            if (moreItemHeadline != null) {
                // read moreItem.headline.get()
                moreItemHeadlineGetModelGetMoreItemHeadlineGet = moreItemHeadline.get();
            }
        }
        if ((dirtyFlagsLocal & 0xeL) != 0) {


                // Mirrors the headline branch: 0xe is subtitle (0x2), model (0x4) and the initial
                // pass (0x8).
                moreItemSubtitle = ((moreItem) != (null) ? moreItem.subtitle : null);


                updateRegistration(1, moreItemSubtitle);



            if (moreItemSubtitle != null) {
                // read moreItem.subtitle.get()
                moreItemSubtitleGetModelGetMoreItemSubtitleGet = moreItemSubtitle.get();
            }
        }
        }
        // Each text view is written only when its own mask hits, matching the reads above; a null
        // model or a null field writes null text.
        if ((dirtyFlagsLocal & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, moreItemHeadlineGetModelGetMoreItemHeadlineGet);
        }
        if ((dirtyFlagsLocal & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, moreItemSubtitleGetModelGetMoreItemSubtitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): moreItem.headline
        flag 1 (0x2L): moreItem.subtitle
        flag 2 (0x4L): moreItem
        flag 3 (0x8L): null
    flag mapping end*/
}
