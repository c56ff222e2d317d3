/*
 * Binds a title string and a Boolean flag to a screen holding a toolbar include, a title text, a
 * WebView and a progress bar. The flag decides which of the WebView and progress bar is shown, and
 * the title fills the label. Each setter sets a dirty bit and requests a rebind; executeBindings
 * applies only the parts whose bits are set, then runs the toolbar's bindings.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomTextView;

public class WebPageBinding extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    private long dirtyFlags;

    static {
        // There are five slots; the toolbar layout is included under the root (slot 0) with its
        // binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_toolbarwith_xcash_dark"}, new int[]{4}, new int[]{R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = null;
    }

    public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot, local field 0, holds the toolbar binding.
        super(bindingComponent, view, 1,
                (ToolbarXcashDarkBinding) bindings[4], (CustomTextView) bindings[1],
                (WebView) bindings[2]);
        // invalidateAll at the end of the constructor overwrites this value with 0x8.
        dirtyFlags = -1L;

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[3];
        progressBar.setTag(null);

        label.setTag(null);
        webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bit 0x1 is in neither executeBindings mask, so a toolbar change only triggers a pass that
     * runs the toolbar's own bindings.
     */
    private boolean onToolbarChanged(ToolbarXcashDarkBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int local, Object object, int fieldId) {
        switch (local) {
            case 0:
                return onToolbarChanged((ToolbarXcashDarkBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long curDirty;
        synchronized (this) {
            curDirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean flagV1 = flag;
        String titleV2 = title;
        long flagDirty = curDirty & 0xaL;
        int progressVisibility = 0;
        int webViewVisibility;
        if (flagDirty != 0L) {
            // A null flag unboxes to false.
            boolean flagSet = ViewDataBinding.safeUnbox(flagV1);
            if (flagDirty != 0L) {
                if (flagSet) {
                    curDirty |= 0x20L | 0x80L;
                } else {
                    curDirty |= 0x10L | 0x40L;
                }
            }
            // When the flag is true, the WebView is GONE (8) and the progress bar VISIBLE (0).
            // When it is false or null, the WebView is VISIBLE and the progress bar GONE.
            webViewVisibility = flagSet ? 8 : 0;
            if (!flagSet) {
                progressVisibility = 8;
            }
        } else {
            webViewVisibility = 0;
        }
        if ((curDirty & 0xaL) != 0L) {
            progressBar.setVisibility(progressVisibility);
            webView.setVisibility(webViewVisibility);
        }
        if ((curDirty & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(label, titleV2);
        }
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags) != 0) {
                return true;
            }
        }
        if ((includedLayout.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

}
