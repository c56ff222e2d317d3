/*
 * Binds one FAQ row: a clickable root layout holding a question text and an answer text. The FAQ
 * model and the click callback arrive through setters, which set dirty bits and request a rebind.
 * executeBindings then reads the model and shows the row expanded or collapsed. A click on the row
 * goes through an ItemClickListener with source index 1 into onItemClick, which passes the view
 * and the current model to the callback.
 */
package sdei.merchant.xCash.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.features.more.faq.FAQItemClickListener;
import sdei.merchant.xCash.web.model.FAQModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public class FaqItemBinding extends FaqBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There is no id map. mapBindings is asked for three slots, and the constructor reads
        // slots 0 to 2 as root, question and answer.
        viewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 means the callback was set, 0x2 means the model was set, and 0x4 means full
     * invalidation. The field starts at -1, so every bit is set until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView questionText;
    @NonNull
    private final CustomTextView answerText;
    @Nullable
    private final View.OnClickListener toggleListener;

    public FaqItemBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FaqItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionText = (CustomTextView) bindings[1];
        this.questionText.setTag(null);
        this.answerText = (CustomTextView) bindings[2];
        this.answerText.setTag(null);
        setRootTag(root);
        // The listener is built once. It is attached to the root only when bit 0x4 is processed,
        // which happens on the first bind or after invalidateAll.
        this.toggleListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setFaqItem(@Nullable final FAQItemClickListener FaqItem) {
        this.faqItem = FaqItem;
        synchronized (this) {
            // Bit 0x1 alone changes no view. onItemClick reads the callback at click time, so a
            // new callback takes effect at the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setFaqModel(@Nullable final FAQModel FaqModel) {
        this.faqModel = FaqModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setter that runs after
            // this point sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final FAQModel faqModel = this.faqModel;
        final String questionTextValue;
        final String answerTextValue;
        final Drawable drawableValue;
        final int questionTextValueColor;
        final int answerTextValueVISIBLEGONE;
        // This branch runs when the model changed or everything was invalidated. A null model
        // reads as no question, no answer and closed, so the row shows collapsed.
        if ((dirtyFlags & 0x6L) != 0) {
            final String question = (faqModel != null) ? faqModel.getQuestion() : null;
            final String answer = (faqModel != null) ? faqModel.getAnswer() : null;
            final boolean open = (faqModel != null) ? faqModel.isOpen() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (open) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            questionTextValue = question;
            answerTextValue = answer;
            // Example: open true gives the minus icon, the accent colour and a VISIBLE answer.
            // Open false gives the plus icon, black and a GONE answer, so a collapsed row takes no
            // space for the answer.
            drawableValue = open ? ViewDataBinding.getDrawableFromResource(this.questionText, R.drawable.ic_minus)
                                 : ViewDataBinding.getDrawableFromResource(this.questionText, R.drawable.ic_plus);
            questionTextValueColor = open ? ViewDataBinding.getColorFromResource(this.questionText, R.color.colorAccent)
                                          : ViewDataBinding.getColorFromResource(this.questionText, R.color.black);
            answerTextValueVISIBLEGONE = open ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders reach no view, because the writes below are guarded by the same
            // 0x6 test.
            questionTextValue = null;
            answerTextValue = null;
            drawableValue = null;
            questionTextValueColor = 0;
            answerTextValueVISIBLEGONE = 0;
        }
        // Only bit 0x4 attaches the click listener, so a new model or callback never reattaches
        // it.
        if ((0x4L & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(toggleListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.questionText, drawableValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionTextValue);
            this.questionText.setTextColor(questionTextValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answerTextValue);
            this.answerText.setVisibility(answerTextValueVISIBLEGONE);
        }
    }

    // Listener Stub Implementations
    // callback impls

    @Override
    public final void onItemClick(final int sourceIndex, final View view) {
        final FAQModel faqModel = this.faqModel;
        final FAQItemClickListener faqItemClickListener = faqItem;
        final boolean listenerNotNull = faqItemClickListener != null;
        if (listenerNotNull) {
            // With no callback, the click is dropped. The model passed is whatever is set at click
            // time, and it may be null.
            faqItemClickListener.onFaqItemClick(view, faqModel);
        }
    }
}
