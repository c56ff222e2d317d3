/*
 * Base binding that exposes an add control, a next button, a time-slot RecyclerView and a progress
 * bar. It takes a ShopTimeSelectionPresenter through the abstract setViewModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sdei.merchant.xCash.features.questionary.businessAddress.timeSelection.ShopTimeSelectionPresenter;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class TimeSelectionBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView addButton;
    @NonNull
    public final FloatingActionButton nextButton;
    @NonNull
    public final RecyclerView timeSlotList;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected ShopTimeSelectionPresenter viewModel;

    /**
     * Fields are filled by argument type: the CustomTextView argument named infoText goes to
     * addButton, and the FloatingActionButton argument named addButton goes to nextButton.
     * timeSlotList and progressBar keep their own arguments.
     */
    protected TimeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView infoText, FloatingActionButton addButton, RecyclerView timeSlotList, ProgressBar progressBar, View viewScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = infoText;
        this.nextButton = addButton;
        this.timeSlotList = timeSlotList;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable ShopTimeSelectionPresenter viewModel);
}
