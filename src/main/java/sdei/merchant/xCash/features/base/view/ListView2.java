/*
 * Declares what a list screen exposes to its presenter: loading and empty-state display, messages,
 * its Context, and the AppPreferences returned by getDialogHelper.
 */
package sdei.merchant.xCash.features.base.view;

import android.content.Context;

import sdei.merchant.xCash.utilsG.AppPreferences;

public interface ListView2<T> {

    void showLoading();

    void showMessage(String error);

    void hideLoading();

    AppPreferences getDialogHelper();

    Context getContext();

    void showEmptyState();

}
