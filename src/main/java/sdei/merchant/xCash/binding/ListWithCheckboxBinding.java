/*
 * Declares the data-binding base for a selectable list with a points-redemption option. Six views
 * are exposed as final fields. Five @Bindable values drive the layout: the total amount text plus
 * four flags. Subclasses implement the setters. getAllSelected is the only getter, and it returns
 * allSelectedFlag as stored.
 */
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
 * List screen with a select-all image, a redeem-points checkbox, a submit button and an empty
 * state. The flags are nullable Booleans, so null is distinct from false.
 */
public abstract class ListWithCheckboxBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton submitButton;

    @NonNull
    public final AppCompatCheckBox redeemPointsCheckBox;

    @NonNull
    public final ImageView selectAllImage;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomTextView pointsRedeemedText;

    /**
     * Held as already formatted text; the base class does no number handling on it.
     */
    @Bindable
    protected String totalAmount;

    /**
     * emptyFlag and loadingFlag are separate values, so the list can be marked empty and loading
     * at the same time.
     */
    @Bindable
    protected Boolean emptyFlag;

    @Bindable
    protected Boolean allSelectedFlag;


    @Bindable
    protected Boolean pointsRedeemedFlag;

    @Bindable
    protected Boolean loadingFlag;

    /**
     * Arguments map by position: button to submitButton, checkBox to redeemPointsCheckBox,
     * imageView to selectAllImage, recyclerView to itemsRecyclerView, layout to refreshLayout, and
     * pointsRedeemed to pointsRedeemedText.
     */
    protected ListWithCheckboxBinding(Object component, View root, int fieldCount,
                                      CustomButton button, AppCompatCheckBox checkBox,
                                      ImageView imageView, RecyclerView recyclerView,
                                      SwipeRefreshLayout layout,
                                      CustomTextView redeemLabel, CustomTextView pointsRedeemed) {
        super(component, root, fieldCount);
        submitButton = button;
        redeemPointsCheckBox = checkBox;
        selectAllImage = imageView;
        itemsRecyclerView = recyclerView;
        refreshLayout = layout;
        pointsRedeemedText = pointsRedeemed;
    }

    /**
     * Returns allSelectedFlag, which stays null until a subclass assigns it.
     */
    @Nullable
    public Boolean getAllSelected() {
        return allSelectedFlag;
    }

    public abstract void setTotalAmount(@Nullable String totalAmount);

    public abstract void setAllSelected(@Nullable Boolean allSelected);

    public abstract void setEmpty(@Nullable Boolean empty);

    public abstract void setPointsRedeemed(@Nullable Boolean pointsRedeemed);

    public abstract void setLoading(@Nullable Boolean loading);

}
