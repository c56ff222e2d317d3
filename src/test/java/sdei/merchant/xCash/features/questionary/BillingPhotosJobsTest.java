/*
 * Drives the questionnaire's later steps through the app's screens, then reads back what the
 * server stored, through the app's Retrofit APIs and by fetching the uploaded files. Every test
 * starts from a freshly reset server. Most tests build their starting state with
 * QuestionnaireJobsTest's seed, openSteps and step helpers; openBilling and
 * openPhotosOfTheApprovedMerchant start from a different state. Picture picks work in a fixed
 * order: a click makes the app send a request intent, and pick answers that latest request with a
 * generated one-colour picture. Colours are checked with the same channel mask in colour() and
 * assertPicture().
 */
package sdei.merchant.xCash.features.questionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.BANK;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.BILLING;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.BUSINESS_CONTACT;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.CONTACT;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.PROFILE;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.RATE;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.api;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.openSteps;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.seed;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.step;
import static sdei.merchant.xCash.features.questionary.QuestionnaireJobsTest.string;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.FileImageDecoder;
import sdei.merchant.xCash.dev.Gallery;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.home.deposit.DepositTabActivity;
import sdei.merchant.xCash.features.questionary.buisnessProfile.addPhotoID.AddPhotoQuesActivity;
import sdei.merchant.xCash.features.questionary.billingInfo.SaveEmailBillingInfoActivity;
import sdei.merchant.xCash.features.questionary.main.MainQuestionaryListActivity;
import sdei.merchant.xCash.features.questionary.revenueRange.RevenueRangeActivity;
import sdei.merchant.xCash.features.questionary.uploadImages.UploadImagesModel;
import sdei.merchant.xCash.features.questionary.uploadImages.coverImages.UploadCoverCoverImagesActivity;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

