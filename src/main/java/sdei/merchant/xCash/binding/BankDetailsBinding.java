/*
 * Abstract data-binding base for a questionnaire bank-details layout; it holds one bindable
 * BankDetailsModel, and subclasses supply the setter that stores it for the layout's expressions.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsModel;

public abstract class BankDetailsBinding extends ViewDataBinding {
    @Bindable
    protected BankDetailsModel bankDetails;

    protected BankDetailsBinding(Object o, View v, int i) {
        super(o, v, i);
    }

    public abstract void setBankDetails(@Nullable BankDetailsModel bankDetails);

}
