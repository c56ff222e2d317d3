/*
 * Wires the two buttons of a sign-up choice screen to a ContinueLoginSignupViewModel: the primary
 * button calls onPhoneSignUpClick and the secondary button calls onEmailSignUpClick. No observable
 * fields are watched, so the only triggers are setViewModel and invalidateAll, which set bits in
 * mDirtyFlags and request a rebind. executeBindings then clears the bits and reattaches both
 * listeners, reusing one listener object per button.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.loginRegistration.continueLoginSignup.ContinueLoginSignupViewModel;
import sdei.merchant.xCash.widgets.AutoResizeButton;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

public class IntroBinding extends ContinueLoginSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image pager and terms text are looked up by id as slots 3 and 4 and handed to the
        // parent constructor; slots 1 and 2 are the two buttons.
        sViewsWithIds.put(R.id.imagePager, 3);
        sViewsWithIds.put(R.id.tvTerms, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AutoResizeButton primaryButton;
    @NonNull
    private final AutoResizeButton secondaryButton;
    // variables
    private NextClickListener nextListener;
    private SignupClickListener signupListener;
    // Dirty flag bits: 0x1 viewModel, 0x2 initial binding
    private long mDirtyFlags = -1;

    public IntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: 0 is the root, 1 and 2 the buttons, 3 and 4 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (ImagesViewPager) bindings[3]
                , (CustomTextView) bindings[4]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (AutoResizeButton) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AutoResizeButton) bindings[2];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone satisfies the 0x3 mask in executeBindings, so the next pass reattaches
            // both listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ContinueLoginSignupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; either bit makes executeBindings rebuild
            // both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ContinueLoginSignupViewModel viewModel = this.viewModel;
        SignupClickListener viewModelSignupCallback = null;
        NextClickListener viewModelNextCallback = null;

        // Both listeners are retargeted together because one mask covers them; with a null view
        // model both callbacks stay null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (signupListener == null) {
                signupListener = new SignupClickListener();
            }
            viewModelSignupCallback = signupListener.bind(viewModel);
            if (nextListener == null) {
                nextListener = new NextClickListener();
            }
            viewModelNextCallback = nextListener.bind(viewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes the previous listeners, so the buttons do nothing until a
            // view model is set.
            this.primaryButton.setOnClickListener(viewModelNextCallback);
            this.secondaryButton.setOnClickListener(viewModelSignupCallback);
        }
    }
    // Listener Stub Implementations
    public static class NextClickListener implements View.OnClickListener {
        private ContinueLoginSignupViewModel value;
        public NextClickListener bind(ContinueLoginSignupViewModel value) {
            this.value = value;
            // A null view model yields null, so the button ends up with no listener rather than
            // one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards clicks on the primary button to the view model's phone sign-up handler.
            this.value.onPhoneSignUpClick(view);
        }
    }
    public static class SignupClickListener implements View.OnClickListener {
        private ContinueLoginSignupViewModel value;
        public SignupClickListener bind(ContinueLoginSignupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards clicks on the secondary button to the view model's email sign-up handler.
            this.value.onEmailSignUpClick(view);
        }
    }
}
