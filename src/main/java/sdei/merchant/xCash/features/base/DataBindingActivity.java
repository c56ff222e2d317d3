/*
 * Base activity that inflates its layout through data binding and acts as the ListView2 for a
 * presenter set by initInjection(). Each lifecycle callback forwards to a presenter method:
 * onCreate to onDetach, onStart to loadData, onResume to showNextPage, onPause to onDestroy,
 * onStop to refreshData and onDestroy to onError2. It also applies the saved locale, colours the
 * status bar on Lollipop, hides the keyboard on touch and manages one lazily created loading
 * dialog.
 */
package sdei.merchant.xCash.features.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.view.ListPresenter;
import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.LocaleHelper;
import sdei.merchant.xCash.widgets.LoadingDialog;

/**
 * Base class for activity instances that use data binding
 */
public abstract class DataBindingActivity<B extends ViewDataBinding, T extends ListPresenter> extends AppCompatActivity implements ListView2<T> {
    /**
     * Set by the subclass in initInjection and cleared in onDestroy; every lifecycle forward
     * dereferences it without a null check.
     */
    protected T presenter;
    protected B binding;
    /**
     * Created on the first showEmptyState call and reused after that.
     */
    private LoadingDialog loadingDialog;

    // Lollipop needs the status bar colour to be set by hand
    private void applyStatusBarColor() {
        // Runs only on API 21 and 22; later versions keep the status bar colour from the theme.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // getContext() here comes from ListView2 and is not shown; it is used as the colour
            // lookup context.
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
    }

    @Override
    public void showMessage(String message) {
        // Uses the window's content frame, so the Snackbar appears regardless of the subclass
        // layout.
        if (getContentView() != null)
            Snackbar.make(getContentView(), message, Snackbar.LENGTH_LONG).show();
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes every resource lookup in this activity use the locale
        // chosen in preferences.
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
        // The isShowing check keeps repeated calls from showing the same dialog twice.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public AppPreferences getDialogHelper() {
        // Returns the application-wide AppPreferences instance, so all activities share one
        // preferences object.
        return AppPreferences.getInstance(getApplicationContext());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initInjection, since subclasses may use it while wiring
        // the presenter.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // initInjection must set the presenter; otherwise the next line throws
        // NullPointerException.
        initInjection();
        getPresenter().onDetach();
        applyStatusBarColor();
        // Hides the keyboard on each touch-down on the content view; returning false lets the
        // touch continue to child views.
        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    AppUtils.hideKeyboard((Activity) getContext());
                return false;
            }
        });
    }


    @Override
    public void onDestroy() {
        // onError2 runs before the field is cleared so the presenter drops the view and disposes
        // its request.
        getPresenter().onError2();
        presenter = null;
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes the activity.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        try {
            // Hiding the keyboard can fail, for example with no focused view, and that must not
            // stop onPause.
            AppUtils.hideKeyboard(getContext(), getCurrentFocus());
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    public B getBinding() {
        return binding;
    }

    public T getPresenter() {
        return presenter;
    }

    protected abstract void initInjection();

    protected abstract int getLayoutId();

    /**
     * The layout must contain R.id.toolbar. The built-in title is blanked and the text goes into
     * the custom toolbar_title view, if present.
     */
    public void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_arrow);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        if (textView != null)
            textView.setText(title);
    }

    protected View getContentView() {
        return findViewById(android.R.id.content);
    }
}
