/*
 * Callbacks and state that a data-bound "more" screen can use: click handlers that take the
 * clicked View, a title, an observable hint text and whether an address is set.
 */
package sdei.merchant.xCash.features.more;

import android.view.View;

import androidx.databinding.ObservableField;

public interface MoreClickHandler {

    void onFirstClick(View view);

    void onSecondClick(View view);

    boolean isAddressSet();

    void onThirdClick(View view);

    void onFourthClick(View view);

    void onFifthClick(View view);

    String getTitle();

    ObservableField<String> getHintField();

    void onHeaderClick(View view);

    void onLogoutClick(View view);

    void onRefreshClick(View view);

    void onProfileClick(View view);

    void onSettingsClick(View view);

    void onHelpClick(View view);

    void onContactClick(View view);
}
