/*
 * Backs the settings screen with four observable fields and two actions. getDisposable copies the
 * notification, fingerprint and PIN flags and the language from the view's dialog helper. It then
 * attaches callbacks so each later change is written back. Changing the PIN is a two-step flow
 * driven by pinChanging: with a stored PIN the user first re-enters it, and a match reopens the
 * PIN screen for the new one; without one, the first entry is stored directly. Choosing a language
 * applies the locale, resets the network client and opens the splash screen.
 */
package sdei.merchant.xCash.features.appSettings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.setPin.SetPinActivity;
import sdei.merchant.xCash.features.splash.SplashActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.Language;
import sdei.merchant.xCash.utilsG.LocaleHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;

public class AppSettingsViewModel extends BasePresenter<AppSettingsView> implements AppSettingsActions {
    ObservableField<Boolean> notificationsEnabled = new ObservableField<>();
    ObservableField<Boolean> fingerprintEnabled = new ObservableField<>();
    ObservableField<Boolean> pinEnabled = new ObservableField<>();
    ObservableField<String> languageName = new ObservableField<>();

    {
        // These defaults show until getDisposable reads the stored values, and no callback exists
        // yet, so nothing is written back.
        notificationsEnabled.set(false);
        fingerprintEnabled.set(false);
        pinEnabled.set(false);
        languageName.set("");
    }

    /**
     * True while the next PIN result is the old PIN to verify, and false when it is the new PIN to
     * store.
     */
    private boolean pinChanging;

    private void onPinDataReceived(String data){
        getView().getDialogHelper().setPin(data);
    }

    private String getLanguageLabel(String value){
        // Any code other than "th", including "en" and unknown codes, yields the English label. A
        // null code throws NullPointerException from the string switch.
        switch(value){
            case "en":
                return getView().getContext().getString(R.string.english);
            case "th":
                return getView().getContext().getString(R.string.thai);
        }
        return getView().getContext().getString(R.string.english);
    }

    @Override
    public void onChangePin(View view) {
        String title;
        // An empty stored PIN means none is set, so the screen asks straight for a new one;
        // otherwise the old PIN must be confirmed first.
        if (getView().getDialogHelper().getPin().isEmpty()){
            pinChanging = false;
            title = getView().getContext().getString(R.string.enter_new_pin);
        }
        else{
            pinChanging = true;
            title = getView().getContext().getString(R.string.enter_old_pin);
        }
        SetPinActivity.startWithTitle(getView().getContext(), title);
    }

    @Override
    public void onChangeLanguage(View view) {
        // The callback gets the chosen code; a code other than "en" or "th" sets the label to
        // English but applies no locale.
        DialogHelper.getInstance().showLanguageMenu(getView().getContext(), view, new ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                languageName.set(getLanguageLabel(data));
                switch (data){
                    case "en":
                        Language.ENGLISH.apply(getView().getContext());
                        break;
                    case "th":
                        Language.THAI.apply(getView().getContext());
                        break;
                }
                // These follow the apply call, so the language read back from LocaleHelper is read
                // after the new locale is applied.
                ApplicationClass.clearRetrofit();
                ApplicationClass.setLanguage(LocaleHelper.getSavedLanguage(getView().getContext()));

                AppUtils.showToast(getView().getContext().getString(R.string.updating_lang_wait), getView().getContext(), true);
                SplashActivity.start(getView().getContext());
            }
        });
    }

    @Override
    public ObservableField<Boolean> getFingerprintEnabled() {
        return fingerprintEnabled;
    }

    @Override
    public ObservableField<Boolean> getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and leave pinChanging unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result of the PIN entry screen
                case 102: {
                    if (pinChanging){
                        // Suppose the stored PIN is 1234. onChangePin sets pinChanging true.
                        // Entering 1234 matches, clears the flag and reopens the screen for a new
                        // PIN, whose result then goes to onPinDataReceived. Entering 9999 shows
                        // the mismatch message and keeps the flag set.
                        if (data.getStringExtra("data").equals(getView().getDialogHelper().getPin())){
                            pinChanging = false;
                            SetPinActivity.startWithTitle(getView().getContext(), getView().getContext().getString(R.string.enter_new_pin));
                        }
                        else{
                            getView().showMessage(getView().getContext().getString(R.string.pin_not_matched_error));
                        }
                    }
                    else {
                        onPinDataReceived(data.getStringExtra("data"));
                    }
                    break;
                }
            }
        }
    }

    /**
     * This reads through getView(), so the view must be attached first. The callbacks are added
     * after the initial sets, so loading the stored values does not write them straight back.
     */
    public void getDisposable() {
        notificationsEnabled.set(getView().getDialogHelper().isXCashNotificationEnabled());
        fingerprintEnabled.set(getView().getDialogHelper().isFingerprintEnabled());
        pinEnabled.set(getView().getDialogHelper().isPinEnabled());
        languageName.set(getLanguageLabel(getView().getDialogHelper().getLanguage(getView().getContext())));

        notificationsEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getView().getDialogHelper().setXCashNotification(getNotificationsEnabled().get());
            }
        });
        fingerprintEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getView().getDialogHelper().setFingerprintEnabled(getFingerprintEnabled().get());
            }
        });
        pinEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getView().getDialogHelper().setPinEnabled(getPinEnabled().get());
            }
        });
    }

    @Override
    public ObservableField<Boolean> getPinEnabled() {
        return pinEnabled;
    }

    @Override
    public ObservableField<String> getLanguageName() {
        return languageName;
    }
}
