/*
 * Binds a title string and an HTML-formatted subtitle onto two text views inside a LinearLayout
 * root. Each setter stores its value, sets a dirty bit and requests a rebind. Later,
 * executeBindings reads and clears the bits under the same lock and pushes only the changed values
 * to the views. Bit 0x1 marks the title, 0x2 the subtitle and 0x4 a full refresh, so a full
 * refresh redraws both views.
 */
package sdei.merchant.xCash.binding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * DataBinding for text pair layout with Html support.
 */
public class HtmlTextBinding extends TextPairBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CustomTextView mTitleView;

    @NonNull
    private final CustomTextView mBodyView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with the
     * full-refresh bit 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1;

    public HtmlTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects the layout's three views into an array: slot 0 is the root, 1 the title view
        // and 2 the body view. No view is looked up by resource id, so both lookup tables are
        // null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private HtmlTextBinding(DataBindingComponent bindingComponent,
                            View view,
                            Object[] bindings) {
        // Zero observable-field slots are reserved, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[0]
        );
        this.root.setTag(null);
        this.mTitleView = (CustomTextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mBodyView = (CustomTextView) bindings[2];
        this.mBodyView.setTag(null);
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings fills both views even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    /**
     * Set the {@link String} title binding.
     *
     * @param title View model.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding about the change; requestRebind then
        // schedules executeBindings instead of updating the view right away.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Set the {@link String} subtitle binding.
     *
     * @param subtitle View model.
     */
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and resetting under the lock means a setter running during this
            // pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned sourceStringJavaLangCharSequenceMSubtitle = null;
        String TitleJavaLangStringNull = "";
        String SubtitleStrgetTitleMTitle = null;

        String title = this.title;
        String subtitle = this.subtitle;

        // Mask 0x5 is the title bit plus the full-refresh bit. A null title leaves the local null,
        // which clears the title view's text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (title != null) {
                SubtitleStrgetTitleMTitle = title;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null subtitle leaves the local empty, so the body shows no text.
            if (subtitle != null) {
                TitleJavaLangStringNull = subtitle;
            }

            // Parses the subtitle's HTML markup into styled text; for example, bold tags around a
            // number make that number render bold in the body view.
            sourceStringJavaLangCharSequenceMSubtitle = Html.fromHtml(TitleJavaLangStringNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, SubtitleStrgetTitleMTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mBodyView, sourceStringJavaLangCharSequenceMSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, meaning executeBindings has not yet applied the
            // latest change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending title or subtitle bit, because 0x4
            // alone already passes both masks used in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
