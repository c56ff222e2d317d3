package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * List screen with a select-all checkbox, a submit button and an empty state. The flags are
 * nullable Booleans, so null is distinct from false.
 */
public abstract class ListWithCheckboxBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton submitButton;

    @NonNull
    public final AppCompatCheckBox selectAllCheckBox;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomTextView emptyText;

    @Bindable
    protected String titleText;

    @Bindable
    protected Boolean loadingFlag;

    @Bindable
    protected Boolean selectedFlag;


    @Bindable
    protected Boolean visibleFlag;

    @Bindable
    protected Boolean enabledFlag;

    protected ListWithCheckboxBinding(Object component, View root, int fieldCount,
                                      CustomButton button, AppCompatCheckBox checkBox,
                                      ImageView imageView, RecyclerView recyclerView,
                                      SwipeRefreshLayout layout,
                                      CustomTextView title, CustomTextView empty) {
        super(component, root, fieldCount);
        submitButton = button;
        selectAllCheckBox = checkBox;
        emptyImage = imageView;
        itemsRecyclerView = recyclerView;
        refreshLayout = layout;
        emptyText = empty;
    }

    /**
     * Returns selectedFlag, which stays null until a subclass assigns it.
     */
    @Nullable
    public Boolean getSelected() {
        return selectedFlag;
    }

    /**
     * The setters are implemented by subclasses. They take nullable values, so implementations
     * must handle null.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setLoading(@Nullable Boolean isLoading);

    public abstract void setSelected(@Nullable Boolean isSelected);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setEnabled(@Nullable Boolean enabled);

}
