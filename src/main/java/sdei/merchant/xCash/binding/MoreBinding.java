/*
 * Binds the "more" menu screen. The screen has a root layout with a title text, an
 * address-dependent section, twelve clickable views, a hint label and a version line, plus four
 * views held by the superclass. A MoreClickHandler set through setMoreItem supplies the title, the
 * address flag, an observable hint field and every click target. Three dirty bits decide what
 * executeBindings touches: 0x1 when the hint field changes, 0x2 when the handler is replaced, and
 * 0x4 on full invalidation. Each nested listener is a reusable holder that forwards one view's
 * clicks to one handler method.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.more.MoreClickHandler;
import sdei.merchant.xCash.widgets.CustomTextView;

public class MoreBinding extends SpinnerRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // These are the ids looked up directly, in slots 18 to 20. Together with slots 0 to 17,
        // which the constructor reads as the other views, they make up the 21-slot array requested
        // below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swiperefresh, 18);
        viewsWithIds.put(R.id.containerLayout, 19);
        viewsWithIds.put(R.id.spinner, 20);
    }

    /**
     * Listener holders are created on the first pass with a non-null handler and then reused. Each
     * later rebind only changes which handler they forward to.
     */
    private LayoutBClickListener layoutBClickListener;
    private LabelTextClickListener labelTextClickListener;
    private LayoutH0ClickListener layoutH0ClickListener;
    private LayoutCClickListener layoutCClickListener;
    private ActionButtonClickListener actionButtonClickListener;
    private LayoutDClickListener layoutDClickListener;
    private LayoutAClickListener layoutAClickListener;
    private LayoutEClickListener layoutEClickListener;
    private LayoutKClickListener layoutKClickListener;
    private LayoutFClickListener layoutFClickListener;
    private LayoutJClickListener layoutJClickListener;
    private LayoutGClickListener layoutGClickListener;
    /**
     * Starts at -1, with all bits set, until invalidateAll in the constructor resets it to 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout layoutA;
    @NonNull
    private final LinearLayout layoutB;
    @NonNull
    private final LinearLayout layoutC;
    @NonNull
    private final LinearLayout layoutD;
    @NonNull
    private final LinearLayout layoutE;
    @NonNull
    private final LinearLayout layoutF;
    @NonNull
    private final LinearLayout layoutG;
    @NonNull
    private final CustomTextView versionText;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final ImageButton actionButton;
    @NonNull
    private final LinearLayout layoutH;
    @NonNull
    private final CustomTextView labelText;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout layoutH0;
    @NonNull
    private final LinearLayout layoutJ;
    @NonNull
    private final LinearLayout layoutK;

    public MoreBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private MoreBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observed local fields. There is a single registration slot, 0,
        // and executeBindings uses it for the hint field.
        super(bindingComponent, root, 1
                , (CardView) bindings[1]
                , (FrameLayout) bindings[19]
                , (AppCompatSpinner) bindings[20]
                , (SwipeRefreshLayout) bindings[18]
        );
        // cardView is the view the superclass took from slot 1. Its tag is cleared like
        // the rest.
        this.cardView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutA = (LinearLayout) bindings[10];
        this.layoutA.setTag(null);
        this.layoutB = (LinearLayout) bindings[11];
        this.layoutB.setTag(null);
        this.layoutC = (LinearLayout) bindings[12];
        this.layoutC.setTag(null);
        this.layoutD = (LinearLayout) bindings[13];
        this.layoutD.setTag(null);
        this.layoutE = (LinearLayout) bindings[14];
        this.layoutE.setTag(null);
        this.layoutF = (LinearLayout) bindings[15];
        this.layoutF.setTag(null);
        this.layoutG = (LinearLayout) bindings[16];
        this.layoutG.setTag(null);
        this.versionText = (CustomTextView) bindings[17];
        this.versionText.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.actionButton = (ImageButton) bindings[3];
        this.actionButton.setTag(null);
        this.layoutH = (LinearLayout) bindings[4];
        this.layoutH.setTag(null);
        this.labelText = (CustomTextView) bindings[5];
        this.labelText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.layoutH0 = (LinearLayout) bindings[7];
        this.layoutH0.setTag(null);
        this.layoutJ = (LinearLayout) bindings[8];
        this.layoutJ.setTag(null);
        this.layoutK = (LinearLayout) bindings[9];
        this.layoutK.setTag(null);
        setRootTag(root);
        // rebind any inflated views
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 drives every branch of executeBindings. That includes the one-time version text
            // and a fresh read and registration of the hint field.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMoreItem(@Nullable final MoreClickHandler model) {
        this.moreItem = model;
        synchronized (this) {
            // Bit 0x2 makes the next pass refresh the listeners, title, section visibility, hint
            // registration and label text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the hint field registered in executeBindings. No other slot exists, so
        // any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChangeMHintField((ObservableField<String>) object, fieldId);
    }
    private boolean onFieldChangeMHintField(final ObservableField<String> mHintField, final int fieldId) {
        // Only a fieldId of 0 counts. It sets bit 0x1, and returning true makes the base class
        // schedule a rebind, which then updates just the label text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MoreClickHandler model = moreItem;
        LabelTextClickListener labelTextListener;
        LayoutCClickListener layoutCListener;
        ActionButtonClickListener actionButtonListener;
        LayoutDClickListener layoutDListener;
        LayoutAClickListener layoutAListener;
        LayoutGClickListener layoutGListener;
        LayoutH0ClickListener layoutH0Listener;
        LayoutBClickListener layoutBListener;
        LayoutFClickListener layoutFListener;
        LayoutEClickListener layoutEListener;
        int sectionVisibility;
        String hintText;
        String title;
        LayoutKClickListener layoutKListener;
        LayoutJClickListener layoutJListener;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with only bit 0x1 set (the hint changed), modelChanged is 0. Listeners,
            // title and visibility fall to placeholders that are never written, and only the label
            // text changes.
            final long modelChanged = dirtyFlags & 0x6L;
            if (modelChanged != 0) {
                boolean isAddressSet;
                // setValue returns the holder itself for a non-null handler, so the same instance
                // is handed back with the new handler inside.
                if (model != null) {
                    if (this.layoutBClickListener == null) {
                        this.layoutBClickListener = new LayoutBClickListener();
                    }
                    layoutBListener = this.layoutBClickListener.setValue(model);
                    if (this.labelTextClickListener == null) {
                        this.labelTextClickListener = new LabelTextClickListener();
                    }
                    labelTextListener = this.labelTextClickListener.setValue(model);
                    if (this.layoutH0ClickListener == null) {
                        this.layoutH0ClickListener = new LayoutH0ClickListener();
                    }
                    layoutH0Listener = this.layoutH0ClickListener.setValue(model);
                    if (this.layoutCClickListener == null) {
                        this.layoutCClickListener = new LayoutCClickListener();
                    }
                    layoutCListener = this.layoutCClickListener.setValue(model);
                    if (this.actionButtonClickListener == null) {
                        this.actionButtonClickListener = new ActionButtonClickListener();
                    }
                    actionButtonListener = this.actionButtonClickListener.setValue(model);
                    if (this.layoutDClickListener == null) {
                        this.layoutDClickListener = new LayoutDClickListener();
                    }
                    layoutDListener = this.layoutDClickListener.setValue(model);
                    if (this.layoutAClickListener == null) {
                        this.layoutAClickListener = new LayoutAClickListener();
                    }
                    layoutAListener = this.layoutAClickListener.setValue(model);
                    if (this.layoutEClickListener == null) {
                        this.layoutEClickListener = new LayoutEClickListener();
                    }
                    layoutEListener = this.layoutEClickListener.setValue(model);
                    // Title and address flag are read only when the handler is replaced or
                    // everything is invalidated. A change inside the same handler shows only after
                    // setMoreItem or invalidateAll is called again.
                    title = model.getTitle();
                    isAddressSet = model.isAddressSet();
                    if (this.layoutKClickListener == null) {
                        this.layoutKClickListener = new LayoutKClickListener();
                    }
                    layoutKListener = this.layoutKClickListener.setValue(model);
                    if (this.layoutFClickListener == null) {
                        this.layoutFClickListener = new LayoutFClickListener();
                    }
                    layoutFListener = this.layoutFClickListener.setValue(model);
                    if (this.layoutJClickListener == null) {
                        this.layoutJClickListener = new LayoutJClickListener();
                    }
                    layoutJListener = this.layoutJClickListener.setValue(model);
                    if (this.layoutGClickListener == null) {
                        this.layoutGClickListener = new LayoutGClickListener();
                    }
                    layoutGListener = this.layoutGClickListener.setValue(model);
                } else {
                    layoutGListener = null;
                    layoutFListener = null;
                    layoutCListener = null;
                    actionButtonListener = null;
                    layoutDListener = null;
                    layoutAListener = null;
                    layoutEListener = null;
                    layoutH0Listener = null;
                    layoutBListener = null;
                    labelTextListener = null;
                    title = null;
                    isAddressSet = false;
                    layoutKListener = null;
                    layoutJListener = null;
                }
                if (modelChanged != 0) {
                    // Bits 0x8 and 0x10 record the branch taken on the local copy of the flags
                    // only; the fields are not touched.
                    if (isAddressSet) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // This one flag drives cardView, layoutH and divider together. Example:
                // isAddressSet false gives GONE for all three.
                sectionVisibility = isAddressSet ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders only. The view writes that would use them are guarded by 0x6, so
                // they do not run on this path.
                layoutH0Listener = null;
                layoutEListener = null;
                layoutCListener = null;
                actionButtonListener = null;
                layoutFListener = null;
                layoutGListener = null;
                layoutDListener = null;
                layoutAListener = null;
                sectionVisibility = 0;
                layoutBListener = null;
                labelTextListener = null;
                title = null;
                layoutKListener = null;
                layoutJListener = null;
            }
            // The hint field is fetched even when only 0x1 is set, so the registration and the
            // label always follow the handler that is current now.
            final ObservableField<String> hintField = (model != null) ? model.getHintField() : null;
            // Slot 0 is pointed at the current handler's hint field, so replacing the handler
            // moves observation to the new field, and a null field drops the old registration.
            updateRegistration(0, hintField);
            hintText = (hintField != null) ? hintField.get() : null;
        } else {
            // No relevant bit is set, so these values feed none of the guarded writes below.
            title = null;
            layoutH0Listener = null;
            layoutEListener = null;
            layoutCListener = null;
            actionButtonListener = null;
            layoutFListener = null;
            layoutGListener = null;
            layoutDListener = null;
            layoutAListener = null;
            sectionVisibility = 0;
            layoutBListener = null;
            layoutJListener = null;
            labelTextListener = null;
            layoutKListener = null;
            hintText = null;
        }
        // On a model change or full refresh, all twelve listeners, the title and the one shared
        // visibility are reapplied together.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setVisibility(sectionVisibility);
            this.layoutA.setOnClickListener(layoutAListener);
            this.layoutB.setOnClickListener(layoutBListener);
            this.layoutC.setOnClickListener(layoutCListener);
            this.layoutD.setOnClickListener(layoutDListener);
            this.layoutE.setOnClickListener(layoutEListener);
            this.layoutF.setOnClickListener(layoutFListener);
            this.layoutG.setOnClickListener(layoutGListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.actionButton.setOnClickListener(actionButtonListener);
            this.layoutH.setVisibility(sectionVisibility);
            this.labelText.setOnClickListener(labelTextListener);
            this.divider.setVisibility(sectionVisibility);
            this.layoutH0.setOnClickListener(layoutH0Listener);
            this.layoutJ.setOnClickListener(layoutJListener);
            this.layoutK.setOnClickListener(layoutKListener);
        }
        // The version text is a fixed literal. It is written only on full invalidation, because no
        // bound value can change it.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, "Version 2.1.0");
        }
        // The label text is rewritten whenever any of the three bits is set, so a hint change
        // alone still reaches the screen.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, hintText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class LayoutGClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        /**
         * Returns this for a non-null handler and null otherwise, so a view gets a listener only
         * when there is a handler for onClick to call. Every holder below follows the same
         * pattern.
         */
        public LayoutGClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutG; the clicked view is passed straight to the handler.
            this.val.onContactClick(arg0);
        }
    }
    public static class LayoutJClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LayoutJClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutJ.
            this.val.onFirstClick(arg0);
        }
    }
    public static class LayoutFClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LayoutFClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutF.
            this.val.onHelpClick(arg0);
        }
    }
    public static class LayoutKClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LayoutKClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutK.
            this.val.onSecondClick(arg0);
        }
    }
    public static class LayoutEClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LayoutEClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutE.
            this.val.onSettingsClick(arg0);
        }
    }
    public static class LayoutAClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LayoutAClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutA.
            this.val.onProfileClick(arg0);
        }
    }
    public static class LayoutDClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LayoutDClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutD.
            this.val.onFifthClick(arg0);
        }
    }
    public static class ActionButtonClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public ActionButtonClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to actionButton.
            this.val.onHeaderClick(arg0);
        }
    }
    public static class LayoutCClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LayoutCClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutC.
            this.val.onFourthClick(arg0);
        }
    }
    public static class LayoutH0ClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LayoutH0ClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutH0.
            this.val.onLogoutClick(arg0);
        }
    }
    public static class LabelTextClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LabelTextClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to labelText, the same view that shows the hint text.
            this.val.onRefreshClick(arg0);
        }
    }
    public static class LayoutBClickListener implements android.view.View.OnClickListener {
        private MoreClickHandler val;
        public LayoutBClickListener setValue(final MoreClickHandler value) {
            this.val = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(final View arg0) {
            // Attached to layoutB.
            this.val.onThirdClick(arg0);
        }
    }
}
