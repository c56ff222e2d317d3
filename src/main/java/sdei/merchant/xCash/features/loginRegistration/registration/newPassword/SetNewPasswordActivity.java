/*
 * Shows the new-password screen, binds SetNewPasswordPresenter to the layout, and displays the
 * presenter's mismatch error on inputLayout. It can be opened normally or with the activities
 * below it finished.
 */
package sdei.merchant.xCash.features.loginRegistration.registration.newPassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.binding.NewPasswordBaseBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;

public class SetNewPasswordActivity extends DataBindingActivity<NewPasswordBaseBinding, SetNewPasswordPresenter> implements SetNewPasswordView {


    public static void startSetNewPassword(Context context) {
        Intent intent = new Intent(context, SetNewPasswordActivity.class);
        context.startActivity(intent);

    }

    // Starts the screen and closes every activity below it in the task.
    public static void startLoginAndClearStack(Context context) {
        // The context must be an Activity: otherwise the cast throws, the exception is printed,
        // and the new screen has still been started because startActivity runs first.
        Intent intent = new Intent(context, SetNewPasswordActivity.class);
        context.startActivity(intent);
        try {
            ((Activity) context).finishAffinity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
        // Settings are applied from the dialog helper only when a stored email is present; with an
        // empty email the screen only sets the toolbar and binds.
        if (!getDialogHelper().getEmail().isEmpty()) {
            ApplicationClass.applySettings(getDialogHelper());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showPasswordError(String err_msg) {
        // Null clears the error; the presenter passes null before each check.
        getBinding().inputLayout.setError(err_msg);
    }

    @Override
    protected void initInjection() {
        setPresenter(new SetNewPasswordPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_new_password;
    }


}
