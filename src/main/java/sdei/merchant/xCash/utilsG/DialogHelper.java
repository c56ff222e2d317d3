/*
 * Builds the app's alert dialogs and popup menus from one shared helper and reports the user's
 * choice through ResultCallback. Deposit actions check the deposit permission from AppPreferences
 * before showing (checkDeposit) and again inside the button handler; a missing permission leads to
 * the permission-not-granted message instead. showDialog is the only method that tracks its
 * dialog, and the message, permission-not-granted and account-not-approved dialogs all go through
 * it. Every alert is non-cancelable, and the negative buttons carry no callback except in
 * showUpdateDialog.
 */
package sdei.merchant.xCash.utilsG;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.deposit.DepositTabActivity;

public class DialogHelper {
    private static final DialogHelper instance = new DialogHelper();
    /**
     * The dialog last shown by showDialog, or null once its window has detached; no other method
     * reads or writes it.
     */
    private AlertDialog dialog;
    private DialogHelper(){}
    public static DialogHelper getInstance(){ return instance; }
    /**
     * With the permission, the pay-invoices dialog shows the stored alert message, or null when
     * none is saved.
     */
    public void checkDeposit(Context context) {
        if (!AppPreferences.getInstance(context).getPermissions()
                .isDeposit()) {
            getInstance().showPermissionNotGranted(context);
        } else
            showPayInvoicesDialog(context,
                    AppPreferences.getInstance(context).
            getAlertMessageOrNull());
    }
    public void showLanguageMenu(Context context, View view, ResultCallback<String> callback){
        PopupMenu popup = new PopupMenu(context, view);//creating popup menu
        popup.getMenuInflater().inflate(R.menu.menu_language, popup.getMenu());//inflating menu from xml resource
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each language item dismisses the popup and reports its code, "en" or "th". Any
                // other item does nothing, but the click is still consumed by returning true.
                switch (item.getItemId()) {
                    case R.id.english:
                        popup.dismiss();
                        callback.onResult("en");
                        break;
                    case R.id.thai:
                        popup.dismiss();
                        callback.onResult("th");
                        break;
                }
                return true;
            }
        });
        popup.show();//showing popup menu
    }
    public void showAdsMenu(Context context, View view, boolean isActive, ResultCallback<Boolean> callback){
        PopupMenu popup = new PopupMenu(context, view);//creating popup menu
        popup.getMenuInflater().inflate(R.menu.menu_ads, popup.getMenu());//inflating menu from xml resource
        // The edit item shows only while the ad is inactive and renew is always hidden here, so
        // edit, reporting true, is the only item of the two that can fire.
        popup.getMenu().findItem(R.id.edit).setVisible(!isActive);
        popup.getMenu().findItem(R.id.renew).setVisible(false);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.edit:
                        popup.dismiss();
                        callback.onResult(true);
                        break;
                    case R.id.renew:
                        popup.dismiss();
                        callback.onResult(false);
                        break;
                }
                return true;
            }
        });
        popup.show();//showing popup menu
    }
    /**
     * The ad's menu: edit while the ad is not active, renew while it is. Edit reports true, renew
     * false.
     */
    public void confirmStatusChange(Context context, View view, boolean isActive, ResultCallback<Boolean> callback){
        PopupMenu popup = new PopupMenu(context, view);
        popup.getMenuInflater().inflate(R.menu.menu_ads, popup.getMenu());
        popup.getMenu().findItem(R.id.edit).setVisible(!isActive);
        popup.getMenu().findItem(R.id.renew).setVisible(isActive);
        popup.setOnMenuItemClickListener(item -> {
            popup.dismiss();
            callback.onResult(item.getItemId() == R.id.edit);
            return true;
        });
        popup.show();
    }
    public void showPayInvoicesDialog(Context context, String message){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("");
        builder1.setMessage(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                R.string.pay_invoices,
                (dialog, id) -> {
                    // The permission is checked again when the button is pressed; without it the
                    // bill tab is not opened.
                    if (!AppPreferences.getInstance(context)
                            .getPermissions().isDeposit()) {
                        getInstance().showPermissionNotGranted(context);
                        return;
                    }
                    DepositTabActivity.launchBillTab(context);
                });
        builder1.setNegativeButton(
                R.string.cancel,
                null);
        builder1.show();
    }
    public void showDialog(Context context, String title, String message,
                           ResultCallback<String> callback){
        // Dismisses a previous showDialog dialog that is still up, so at most one of them is
        // visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle(title);
        builder1.setMessage(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                context.getString(R.string.ok),
                (dialog, id) -> callback.onResult(""));
        AlertDialog shown = builder1.show();
        dialog = shown;
        // On detach the field is cleared only if it still holds this dialog. A newer dialog stored
        // in the meantime is kept, and the field no longer refers to a window that has gone.
        shown.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if (dialog == shown) {
                            dialog = null;
                        }
                    }
                });
    }
    public void showPaymentDialog(Context context, String message, ResultCallback callback){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("");
        builder1.setMessage(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                R.string.pay_by_other_methods,
                (dialog, id) -> {
                    if (!AppPreferences.getInstance(context)
                            .getPermissions().isDeposit()) {
                        getInstance().showPermissionNotGranted(context);
                        return;
                    }
                    // The callback receives null, and only when the deposit permission is granted.
                    callback.onResult(null);
                });
        builder1.setNegativeButton(
                R.string.cancel,
                null);
        builder1.show();
    }
    public void showConfirmDialog(Context context, ResultCallback callback){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("");
        builder1.setMessage(R.string.xcash_apply_confirmation_dialog);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                R.string.submit_now,
                (dialog, id) -> {
                    callback.onResult("");
                });
        builder1.setNegativeButton(
                R.string.submit_later,
                null);
        builder1.show();
    }

    public boolean checkAccountNotApproved(Context context, AppPreferences prefs) {
        // Shows the waiting message and returns true only when the status is "0", also the
        // default, and the service flag is "1". Callers can use true to stop their action.
        if (prefs.getApprovalStatus().equals("0") && prefs.isXCashServiceApplied()) {
            showAccountNotApproved(context);
            return true;
        } else return false;
    }

    public void showAccountNotApproved(Context context) {
        showMessageDialog(context,
                context.getString(R.string.please_wait_account_not_approved), result -> {});
    }

    public void showMessageDialog(Context context, String message, ResultCallback<String> callback) {
        showDialog(context,
                "", message, callback);
    }

    public void showPermissionRejectDialog(Context context, ResultCallback callback) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("");
        builder1.setMessage(R.string.permission_reject_dialog_msg);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                R.string.allow,
                (dialog, id) -> {
                    callback.onResult("");
                });
        builder1.setNegativeButton(
                R.string.reject,
                null);
        builder1.show();
    }

    public void showPermissionNotGranted(Context context) {
        showMessageDialog(context, context.getString(R.string.permission_not_granted_message)
                , result -> {
                });
    }

    public void showYesNoDialog(Context context, String message, ResultCallback<String> callback) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("");
        builder1.setMessage(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                context.getString(R.string.yes),
                (dialog, id) -> {
                    callback.onResult("");
                });
        builder1.setNegativeButton(
                context.getString(R.string.no),
                null);
        builder1.show();
    }

    public void showOkCancelDialog(Context context, String message, ResultCallback<String> callback) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("");
        builder1.setMessage(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                context.getString(R.string.ok),
                (dialog, id) -> {
                    callback.onResult("");
                });
        builder1.setNegativeButton(
                context.getString(R.string.cancel),
                null);
        builder1.show();
    }

    public void showUpdateDialog(Context context, String message,
                                 ResultCallback<Boolean> callback) {
        // Uses the AlertDialogCustom theme through a ContextThemeWrapper, with the app name as the
        // title.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage(message);
        builder.setCancelable(false);


        builder.setPositiveButton(
                context.getString(R.string.update),
                (dialog, id) -> {
                    try {
                        dialog.cancel();
                        // Opens the store page for this package. If no app handles the market
                        // link, the exception is caught and printed, and the callback still runs.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.onResult(false);
                });
        builder.setNegativeButton(
                context.getString(R.string.cancel),
                (dialog, id) -> {
                    dialog.cancel();
                    // Both buttons report false to the callback.
                    callback.onResult(false);
                });

        builder.show();
    }
}
