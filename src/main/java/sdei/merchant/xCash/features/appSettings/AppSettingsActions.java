/*
 * Binding contract for the settings screen: two click handlers and four observable fields the
 * layout binds to.
 */
package sdei.merchant.xCash.features.appSettings;

import android.view.View;

import androidx.databinding.ObservableField;

public interface AppSettingsActions {
    void onChangePin(View view);
    void onChangeLanguage(View view);
    ObservableField<Boolean> getFingerprintEnabled();
    ObservableField<Boolean> getNotificationsEnabled();
    ObservableField<Boolean> getPinEnabled();
    ObservableField<String> getLanguageName();
}
