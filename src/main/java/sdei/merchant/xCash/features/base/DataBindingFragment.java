/*
 * Base fragment that inflates its layout through data binding and acts as the ListView2 for a
 * presenter set by initInjection() in onCreate. Its lifecycle forwards to the presenter much like
 * the base activity, with onViewCreated calling onDetach, and onError2 called from both
 * onDestroyView and onDestroy. The instance is retained across configuration changes, and
 * getContext() is overridden to return the host activity.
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

import com.google.android.material.snackbar.Snackbar;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.view.ListPresenter;
import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.widgets.LoadingDialog;

/**
 *  Base class for data-binding fragments that work with a presenter
 */
public abstract class DataBindingFragment<B extends ViewDataBinding, T extends ListPresenter> extends Fragment
        implements ListView2<T> {

    protected T presenter;
    protected B binding;
    protected View rootView;
    protected AppPreferences sessionManager;
    private LoadingDialog loadingDialog;


    @Override
    public void showMessage(String message) {
        if (getRootView() != null)
            Snackbar.make(getRootView(), message, Snackbar.LENGTH_LONG).show();
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.cancel();
    }

    /**
     * Returns the host activity, so the result is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showEmptyState() {
        if (loadingDialog ==null){
            loadingDialog = new LoadingDialog(getContext(), R.mipmap.ic_launcher);
        }
        // No isShowing check here, unlike the base activity, so each call calls show() again.
        loadingDialog.show();
    }

    @Override
    public AppPreferences getDialogHelper() {
        // Unlike the activities, which use the shared instance, each fragment builds its own
        // AppPreferences on first use.
        if (sessionManager == null)
            sessionManager = new AppPreferences(getContext());
        return sessionManager;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set up before any view exists, so initInjection must not touch binding.
        initInjection();
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        return rootView;
    }


    @Override
    public void onDestroy() {
        // onError2 has already run in onDestroyView; in BasePresenter a second call again clears
        // the view and disposes the request.
        getPresenter().onError2();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        getPresenter().onError2();
        if (loadingDialog != null) {
            loadingDialog.cancel();
            // Clearing the field means the next view creates a fresh dialog tied to the current
            // context.
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // showNextPage runs before super.onResume here, while the activities call it after.
        getPresenter().showNextPage();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().loadData();
    }

    @Override
    public void onStop() {
        getPresenter().refreshData();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDetach runs once the view exists, so anything it shows has a view to attach to.
        getPresenter().onDetach();
    }

    protected abstract void initInjection();

    public B getBinding() {
        return binding;
    }

    public View getRootView() {
        return rootView;
    }

    public T getPresenter() {
        return presenter;
    }
}
