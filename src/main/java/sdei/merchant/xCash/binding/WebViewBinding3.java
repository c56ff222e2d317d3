/*
 * Hosts a web view and a progress bar under an included dark toolbar, and binds no data of its
 * own. The toolbar child is local field 0, whose changes set bit 0x1, while invalidation sets 0x2.
 * Pending checks and invalidation also cover the toolbar, and each pass clears the bits and then
 * runs the toolbar's bindings.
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

import merchant.dlc.xcashshop.R;

public class WebViewBinding3 extends WebViewBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root 0, the toolbar included at the root into slot 1, and the progress bar
        // and web view found by id into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0
                , new String[]{"layout_toolbarwith_xcash_dark"}
                , new int[]{1}
                , new int[]{R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // 0x1: included toolbar, 0x2: invalidate all
    private long dirtyFlags = -1L;

    public WebViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the toolbar. The progress bar, toolbar and web view become
        // super-class fields.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[2]
                , (ToolbarXcashDarkBinding) bindings[1]
                , (WebView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too makes the next pass rebind it fully.
        includedLayout.invalidateAll();
        requestRebind();
    }

    private boolean onIncludedChanged(ToolbarXcashDarkBinding Included, int fieldId) {
        // Only fieldId 0, a change of the whole toolbar, sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((ToolbarXcashDarkBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared unread because only the toolbar child has bindings to run.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
}
