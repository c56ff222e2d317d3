package sdei.merchant.xCash.features.promotionAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.Gallery;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.features.longTextEditor.TextEditorActivity;
import sdei.merchant.xCash.features.promotionAds.preview.PreviewPromotionAdsActivity;
import sdei.merchant.xCash.features.promotionAds.promotions.addEdit.AddPromotionActivity;
import sdei.merchant.xCash.features.promotionAds.promotions.previewPromotion.PromotionDetailsActivity;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.web.apiInterface.AdsPromotionAPI;
import sdei.merchant.xCash.web.model.PromotionListModel;

/** The promotion jobs from the launcher's Promote tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class PromotionJobsTest {

    /**
     * The seeded merchant at approval status "2", the one at which the Promote tab's add button
     * opens the form (PromotionAdsFragment), on the Promote tab.
     */
    @Before
    public void merchantOnThePromoteTab() throws IOException {
        Session.signInAtStatus("2");
        AppHost.launch();
        Screen.click("Promote");
    }

    /** The list shows each promotion with its expiry; a row opens its details. */
    @Test
    public void listAndOpenAPromotion() throws IOException {
        assertTrue(Screen.text(), Screen.text().contains("Lunch Set Week\nEXPIRES IN "
                + DateFormatter.getInstance().daysFromToday("31-12-2030") + " DAYS\nSongkran Noodle Splash\nEXPIRED"));

        open("Lunch Set Week");
        // the picture can't be removed here, so neither its button nor the word "Remove" shows
        assertTrue(Screen.text(), Screen.text().contains("Promotion Details\nLunch Set Week\nNoodles and a drink for 99 THB\n"
                + "The lunch set is served from 11:00 to 14:00 on weekdays.\n01-12-2026\n31-12-2030\nEdit\nRenew"));
        PromotionListModel shown = promotion("Lunch Set Week");
        assertEquals(75, fetch(shown.getImage()).length);
    }

    /**
     * Name, key message and details (in the text editor, with its limits), dates from today
     * on, a branch, a cropped picture; the preview shows them; publish -> the list and the server.
     */
    @Test
    public void createAPromotion() throws IOException {
        Screen.click(Screen.find(FloatingActionButton.class));
        assertEquals(AddPromotionActivity.class, Screen.click("Create promotion").getClass());
        Screen.type("Campaign name", "Rainy Day Soup");
        assertEquals(TextEditorActivity.class, Screen.tap("Key message").getClass());
        assertTrue(Screen.text(), Screen.text().contains("0/1000"));
        done("Hot soup, cold rain");
        Screen.tap("Promotion details");
        assertTrue(Screen.text(), Screen.text().contains("0/5000"));
        done("Any soup for 59 THB while it rains.");
        Screen.click("Start date");
        assertEquals(DateFormatter.getInstance().getCurrentDate(), DateFormatter.getInstance().formatDate(
                new Date(picker().getDatePicker().getMinDate())));
        pick(2);
        pick(9);
        Screen.click(getString(R.string.participated_branches));
        Screen.click("Somchai Noodles Silom");
        Screen.click("Somchai Noodles Sathorn");
        Screen.confirm();
        addPicture(0xff3366cc);

        assertEquals(PreviewPromotionAdsActivity.class, Screen.click("Preview").getClass());
        assertTrue(Screen.text(), Screen.text().contains("Rainy Day Soup\nHot soup, cold rain\n"
                + "Any soup for 59 THB while it rains.\n" + day(2) + "\n" + day(9) + "\nSomchai Noodles Silom\nSomchai Noodles Sathorn\n"));
        assertFalse(Screen.text(), Screen.text().contains("Silom,"));
        AppHost.top().onBackPressed();
        AppHost.follow();
        Screen.click("Publish");
        assertEquals("The promotion Rainy Day Soup is published", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.text(), Screen.text().contains("My Ads\nRainy Day Soup\nEXPIRES IN 9 DAYS\nLunch Set Week"));

        PromotionListModel saved = promotion("Rainy Day Soup");
        assertEquals("Hot soup, cold rain", saved.getMessage());
        assertEquals("Any soup for 59 THB while it rains.", saved.getPromotionDetails());
        assertEquals(day(2), saved.getStartDate());
        assertEquals(day(9), saved.getEndDate());
        assertEquals("1,2", saved.getBranchId());
        assertTrue(saved.isActive());
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(fetch(saved.getImage())));
        assertEquals(750, picture.getWidth());
        assertEquals(350, picture.getHeight());
    }

    /**
     * Edit: the form holds the promotion; a cancelled date pick keeps its dates; a removed picture
     * and a new one reach the server.
     */
    @Test
    public void editAPromotion() throws IOException {
        String oldPicture = promotion("Lunch Set Week").getImage();
        open("Lunch Set Week");
        assertEquals(AddPromotionActivity.class, Screen.click("Edit").getClass());
        assertTrue(Screen.text(), Screen.text().contains("Remove\nAdd photo\nLunch Set Week\nNoodles and a drink for 99 THB\n"
                + "The lunch set is served from 11:00 to 14:00 on weekdays.\n01-12-2026\n31-12-2030\nSomchai Noodles Silom"));
        Screen.tap("Key message");
        done("Noodles and a drink for 89 THB");
        Screen.click("01-12-2026");
        picker().cancel();
        AppHost.settle();
        Screen.click("Remove");
        addPicture(0xff22aa44);
        Screen.click("Publish");
        assertEquals("The promotion Lunch Set Week is published", ShadowToast.getTextOfLatestToast());

        PromotionListModel saved = promotion("Lunch Set Week");
        assertEquals("Noodles and a drink for 89 THB", saved.getMessage());
        assertEquals("01-12-2026", saved.getStartDate());
        assertEquals("31-12-2030", saved.getEndDate());
        assertEquals(1, saved.getImageList().size());
        assertNotEquals(oldPicture, saved.getImage());
        assertEquals(404, status(oldPicture));
        assertEquals(2, promotions().size());
    }

    /** Renewing an ended promotion runs it again from today for as many days as before. */
    @Test
    public void renewAnEndedPromotion() {
        open("Songkran Noodle Splash");
        Screen.click("Renew");
        assertEquals("The promotion Songkran Noodle Splash runs again from " + day(0) + " to " + day(6),
                ShadowToast.getTextOfLatestToast());
        AppHost.top().onBackPressed();
        AppHost.follow();
        assertTrue(Screen.text(), Screen.text().contains("Songkran Noodle Splash\nEXPIRES IN 6 DAYS"));
        open("Songkran Noodle Splash");
        assertTrue(Screen.text(), Screen.text().contains(day(0) + "\n" + day(6)));
    }

    /**
     * The form's checks in the code's order: name, key message, a picture or video, a branch; a
     * fifth picture; a video over 15 seconds; the end date's picker starts at the start date.
     */
    @Test
    public void theFormsChecks() {
        Screen.click(Screen.find(FloatingActionButton.class));
        Screen.click("Create promotion");
        Screen.click("Publish");
        assertTrue(Screen.text(), Screen.text().contains(getString(R.string.please_enter_campaign_name)));
        Screen.type("Campaign name", "Rainy Day Soup");
        Screen.click("Publish");
        assertTrue(Screen.text(), Screen.text().contains(getString(R.string.please_enter_key_message)));
        assertFalse(Screen.text().contains(getString(R.string.please_enter_campaign_name)));
        Screen.tap("Key message");
        done("Hot soup, cold rain");
        Screen.click("Publish");
        assertEquals(getString(R.string.at_least_1_image_or_video_15_sec_is_required), ShadowToast.getTextOfLatestToast());
        Screen.click("Add photo");
        AppHost.allow();
        AppHost.answer(AppHost.nextOutgoing(), Activity.RESULT_OK, Gallery.picture(800, 800, 0xffcc3333));
        Screen.click("Publish");
        assertEquals(getString(R.string.please_select_branches_for_promotion), ShadowToast.getTextOfLatestToast());

        Screen.click("Add photo");
        Screen.click("Video");
        AppHost.answer(AppHost.nextOutgoing(), Activity.RESULT_OK, Gallery.video(new byte[2048], 20000));
        assertEquals("Video can be upto 15sec", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            addPicture(0xff000000 + i);
        }
        Screen.click("Add photo");
        assertTrue(Screen.text(), Screen.text().contains(getString(R.string.max_4_images_allowed)));

        Screen.click("Start date");
        pick(5);
        assertEquals(day(5), DateFormatter.getInstance().formatDate(new Date(picker().getDatePicker().getMinDate())));
        pick(7);
        assertTrue(Screen.text(), Screen.text().contains(day(5) + "\n" + day(7)));
        assertEquals(2, promotions().size());
    }

    /**
     * The multipart fields: a draft with a picture and a short video keeps both (status "0": no
     * renew); an edit that removes the video sends video_delete, and publishing sends status "1".
     */
    @Test
    public void draftWithAVideoThenPublishedWithoutIt() throws IOException {
        newPromotionWithAPictureAndAVideo();
        Screen.click("Save draft");
        assertEquals("The promotion Rainy Day Soup is saved as a draft", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.text(), Screen.text().contains("Rainy Day Soup\nIn Active"));

        PromotionListModel draft = promotion("Rainy Day Soup");
        assertTrue(draft.isDraft());
        assertEquals("a short clip", new String(fetch(draft.getVideo()), StandardCharsets.UTF_8));
        assertEquals(1, draft.getImageList().size());
        open("Rainy Day Soup");
        assertFalse(Screen.text(), Screen.text().contains("Renew"));

        Screen.click("Edit");
        Screen.click("Remove");
        Screen.click("Publish");
        assertEquals("The promotion Rainy Day Soup is published", ShadowToast.getTextOfLatestToast());
        PromotionListModel published = promotion("Rainy Day Soup");
        assertTrue(published.isActive());
        assertNull(published.getVideo());
        assertEquals(404, status(draft.getVideo()));
        assertEquals(draft.getImage(), published.getImage());
    }

    /** A video picked and removed again before saving is not uploaded; the picture is. */
    @Test
    public void aRemovedVideoIsNotSaved() {
        newPromotionWithAPictureAndAVideo();
        Screen.click("Remove");
        Screen.click("Save draft");
        PromotionListModel draft = promotion("Rainy Day Soup");
        assertNull(draft.getVideo());
        assertEquals(1, draft.getImageList().size());
    }

    /** The create form filled for all branches, with a picture and a 9-second video picked. */
    private static void newPromotionWithAPictureAndAVideo() {
        Screen.click(Screen.find(FloatingActionButton.class));
        Screen.click("Create promotion");
        Screen.type("Campaign name", "Rainy Day Soup");
        Screen.tap("Key message");
        done("Hot soup, cold rain");
        Screen.click(getString(R.string.participated_branches));
        Screen.click("All");
        Screen.confirm();
        addPicture(0xff3366cc);
        Screen.click("Add photo");
        Screen.click("Video");
        AppHost.answer(AppHost.nextOutgoing(), Activity.RESULT_OK, Gallery.video("a short clip".getBytes(), 9000));
    }

    /** Opens the promotion of this name from the list by its picture. */
    private static Activity open(String name) {
        View row = Screen.find(name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Activity details = Screen.click(((ViewGroup) row).getChildAt(0));
        assertEquals(PromotionDetailsActivity.class, details.getClass());
        return details;
    }

    /** Writes the text in the open text editor and taps done. */
    private static void done(String text) {
        Screen.find(EditText.class).setText(text);
        shadowOf(AppHost.top()).clickMenuItem(R.id.done);
        AppHost.follow();
    }

    /** Adds a picture from the gallery (allowing the camera and storage when asked), cropped. */
    private static void addPicture(int color) {
        boolean asked = ContextCompat.checkSelfPermission(AppHost.top(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED;
        Screen.click("Add photo");
        if (asked) {
            AppHost.allow();
        } else {
            Screen.click("Photo");
        }
        AppHost.answer(AppHost.nextOutgoing(), Activity.RESULT_OK, Gallery.picture(1500, 1000, color));
    }

    private static DatePickerDialog picker() {
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Sets the date picker shown to today plus these days, and confirms it. */
    private static void pick(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        picker().getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Screen.confirm();
    }

    /** Today plus these days, as the app and the server write dates. */
    private static String day(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return DateFormatter.getInstance().formatDate(day);
    }

    /** The merchant's promotions as the server lists them. */
    private static List<PromotionListModel> promotions() {
        return ApplicationClass.getRetrofit().create(AdsPromotionAPI.class).getPromotionList().blockingFirst().getData();
    }

    private static PromotionListModel promotion(String name) {
        for (PromotionListModel promotion : promotions()) {
            if (name.equals(promotion.getName())) {
                return promotion;
            }
        }
        throw new AssertionError("The server has no promotion " + name);
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static int status(String url) throws IOException {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
