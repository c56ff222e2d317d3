/*
 * Binds a QR payment screen: a method icon, an amount field with two-way binding, a pay button and
 * an included toolbar binding. setPayType chooses between the Alipay and WeChat icons, and
 * setPayment supplies the model whose amount observable feeds the edit text and whose pay action
 * the button calls. executeBindings writes each view only when its mask of dirty bits hits,
 * registers the amount observable as local field 1, and ends by running the toolbar binding's own
 * pass. Typing flows back the other way through textWatcher, which copies the edit text into the
 * model's amount field.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;

public class WechatAlipayPaymentBinding extends ScanPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The included toolbar layout is attached at slot 4 of the five-slot array, under the root
        // at index 0, and the private constructor casts that slot to ToolbarXcashDarkBinding.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0
                , new String[] {"layout_toolbarwith_xcash_dark"}
                , new int[] {4}
                , new int[] {R.layout.layout_toolbarwith_xcash_dark});
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final CustomEditText editText;
    @NonNull
    private final CustomButton button;
    // listeners
    private ModelClickListener modelClickListener;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text changes: it reads the text as a string and stores it in
        // payModel.getAmount(). If the model or its amount field is null, the text is dropped. The
        // set call comes back as a change on local field 1, which marks 0x2.
        @Override
        public void onChange() {
            // payModel.getAmount()
            androidx.databinding.ObservableField<String> payModelAmount = null;
            // payModel
            sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment.PaymentActions payModel = WechatAlipayPaymentBinding.this.payModel;
            // editTextString
            String editTextString = null;
            // payModel != null
            boolean payModelJavaLangObjectNull = false;



            editTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);

            payModelJavaLangObjectNull = (payModel) != (null);
            if (payModelJavaLangObjectNull) {


                payModelAmount = payModel.getAmount();

                boolean payModelAmountJavaLangObjectNull = false;

                payModelAmountJavaLangObjectNull = (payModelAmount) != (null);
                if (payModelAmountJavaLangObjectNull) {




                    payModelAmount.set(((String) (editTextString)));
                }
            }
        }
    };
    // dirty flags
    private long dirtyFlags = -1L;

    public WechatAlipayPaymentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private WechatAlipayPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the toolbar and slot 1 is the amount field, as
        // routed in onFieldChange(int, Object, int).
        super(bindingComponent, root, 2
                , (sdei.merchant.xCash.binding.ToolbarXcashDarkBinding) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.editText = (sdei.merchant.xCash.widgets.CustomEditText) bindings[2];
        this.editText.setTag(null);
        this.button = (sdei.merchant.xCash.widgets.CustomButton) bindings[3];
        this.button.setTag(null);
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
        // The included toolbar counts too, so pending work there keeps this binding reporting
        // pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the initial-pass bit. It lies in the 0x14, 0x1a and 0x18 masks, and it is
            // the only bit that attaches the text watcher.
            dirtyFlags = 0x10L;
        }
        // The toolbar binding is invalidated as well, so both render fully on the next pass.
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
        case 0 :
            return onChangeToolbar((sdei.merchant.xCash.binding.ToolbarXcashDarkBinding) variable, fieldId);
        case 1 :
            return onChangeText((androidx.databinding.ObservableField<String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(sdei.merchant.xCash.binding.ToolbarXcashDarkBinding Toolbar, int fieldId) {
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
    private boolean onChangeText(androidx.databinding.ObservableField<String> Text, int fieldId) {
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
    public void setPayType(@Nullable Integer payType) {
        this.payType = payType;
        synchronized(this) {
            // 0x4 is only in the 0x14 mask, so a new pay type recomputes the icon alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPayment(@Nullable sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment.PaymentActions payment) {
        // Stored in payModel, the field that executeBindings, textWatcher and the click listener
        // read. 0x8 lies in both 0x1a and 0x18, so the amount text and the button listener are
        // both redone.
        this.payModel = payment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // payType
        Integer payType = this.payType;
        // payMethodImage
        android.graphics.drawable.Drawable payMethodImage = null;
        // payModel.getAmount()
        androidx.databinding.ObservableField<String> payModelAmount = null;
        // isAlipay
        boolean isAlipay = false;
        // payModel
        sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment.PaymentActions payModel = this.payModel;
        // payModel.getAmount()?.get()
        java.lang.String payModelAmountGet = null;
        // payTypeInt1ViewAndroidxDatabindingViewDataBindingSafeUnboxPayType
        int payTypeInt1ViewAndroidxDatabindingViewDataBindingSafeUnboxPayType = 0;
        // payModel != null
        boolean payModelJavaLangObjectNull = false;
        // click listener bound to payModel
        ModelClickListener payModelClickListener = null;

        // 0x14 is payType (0x4) plus the initial pass (0x10).
        if ((dirtyFlagsLocal & 0x14L) != 0) {



                payTypeInt1ViewAndroidxDatabindingViewDataBindingSafeUnboxPayType = ViewDataBinding.safeUnbox(payType);
                // Example: payType 1 selects ic_alipay; 0, 2, or null (unboxed to 0) selects
                // ic_wechat.
                isAlipay = (payTypeInt1ViewAndroidxDatabindingViewDataBindingSafeUnboxPayType) == (1);
            if((dirtyFlagsLocal & 0x14L) != 0) {
                if(isAlipay) {
                        dirtyFlagsLocal |= 0x40L;
                }
                else {
                        dirtyFlagsLocal |= 0x20L;
                }
            }
                payMethodImage = isAlipay ? ViewDataBinding.getDrawableFromResource(imageView, R.drawable.ic_alipay) : ViewDataBinding.getDrawableFromResource(imageView, R.drawable.ic_wechat);
        }
        // 0x1a is the amount observable (0x2), payModel (0x8) and the initial pass (0x10). An
        // amount change alone reaches here without touching the icon or the button.
        if ((dirtyFlagsLocal & 0x1aL) != 0) {

            // 0x18 is payModel (0x8) plus the initial pass. One ModelClickListener is created
            // lazily and then reused, with withModel swapping its model for each new payment.
            if ((dirtyFlagsLocal & 0x18L) != 0 && payModel != null) {
                if (modelClickListener == null) {
                    modelClickListener = new ModelClickListener();
                }
                payModelClickListener = modelClickListener.withModel(payModel);
            }

                payModelJavaLangObjectNull = (payModel) != (null);
            if (payModelJavaLangObjectNull) {


                payModelAmount = payModel.getAmount();
            }


            // Slot 1 is the one onFieldChange(int, Object, int) routes to onChangeText. A later change to this
            // amount field therefore sets 0x2.
            updateRegistration(1, payModelAmount);




            // A null model or a null amount field yields null text.
            if (payModelAmount != null) {


                payModelAmountGet = payModelAmount.get();
            }
        }
        if ((dirtyFlagsLocal & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, payMethodImage);
        }
        if ((dirtyFlagsLocal & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, payModelAmountGet);
        }
        if ((dirtyFlagsLocal & 0x10L) != 0) {

            // The watcher is attached only on the initial pass; later passes leave it in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
        }
        if ((dirtyFlagsLocal & 0x18L) != 0) {

            // With no payModel the listener variable stays null, so this call removes any earlier
            // click handler from the button.
            this.button.setOnClickListener(payModelClickListener);
        }
        // The included toolbar runs its own pending bindings at the end of each pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment.PaymentActions model;
        @Override
        public void onClick(android.view.View arg0) {
            // withModel sets model before the listener is attached, so a click calls pay on the
            // payment from the last binding pass.
            model.pay(arg0);
        }        public ModelClickListener withModel(sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment.PaymentActions model) {
            this.model = model;
            // Returning null for a null model means the button gets no listener, rather than one
            // with nothing to call.
            return model == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): payModel.getAmount()
        flag 2 (0x4L): payType
        flag 3 (0x8L): payModel
        flag 4 (0x10L): null
        flag 5 (0x20L): payType == 1 ? ic_alipay : ic_wechat
        flag 6 (0x40L): payType == 1 ? ic_alipay : ic_wechat
    flag mapping end*/
}
