/*
 * Binds one questionary row. Title, description, an image button and its word label come from a
 * MainQuestionaryModel and a loading flag, and a button press goes to a
 * QuestionaryItemClickListener. Setters OR in dirty bits (0x1 listener, 0x2 loading, 0x4
 * questionary) and invalidateAll sets 0x8. executeBindings splits its work into a loading part,
 * which sets the title color and the visibility of the button and word, and a questionary part,
 * which sets the texts, button background, image and word. onItemClick reads the stored model and
 * listener when the press happens.
 */
package sdei.merchant.xCash.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.main.QuestionaryItemClickListener;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.web.model.MainQuestionaryModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public class QuestionaryItemBindingImpl extends QuestionaryBinding3 implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView questionaryTitle;
    @NonNull
    private final CustomTextView questionaryDesc;
    @NonNull
    private final ImageButton actionButton;
    // the button's word, as its art is a placeholder
    @NonNull
    private final TextView actionWord;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;

    public QuestionaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, title 1, description 2, button 3 and word 4, read by index in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionaryTitle = (CustomTextView) bindings[1];
        this.questionaryTitle.setTag(null);
        this.questionaryDesc = (CustomTextView) bindings[2];
        this.questionaryDesc.setTag(null);
        this.actionButton = (ImageButton) bindings[3];
        this.actionButton.setTag(null);
        this.actionWord = (TextView) bindings[4];
        this.actionWord.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is full refresh. Both masks 0xa and 0xc include it, so every view is
                // rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setQuestionaryViewModel(@Nullable QuestionaryItemClickListener clickCallback) {
        this.mClickCallback = clickCallback;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, because the listener is only read at press
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setQuestionary(@Nullable MainQuestionaryModel questionary) {
        this.mQuestionary = questionary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps the bits of any setter that runs
            // mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        // field loading
        Boolean loading = mLoading;
        // field questionary
        MainQuestionaryModel questionary = mQuestionary;

        // 0xa covers the loading bit 0x2 and full refresh 0x8. safeUnbox below turns a null
        // Boolean into false.
        long loadingFlags = dirtyFlags & 0xaL;
        int questionaryTitleColor;
        int actionButtonVisibility;
        if (loadingFlags != 0) {
            // read loading
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // read isLoading ? R.color.black : R.color.black_disabled
            questionaryTitleColor = getColorFromResource(questionaryTitle, isLoading ? R.color.black : R.color.black_disabled);
            // Trace: loading true gives a black title and a VISIBLE button and word. False or null
            // gives black_disabled and INVISIBLE, so the row keeps their space.
            actionButtonVisibility = isLoading ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These zeros are never applied, because the block that uses them checks the same 0xa
            // mask.
            actionButtonVisibility = 0;
            questionaryTitleColor = 0;
        }

        // 0xc covers the questionary bit 0x4 and full refresh 0x8.
        long questionaryFlags = dirtyFlags & 0xcL;
        Drawable noDrawable = null;
        String title = null;
        String desc;
        Drawable actionButtonBackground;
        Drawable actionButtonImage;
        if (questionaryFlags != 0) {
            boolean saved;
            if (questionary != null) {
                // read questionary.getTitle()
                title = questionary.getTitle();
                // read questionary.isSaved()
                saved = questionary.isSaved();
                // read questionary.getDesc()
                desc = questionary.getDesc();
            } else {
                // A null questionary counts as unsaved, so the button shows the accent circle with
                // the arrow and both texts are cleared.
                desc = null;
                title = null;
                saved = false;
            }
            if (questionaryFlags != 0) {
                if (saved) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // Saved items get the edit background and no image. Unsaved ones get the accent circle
            // with the next arrow on top.
            actionButtonBackground = getDrawableFromResource(actionButton, saved ? R.drawable.ic_edit_questionary : R.drawable.circle_accent);
            actionButtonImage = !saved ? getDrawableFromResource(actionButton, R.drawable.ic_next_arrow) : noDrawable;
        } else {
            desc = null;
            actionButtonImage = null;
            actionButtonBackground = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(questionaryTitle, title);
                TextViewBindingAdapter.setText(questionaryDesc, desc);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(actionButton, actionButtonBackground);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(actionButton, actionButtonImage);
                // The word follows the image: no image (saved) shows word_edit, and an arrow image
                // (unsaved) shows word_open.
                this.actionWord.setText(actionButtonImage == null ? R.string.word_edit : R.string.word_open);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.questionaryTitle.setTextColor(questionaryTitleColor);
                this.actionButton.setVisibility(actionButtonVisibility);
                // The word shares the button's visibility, so the two appear and hide together.
                this.actionWord.setVisibility(actionButtonVisibility);
        }
        // The listener is attached on full refresh only. Later setQuestionary calls need no
        // reattach, because onItemClick reads the current fields.
        if ((dirtyFlags & 0x8L) != 0) {

                this.actionButton.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View view) {
        // questionary
        MainQuestionaryModel questionary = mQuestionary;
        // clickCallback
        QuestionaryItemClickListener clickCallback = mClickCallback;

        // clickCallback != null
        boolean clickCallbackNotNull = (clickCallback) != (null);
        // A press with no listener set does nothing. The questionary passed on may be null.
        if (clickCallbackNotNull) {
            clickCallback.onItemClick(view, questionary);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
