package sdei.merchant.xCash.features.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

/**
 * DataBindingActivity for screens without a presenter of their own: a plain BasePresenter drives
 * the lifecycle, and setupViews runs once the binding is in place.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends DataBindingActivity<B, BasePresenter> {

    @Override
    protected void initInjection() {
        setPresenter(new BasePresenter());
        getPresenter().setView(this);
    }

    /**
     * Reached from onCreate through the presenter's onDetach, as in every DataBindingActivity.
     */
    @Override
    public void showLoading() {
        setupViews();
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected abstract void setupViews();
}
