package sdei.merchant.xCash.features.questionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.questionary.main.MainQuestionaryListActivity;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

/**
 * The questionnaire's step list and steps (J36 to J41, J45) from the launcher against the stand-in
 * server, as the new merchant of its data file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QuestionnaireJobsTest {

    private static final String CONTACT = "\"contact_information\": {\"name\": \"Niran Thongdee\", \"mobile_number\": \"0898765432\"}";
    private static final String PROFILE = "\"business_profile\": {\"brand_name\": \"Niran Cafe\", \"category_ids\": \"1\", \"tag_ids\": \"3\"}";

    @Before
    public void freshServerAndNewMerchant() {
        StandInServer.fresh();
    }

    /** J36: name and e-mail, then the phones; saved, the step is marked and shows them again. */
    @Test
    public void saveContactInformation() {
        openSteps();
        Screen.click(step("Contact Information"));
        assertTrue(Screen.text(), Screen.text().contains("new@xcash.example"));
        Screen.type("Name", "Niran T@");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.special_char_not_allowed)));
        Screen.type("Name", "Niran Thongdee");
        Screen.type("E-mail address (optional)", "niran@shop.example");
        Screen.click("Next");
        Screen.type("Phone number", "089876543");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.enter_mobile_number)));
        Screen.type("Phone number", "0891234567");
        Screen.type("Phone number (optional)", "021112222");
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        assertNull(step("Contact Information").getDrawable());
        assertEquals(View.VISIBLE, step("Business Profile").getVisibility());

        Screen.click(step("Contact Information"));
        assertTrue(Screen.text(), Screen.text().contains("Niran Thongdee\n") && Screen.text().contains("niran@shop.example"));
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains("0891234567\n") && Screen.text().contains("021112222"));
    }

    /** J37: brand, one category, tags, tag line and a story from the editor; saved on the server. */
    @Test
    public void saveBusinessProfile() {
        seed(false, CONTACT);
        openSteps();
        Screen.click(step("Business Profile"));
        Screen.type("Brand name", "Niran Cafe");
        Screen.click("Next");
        Screen.click("Fashion");
        Screen.click("Food and drink");
        Screen.click("Next");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.please_select_tag)));
        Screen.click("#cafe");
        Screen.click("#noodles");
        Screen.click("Next");
        Screen.type("Tag line", "Slow coffee in Ari");
        View story = Screen.find("Your story");
        story.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHost.follow();
        Screen.find(EditText.class).setText("Roasted in the back room since 2015.");
        shadowOf(AppHost.top()).clickMenuItem(R.id.done);
        AppHost.follow();
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        assertNull(step("Business Profile").getDrawable());

        BusinessProfileModel profile = api().getBusinessProfile().blockingFirst().getData();
        assertEquals("Niran Cafe", profile.getBrandName());
        assertEquals("1", profile.getCategoryIds());
        assertEquals("3,1", profile.getTag_ids());
        assertEquals("Slow coffee in Ari", profile.getTag_line());
        assertEquals("Roasted in the back room since 2015.", profile.getStory());
    }

    private static void openSteps() {
        Session.signIn(Session.NEW_EMAIL, Session.NEW_PASSWORD);
        AppHost.launch();
        Screen.click("More");
        Screen.click("Get started");
    }

    /** Fresh data where the new merchant has saved these steps, and a shop when asked. */
    private static void seed(boolean shop, String... steps) {
        StandInServer.fresh("{\"questionnaires\": {\"2\": {" + String.join(", ", steps) + "}}"
                + (shop ? ", \"shops\": [{\"id\": \"2\", \"merchant_id\": \"2\", \"shop_name\": \"Niran Cafe Ari\"}]" : "") + "}");
    }

    /** The open button of a step: shown when the step is enabled, with no arrow once it is saved. */
    private static ImageButton step(String title) {
        return (ImageButton) ((ViewGroup) Screen.find(title).getParent().getParent()).getChildAt(1);
    }

    private static QuestionaryAPI api() {
        return ApplicationClass.getRetrofit().create(QuestionaryAPI.class);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
