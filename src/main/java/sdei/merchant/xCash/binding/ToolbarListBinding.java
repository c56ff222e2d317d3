/*
 * Abstract data-binding base with no bindable variables, so it has no setters; it only exposes a
 * back button, a RecyclerView and a title view as public fields for screen code to wire up.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class ToolbarListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final CustomTextView title;

    protected ToolbarListBinding(Object o, View v, int i, ImageButton backButton, RecyclerView recycler, Toolbar toolbar, CustomTextView title) {
        super(o, v, i);
        this.backButton = backButton;
        this.recycler = recycler;
        this.title = title;
    }


}
