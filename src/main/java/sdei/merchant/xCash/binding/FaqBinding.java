/*
 * Abstract binding for a FAQ item layout with no view fields: it carries a FAQModel and a
 * FAQItemClickListener as bindable properties, each set through an abstract setter so the subclass
 * can store it and schedule a rebind.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.more.faq.FAQItemClickListener;
import sdei.merchant.xCash.web.model.FAQModel;

public abstract class FaqBinding extends ViewDataBinding {
    @Bindable
    protected FAQModel faqModel;
    @Bindable
    protected FAQItemClickListener faqItem;
    protected FaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFaqModel(@Nullable FAQModel faqModel);
    public abstract void setFaqItem(@Nullable FAQItemClickListener faqItem);
}
