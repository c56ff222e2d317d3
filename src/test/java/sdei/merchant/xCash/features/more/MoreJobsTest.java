/*
 * Exercises the More tab's jobs against the server through Robolectric: the profile summary,
 * language switching, app settings and PIN changes, help links, the FAQ list and search, and the
 * contact form. Before each test, StandInServer.fresh() resets the data and Session.signIn() signs
 * in, keeping the preferences it returns in a field. The app is then launched through AppHost and
 * worked by visible labels through Screen. Outgoing intents are taken with AppHost.nextOutgoing(),
 * and pickers are answered with AppHost.answer. What reached the server is read back with
 * StandInServer.get. The helpers open the settings, capture the questionnaire texts, enter PINs,
 * read the URL a help page loads and add photos to the contact form.
 */
package sdei.merchant.xCash.features.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.appSettings.AppSettingsActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.more.contactUs.ContactUsActivity;
import sdei.merchant.xCash.features.more.faq.FAQActivity;
import sdei.merchant.xCash.features.questionary.main.MainQuestionaryListActivity;
import sdei.merchant.xCash.features.setPin.SetPinActivity;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.widgets.PinviewG;

/** The More tab's jobs from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /**
     * These preferences are assigned in the setup from Session.signIn(). The tests read them to
     * check toggles, the PIN and the language stored by the app.
     */
    private AppPreferences prefs;

    @Before
    public void freshServerAndSignedIn() {
        StandInServer.fresh();
        // The sign-in must follow the reset, because fresh() replaces the accounts it signs in
        // against.
        prefs = Session.signIn();
    }

    /** The merchant's code (shown on request), contacts and rates, as the server gives them. */
    @Test
    public void profileSummary() {
        StandInServer.fresh("{\"merchants\": [{\"first_name\": \"Somchai\", \"email\": \"shop@xcash.example\","
                + " \"phone_number\": \"0812345678\", \"password\": \"secret1\", \"status\": \"3\","
                + " \"apply_xcash_service\": \"1\", \"collection_rate\": \"4.5\", \"commission_rate\": \"3\","
                + " \"redemption_rate\": \"2\"}]}");
        Session.signIn();
        AppHost.launch();
        Screen.click("More");
        String shown = Screen.text();
        // The expected text fixes the layout order: a masked merchant code before "Show", and a
        // percent sign after the collection and commission rates but not after the redemption
        // rate.
        assertTrue(shown, shown.contains("Merchant code\n*********\nShow\nPhone\n0812345678\nE-mail\nshop@xcash.example\n"
                + "Collection rate\n4.5%\nCommission rate\n3%\nRedemption rate\n2\n"));
        Screen.click("Show");
        // Tapping Show replaces the mask with the merchant code from the server.
        assertTrue(Screen.text().contains("Merchant code\nXM100001\n"));
    }

    /**
     * Thai from the settings restarts the app at the splash in Thai, its own texts and the
     * server's answers; English brings the English texts back.
     */
    @Test
    public void changeLanguageToThai() {
        openSettings();
        // The settings row shows the current language. Tapping it opens the choice, and choosing
        // Thai restarts the app, landing on the main tabs.
        Screen.click("English");
        Activity restarted = Screen.click("Thai");
        assertEquals(MainTabsActivity.class, restarted.getClass());
        assertTrue(ShadowToast.showedToast(string(R.string.updating_lang_wait)));
        // Both the restarted screen's locale and the stored preference must now be Thai.
        assertEquals("th", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("th", prefs.getLanguage(restarted));
        // From here on, the labels are the Thai resource texts.
        Screen.click("เพิ่มเติม");
        assertTrue(Screen.text(), Screen.text().contains("โปรไฟล์ธุรกิจ\nคู่มือการใช้งาน\nคำถามที่พบบ่อย\nติดต่อเรา\n"));
        // The questionnaire texts come back in Thai, showing the server's answers follow the
        // chosen language.
        assertTrue(steps().startsWith("ปิด\nข้อมูลติดต่อ\nชื่อ อีเมล และหมายเลขโทรศัพท์ของคุณ\nแก้ไข\nโปรไฟล์ธุรกิจ\n"));

        AppHost.start(new Intent(restarted, FAQActivity.class));
        assertTrue(Screen.text(), Screen.text().contains("จะได้รับเงินมัดจำคืนเมื่อไร"));
        // Finishing the pushed screen and following returns to the screen beneath before the
        // settings are reopened.
        AppHost.top().finish();
        AppHost.follow();
        assertEquals(AppSettingsActivity.class, Screen.click("Settings").getClass());
        // The language row now shows the Thai name of Thai.
        assertTrue(Screen.text().contains("ภาษา\nไทย\n"));
        Screen.click("ไทย");
        Screen.click("English");
        Screen.click("More");
        assertTrue(Screen.text(), Screen.text().contains("Business profile\nHow-to guides\nFAQs\nContact us\n"));
        assertTrue(steps().startsWith("Close\nContact Information\nYour name, e-mail address and phone numbers\n"));
    }

    /** The toggles are kept, and a first app PIN is set without an old one. */
    @Test
    public void appSettingsTogglesAndFirstPin() {
        openSettings();
        // Each click flips one switch. Notifications reading false after one click means it starts
        // on, while fingerprint and PIN lock start off.
        Screen.click("Notifications");
        Screen.click("Fingerprint login");
        Screen.click("PIN lock");
        assertFalse(prefs.isXCashNotificationEnabled());
        assertTrue(prefs.isFingerprintEnabled());
        assertTrue(prefs.isPinEnabled());

        Screen.click("Change PIN");
        // With no saved PIN, the first step asks straight for a new one.
        assertTrue(Screen.text().contains(string(R.string.enter_new_pin)));
        enterPin("1357");
        assertEquals("1357", prefs.getPin());

        // Reopening through a fresh launch shows that the switches were stored, not just left
        // drawn.
        openSettings();
        assertFalse(((CompoundButton) Screen.find("Notifications")).isChecked());
        assertTrue(((CompoundButton) Screen.find("Fingerprint login")).isChecked());
        assertTrue(((CompoundButton) Screen.find("PIN lock")).isChecked());
        // the relaunch's merchant details keep the app PIN
        Screen.click("Change PIN");
        assertTrue(Screen.text().contains(string(R.string.enter_old_pin)));
    }

    /** How-to, FAQ and contact pages in the app's web screen; Facebook and the store listing go out. */
    @Test
    public void helpLinks() {
        AppHost.launch();
        Screen.click("More");
        // In English, each help link loads a page under an English path segment, read back by
        // page().
        assertEquals("https://www.loyalty-shop.example/en/how-to-use/points", page("How-to guides"));
        assertEquals("https://www.merchant-portal.example/en/faq/shop", page("FAQs"));
        assertEquals("https://www.loyalty-shop.example/en#contact-us-content", page("Contact us"));

        // These two links leave the app as view intents instead of opening the web screen.
        Screen.click("Facebook page");
        Intent facebook = AppHost.nextOutgoing();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/loyaltyshop/", facebook.getDataString());
        Screen.click("Rate the app");
        assertEquals("market://details?id=com.example.loyaltyshop", AppHost.nextOutgoing().getDataString());
        // The main tabs stay on top after both outgoing intents.
        assertEquals(MainTabsActivity.class, AppHost.top().getClass());
    }

    /** The server's questions; a question opens to its answer. */
    @Test
    public void faqList() {
        AppHost.launch();
        // The FAQ screen is started directly over whatever is on top.
        AppHost.start(new Intent(AppHost.top(), FAQActivity.class));
        // The questions follow the server's order, after the Back label.
        assertTrue(Screen.text().startsWith("Back\nHow do I collect points for a customer?\nWhen is my deposit returned?\n"
                + "How do I change my shop PIN?\n"));
        Screen.click("When is my deposit returned?");
        // The answer appears under its question once the question is opened.
        assertTrue(Screen.text().contains("When is my deposit returned?\nThe deposit is returned within 30 days"));
    }

    /** Subject, transaction number, problem and two photos reach the server; the call button dials support. */
    @Test
    public void contactForm() throws Exception {
        AppHost.launch();
        AppHost.start(new Intent(AppHost.top(), ContactUsActivity.class));
        // The support number is a tappable label. It sends a dial intent, which only fills the
        // dialler, rather than placing the call.
        Screen.click("021234000");
        Intent dial = AppHost.nextOutgoing();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021234000", dial.getDataString());

        // The first tap opens the subject list by its current value; the second picks the new
        // subject.
        Screen.click("Payments and points");
        Screen.click("Deposit and invoices");
        Screen.type("Transaction number", "TX-2026-77");
        Screen.type("Describe the problem", "My deposit is not shown");
        addPhoto(0);
        addPhoto(1);
        // The form is kept before Submit because the top screen changes once it closes.
        Activity form = AppHost.top();
        Screen.click("Submit");
        assertTrue(form.isFinishing());
        assertTrue(ShadowToast.showedToast("Thank you, our team will answer you soon"));

        // The server records each contact message under "data". Exactly one must arrive, carrying
        // the chosen subject, the fields and both photos.
        JsonArray messages = StandInServer.get("control/contact").getAsJsonArray("data");
        assertEquals(1, messages.size());
        JsonObject message = messages.get(0).getAsJsonObject();
        assertEquals("Deposit and invoices", message.get("subject").getAsString());
        assertEquals("TX-2026-77", message.get("transaction_number").getAsString());
        assertEquals("My deposit is not shown", message.get("problem").getAsString());
        assertEquals(2, message.getAsJsonObject("images").size());
    }

    /** The chosen language decides the Accept-Language header (the server's answers) and the help pages. */
    @Test
    public void languageDecidesTheHeaderAndTheHelpPages() {
        openSettings();
        Screen.click("English");
        Screen.click("Thai");
        Screen.click("เพิ่มเติม");
        // In Thai, the help links load the same pages without the English path segment.
        assertEquals("https://www.loyalty-shop.example/how-to-use/points", page("คู่มือการใช้งาน"));
        assertEquals("https://www.merchant-portal.example/faq/shop", page("คำถามที่พบบ่อย"));

        Screen.click("Settings");
        Screen.click("ไทย");
        Screen.click("English");
        // After switching back, the contact subjects come in English again.
        AppHost.start(new Intent(AppHost.top(), ContactUsActivity.class));
        assertTrue(Screen.text(), Screen.text().contains("Payments and points"));
        AppHost.top().finish();
        AppHost.follow();
        Screen.click("More");
        assertEquals("https://www.loyalty-shop.example/en/how-to-use/points", page("How-to guides"));
    }

    /** A saved PIN changes only after the old one is entered; a new PIN needs four digits. */
    @Test
    public void pinChangeChecksTheOldPin() {
        openSettings();
        Screen.click("Change PIN");
        // The first PIN is set without an old one, so the next change must ask for it.
        enterPin("1357");
        Screen.click("Change PIN");
        assertTrue(Screen.text().contains(string(R.string.enter_old_pin)));
        // A wrong old PIN shows the mismatch error, keeps the settings screen and leaves the saved
        // PIN as it was.
        enterPin("0000");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.pin_not_matched_error)));
        assertEquals(AppSettingsActivity.class, AppHost.top().getClass());
        assertEquals("1357", prefs.getPin());

        Screen.click("Change PIN");
        enterPin("1357");
        assertTrue(Screen.text().contains(string(R.string.enter_new_pin)));
        // Two digits keep Next disabled; a new PIN needs all four.
        Screen.find(PinviewG.class).setValue("24");
        assertFalse(Screen.find("Next").isEnabled());
        enterPin("2468");
        assertEquals(AppSettingsActivity.class, AppHost.top().getClass());
        assertEquals("2468", prefs.getPin());
    }

    /** The search keeps the questions that contain the text, in any case; answers are not searched. */
    @Test
    public void faqSearchFiltersTheQuestions() {
        AppHost.launch();
        AppHost.start(new Intent(AppHost.top(), FAQActivity.class));
        Screen.type("Search", "DEPOSIT");
        // The exact text is Back, the query echoed in the search box, and the one matching
        // question. The match ignores case.
        assertEquals("Back\nDEPOSIT\nWhen is my deposit returned?\n", Screen.text());
        Screen.type("Search", "30 days");
        // This phrase is only in an answer, so nothing but Back and the query remain.
        assertEquals("Back\n30 days\n", Screen.text());
        Screen.type("Search", "");
        // Clearing the search brings back the full list.
        assertTrue(Screen.text().contains("customer?\nWhen is my deposit returned?\nHow do I change my shop PIN?\n"));
    }

    /** The problem is required; each photo slot shows once the one before holds a photo. */
    @Test
    public void contactFormNeedsAProblem() throws Exception {
        AppHost.launch();
        AppHost.start(new Intent(AppHost.top(), ContactUsActivity.class));
        Screen.type("Transaction number", "TX-1");
        // Submitting without a problem shows the please_enter_problem message, keeps the form open
        // and sends nothing to the server.
        Screen.click("Submit");
        assertTrue(Screen.text().contains(string(R.string.please_enter_problem)));
        assertEquals(ContactUsActivity.class, AppHost.top().getClass());
        assertEquals(0, StandInServer.get("control/contact").getAsJsonArray("data").size());

        // The photo slots are the siblings of the view labelled "Image", indexed from 0.
        ViewGroup slots = (ViewGroup) Screen.find("Image").getParent();
        assertFalse(slots.getChildAt(1).isShown());
        // Filling slot 0 shows slot 1, while slot 2 stays hidden until slot 1 holds a photo.
        addPhoto(0);
        assertTrue(slots.getChildAt(1).isShown());
        assertFalse(slots.getChildAt(2).isShown());
    }

    /** Opens the settings from the More tab's header. */
    private static Activity openSettings() {
        // Each call launches afresh and returns the Settings screen on top.
        AppHost.launch();
        Screen.click("More");
        return Screen.click("Settings");
    }

    /** The questionnaire's steps, opened over the top screen, and the texts they show; then back. */
    private static String steps() {
        // The questionnaire is pushed over the current screen, its text captured, then finished
        // and followed back. The caller therefore continues where it was.
        AppHost.start(new Intent(AppHost.top(), MainQuestionaryListActivity.class));
        String shown = Screen.text();
        AppHost.top().finish();
        AppHost.follow();
        return shown;
    }

    private static void enterPin(String pin) {
        // Checking that the PIN screen is on top makes a wrong flow fail here instead of typing
        // into another screen.
        assertEquals(SetPinActivity.class, AppHost.top().getClass());
        Screen.find(PinviewG.class).setValue(pin);
        Screen.click("Next");
    }

    /** Opens a More tab link and returns the URL its web screen loads, then goes back. */
    private static String page(String label) {
        assertEquals(ShowWebPageNormalActivity.class, Screen.click(label).getClass());
        // The loaded URL is read from the WebView's shadow before Back leaves the page.
        String url = shadowOf(Screen.find(WebView.class)).getLastLoadedUrl();
        Screen.click("Back");
        return url;
    }

    /** Taps the next photo slot and picks a picture in the chooser that the cropper opens. */
    private static void addPhoto(int slot) throws Exception {
        // Each slot gets its own cache file, so two photos do not overwrite one another.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + slot + ".png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        Screen.click(((ViewGroup) Screen.find("Image").getParent()).getChildAt(slot));
        // The picker that the tap started is answered with RESULT_OK and the file's URI as the
        // chosen picture.
        AppHost.answer(AppHost.nextOutgoing(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static String string(int id) {
        // Resource texts are resolved in the app's current language, which keeps the checks valid
        // after a language switch.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
