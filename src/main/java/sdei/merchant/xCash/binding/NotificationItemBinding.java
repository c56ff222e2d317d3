/*
 * Fills one notification row from a NotificationListModel with the subject, the formatted creation
 * date, the message body and a prefixed transaction id, plus an icon and text colors chosen by the
 * model's read state. setModel stores the model and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings rereads every field and writes all five views whenever either bit is set.
 * Nothing is observed, so edits to the model's fields appear only after setModel or invalidateAll
 * is called again.
 */
package sdei.merchant.xCash.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.notifications.NotificationListModel;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.widgets.CustomTextView;

public class NotificationItemBinding extends NotificationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id map, no view is looked up by id, and all six slots come from the layout's binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts with all bits set; bit 0x1 marks a new model and bit 0x2 a full rebind.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final CustomTextView titleView;
    @NonNull
    private final CustomTextView dateView;
    @NonNull
    private final CustomTextView messageView;
    @NonNull
    private final CustomTextView transactionIdView;


    public NotificationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order fixes which view is which: 0 is the root, 1 the icon, 2 the subject, 3 the
        // date, 4 the message and 5 the transaction id, as assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        // initial view variable
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing each view's tag frees the marker mapBindings used to place that view in its
        // slot.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (CustomTextView) bindings[2];
        this.titleView.setTag(null);
        this.dateView = (CustomTextView) bindings[3];
        this.dateView.setTag(null);
        this.messageView = (CustomTextView) bindings[4];
        this.messageView.setTag(null);
        this.transactionIdView = (CustomTextView) bindings[5];
        this.transactionIdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of adding bits, so a pending 0x1 is dropped, but 0x2 alone
                // still passes the 0x3 test and a full rebind follows.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setModel(@Nullable NotificationListModel Model) {
        // The model is only stored here; its fields are read later, in executeBindings.
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are taken and cleared under the lock, so a setModel landing during this pass
            // schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        NotificationListModel model = this.model;
        Drawable imageViewAndroidViewViewUDrawableLogoMiniViewUDrawableTabHomeInactive = null;
        boolean messageIsRead = false;
        int titleViewAndroidViewViewLightIntColorGreyLightTitleViewAndroidViewViewLightIntColorBlack = 0;
        String dateViewAndroidXDatabindingEngineGraphModelHelperformatStringModelModelCreated = null;
        int dateViewAndroidViewViewLightIntColorGreyLightDateViewAndroidViewViewLightIntColorBlack = 0;
        String messageIsSubject = null;
        String messageView1AndroidResourcesGetStringRStringTransactionId = null;
        int messageViewAndroidViewViewLightIntColorGreyLightMessageViewAndroidViewViewLightIntColorBlack = 0;
        String messageModelMessage = null;
        int transactionIdViewAndroidViewViewLightIntColorGreyLightTransactionIdViewAndroidViewViewLightIntColorBlack = 0;

        // Both bits lead to the same work, since every view depends on the single model variable.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model every text stays null and messageIsRead stays false, so the
                // row takes the unread styling.
                if (model != null) {
                    // read model.message
                    messageModelMessage = model.message;
                    // read model.isRead()
                    messageIsRead = model.isRead();
                    // read model.subject
                    messageIsSubject = model.subject;
                    // read model.created
                    dateViewAndroidXDatabindingEngineGraphModelHelperformatStringModelModelCreated = model.created;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(messageIsRead) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // The raw transactionId is held in the variable that is later overwritten with the
                // full display text.
                if (model != null) {
                    // read model.transactionId
                    messageView1AndroidResourcesGetStringRStringTransactionId = model.transactionId;
                }


                // Each color is resolved through its own view, whose context supplies the
                // resources; a read notification gets black text and an unread one greyLight.
                messageViewAndroidViewViewLightIntColorGreyLightMessageViewAndroidViewViewLightIntColorBlack = ((messageIsRead) ? (ViewDataBinding.getColorFromResource(this.messageView, R.color.black)) : (ViewDataBinding.getColorFromResource(this.messageView, R.color.greyLight)));
                titleViewAndroidViewViewLightIntColorGreyLightTitleViewAndroidViewViewLightIntColorBlack = ((messageIsRead) ? (ViewDataBinding.getColorFromResource(this.titleView, R.color.black)) : (ViewDataBinding.getColorFromResource(this.titleView, R.color.greyLight)));
                transactionIdViewAndroidViewViewLightIntColorGreyLightTransactionIdViewAndroidViewViewLightIntColorBlack = ((messageIsRead) ? (ViewDataBinding.getColorFromResource(this.transactionIdView, R.color.black)) : (ViewDataBinding.getColorFromResource(this.transactionIdView, R.color.greyLight)));
                // A read notification shows logo_mini, and an unread one shows tab_home_inactive.
                imageViewAndroidViewViewUDrawableLogoMiniViewUDrawableTabHomeInactive = (messageIsRead) ? (ViewDataBinding.getDrawableFromResource(this.imageView, R.drawable.logo_mini)) : (ViewDataBinding.getDrawableFromResource(this.imageView, R.drawable.tab_home_inactive));
                dateViewAndroidViewViewLightIntColorGreyLightDateViewAndroidViewViewLightIntColorBlack = ((messageIsRead) ? (ViewDataBinding.getColorFromResource(this.dateView, R.color.black)) : (ViewDataBinding.getColorFromResource(this.dateView, R.color.greyLight)));



                // read (transactionIdView.getResources().getString(R.string.transactionId) + "-") + model.transactionId
                messageView1AndroidResourcesGetStringRStringTransactionId = (((this.transactionIdView.getResources().getString(R.string.transactionId)) + "-") + (messageView1AndroidResourcesGetStringRStringTransactionId));
                // read DateFormatter.getInstance().formatDate(model.created)
                dateViewAndroidXDatabindingEngineGraphModelHelperformatStringModelModelCreated = DateFormatter.getInstance().formatDate(dateViewAndroidXDatabindingEngineGraphModelHelperformatStringModelModelCreated);
        }
        // Every view is written on each pass that gets here, and a null text empties its view.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewAndroidViewViewUDrawableLogoMiniViewUDrawableTabHomeInactive);
            // The subject goes to titleView and the message body to messageView; all four text
            // views share the read or unread color.
            TextViewBindingAdapter.setText(this.titleView, messageIsSubject);
            this.titleView.setTextColor(titleViewAndroidViewViewLightIntColorGreyLightTitleViewAndroidViewViewLightIntColorBlack);
            TextViewBindingAdapter.setText(this.dateView, dateViewAndroidXDatabindingEngineGraphModelHelperformatStringModelModelCreated);
            this.dateView.setTextColor(dateViewAndroidViewViewLightIntColorGreyLightDateViewAndroidViewViewLightIntColorBlack);
            TextViewBindingAdapter.setText(this.messageView, messageModelMessage);
            this.messageView.setTextColor(messageViewAndroidViewViewLightIntColorGreyLightMessageViewAndroidViewViewLightIntColorBlack);
            TextViewBindingAdapter.setText(this.transactionIdView, messageView1AndroidResourcesGetStringRStringTransactionId);
            this.transactionIdView.setTextColor(transactionIdViewAndroidViewViewLightIntColorGreyLightTransactionIdViewAndroidViewViewLightIntColorBlack);
        }
    }
}
