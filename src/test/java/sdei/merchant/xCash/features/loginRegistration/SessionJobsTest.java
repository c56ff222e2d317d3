/*
 * Drives the login, sign-up, password reset, stored-session routing, terms, logout and
 * update-dialog flows the way a user would, through Robolectric. Each test starts the app with
 * AppHost and acts on it through Screen by visible labels. It then checks both what the screens
 * show and what the server accepts afterwards through Session.logIn. Every test begins from a
 * StandInServer.fresh() reset and a cleared first-login flag, so no test sees another's accounts
 * or routing state. Some tests reseed the server with JSON to change its answers before they
 * launch. The helpers open the login screen, read the code held by the verification screen, enter
 * a code and resolve string resources.
 */
package sdei.merchant.xCash.features.loginRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import merchant.dlc.xcashshop.R;

import retrofit2.HttpException;

import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.loginRegistration.continueLoginSignup.ContinueLoginSignupActivity;
import sdei.merchant.xCash.features.loginRegistration.registration.newPassword.SetNewPasswordActivity;
import sdei.merchant.xCash.features.loginRegistration.terms.TermsAndConditionsActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.more.showHtml.ShowHtmlActivity;
import sdei.merchant.xCash.features.pinVerification.PinVerificationActivity;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.web.model.UserModel;
import sdei.merchant.xCash.widgets.PinviewG;

