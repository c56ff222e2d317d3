/*
 * Gives data-binding fragments that need no presenter a shared setup: the layout from
 * getLayoutId() is inflated into a binding, its root is kept as rootView, and initViews() runs
 * before the view is returned. The instance is retained across configuration changes, and an
 * AppPreferences object is built lazily from the host activity.
 */
package sdei.merchant.xCash.features.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import sdei.merchant.xCash.utilsG.AppPreferences;

/**
 *  Base class for data-binding fragments that work without a presenter
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;
    protected View rootView;
    protected AppPreferences sessionManager;

    public Context getActivityContext() {
        return getActivity();
    }

    /**
     * Builds AppPreferences on first call from the host activity; calling it before the fragment
     * is attached passes a null context to the constructor.
     */
    public AppPreferences getSessionManager() {
        if (sessionManager == null)
            sessionManager = new AppPreferences(getActivityContext());
        return sessionManager;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained fragments are not recreated on rotation, so fields such as sessionManager
        // survive; binding and rootView are still rebuilt in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        // initViews runs after binding and rootView are set, so subclasses may use both there.
        initViews();
        return rootView;
    }

    public B getBinding() {
        return binding;
    }

    protected abstract void initViews();

}
