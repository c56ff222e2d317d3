/*
 * Robolectric tests that drive the questionnaire screens through the Screen and AppHost helpers
 * and check each result both on screen and through the app's own QuestionaryAPI. Each test starts
 * from a reset server, and most reseed it with seed, which joins the step constants into one JSON
 * document, before signing in and launching; openSteps bundles that sign-in and launch with the
 * walk to the step list. The step helper finds a step's open button by its place in the row
 * layout, so checks on that button's visibility and drawable stand for a step being enabled or
 * saved. The server's data is the state the steps share within a test, so
 * businessAddressesAreTheShops reseeds it mid-test before opening the list again.
 */
package sdei.merchant.xCash.features.questionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsModel;
import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsQuestionsActivity;
import sdei.merchant.xCash.features.questionary.buisnessProfile.storyTagLine.StoryTagLineQuestionsActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.multipleOrSingle.MultipleOrSingleBranchActivity;
import sdei.merchant.xCash.features.questionary.main.MainQuestionaryListActivity;
import sdei.merchant.xCash.features.shops.shopsList.ShopsListActivity;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BusinessContactModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

/**
 * The questionnaire's step list and steps from the launcher against the stand-in
 * server, as the new merchant of its data file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QuestionnaireJobsTest {

    /** Steps the new merchant has saved, as the data file holds them. */
    static final String CONTACT = "\"contact_information\": {\"name\": \"Niran Thongdee\", \"mobile_number\": \"0898765432\"}";
    /**
     * Category 1 and tag 3; the reopened-profile test expects these to come back as Food and drink
     * and #cafe selected.
     */
    static final String PROFILE = "\"business_profile\": {\"brand_name\": \"Niran Cafe\", \"category_ids\": \"1\", \"tag_ids\": \"3\"}";
    static final String BUSINESS_CONTACT = "\"business_contact\": {\"contact_number\": \"021112222\"}";
    static final String BANK = "\"bank_details\": {\"bank_id\": \"1\", \"account_number\": \"9876543210\", \"account_name\": \"Niran\"}";
    /**
     * Billing seeded alongside bank details is what the rate tests rely on to reach the rate step.
     */
    static final String BILLING = "\"billing_information\": {\"organization_type\": \"2\"}";
    /**
     * Rate id 1 is seeded here, while saveXCashRate saves id 2 through the screen, so the two can
     * be told apart.
     */
    static final String RATE = "\"cashback_rate\": {\"customer_cashback_rate_id\": \"1\"}";
    /**
     * One cover marked primary next to a logo, so the photo step counts as saved.
     */
    static final String COVER = "\"cover_image\": {\"logo\": \"l.png\", \"covers\": [{\"id\": 1, \"file\": \"c.png\", \"is_primary\": \"1\"}]}";

    /**
     * Runs before every test so no saved step or shop carries over; seed resets the server again,
     * this time with data.
     */
    @Before
    public void freshServer() {
        StandInServer.fresh();
    }

    /** The step list: a step opens once the one before it is saved; the More tab shows the progress. */
    @Test
    public void stepsOpenOnlyAfterThePreviousOneIsSaved() {
        // No shop and no business contact, so the address step stays closed even though the bank
        // details are saved.
        seed(false, CONTACT, PROFILE, BANK);
        Session.signIn(Session.NEW_EMAIL, Session.NEW_PASSWORD);
        AppHost.launch();
        Screen.click("More");
        assertTrue(Screen.text(), Screen.text().contains("You have completed 33% of your profile"));
        Screen.click("Get started");
        String enabled = "";
        for (String title : new String[] {"Contact Information", "Business Profile", "Business Contact", "Business Address",
                "Bank Account", "Billing Information", "xCash Rate", "Payment Options", "Upload Photos"}) {
            // Builds one character per row in list order, for example a visible Contact
            // Information row adds "+" and a hidden Business Address row adds "-".
            enabled += step(title).getVisibility() == View.VISIBLE ? "+" : "-";
        }
        // Saved contact and profile open the next two rows, the missing business contact keeps the
        // address row hidden, and the saved bank details show both the bank and billing rows.
        assertEquals("+++-++---", enabled);
        // Three seeded steps out of the nine rows, and the bar reads 33, matching the More tab
        // text.
        assertEquals(33, Screen.find(ProgressBar.class).getProgress());
    }

    /** Name and e-mail, then the phones; saved, the step is marked and shows them again. */
    @Test
    public void saveContactInformation() {
        // Nothing but the reset server's data, yet the form opens with a name and e-mail filled
        // in, which the next assertion checks.
        openSteps();
        Screen.click(step("Contact Information"));
        assertTrue(Screen.text(), Screen.text().contains("Niran Thongdee\nWhat's your e-mail address?\nnew@xcash.example"));
        // The @ is refused as a special character before the e-mail page is reached.
        Screen.type("Name", "Niran T@");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.special_char_not_allowed)));
        Screen.type("Name", "Niran Thongdee");
        // An address without a dot after the @ is refused.
        Screen.type("E-mail address (optional)", "niran@shop");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.enter_email)));
        Screen.type("E-mail address (optional)", "niran@shop.example");
        Screen.click("Next");
        // Nine digits are refused, while the ten-digit number below passes.
        Screen.type("Phone number", "089876543");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.enter_mobile_number)));
        Screen.type("Phone number", "0891234567");
        Screen.type("Phone number (optional)", "021112222");
        // The step counts as saved only when the class of what Screen.click returns is the step
        // list.
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        // A null drawable on the open button means the arrow is gone, i.e. the step is saved.
        assertNull(step("Contact Information").getDrawable());
        assertEquals(View.VISIBLE, step("Business Profile").getVisibility());

        // Reopening shows the saved values: the name and e-mail page first, then the phones after
        // Next.
        Screen.click(step("Contact Information"));
        assertTrue(Screen.text(), Screen.text().contains("Niran Thongdee\nWhat's your e-mail address?\nniran@shop.example"));
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains("0891234567\nDo you have a second number?\n021112222"));
    }

    /** Brand, one category, tags, tag line and a story from the editor; saved on the server. */
    @Test
    public void saveBusinessProfile() {
        seed(false, CONTACT);
        openSteps();
        Screen.click(step("Business Profile"));
        Screen.type("Brand name", "Niran Cafe");
        Screen.click("Next");
        // Two categories are clicked but only the last is kept, which the saved category_ids of
        // "1" confirms.
        Screen.click("Fashion");
        Screen.click("Food and drink");
        Screen.click("Next");
        // With no tag chosen yet, Next is disabled on the tag page.
        assertFalse(Screen.find("Next").isEnabled());
        // a tag chosen then dropped leaves Next on, with no tag
        Screen.click("#cafe");
        Screen.click("#cafe");
        // Next is enabled after the toggle, so the page itself reports the missing tag instead of
        // moving on.
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.please_select_tag)));
        Screen.click("#cafe");
        Screen.click("#noodles");
        Screen.click("Next");
        Screen.type("Tag line", "Slow coffee in Ari");
        // The story field is opened by dispatching an ACTION_UP touch event to it, and
        // AppHost.follow moves on to the editor screen this starts.
        Screen.find("Your story").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHost.follow();
        Screen.find(EditText.class).setText("Roasted in the back room since 2015.");
        // The done menu item on the editor sends the text back, and follow returns to the tag-line
        // page.
        shadowOf(AppHost.top()).clickMenuItem(R.id.done);
        AppHost.follow();
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        assertNull(step("Business Profile").getDrawable());

        BusinessProfileModel profile = api().getBusinessProfile().blockingFirst().getData();
        assertEquals("Niran Cafe", profile.getBrandName());
        assertEquals("1", profile.getCategoryIds());
        // #cafe is id 3, as the PROFILE seed shows, and #noodles follows it, giving "3,1" in the
        // order the tags were picked.
        assertEquals("3,1", profile.getTag_ids());
        assertEquals("Slow coffee in Ari", profile.getTag_line());
        assertEquals("Roasted in the back room since 2015.", profile.getStory());
    }

    /** The business profile reopened: the saved brand, category and tags are chosen again; a tag line over 35 is not saved. */
    @Test
    public void savedProfileIsShownAgainAndItsTagLineIsChecked() {
        seed(false, CONTACT, PROFILE);
        openSteps();
        Screen.click(step("Business Profile"));
        assertTrue(Screen.text(), Screen.text().contains("Niran Cafe"));
        Screen.click("Next");
        assertTrue(Screen.find("Food and drink").isSelected());
        Screen.click("Next");
        assertTrue(Screen.find("#cafe").isSelected());
        assertFalse(Screen.find("#noodles").isSelected());
        Screen.click("Next");
        // This tag line is 42 characters, over the 35 the test title names.
        Screen.type("Tag line", "The slowest and most careful coffee in Ari");
        // Next keeps the app on the tag-line screen instead of returning to the list.
        assertEquals(StoryTagLineQuestionsActivity.class, Screen.click("Next").getClass());
        // The PROFILE seed has no tag line, so a null one shows the long line never reached the
        // server.
        assertNull(api().getBusinessProfile().blockingFirst().getData().getTag_line());
    }

    /** The phone (the contact's mobile at first) and e-mail, then website, LINE and Facebook. */
    @Test
    public void saveBusinessContact() {
        seed(false, CONTACT, PROFILE);
        openSteps();
        Screen.click(step("Business Contact"));
        // Before anything is typed, the phone field holds the mobile_number from the seeded
        // contact information.
        assertTrue(Screen.text(), Screen.text().contains("0898765432\n"));
        // Eight digits leave Next disabled; the nine-digit number that follows enables it.
        Screen.type("Mobile or landline number", "02111222");
        assertFalse(Screen.find("Next").isEnabled());
        Screen.type("Mobile or landline number", "021112222");
        Screen.type("E-mail address (optional)", "hello@cafe");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.enter_email)));
        Screen.type("E-mail address (optional)", "hello@nirancafe.example");
        Screen.click("Next");
        Screen.type("Website", "https://nirancafe.example");
        Screen.type("LINE ID", "@nirancafe");
        Screen.type("Facebook page", "nirancafe");
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        assertNull(step("Business Contact").getDrawable());

        BusinessContactModel contact = api().getBusinessContact().blockingFirst().getData();
        assertEquals("021112222", contact.getContact_number());
        assertEquals("hello@nirancafe.example", contact.getOfficial_email());
        assertEquals("https://nirancafe.example", contact.getCompany_website());
        assertEquals("@nirancafe", contact.getLine_id());
        assertEquals("nirancafe", contact.getFacebook_link());
        Screen.click(step("Business Contact"));
        assertTrue(Screen.text(), Screen.text().contains("021112222\n"));
    }

    /** The step opens the shops (none yet: the branch choice); saved once the merchant has a shop. */
    @Test
    public void businessAddressesAreTheShops() {
        seed(false, CONTACT, PROFILE, BUSINESS_CONTACT);
        openSteps();
        // With no shop, the address step leads to the single-or-multiple branch choice.
        assertEquals(MultipleOrSingleBranchActivity.class, Screen.click(step("Business Address")).getClass());

        // Same steps, now with a shop; the server is reset and the app launched again.
        seed(true, CONTACT, PROFILE, BUSINESS_CONTACT);
        openSteps();
        // A shop counts as a saved address, which also opens the bank row.
        assertNull(step("Business Address").getDrawable());
        assertEquals(View.VISIBLE, step("Bank Account").getVisibility());
        assertEquals(ShopsListActivity.class, Screen.click(step("Business Address")).getClass());
        assertTrue(Screen.text().contains("Niran Cafe Ari"));
    }

    /** A bank from the server's list, the account number (10 digits at least) and name. */
    @Test
    public void saveBankAccount() {
        seed(true, CONTACT, PROFILE, BUSINESS_CONTACT);
        openSteps();
        Screen.click(step("Bank Account"));
        // Next stays disabled until a bank is picked from the server's list.
        assertFalse(Screen.find("Next").isEnabled());
        Screen.click("Select bank");
        Screen.click("Kasikornbank");
        assertTrue(Screen.find("Next").isEnabled());
        // Nine digits are refused as an account number; ten pass and lead on to the account-name
        // page.
        Screen.type("Account number", "123456789");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.account_not_valid)));
        Screen.type("Account number", "1234567890");
        assertEquals(BankDetailsQuestionsActivity.class, Screen.click("Next").getClass());
        Screen.type("Account name", "Niran Thongdee");
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        assertNull(step("Bank Account").getDrawable());

        BankDetailsModel bank = api().getBankDetails().blockingFirst().getData();
        // The picked bank is saved as id 2; the BANK constant, with id 1, is not seeded in this
        // test.
        assertEquals("2", bank.getBankId());
        assertEquals("1234567890", bank.getAccountNumber());
        assertEquals("Niran Thongdee", bank.getAccountName());
        Screen.click(step("Bank Account"));
        assertTrue(Screen.text(), Screen.text().contains("Kasikornbank\n1234567890\nNiran Thongdee"));
    }

    /** The server's options and header, saved and chosen again; once applied, only a message. */
    @Test
    public void saveXCashRate() {
        // Billing is seeded so the rate step is enabled.
        seed(true, CONTACT, PROFILE, BUSINESS_CONTACT, BANK, BILLING);
        openSteps();
        Screen.click(step("xCash Rate"));
        assertTrue(Screen.text(), Screen.text().contains("How the xCash rate works"));
        assertFalse(Screen.find("Next").isEnabled());
        // This option is saved as rate id "2" on the server, as checked below.
        Screen.click("3.0% in total: 2% for your customer, 1% for xCash");
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        assertNull(step("xCash Rate").getDrawable());
        assertEquals("2", api().getCashBackRate().blockingFirst().getData().getCashbackRateId());
        Screen.click(step("xCash Rate"));
        assertTrue(((RadioButton) Screen.find("3.0% in total: 2% for your customer, 1% for xCash")).isChecked());

        // A new sign-in and launch; from the Business profile entry, the rate step now opens to a
        // message instead of the options.
        Session.signIn();
        AppHost.launch();
        Screen.click("More");
        Screen.click("Business profile");
        assertEquals(MainQuestionaryListActivity.class, Screen.click(step("xCash Rate")).getClass());
        assertTrue(Screen.text().contains(string(R.string.conact_xcash_admin_to_change_xcash_rate)));
    }

    /**
     * The xCash rate step at 320dp (drawn under native graphics): the Next button's word shows over the button, and
     * the bottom sheet dragged up over the button covers its word too.
     */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRateSheetCoversTheNextWord() {
        seed(true, CONTACT, PROFILE, BUSINESS_CONTACT, BANK, BILLING);
        Session.signIn(Session.NEW_EMAIL, Session.NEW_PASSWORD);
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainTabsActivity.class));
        Screen.click("More");
        Screen.click("Get started");
        Screen.click(step("xCash Rate"));
        View sheet = Screen.find("How the xCash rate works");
        // Walks up from the header text to the direct child of the CoordinatorLayout, the view
        // that carries the BottomSheetBehavior; BottomSheetBehavior.from throws
        // IllegalArgumentException for a view without one.
        while (!(sheet.getParent() instanceof CoordinatorLayout)) {
            sheet = (View) sheet.getParent();
        }
        // Looks for the Next word only inside the coordinator that holds the sheet.
        View word = Screen.word((ViewGroup) sheet.getParent(), "Next");
        // Before the sheet is expanded, hiding the word changes the pixels, so the word is on
        // show.
        assertFalse("the word shows", drawnWithout(word));
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // Runs the paused main looper for a second so the sheet's settling to expanded can finish
        // before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the sheet covers the word", drawnWithout(word));
    }

    /** Whether the screen looks the same where the view lies when it is hidden. */
    private static boolean drawnWithout(View view) {
        // Renders the area twice, with the view shown and hidden, and compares pixels; equal
        // bitmaps mean the view adds nothing there, i.e. something covers it.
        Bitmap with = draw(view);
        view.setVisibility(View.INVISIBLE);
        Bitmap without = draw(view);
        // Puts the view back to VISIBLE so later draws and assertions see the screen as before.
        view.setVisibility(View.VISIBLE);
        return with.sameAs(without);
    }

    /** The screen where the view lies, as drawn. */
    private static Bitmap draw(View view) {
        View decor = view.getRootView();
        // The bitmap takes the root view's size, and the whole root is drawn into it, so
        // overlapping views are included.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        Rect shown = new Rect();
        // getGlobalVisibleRect fills in only the on-screen part of the view, in root coordinates,
        // so the crop takes just the area the view occupies.
        view.getGlobalVisibleRect(shown);
        // An empty visible rect would give a width or height of 0, which createBitmap rejects with
        // IllegalArgumentException.
        return Bitmap.createBitmap(screen, shown.left, shown.top, shown.width(), shown.height());
    }

    /** With every step saved the list offers to apply; applying opens the main tabs, all pages. */
    @Test
    public void applyForTheService() {
        // Every step constant plus a shop, so the More tab offers review instead of Get started.
        seed(true, CONTACT, PROFILE, BUSINESS_CONTACT, BANK, BILLING, RATE, COVER);
        Session.signIn(Session.NEW_EMAIL, Session.NEW_PASSWORD);
        AppHost.launch();
        Screen.click("More");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.well_done_please_submitt_your_info)));
        Screen.click("Review and Apply");
        // With all steps saved the progress bar reads full.
        assertEquals(100, Screen.find(ProgressBar.class).getProgress());
        Screen.click("Apply");
        assertTrue(Screen.text().contains(string(R.string.xcash_apply_confirmation_dialog)));
        // Confirming the dialog leaves the app on the main tabs.
        assertEquals(MainTabsActivity.class, Screen.confirm().getClass());
        TabLayout tabs = Screen.find(TabLayout.class);
        // Selects the first tab and lets the pager settle before checking its page no longer
        // offers review.
        tabs.getTabAt(0).select();
        AppHost.settle();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertFalse(Screen.text().contains("Review and Apply"));
        // The server records the application: a new login reports the apply flag as "1".
        assertEquals("1", Session.logIn(Session.NEW_EMAIL, Session.NEW_PASSWORD).getApply_xcash_service());
    }

    /**
     * Signs in as the new merchant, launches and walks to the step list; tests that need saved
     * steps call seed first, before the launch.
     */
    static void openSteps() {
        Session.signIn(Session.NEW_EMAIL, Session.NEW_PASSWORD);
        AppHost.launch();
        Screen.click("More");
        Screen.click("Get started");
    }

    /** Fresh data where the new merchant has saved these steps, and a shop when asked. */
    static void seed(boolean shop, String... steps) {
        // For example, seed(false, CONTACT) gives {"questionnaires": {"2": {"contact_information":
        // {...}}}}; the shop, when asked for, carries the same "2" as merchant_id.
        StandInServer.fresh("{\"questionnaires\": {\"2\": {" + String.join(", ", steps) + "}}"
                + (shop ? ", \"shops\": [{\"id\": \"2\", \"merchant_id\": \"2\", \"shop_name\": \"Niran Cafe Ari\","
                + " \"latitude\": \"13.7797\", \"longitude\": \"100.5446\"}]" : "") + "}");
    }

    /** The open button of a step: shown when the step is enabled, with no arrow once it is saved. */
    static ImageButton step(String title) {
        // Goes from the title text up two parents to the row and takes its second child, so the
        // test depends on that row layout.
        return (ImageButton) ((ViewGroup) Screen.find(title).getParent().getParent()).getChildAt(1);
    }

    static QuestionaryAPI api() {
        // Uses the app's own Retrofit instance, so these calls read from the same server the
        // screens saved to.
        return ApplicationClass.getRetrofit().create(QuestionaryAPI.class);
    }

    static String string(int id) {
        // Resolves message ids through the application, so assertions follow the app's own
        // strings.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