/** The session jobs from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * These are the preferences whose values the launches below route on. Writing to them
     * (saveUser, setPasswordSet, setAgreeToTerms) steers where the next AppHost.launch() lands.
     */
    private final AppPreferences prefs = AppHost.prefs();

    @Before
    public void freshServerAndFirstLaunchDone() {
        // The server is reset first, so the seeded account behind Session.PHONE, EMAIL and
        // PASSWORD exists unchanged for every test.
        StandInServer.fresh();
        prefs.clearFirstLogin(RuntimeEnvironment.getApplication());
    }

    /** A wrong password shows the server's message; the right one opens the main tabs. */
    @Test
    public void logInWithPhoneAndPassword() {
        openLogin();
        Screen.type("Username", Session.PHONE);
        Screen.type("Password", "wrong-password");
        Screen.click("Next");
        // The whole screen text is the failure message, so a failed check shows what was actually
        // displayed.
        assertTrue(Screen.text(), Screen.text().contains("password is not correct"));

        Screen.type("Password", Session.PASSWORD);
        // Screen.click returns the activity on top after the tap, which is why its class proves
        // where the flow went.
        assertEquals(MainTabsActivity.class, Screen.click("Next").getClass());
        // The points are stored from the login answer; "1500.00" is the seeded merchant's balance.
        assertEquals("1500.00", prefs.getTotalPointsUnformatted());
    }

    /** Names, e-mail, code (a wrong one and a resent one), password, terms; then a login works. */
    @Test
    public void signUpWithEmail() {
        AppHost.launch();
        Screen.click("Sign up with email");
        Screen.type("First name", "Anong");
        Screen.type("Last name", "Suksai");
        Screen.click("Next");
        Screen.type("Email", "anong@");
        // An incomplete address keeps Next disabled, so this case never reaches the server.
        assertFalse(Screen.find("Next").isEnabled());
        Screen.type("Email", Session.EMAIL);
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains("already registered"));

        Screen.type("Email", "anong@shop.example");
        // The code must be read before the resend, because the resend replaces it. The first code
        // is then expected to be refused and the resent one accepted.
        String first = code(Screen.click("Next"));
        Screen.click(string(R.string.didn_t_get_the_code));
        String resent = code(AppHost.top());
        enterCode(first);
        assertTrue(Screen.text(), Screen.text().contains("code is not valid"));
        enterCode(resent);
        assertEquals(SetNewPasswordActivity.class, AppHost.top().getClass());

        Screen.type("New password", "secret22");
        Screen.type("Confirm password", "secret23");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.pswd_not_matched)));
        Screen.type("Confirm password", "secret22");
        assertEquals(TermsAndConditionsActivity.class, Screen.click("Next").getClass());
        // Continue only leads on once the box is checked.
        Screen.find(CheckBox.class).setChecked(true);
        assertEquals(MainTabsActivity.class, Screen.click("Continue").getClass());

        // This logs in straight against the server, outside the UI, to prove that the account was
        // stored with both names.
        UserModel user = Session.logIn("anong@shop.example", "secret22");
        assertEquals("Anong", user.getFirstName());
        assertEquals("Suksai", user.getLastName());
    }

    /** A phone number and its code create the account, with no Play service for the SMS retriever. */
    @Test
    public void signUpWithPhone() {
        AppHost.launch();
        Screen.click("Sign up with phone number");
        Screen.type("First name", "Malee");
        Screen.type("Last name", "Dee");
        Screen.click("Next");
        Screen.type("Mobile number", "089111");
        Screen.click("Next");
        // A number that is too short is refused on the screen with the enter_mobile_number prompt.
        assertTrue(Screen.text().contains(string(R.string.enter_mobile_number)));
        Screen.type("Mobile number", "0891112222");
        Activity pin = Screen.click("Next");
        // The verification screen shows the entered number grouped as 3, 3 and 4 digits.
        assertTrue(Screen.text().contains("089 111 2222"));
        enterCode(code(pin));
        Screen.type("New password", "malee12");
        Screen.type("Confirm password", "malee12");
        assertEquals(TermsAndConditionsActivity.class, Screen.click("Next").getClass());

        assertEquals("Malee", Session.logIn("0891112222", "malee12").getFirstName());
    }

    /** Forgot password, code, new password; the new one logs in and the old one fails. */
    @Test
    public void resetForgottenPassword() {
        openLogin();
        Screen.click("Forgot password");
        Screen.type("Email", Session.EMAIL);
        enterCode(code(Screen.click("Next")));
        Screen.type("New password", "renewed1");
        Screen.type("Confirm password", "renewed1");
        assertEquals(TermsAndConditionsActivity.class, Screen.click("Next").getClass());

        // The new password must log in and the old one must fail.
        assertEquals(Session.EMAIL, Session.logIn(Session.EMAIL, "renewed1").getEmail());
        try {
            Session.logIn(Session.EMAIL, Session.PASSWORD);
            // This is reached only if the old password still logs in. The expected path is the
            // HttpException with status 401.
            fail("the old password still logs in");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    /** A stored session routes by its password and terms state; the details come from the server. */
    @Test
    public void storedSessionRoutesThroughTheSplash() {
        // A fresh login answer is saved with no password-set flag, so the splash routes to setting
        // a password first.
        prefs.saveUser(Session.logIn(Session.EMAIL, Session.PASSWORD));
        assertEquals(SetNewPasswordActivity.class, AppHost.launch().getClass());

        prefs.setPasswordSet();
        assertEquals(TermsAndConditionsActivity.class, AppHost.launch().getClass());

        prefs.setAgreeToTerms();
        // Zeroing the stored points means the "1500.00" read afterwards proves the splash fetched
        // the merchant's details again. The "1000" minimum deposit comes from the same fetch.
        prefs.setTotalPoints("0");
        assertEquals(MainTabsActivity.class, AppHost.launch().getClass());
        assertEquals("1500.00", prefs.getTotalPointsUnformatted());
        assertEquals("1000", prefs.getAdminMinDeposit());
    }

    /** The server's terms with their date; the box enables the button, which opens the main tabs. */
    @Test
    public void acceptTerms() {
        prefs.saveUser(Session.logIn(Session.EMAIL, Session.PASSWORD));
        prefs.setPasswordSet();
        AppHost.launch();
        assertTrue(Screen.text(), Screen.text().contains("collect payments and points only"));
        // Both the terms text and their date come from the server's answer.
        assertTrue(Screen.text().contains("02 Nov 2026"));
        assertFalse(Screen.find("Continue").isEnabled());
        Screen.find(CheckBox.class).setChecked(true);
        assertEquals(MainTabsActivity.class, Screen.click("Continue").getClass());
        // A relaunch skips the terms, showing that acceptance was stored.
        assertEquals(MainTabsActivity.class, AppHost.launch().getClass());
    }

    /** The terms from the choice screen and about us from the More tab, as the server has them. */
    @Test
    public void readTermsAndAboutUs() {
        AppHost.launch();
        // The sign-up notice is found by its full resource text.
        TextView terms = (TextView) Screen.find(string(R.string.by_tapping_on_sign_up_with_email_and_phone_number_i_agree_to_digital_life_s_term_s_of_service_and_privacy_policy));
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals(ShowHtmlActivity.class, AppHost.follow().getClass());
        assertTrue(Screen.text(), Screen.text().contains("Terms and Conditions"));

        // Signing in first lets the next launch reach the main tabs, where the More tab is.
        Session.signIn();
        AppHost.launch();
        Screen.click("More");
        assertEquals(ShowHtmlActivity.class, Screen.click("About us").getClass());
        assertTrue(Screen.text(), Screen.text().contains("About Us"));
    }

    /** Log out from the More tab; the old token is then refused, and the app leaves the session. */
    @Test
    public void logOutAndTheOldTokenExpires() {
        // The token is kept before logging out so it can be put back and retried below.
        String token = Session.signIn().getApiToken();
        AppHost.launch();
        Screen.click("More");
        Screen.click("Log out");
        // Screen.confirm() accepts the logout question and returns the screen on top afterwards.
        assertEquals(ContinueLoginSignupActivity.class, Screen.confirm().getClass());
        assertEquals("", prefs.getApiToken());

        // The old token and both flags are restored so the splash tries that session. The server
        // refuses it, which must bring the expiry toast and clear the token again.
        prefs.setApiToken(token);
        prefs.setPasswordSet();
        prefs.setAgreeToTerms();
        assertEquals(ContinueLoginSignupActivity.class, AppHost.launch().getClass());
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getApiToken());
    }

    /** The home tab shows the update dialog only when the server names a newer version. */
    @Test
    public void updateDialogOnlyWhenTheServerHasANewerVersion() {
        Session.signIn();
        AppHost.launch();
        // By default the server names no newer version, so either no dialog exists or the last one
        // is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // The reseeded server names a newer version. The message shown must have that version in
        // place of {version}.
        StandInServer.fresh("{\"app_update\": {\"latest_version\": \"2.2.0\", \"force_update\": false,"
                + " \"message\": \"Version {version} is out\"}}");
        Session.signIn();
        AppHost.launch();
        assertTrue(Screen.text(), Screen.text().contains("Version 2.2.0 is out"));
    }

    /** subscribeApi: a call refused with UPDATE REQUIRED shows its message and the update dialog. */
    @Test
    public void updateRequiredShowsTheUpdateDialog() {
        // With a min_version set, the login call is refused with UPDATE REQUIRED. The screen must
        // then show the refusal's message and an open dialog.
        StandInServer.fresh("{\"app_update\": {\"latest_version\": \"2.3.0\", \"min_version\": \"2.2.0\"}}");
        openLogin();
        Screen.type("Username", Session.EMAIL);
        Screen.type("Password", Session.PASSWORD);
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains("no longer supported"));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void openLogin() {
        // The login entry is reached through the launched screen's options menu; follow() lets the
        // resulting start finish.
        shadowOf(AppHost.launch()).clickMenuItem(R.id.login);
        AppHost.follow();
    }

    /** The code the server sent, as the verification screen holds it. */
    private static String code(Activity pin) {
        // The code is read from the verification presenter's model rather than from a message. The
        // cast throws if the given screen is not PinVerificationActivity.
        return ((PinVerificationActivity) pin).getPresenter().getOtpModel().getOtp();
    }

    private static void enterCode(String code) {
        // The value is set on the pin widget directly, then Next submits it.
        Screen.find(PinviewG.class).setValue(code);
        Screen.click("Next");
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
