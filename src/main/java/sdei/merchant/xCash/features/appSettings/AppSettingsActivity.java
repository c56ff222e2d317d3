/*
 * Activity for app settings. It creates AppSettingsViewModel and binds it as the settings model,
 * and binds itself as the toolbar model through ScreenCallbacks. It then asks the view model to
 * load the stored settings. The toolbar back action finishes the screen, and results from launched
 * screens go to the view model, which is how the PIN-change flow continues.
 */
package sdei.merchant.xCash.features.appSettings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.AppSettingsBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;

public class AppSettingsActivity extends DataBindingActivity<AppSettingsBinding, AppSettingsViewModel> implements AppSettingsView, ScreenCallbacks {
    public static void start(Context context) {
        Intent intent = new Intent(context, AppSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        getBinding().setSettings(getPresenter());
        getBinding().toolbarBinding.setViewModel(this);
        // This runs after both bindings are set, loading stored values and attaching the
        // write-back callbacks.
        getPresenter().getDisposable();
    }

    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.app_settings);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the view model handle the PIN screen's result under request code 102.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initInjection() {
        setPresenter(new AppSettingsViewModel());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_settings;
    }
}
