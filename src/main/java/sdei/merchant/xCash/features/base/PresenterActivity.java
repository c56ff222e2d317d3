/*
 * Base activity for screens with a presenter but no data binding: the layout is set by plain
 * resource id, and the presenter created in initInjection() receives the lifecycle events.
 * onCreate calls onDetach, onStart calls loadData, onResume calls showNextPage, onPause calls
 * onDestroy, onStop calls refreshData and onDestroy calls onError2. It also applies the saved
 * locale and owns a lazily created loading dialog.
 */
package sdei.merchant.xCash.features.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.view.ListPresenter;
import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.utilsG.LocaleHelper;
import sdei.merchant.xCash.widgets.LoadingDialog;

public abstract class PresenterActivity<T extends ListPresenter> extends AppCompatActivity implements ListView2<T> {
    protected T presenter;
    private LoadingDialog loadingDialog;

    @Override
    public void showMessage(String message) {
        if (getContentView() != null)
            Snackbar.make(getContentView(), message, Snackbar.LENGTH_LONG).show();
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapWithSavedLocale(newBase));
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.cancel();
    }

    @Override
    public void showEmptyState() {
        if (loadingDialog ==null){
            loadingDialog = new LoadingDialog(getContext(), R.mipmap.ic_launcher);
        }
        // No isShowing check, so calling it while the dialog is visible calls show() again.
        loadingDialog.show();
    }

    @Override
    public AppPreferences getDialogHelper() {
        // The application-wide AppPreferences instance, shared with the other activities.
        return AppPreferences.getInstance(getApplicationContext());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initInjection so subclasses can find views while wiring
        // the presenter.
        setContentView(getLayoutId());
        initInjection();
        // initInjection must have set the presenter, or this call throws NullPointerException.
        getPresenter().onDetach();
    }


    @Override
    public void onDestroy() {
        // The presenter drops its view and disposes its request before the field is cleared.
        getPresenter().onError2();
        presenter = null;
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Pausing is forwarded as the presenter's onDestroy call.
        getPresenter().onDestroy();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().showNextPage();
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

    public T getPresenter() {
        return presenter;
    }

    /**
     * The layout must include R.id.toolbar and R.id.toolbar_title, as the text view is used
     * without a null check.
     */
    public void setupToolbar(String title){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_arrow);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
    }

    protected abstract void initInjection();
    protected abstract int getLayoutId();
    protected View getContentView() {
        return findViewById(android.R.id.content);
    }
}
