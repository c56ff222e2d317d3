package sdei.merchant.xCash.features.promotionAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.ptrstovka.calendarview2.CalendarView2;

import java.io.IOException;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.Browser;
import sdei.merchant.xCash.dev.Gallery;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.PaymentMethodSelection123Activity;
import sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks.Payment123BankSelectionActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AddAdsActivity;
import sdei.merchant.xCash.features.promotionAds.ads.packagesTab.PackagesListTabActivity;
import sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase.PurchaseAdOverlayActivity;
import sdei.merchant.xCash.features.promotionAds.ads.transactionComplete.TransactionCompleteActivity;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.web.apiInterface.AdsPromotionAPI;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.PromotionListModel;
import sdei.merchant.xCash.widgets.PinviewG;

/**
 * The ads jobs from the launcher's Promote tab against the stand-in server: its plans
 * (the seeded Noodle Week ad books Home Banner 7 Days until 3 days from today, another brand books
 * Splash Banner 14 Days beyond 3 months), promo codes, ads and top-collected grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class AdsJobsTest {

    /** The seeded merchant (balance 1,500.00) at approval status "2", at which the buy button opens, on My Ads. */
    @Before
    public void merchantOnMyAds() throws IOException {
        Session.signInAtStatus("2");
        AppHost.launch();
        Screen.click("Promote");
        Screen.click("My Ads");
    }

    /**
     * Banner: package, details, the dates from the plan's first free day, the ad's form, a promo
     * code, purchase: the balance pays the price less the discount, the receipt and the ad under review.
     */
    @Test
    public void buyABannerAdWithAPromoCode() throws IOException {
        buy("Home Banner 7 Days");
        assertTrue(Screen.text(), Screen.text().contains("Home Banner 7 Days\n7 Days\n700 \n"
                + "Your banner at the top of the xCash app's home screen.\n"));
        Screen.click("Purchase");
        assertEquals(AddAdsActivity.class, Screen.click("Confirm").getClass());
        assertTrue(Screen.text(), Screen.text().contains(day(4) + "\n" + day(10) + "\n"));
        Screen.type("Campaign name", "Rainy Day Soup");
        Screen.tap("Key message");
        done("Hot soup, cold rain");
        Screen.click(RuntimeEnvironment.getApplication().getString(R.string.participated_branches));
        Screen.click("Somchai Noodles Sathorn");
        Screen.confirm();
        Screen.click("Add photo");
        AppHost.allow();
        AppHost.answer(AppHost.nextOutgoing(), Activity.RESULT_OK, Gallery.picture(1500, 1000, 0xff3366cc));
        assertEquals(PurchaseAdOverlayActivity.class, Screen.click("Create").getClass());
        assertTrue(Screen.text(), Screen.text().contains("700.00\nClose\nPromotion Code?\n"));
        promoCode("Promotion Code?", "NEW100");
        assertTrue(Screen.text(), Screen.text().contains("100.00THB Discounted"));

        assertEquals(TransactionCompleteActivity.class, Screen.click("Purchase").getClass());
        PromotionListModel ad = ad("Rainy Day Soup");
        assertTrue(Screen.text(), Screen.text().contains("700.00 THB\nTransaction ID\n#" + ad.getTransactionId() + "\n"));
        assertEquals("900.00", balance());
        assertEquals("Hot soup, cold rain", ad.getMessage());
        assertEquals(day(4), ad.getStartDate());
        assertEquals(day(10), ad.getEndDate());
        assertEquals("2", ad.getBranchId());
        assertEquals(750, ImageIO.read(new URL(ad.getImage())).getWidth());
        Screen.click("Back to home");
        Screen.click("Promote");
        Screen.click("My Ads");
        assertTrue(Screen.text(), Screen.text().contains("Rainy Day Soup\nUnder Review\n"));
    }

    /** Top collected: the overlay straight after the dates; bought, the shop enters the grid by its rate. */
    @Test
    public void buyATopCollectedPlace() {
        Screen.click(Screen.find(FloatingActionButton.class));
        Screen.click("Purchase ads");
        Screen.click("Top Collected Ads");
        Screen.click("Top Collected 7 Days");
        Screen.click("Purchase");
        assertEquals(PurchaseAdOverlayActivity.class, Screen.click("Confirm").getClass());
        assertEquals(TransactionCompleteActivity.class, Screen.click("Purchase").getClass());
        assertTrue(Screen.text(), Screen.text().contains("500.00 THB\n"));
        assertEquals("1000.00", balance());
        Screen.click("Back to home");
        Screen.click("Promote");
        Screen.click("My Ads");
        assertTrue(Screen.text(), Screen.text().contains("6%\nAri Sneakers\n5%\nSomchai Noodles Silom\n4%\nThonglor Salon\n"));
        assertTrue(Screen.text(), Screen.text().contains("Top Collected 7 Days\nEXPIRES IN 6 DAYS\n"));
    }

    /**
     * The ads with their states, the grid's 8 places (the free ones "Other Brand"); an active ad
     * offers renew only: it runs on from its end, keeping its start, paid from the balance.
     */
    @Test
    public void listAndRenewAnAd() {
        assertTrue(Screen.text(), Screen.text().contains("10%\nSiam Bakery\n8%\nChao Phraya Cafe\n7%\nLumpini Spa\n6%\n"
                + "Ari Sneakers\n4%\nThonglor Salon\n3%\nBang Rak Books\n%\nOther Brand\n%\nOther Brand\n"
                + "Songkran Splash\nUnder Review\nNoodle Week\nEXPIRES IN 3 DAYS\n"));
        open("Noodle Week");
        assertFalse(Screen.text(), Screen.text().contains("Edit\nRenew"));
        Screen.click("Renew");
        assertEquals("The ad Noodle Week runs again from " + day(4) + " to " + day(10), ShadowToast.getTextOfLatestToast());
        assertEquals("a running ad keeps its start", day(-3), ad("Noodle Week").getStartDate());
        assertEquals("800.00", balance());
        View list = Screen.find("Noodle Week");
        while (!(list instanceof SwipeRefreshLayout)) {
            list = (View) list.getParent();
        }
        Screen.pullToRefresh((SwipeRefreshLayout) list);
        assertTrue(Screen.text(), Screen.text().contains("Noodle Week\nEXPIRES IN 10 DAYS\n"));
        assertTrue(Screen.text(), Screen.text().contains("800.00 THB"));
    }

    /** An ad under review offers edit: the form holds it, the changes are saved, the dates and balance stay. */
    @Test
    public void editAnAdUnderReview() throws IOException {
        String oldPicture = ad("Songkran Splash").getImage();
        open("Songkran Splash");
        assertFalse(Screen.text(), Screen.text().contains("Renew"));
        assertEquals(AddAdsActivity.class, Screen.click("Edit").getClass());
        assertTrue(Screen.text(), Screen.text().contains("Songkran Splash\nA free iced tea with every bowl\n" + day(5) + "\n"
                + day(34) + "\nSomchai Noodles Silom\nUpdate\n"));
        Screen.type("Campaign name", "Songkran Soak");
        Screen.click("Remove");
        Screen.click("Add photo");
        AppHost.allow();
        AppHost.answer(AppHost.nextOutgoing(), Activity.RESULT_OK, Gallery.picture(1500, 1000, 0xff22aa44));
        Screen.click("Update");
        assertTrue(Screen.text(), Screen.text().contains("Songkran Soak\nUnder Review\n"));

        PromotionListModel ad = ad("Songkran Soak");
        assertEquals("A free iced tea with every bowl", ad.getMessage());
        assertEquals(day(5), ad.getStartDate());
        assertEquals(1, ad.getImageList().size());
        assertFalse(oldPicture.equals(ad.getImage()));
        assertEquals("1500.00", balance());
    }

    /**
     * The availability rule and the calendar: a plan booked beyond 3 months is not offered; the
     * range starts at the plan's first free day (earlier days are not picked) and spans its days,
     * no later than 93 days from today; the server holds a purchase to the plan's span.
     */
    @Test
    public void availabilityAndTheCalendarsSpan() {
        buy("Splash Banner 14 Days");
        assertEquals(PackagesListTabActivity.class, AppHost.top().getClass());
        assertTrue(Screen.text(), Screen.text().contains("Ads can be purchased up to 3 months in advance."));
        Screen.confirm();

        Screen.click("Home Banner 7 Days");
        Screen.click("Purchase");
        tapDay(3);
        assertEquals(day(4), selected(0));
        tapDay(20);
        assertEquals(day(20) + " " + day(26), selected(0) + " " + selected(6));
        tapDay(92);
        assertEquals(2, Screen.find(CalendarView2.class).getSelectedDates().size());
        Screen.click("Confirm");
        assertTrue(Screen.text(), Screen.text().contains(day(92) + "\n" + day(93) + "\n"));
        createAd();
        Screen.click("Purchase");
        assertTrue(Screen.text(), Screen.text().contains("Home Banner 7 Days runs for 7 days"));
        assertEquals("1500.00", balance());
    }

    /** The promo code's answers: unknown, expired, a percentage of the price, which the purchase takes off. */
    @Test
    public void promoCodes() {
        buy("Top Collected 7 Days");
        Screen.click("Purchase");
        Screen.click("Confirm");
        promoCode("Promotion Code?", "ABC123");
        assertTrue(Screen.text(), Screen.text().contains("The promo code ABC123 is not valid"));
        promoCode("The promo code ABC123 is not valid", "OLD200");
        assertTrue(Screen.text(), Screen.text().contains("The promo code OLD200 has expired"));
        promoCode("The promo code OLD200 has expired", "HALF50");
        assertTrue(Screen.text(), Screen.text().contains("500.00\nClose\n250.00THB Discounted\n"));
        Screen.click("Purchase");
        assertEquals("1250.00", balance());
    }

    /**
     * A balance short of the price: the server's message, then the ad kept unpaid (not listed, the
     * balance untouched) and the bank payment of the price less the discount: the bank's
     * unpaid answer leaves it unpaid, a paid one books it from the plan's first free day.
     */
    @Test
    public void aShortBalanceGoesToTheBankPayment() {
        buy("Home Banner 30 Days");
        Screen.click("Purchase");
        Screen.click("Confirm");
        createAd();
        promoCode("Promotion Code?", "NEW100");
        Screen.click("Purchase");
        assertTrue(Screen.text(), Screen.text().contains("Your balance of 1500.00 THB does not cover 2400.00 THB for "
                + "Home Banner 30 Days; you can pay by bank instead"));

        Activity payment = Screen.confirm();
        assertEquals(PaymentMethodSelection123Activity.class, payment.getClass());
        assertEquals("2400.0", payment.getIntent().getStringExtra("data"));
        assertEquals("AD" + payment.getIntent().getStringExtra("ad_id"), payment.getIntent().getStringExtra("transaction_id"));
        assertEquals(2, ads().size());
        Screen.click("Online banking");
        assertTrue(Screen.text(), Screen.text().contains("THB 2,400.00\nBangkok Bank\n"));
        Screen.click("Bangkok Bank");
        assertEquals(Payment123BankSelectionActivity.class, Browser.load().getClass());
        assertEquals(2, ads().size());
        StandInServer.post("control/billing", "{\"answer\": \"paid\"}");
        Screen.click("Bangkok Bank");
        assertEquals(MainTabsActivity.class, Browser.load().getClass());
        PromotionListModel ad = ad("Rainy Day Soup");
        assertEquals("Under Review", ad.getStatus());
        assertEquals(day(35), ad.getStartDate());
        assertEquals("1500.00", balance());
    }

    /** From the Promote tab's buy button to the package's details. */
    private static void buy(String plan) {
        Screen.click(Screen.find(FloatingActionButton.class));
        assertEquals(PackagesListTabActivity.class, Screen.click("Purchase ads").getClass());
        Screen.click(plan);
    }

    /** Fills the ad's form with a name, a key message and a picture from the gallery, and creates it. */
    private static void createAd() {
        Screen.type("Campaign name", "Rainy Day Soup");
        Screen.tap("Key message");
        done("Hot soup, cold rain");
        Screen.click("Add photo");
        AppHost.allow();
        AppHost.answer(AppHost.nextOutgoing(), Activity.RESULT_OK, Gallery.picture(1500, 1000, 0xff3366cc));
        Screen.click("Create");
    }

    /** Opens the ad's menu from the list by its picture. */
    private static void open(String name) {
        View row = Screen.find(name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Screen.click(((ViewGroup) row).getChildAt(0));
    }

    /** Opens the promo code field by the text in its place and types the code. */
    private static void promoCode(String shown, String code) {
        Screen.click(shown);
        Screen.find(PinviewG.class).setText(code);
        AppHost.follow();
    }

    /** Writes the text in the open text editor and taps done. */
    private static void done(String text) {
        Screen.find(EditText.class).setText(text);
        shadowOf(AppHost.top()).clickMenuItem(R.id.done);
        AppHost.follow();
    }

    /**
     * Taps the calendar's day this many days from today, as a finger does, going on by the arrow
     * from the month of the first day selected.
     */
    private static void tapDay(int days) {
        CalendarView2 calendar = Screen.find(CalendarView2.class);
        Calendar shown = Calendar.getInstance();
        shown.setTime(calendar.getSelectedDates().get(0).getDate());
        shown.set(Calendar.DAY_OF_MONTH, 1);
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_MONTH, days);
        for (; target.get(Calendar.YEAR) * 12 + target.get(Calendar.MONTH) > shown.get(Calendar.YEAR) * 12
                + shown.get(Calendar.MONTH); shown.add(Calendar.MONTH, 1)) {
            touch(calendar, 6.5f / 7, 0.5f / 8);
        }
        int cell = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
                + (int) DateFormatter.getInstance().daysBetween(shown.getTime(), target.getTime());
        touch(calendar, (Math.floorMod(cell, 7) + 0.5f) / 7, (Math.floorDiv(cell, 7) + 2.5f) / 8);
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x * view.getWidth(), y * view.getHeight(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x * view.getWidth(), y * view.getHeight(), 0));
        AppHost.follow();
    }

    /** The selected day at this index, as dd-MM-yyyy. */
    private static String selected(int index) {
        return DateFormatter.getInstance().formatDate(Screen.find(CalendarView2.class).getSelectedDates().get(index).getDate());
    }

    /** Today plus these days, as the app and the server write dates. */
    private static String day(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return DateFormatter.getInstance().formatDate(day);
    }

    /** The merchant's balance as the server holds it. */
    private static String balance() {
        return ApplicationClass.getRetrofit().create(QrCodeAPI.class).getMerchantBasicInfo().blockingFirst().getData()
                .getxCashPoints();
    }

    private static List<PromotionListModel> ads() {
        return ApplicationClass.getRetrofit().create(AdsPromotionAPI.class).getlistOfAds().blockingFirst().getData();
    }

    private static PromotionListModel ad(String name) {
        for (PromotionListModel ad : ads()) {
            if (name.equals(ad.getName())) {
                return ad;
            }
        }
        throw new AssertionError("The server has no ad " + name);
    }
}
