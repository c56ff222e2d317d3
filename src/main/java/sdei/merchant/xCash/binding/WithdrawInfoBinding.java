/*
 * Base for a withdrawal screen binding. It exposes its toolbar and content as included bindings,
 * along with an input layout and the root layout. It declares bindable withdraw info, view model
 * and loading values whose setters a concrete subclass implements.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.home.withdraw.WithdrawContract;
import sdei.merchant.xCash.features.home.withdraw.WithdrawInfoModel;

public abstract class WithdrawInfoBinding extends ViewDataBinding {
    @NonNull
    public final BankDetailsBinding toolbarBinding;
    @NonNull
    public final TextPairBaseBinding contentBinding;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    protected WithdrawInfoModel mWithdrawInfo;
    @Bindable
    protected WithdrawContract mViewModel;
    @Bindable
    protected Boolean mLoading;

    protected WithdrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, BankDetailsBinding toolbarBinding, TextPairBaseBinding contentBinding, TextInputLayout inputLayout, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // setContainedBinding links each included binding to this one, so rebind requests from the
        // included binding are passed up to this binding.
        setContainedBinding(this.toolbarBinding);
        this.contentBinding = contentBinding;
        setContainedBinding(this.contentBinding);
        this.inputLayout = inputLayout;
        this.rootLayout = rootLayout;
    }

    public abstract void setWithdrawInfo(@Nullable WithdrawInfoModel withdrawInfo);

    public abstract void setViewModel(@Nullable WithdrawContract vm);

    public abstract void setLoading(@Nullable Boolean loading);
}
