package sdei.merchant.xCash.features.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.features.intro.AppIntroActivity;
import sdei.merchant.xCash.features.loginRegistration.continueLoginSignup.ContinueLoginSignupActivity;
import sdei.merchant.xCash.features.loginRegistration.registration.newPassword.SetNewPasswordActivity;
import sdei.merchant.xCash.features.loginRegistration.terms.TermsAndConditionsActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.utilsG.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsIntroThenChoiceAndLaterLaunchesGoStraightToChoice() {
        Activity intro = AppHost.launch();
        assertEquals(AppIntroActivity.class, intro.getClass());

        for (int slide = 1; slide < 5; slide++) {
            intro.findViewById(R.id.next).performClick();
        }
        intro.findViewById(R.id.done).performClick();
        assertEquals(ContinueLoginSignupActivity.class, AppHost.follow(intro).getClass());

        assertEquals(ContinueLoginSignupActivity.class, AppHost.launch().getClass());
    }

    @Test
    public void storedSessionGoesToNewPasswordThenTermsThenMainTabs() {
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.setId("1");
        preferences.setApiToken("token");
        assertEquals(SetNewPasswordActivity.class, AppHost.launch().getClass());

        preferences.setPasswordSet();
        assertEquals(TermsAndConditionsActivity.class, AppHost.launch().getClass());

        preferences.setAgreeToTerms();
        assertEquals(MainTabsActivity.class, AppHost.launch().getClass());
    }
}