/**
 * The questionnaire's later steps from the launcher against the stand-in server:
 * logo and covers, payment options, billing information and the revenue range. Pictures are one
 * colour each, every channel mid-way in its sixteenth, and colours are compared by the upper half
 * of each channel, which a JPEG's drift leaves as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = FileImageDecoder.class)
public class BillingPhotosJobsTest {

    /**
     * Each channel of these colours is 0x38 or 0xc8, the middle of the ranges 0x30–0x3f and
     * 0xc0–0xcf. So any decoded value within 7 of it, such as 0xc1 or 0xcf, is masked back to the
     * same constant.
     */
    private static final int RED = 0xffc83838;
    private static final int BLUE = 0xff3868c8;
    private static final int GREEN = 0xff38c838;
    private static final int YELLOW = 0xffc8c838;
    /** The new merchant's shop, at a full address (the head office until another is saved). */
    private static final String SHOP = "{\"id\": \"2\", \"merchant_id\": \"2\", \"shop_name\": \"Niran Cafe Ari\","
            + " \"address\": \"9 Witthayu Road\", \"postal_code\": \"10330\", \"province_id\": \"1\","
            + " \"district_id\": \"3\", \"sub_district_id\": \"7\", \"province\": {\"id\": \"1\", \"name_in_english\": \"Bangkok\"},"
            + " \"district\": {\"id\": \"3\", \"name_in_english\": \"Pathum Wan\"},"
            + " \"sub_district\": {\"id\": \"7\", \"name_in_english\": \"Lumphini\", \"zip_code\": \"10330\"},"
            + " \"latitude\": \"13.7370\", \"longitude\": \"100.5440\"}";

    @Before
    public void freshServer() {
        // Resetting before each test keeps uploads, deletions and saved options from one test out
        // of the next; openBilling then resets again with its own seed.
        StandInServer.fresh();
    }

    /** A logo and a cover, cropped and uploaded, then two gallery covers; all shown again. */
    @Test
    public void uploadLogoAndCovers() throws IOException {
        // Seeds the answers for the steps named by these constants before the step list is opened.
        seed(true, CONTACT, PROFILE, BUSINESS_CONTACT, BANK, BILLING, RATE);
        openSteps();
        Screen.click(step("Payment Options"));
        // the payment options saved open the last step
        Screen.click("Next");
        Screen.click(step("Upload Photos"));
        Screen.click("Logo");
        // Only this first pick answers a permission prompt; the later picks in this test answer
        // the gallery request directly.
        AppHost.allow();
        pick(900, 600, RED);
        // With only a logo picked, Next stays disabled; it works once the cover image below is
        // picked too.
        assertFalse(Screen.find("Next").isEnabled());
        Screen.click("Cover image");
        // This 1500x1500 cover is stored at 750x540 and the 900x600 logo at 500x500 (see the
        // checks below), so each upload reaches the server at a fixed size.
        pick(1500, 1500, BLUE);
        assertEquals(UploadCoverCoverImagesActivity.class, Screen.click("Next").getClass());
        Screen.click("Cover 1");
        pick(800, 800, GREEN);
        Screen.click("Cover 2");
        pick(800, 800, YELLOW);
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        assertNull(step("Upload Photos").getDrawable());

        UploadImagesModel images = api().getCoverImage().blockingFirst().getData();
        assertPicture(500, 500, RED, images.getLogoOrg());
        List<UploadImagesModel.CoverImage> covers = images.getCoverImages();
        // The main cover is index 0, and the two gallery covers follow in slot order.
        assertEquals(3, covers.size());
        assertPicture(750, 540, BLUE, covers.get(0).getCoverImage());
        assertPicture(750, 540, GREEN, covers.get(1).getCoverImage());
        assertPicture(750, 540, YELLOW, covers.get(2).getCoverImage());
        assertTrue(api().checkQuestionnaires().blockingFirst().getData().getCoverImage());

        Screen.click(step("Upload Photos"));
        // Only the logo is checked by colour; the covers are only checked for having a picture
        // loaded.
        assertEquals(RED, colour(Screen.image("Logo")));
        assertNotNull(Screen.image("Cover image"));
        Screen.click("Next");
        assertNotNull(Screen.image("Cover 1"));
        assertNotNull(Screen.image("Cover 2"));
        // Cover 3 was never filled, so its view has no drawable.
        assertNull(((ImageView) Screen.find("Cover 3")).getDrawable());
    }

    /**
     * The photos again: a new cover replaces the main one (deleted on the server) and a gallery cover
     * replaced is deleted; a logo smaller than 500 pixels is cut square, not enlarged.
     */
    @Test
    public void replaceCovers() throws IOException {
        // The main cover's address is kept so that, after it is replaced, the old file can be
        // checked to answer 404.
        String oldCover = openPhotosOfTheApprovedMerchant().get(0).getCoverImage();
        Screen.click("Logo");
        AppHost.allow();
        // A 300x200 logo ends up 200x200: it is cut square at its shorter side and not enlarged to
        // the 500x500 that a larger logo gets.
        pick(300, 200, GREEN);
        Screen.click("Cover image");
        pick(750, 540, YELLOW);
        Screen.click("Next");
        Screen.click("Cover 1");
        pick(750, 540, RED);
        // The address of the gallery cover just uploaded to slot 1 (index 1, after the main
        // cover), read before the next pick replaces it.
        String replaced = api().getCoverImage().blockingFirst().getData().getCoverImages().get(1).getCoverImage();
        Screen.click("Cover 1");
        pick(750, 540, BLUE);
        Screen.click("Next");

        UploadImagesModel images = api().getCoverImage().blockingFirst().getData();
        assertPicture(200, 200, GREEN, images.getLogoOrg());
        // Still two covers, so the replacement took the old slot instead of being added.
        assertEquals(2, images.getCoverImages().size());
        assertPicture(750, 540, YELLOW, images.getCoverImages().get(0).getCoverImage());
        assertPicture(750, 540, BLUE, images.getCoverImages().get(1).getCoverImage());
        assertEquals(404, status(oldCover));
        assertEquals(404, status(replaced));
        // Opening the step again loads the pictures back from the server.
        openPhotosOfTheApprovedMerchant();
        assertEquals(GREEN, colour(Screen.image("Logo")));
        assertNotNull(Screen.image("Cover image"));
    }

    /** The online options ticked are saved as the code builds them, and ticked again. */
    @Test
    public void savePaymentOptions() {
        seed(true, CONTACT, PROFILE, BUSINESS_CONTACT, BANK, BILLING, RATE);
        openSteps();
        Screen.click(step("Payment Options"));
        // ticked() reads which drawable resource the option's icon was made from, not a checkbox
        // state.
        assertFalse(ticked("Pay via app"));
        Screen.click("Pay via app");
        assertTrue(ticked("Pay via app"));
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        assertNull(step("Payment Options").getDrawable());
        // "0,1": the code always writes "0" first, then appends the number of each ticked option.
        assertEquals("0,1", acceptOnlinePayment());

        // Reopening the steps and the option checks that the saved value is read back into the
        // ticks.
        openSteps();
        assertNull(step("Payment Options").getDrawable());
        Screen.click(step("Payment Options"));
        assertTrue(ticked("Pay via app"));
        assertFalse(ticked("Scan QR code"));
    }

    /** The values the code builds: "0" always, then ",1" for pay via app, ",2" for QR codes. */
    @Test
    public void paymentOptionValues() {
        seed(true, CONTACT, PROFILE, BUSINESS_CONTACT, BANK, BILLING, RATE);
        openSteps();
        Screen.click(step("Payment Options"));
        Screen.click("Next");
        // With nothing ticked, only "0" is stored.
        assertEquals("0", acceptOnlinePayment());
        Screen.click(step("Payment Options"));
        Screen.click("Scan QR code");
        Screen.click("Next");
        assertEquals("0,2", acceptOnlinePayment());
        Screen.click(step("Payment Options"));
        // The saved QR option comes back ticked, so ticking Pay via app adds to it. The result is
        // "0,1,2": 1 comes before 2 even though QR was ticked first.
        assertTrue(ticked("Scan QR code"));
        Screen.click("Pay via app");
        Screen.click("Next");
        assertEquals("0,1,2", acceptOnlinePayment());
    }

    /**
     * An individual: the billing name, the head office's address (the shop's, changed through
     * the address lists), the citizen id and a photo of the ID card, the billing e-mail; saved with
     * the photo and shown again.
     */
    @Test
    public void saveBillingInformationOfAnIndividual() throws IOException {
        // openBilling reseeds the server, so no billing information exists yet.
        openBilling();
        Screen.click("Individual");
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.billing_name_sub_text)));
        // The address page starts from SHOP's record: Pathum Wan, Lumphini, 10330, 9 Witthayu
        // Road.
        assertTrue(Screen.text(), Screen.text().contains("Pathum Wan\nLumphini\n10330\n9 Witthayu Road"));
        Screen.type("Billing name", "Niran Thongdee");
        Screen.tap("Address");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.whatis_head_office_address)));
        // Choosing province, district and sub-district from the lists fills the postal code: 50200
        // shows below, though it is never typed.
        Screen.click("Province");
        Screen.click("Chiang Mai/เชียงใหม่");
        Screen.click("District");
        Screen.click("Mueang Chiang Mai/เมืองเชียงใหม่");
        Screen.click("Sub-district");
        Screen.click("Si Phum/ศรีภูมิ");
        Screen.type("Address", "7 Ratchadamnoen Road");
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains("Mueang Chiang Mai\nSi Phum\n50200\n7 Ratchadamnoen Road"));
        Screen.click("Next");
        Screen.type("Citizen ID", "3100600445121");
        Screen.click("Add photo");
        AppHost.allow();
        pick(1200, 800, BLUE);
        // The ID card photo keeps its full 1200-pixel width on screen and is stored at 1200x800
        // (checked below), unlike the logo and covers.
        assertEquals(1200, Screen.image("Photo").getWidth());
        Screen.click("Next");
        Screen.type("E-mail", "billing@nirancafe.example");
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        assertNull(step("Billing Information").getDrawable());

        BusinessProfileModel billing = api().getBillingInformation().blockingFirst().getData();
        // "1" is what the Individual choice stores; the company test below gets "2" and the
        // non-profit gets "5".
        assertEquals("1", billing.getOrganizationType());
        assertEquals("Niran Thongdee", billing.getCompanyName());
        assertEquals("3100600445121", billing.getCitizenId());
        assertEquals("billing@nirancafe.example", billing.getEmail());
        assertPicture(1200, 800, BLUE, billing.getIdCard());
        // The changed address is read back from the head business address, not from the billing
        // record.
        assertEquals("7 Ratchadamnoen Road", api().getHeadBusinessAddress().blockingFirst().getData().getAddress());

        Screen.click(step("Billing Information"));
        assertTrue(((RadioButton) Screen.find("Individual")).isChecked());
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains("Niran Thongdee"));
        assertTrue(Screen.text(), Screen.text().contains("Mueang Chiang Mai\nSi Phum\n50200\n7 Ratchadamnoen Road"));
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains("3100600445121"));
        assertNotNull(Screen.image("Photo"));
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains("billing@nirancafe.example"));
    }

    /**
     * The citizen id: under 13 characters the app's own message; a wrong check digit the
     * server's, under the field; without an ID card photo the server refuses the save.
     */
    @Test
    public void citizenIdChecks() {
        openBilling();
        Screen.click("Individual");
        Screen.click("Next");
        Screen.type("Billing name", "Niran Thongdee");
        Screen.click("Next");
        Screen.type("Citizen ID", "310060044512");
        Screen.click("Next");
        // Twelve characters: the app shows its own length message and does not move on.
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.length_of_citizen_id_error)));
        Screen.type("Citizen ID", "3100600445122");
        // Thirteen characters pass the app's check and the id is sent; the server's refusal keeps
        // the citizen id and photo page open, with the server's message and without the length
        // message.
        assertEquals(AddPhotoQuesActivity.class, Screen.click("Next").getClass());
        assertTrue(Screen.text(), Screen.text().contains("This is not a valid citizen ID"));
        assertFalse(Screen.text().contains(string(R.string.length_of_citizen_id_error)));
        Screen.type("Citizen ID", "3100600445121");
        Screen.click("Next");
        Screen.type("E-mail", "billing@nirancafe.example");
        assertEquals(SaveEmailBillingInfoActivity.class, Screen.click("Next").getClass());
        // Without an ID card photo the server refuses the save on the e-mail page, so nothing is
        // stored and the organisation type stays null.
        assertTrue(Screen.text(), Screen.text().contains("A photo of your ID card is required"));
        assertNull(api().getBillingInformation().blockingFirst().getData().getOrganizationType());
    }

    /**
     * The other organisation types: a company's tax id (13 digits, else the server refuses it)
     * billed to a branch; an NGO's registration id under the organisation's name.
     */
    @Test
    public void companiesGiveATaxIdAndNgosARegistrationId() {
        openBilling();
        Screen.click("Private company");
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.what_is_company_name)));
        Screen.type("Company name", "Niran Cafe Co., Ltd.");
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.what_is_your_tax_id)));
        // Head office is chosen at first. Choosing Branch stores bill-to "2", and Head office
        // stores "1", as the checks below show.
        assertTrue(((RadioButton) Screen.find("Head office")).isChecked());
        // Twelve digits pass the app and only fail at the server on the e-mail page's Next. back()
        // then returns to the tax id page to correct them.
        Screen.type("Tax ID", "010556400123");
        Screen.click("Branch");
        Screen.click("Next");
        Screen.type("E-mail", "accounts@nirancafe.example");
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains("The tax id needs 13 digits"));
        back();
        Screen.type("Tax ID", "0105564001234");
        Screen.click("Next");
        assertEquals(MainQuestionaryListActivity.class, Screen.click("Next").getClass());
        BusinessProfileModel billing = api().getBillingInformation().blockingFirst().getData();
        assertEquals("2", billing.getOrganizationType());
        assertEquals("0105564001234", billing.getTaxId());
        assertEquals("2", billing.getBillToAddress());

        Screen.click(step("Billing Information"));
        Screen.click("Non-profit organisation");
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.what_organisations_name)));
        Screen.type("Organisation name", "Ari Community Kitchen");
        Screen.click("Next");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.what_is_regid_or_organisation)));
        Screen.type("Registration ID", "NGO-4471");
        Screen.click("Head office");
        Screen.click("Next");
        // The e-mail saved with the company shows already filled in for the non-profit.
        assertTrue(Screen.text(), Screen.text().contains("accounts@nirancafe.example"));
        Screen.click("Next");
        billing = api().getBillingInformation().blockingFirst().getData();
        assertEquals("5", billing.getOrganizationType());
        assertEquals("Ari Community Kitchen", billing.getCompanyName());
        assertEquals("NGO-4471", billing.getRegistrationId());
        // After the non-profit is saved, the company's tax id is no longer stored.
        assertNull(billing.getTaxId());
        assertEquals("1", billing.getBillToAddress());
    }

    /** Reached by its intent; the server's ranges, one chosen -> the minimum deposit, the deposit tab. */
    @Test
    public void chooseRevenueRange() {
        Session.signIn(Session.NEW_EMAIL, Session.NEW_PASSWORD);
        AppHost.launch();
        // This screen is not reached through the step list here; it is started directly by intent
        // after the launch.
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), RevenueRangeActivity.class));
        assertTrue(Screen.text(), Screen.text().contains("Less than 50,000 THB\n50,000 - 200,000 THB\nMore than 200,000 THB"));
        // Next stays disabled until a range is chosen.
        assertFalse(Screen.find("Next").isEnabled());
        Screen.click("50,000 - 200,000 THB");
        assertEquals(DepositTabActivity.class, Screen.click("Next").getClass());
        // The chosen range sets the minimum deposit both in the app's stored preferences and on
        // the server.
        assertEquals("1000", AppHost.prefs().getAdminMinDeposit());
        assertEquals("1000", ApplicationClass.getRetrofit().create(QrCodeAPI.class).getMerchantBasicInfo().blockingFirst()
                .getData().getAdmin_min_deposit());
    }

    /** The new merchant with the steps before billing saved, on the step's organisation types. */
    private static void openBilling() {
        // Seeds merchant "2" with answers for the four steps before billing and with the SHOP
        // record, so billing and the later steps start unsaved.
        StandInServer.fresh("{\"questionnaires\": {\"2\": {" + String.join(", ", CONTACT, PROFILE, BUSINESS_CONTACT, BANK)
                + "}}, \"shops\": [" + SHOP + "]}");
        openSteps();
        Screen.click(step("Billing Information"));
    }

    /** The approved merchant's photos step, from the More tab; returns the covers the server holds. */
    private static List<UploadImagesModel.CoverImage> openPhotosOfTheApprovedMerchant() {
        // The sign-in without arguments, unlike the NEW_EMAIL one in chooseRevenueRange, reaches
        // the steps through More and Business profile.
        Session.signIn();
        AppHost.launch();
        Screen.click("More");
        Screen.click("Business profile");
        Screen.click(step("Upload Photos"));
        // The covers are read after the step opens and before anything is changed, so callers get
        // the server's covers as they were.
        return api().getCoverImage().blockingFirst().getData().getCoverImages();
    }

    private static void back() {
        // Closes the top activity, then calls AppHost.follow() so that later Screen calls act on
        // the screen that back leads to.
        AppHost.top().onBackPressed();
        AppHost.follow();
    }

    private static void pick(int width, int height, int color) {
        // Answers the latest outgoing request with RESULT_OK and a one-colour picture of this
        // size, so it must follow the click that sent the request.
        AppHost.answer(AppHost.nextOutgoing(), Activity.RESULT_OK, Gallery.picture(width, height, color));
    }

    /** The merchant's payment options as the server holds them. */
    private static String acceptOnlinePayment() {
        return ApplicationClass.getRetrofit().create(QrCodeAPI.class).getMerchantBasicInfo().blockingFirst().getData()
                .getAccept_online_payment();
    }

    /** Whether the option with this label shows the tick. */
    private static boolean ticked(String label) {
        // Climbs two parents from the label to the option's row and takes the row's first child as
        // the tick icon; this depends on that layout.
        ImageView icon = (ImageView) ((ViewGroup) Screen.find(label).getParent().getParent()).getChildAt(0);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.pink_circle_white_tick;
    }

    /** The picture that the image view with this label shows, once loaded. */
    /**
     * The colour in the middle of a picture shown as it was decoded (Robolectric's default
     * graphics draws nothing into a picture that is cut or scaled on a canvas).
     */
    private static int colour(Bitmap bitmap) {
        // Keeps each channel's upper half and sets the lower half to 8. For example, 0xffcb3a35
        // masks to 0xffc03030, then becomes 0xffc83838, which is RED.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xfff0f0f0 | 0x080808;
    }

    /** The file at this address has this size and colour. */
    private static void assertPicture(int width, int height, int color, String url) throws IOException {
        BufferedImage picture = ImageIO.read(new URL(url));
        // Width and height are compared as one "WxH" string, so a failure shows both.
        assertEquals(width + "x" + height, picture.getWidth() + "x" + picture.getHeight());
        // The middle pixel is read at the expected size's centre, which is why the size is
        // asserted first.
        assertEquals(color, picture.getRGB(width / 2, height / 2) & 0xfff0f0f0 | 0x080808);
    }

    private static int status(String url) throws IOException {
        // Only the response code is read; the tests use it to check that deleted files answer 404.
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }
}
