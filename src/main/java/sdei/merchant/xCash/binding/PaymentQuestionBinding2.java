/*
 * Binds a payment-question view model to a screen with three option rows, two check icons, a
 * progress bar and a next button. Four observable fields of the view model (enabled, progress and
 * two checked flags) are registered under local ids 0 to 3, and a change to one of them sets its
 * own bit: 1, 2, 4 or 8. setViewModel sets bit 16 and invalidateAll sets bit 32. executeBindings
 * re-reads only the values whose mask contains a pending bit. Clicks go through four reusable
 * nested listeners, each bound to the current view model and forwarding to one of its methods.
 */
package sdei.merchant.xCash.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.paymentQuestion.PaymentQuestionViewModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public class PaymentQuestionBinding2 extends PaymentQuestionBinding {

    /**
     * There are no included layouts, so views come only from binding tags and from sparseIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sparseIncludes = null;

    @Nullable
    private static final SparseIntArray sparseIds;

    static {
        // Gives the title, subtitle and image views that carry an id but no binding tag the slots
        // 9 to 15.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.title, 9);
        sparseIds.put(R.id.tvSubTitle, 10);
        sparseIds.put(R.id.imgPayAtStore, 11);
        sparseIds.put(R.id.title2, 12);
        sparseIds.put(R.id.tvSubTitle2, 13);
        sparseIds.put(R.id.title3, 14);
        sparseIds.put(R.id.tvSubTitle3, 15);
    }

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final LinearLayout titleLayout;

    @NonNull
    private final LinearLayout optionOneLayout;
    @NonNull
    private final LinearLayout optionTwoLayout;

    @NonNull
    private final LinearLayout optionThreeLayout;

    @NonNull
    private final FloatingActionButton nextButton;
    /**
     * Each listener is created on the first bind with a non-null view model and reused on later
     * rebinds.
     */
    private PaymentQuestionBinding2.ClearClickListener clearListener;
    private PaymentQuestionBinding2.Option2ClickListener option2Listener;
    private PaymentQuestionBinding2.Option1ClickListener option1Listener;
    private PaymentQuestionBinding2.NextClickListener nextListener;
    /**
     * Starts as -1 (every bit set) until the constructor's invalidateAll sets it to 32.
     */
    private long dirtyFlags = -1;

    public PaymentQuestionBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills 16 slots: tagged views at 0 to 8 and id-mapped views at 9 to 15.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, sparseIncludes, sparseIds));
    }

    private PaymentQuestionBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The count 4 is the number of observable fields registered in executeBindings under local
        // ids 0 to 3.
        super(component, root, 4, (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[5], (ProgressBar) bindings[2], (CustomTextView) bindings[9], (CustomTextView) bindings[12], (CustomTextView) bindings[14], (CustomTextView) bindings[10], (CustomTextView) bindings[13], (CustomTextView) bindings[15]);
        iconLeft.setTag(null);
        iconRight.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        titleLayout = (LinearLayout) bindings[1];
        titleLayout.setTag(null);
        optionOneLayout = (LinearLayout) bindings[3];
        optionOneLayout.setTag(null);
        optionTwoLayout = (LinearLayout) bindings[4];
        optionTwoLayout.setTag(null);
        optionThreeLayout = (LinearLayout) bindings[6];
        optionThreeLayout.setTag(null);
        nextButton = (FloatingActionButton) bindings[8];
        nextButton.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PaymentQuestionViewModel viewModel) {
        // Bit 16 appears in every field mask, so a new view model makes the next pass re-read all
        // four fields and rebind the listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        // Notifies observers of this binding that property id 27 changed before scheduling the
        // rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Registered at local id 3 for option2Checked; field id 0 sets bit 8, which matches only mask
     * 0x38, so only iconLeft is redrawn.
     */
    private boolean onChangeModelFlagThree(ObservableField<Boolean> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local id 0 for the enabled field; bit 1 matches mask 0x31, so only the next
     * button's enabled state is reapplied.
     */
    private boolean onChangeModelEnabled(ObservableField<Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local id 2 for option1Checked; bit 4 matches mask 0x34, so only iconRight is
     * redrawn.
     */
    private boolean onChangeModelFlagTwo(ObservableField<Boolean> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local id 1 for progress; bit 2 matches mask 0x32, so only the progress bar is
     * updated.
     */
    private boolean onChangeModelProgress(ObservableField<Integer> progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts depend on each local id being registered with the same field type in
        // executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeModelEnabled((ObservableField<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeModelProgress((ObservableField<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeModelFlagTwo((ObservableField<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeModelFlagThree((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step, so changes arriving during this
        // pass set fresh bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentQuestionViewModel viewModel = this.viewModel;
        Drawable viewModelFlagTwoIsTrueIconRightAndroidDrawablePinkCircleWhiteTickIconRightAndroidDrawableCircleTranslucent = null;
        int viewModelProgressGet = 0;
        boolean viewModelEnabledGet = false;
        Option2ClickListener viewModelViewOption2ClickedViewModel = null;
        ClearClickListener viewModelViewClearClickedViewModel = null;
        NextClickListener viewModelViewNextClickedViewModel = null;
        Option1ClickListener viewModelViewOption1ClickedViewModel = null;
        Drawable viewModelFlagThreeIsTrueIconLeftAndroidDrawablePinkCircleWhiteTickIconLeftAndroidDrawableCircleTranslucent = null;
        // Mask 0x3f covers bits 1 through 32, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.isEnabled() : null;
                // updateRegistration moves the change listener for id 0 to the current view
                // model's field; a null field drops it, so a replaced view model's field no longer
                // triggers rebinds.
                updateRegistration(0, field);
                Boolean flag = field != null ? field.get() : null;
                // A null field or value unboxes to false, so without a view model the next button
                // is disabled.
                viewModelEnabledGet = ViewDataBinding.safeUnbox(flag);
            }
            // Listeners are rebound only for a new view model or a full invalidation. With a null
            // view model the locals stay null, and setOnClickListener(null) below removes click
            // handling.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    if (option2Listener == null) {
                        option2Listener = new Option2ClickListener();
                    }
                    viewModelViewOption2ClickedViewModel = option2Listener.bind(viewModel);
                    if (clearListener == null) {
                        clearListener = new ClearClickListener();
                    }
                    viewModelViewClearClickedViewModel = clearListener.bind(viewModel);
                    if (option1Listener == null) {
                        option1Listener = new Option1ClickListener();
                    }
                    viewModelViewOption1ClickedViewModel = option1Listener.bind(viewModel);
                    if (nextListener == null) {
                        nextListener = new NextClickListener();
                    }
                    viewModelViewNextClickedViewModel = nextListener.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.progress : null;
                updateRegistration(1, field);
                Integer progress = field != null ? field.get() : null;
                // A null progress unboxes to 0.
                viewModelProgressGet = ViewDataBinding.safeUnbox(progress);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.option1Checked : null;
                updateRegistration(2, field);
                Boolean flag = field != null ? field.get() : null;
                // For example, option1Checked true puts pink_circle_white_tick on iconRight; false
                // or null puts circle_translucent there.
                boolean viewModelFlagTwoIsTrue = ViewDataBinding.safeUnbox(flag);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelFlagTwoIsTrue) {
                        // Records the branch in bit 512 or 256 of the local copy; option2Checked
                        // below uses bits 128 and 64 the same way.
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                viewModelFlagTwoIsTrueIconRightAndroidDrawablePinkCircleWhiteTickIconRightAndroidDrawableCircleTranslucent = viewModelFlagTwoIsTrue ? ViewDataBinding.getDrawableFromResource(iconRight, R.drawable.pink_circle_white_tick) : ViewDataBinding.getDrawableFromResource(iconRight, R.drawable.circle_translucent);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.option2Checked : null;
                updateRegistration(3, field);
                Boolean flag = field != null ? field.get() : null;
                // option2Checked drives iconLeft, choosing between the same two drawables.
                boolean viewModelFlagThreeIsTrue = ViewDataBinding.safeUnbox(flag);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelFlagThreeIsTrue) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                viewModelFlagThreeIsTrueIconLeftAndroidDrawablePinkCircleWhiteTickIconLeftAndroidDrawableCircleTranslucent = viewModelFlagThreeIsTrue ? ViewDataBinding.getDrawableFromResource(iconLeft, R.drawable.pink_circle_white_tick) : ViewDataBinding.getDrawableFromResource(iconLeft, R.drawable.circle_translucent);
            }
        }
        // Each view is touched only when its own mask matches; for example, a progress change (bit
        // 2) updates only the progress bar.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(iconLeft, viewModelFlagThreeIsTrueIconLeftAndroidDrawablePinkCircleWhiteTickIconLeftAndroidDrawableCircleTranslucent);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(iconRight, viewModelFlagTwoIsTrueIconRightAndroidDrawablePinkCircleWhiteTickIconRightAndroidDrawableCircleTranslucent);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Row one calls onClearClicked, row two calls onOption1Clicked, row three calls
            // onOption2Clicked, and the next button calls nextClicked.
            optionOneLayout.setOnClickListener(viewModelViewClearClickedViewModel);
            optionTwoLayout.setOnClickListener(viewModelViewOption1ClickedViewModel);
            optionThreeLayout.setOnClickListener(viewModelViewOption2ClickedViewModel);
            nextButton.setOnClickListener(viewModelViewNextClickedViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            nextButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            progressBar.setProgress(viewModelProgressGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so the next pass recomputes and reapplies every value.
            dirtyFlags = 32;
        }
        requestRebind();
    }


    /**
     * bind stores the view model and returns this listener, or null when the view model is null so
     * the caller removes click handling. onClick therefore runs only while a non-null view model
     * is stored.
     */
    public static class Option1ClickListener implements View.OnClickListener {
        private PaymentQuestionViewModel question;

        public Option1ClickListener bind(PaymentQuestionViewModel question) {
            this.question = question;
            return (question == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            question.onOption1Clicked(view);
        }
    }
    /**
     * Works the same as Option1ClickListener but forwards clicks to onClearClicked.
     */
    public static class ClearClickListener implements View.OnClickListener {
        private PaymentQuestionViewModel question;

        public ClearClickListener bind(PaymentQuestionViewModel question) {
            this.question = question;
            return (question == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            question.onClearClicked(view);
        }
    }
    /**
     * Works the same as Option1ClickListener but forwards clicks to onOption2Clicked.
     */
    public static class Option2ClickListener implements View.OnClickListener {
        private PaymentQuestionViewModel question;

        public Option2ClickListener bind(PaymentQuestionViewModel question) {
            this.question = question;
            return (question == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            question.onOption2Clicked(view);
        }
    }
    /**
     * Works the same as Option1ClickListener but forwards clicks to nextClicked.
     */
    public static class NextClickListener implements View.OnClickListener {
        private PaymentQuestionViewModel question;

        public NextClickListener bind(PaymentQuestionViewModel question) {
            this.question = question;
            return (question == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            question.nextClicked(view);
        }
    }
}
