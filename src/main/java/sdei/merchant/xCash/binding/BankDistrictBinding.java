/*
 * Declares the abstract data binding for a layout with two bindable variables: a bank click
 * listener and a district selection model. The base only holds the two @Bindable fields.
 * Subclasses implement both setters, and the constructor passes the standard binding arguments to
 * ViewDataBinding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.bankDetails.bankList.OnBankClickListener;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;

public abstract class BankDistrictBinding extends ViewDataBinding {

    @Bindable
    protected OnBankClickListener bankItem;

    @Bindable
    protected DistrictSelectionModel districtModel;

    protected BankDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBankItem(@Nullable OnBankClickListener listener);

    public abstract void setDistrictModel(@Nullable DistrictSelectionModel district);

}
