package sdei.merchant.xCash.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.tabs.TabLayout;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.home.present.PresentActivity;
import sdei.merchant.xCash.features.home.scanQrCode.ScanQrCodeActivity;
import sdei.merchant.xCash.features.home.scanQrCode.selectpaymentVia.PaymentViaActivity;
import sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment.WeChatAlipayPaymentActivity;
import sdei.merchant.xCash.features.home.transactionList.TransactionHistoryInput;
import sdei.merchant.xCash.features.loginRegistration.continueLoginSignup.ContinueLoginSignupActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.more.MoreFragment;
import sdei.merchant.xCash.features.transactions.HomeFragment;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;
import sdei.merchant.xCash.web.model.TransactionListModel;
import sdei.merchant.xCash.web.model.TransactionWithCountModel;

/**
 * The main tabs and the Home jobs from the launcher against the stand-in server, on a
 * tall screen so that a few transaction rows show at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class HomeJobsTest {

    /** The data file's merchant at approval status 2 with its deposit paid, whom Home lets scan. */
    private static final String SCAN_READY = "scan@xcash.example";
    private static final String NOK = "XCASH-C-100001-NOK";

    @Before
    public void freshServer() {
        StandInServer.fresh();
    }

    /** Main tabs: until the merchant applied for the service the app keeps to the More page. */
    @Test
    public void mainTabsKeepToMoreUntilApplied() {
        merchantIs("0", "0");
        Session.signIn();
        AppHost.launch();
        ViewPager pager = Screen.find(ViewPager.class);
        assertEquals(4, pager.getCurrentItem());
        Screen.click("Home");
        assertEquals(4, pager.getCurrentItem());
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.complete_your_profile)));
    }

    /** At 320dp wide every tab label shows whole (measured under native graphics). */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabLabelsShowWholeOnANarrowScreen() {
        Session.signIn();
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainTabsActivity.class));
        ViewGroup main = (ViewGroup) Screen.find(ViewPager.class).getParent();
        TabLayout tabs = (TabLayout) main.getChildAt(main.getChildCount() - 1);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.title);
            Rect shown = new Rect();
            label.getGlobalVisibleRect(shown);
            assertTrue(label.getText().toString(), label.getPaint().measureText(label.getText().toString()) <= shown.width());
        }
    }

    /**
     * WarningBanner: not approved shows on Home (in place of its list), Dashboard and Promote, and
     * the scan is refused in a dialog; a suspended account is logged out.
     */
    @Test
    public void warningBannerAndSuspendedAccount() {
        merchantIs("0", "1");
        Session.signIn();
        AppHost.launch();
        String notApproved = string(R.string.please_wait_account_not_approved);
        assertEquals(3, Screen.text().split(notApproved, -1).length - 1);
        assertFalse(Screen.text().contains("Transaction ID"));
        Screen.click("Scan");
        assertEquals(4, Screen.text().split(notApproved, -1).length - 1);

        merchantIs("6", "1");
        Session.signIn();
        assertEquals(ContinueLoginSignupActivity.class, AppHost.launch().getClass());
        assertTrue(ShadowToast.showedToast(string(R.string.account_suspended_msg)));
        assertEquals("", AppHost.prefs().getApiToken());
    }

    /** Balance, shop and today's transactions of that shop, newest first; a pull reloads both. */
    @Test
    public void homeShowsBalanceAndTodaysTransactions() {
        Session.signIn();
        AppHost.launch();
        String home = Screen.text();
        assertTrue(home, home.contains("1,500.00 THB\n"));
        assertTrue(home.contains("Somchai Noodles Silom\n"));
        assertTrue(home.contains("(3)\n"));
        assertTrue(home.indexOf("฿420.00") < home.indexOf("Ton Chaiwat"));
        assertTrue(home.indexOf("Ton Chaiwat") < home.indexOf("Nok Srisai"));
        assertFalse(home.contains("฿300.00"));
        assertFalse(home.contains("฿70.00"));

        api().consumerPresentQRCode("284757463524356712", "200", "1").blockingFirst();
        Screen.pullToRefresh(tab(HomeFragment.class).findViewById(R.id.swiperefresh));
        assertTrue(Screen.text(), Screen.text().contains("1,695.00 THB\n"));
        assertTrue(Screen.text().contains("(4)\n"));
        assertTrue(Screen.text().contains("Paid by Alipay"));
    }

    /** A shop picked on Home becomes the default and Home shows its day; More picks it back. */
    @Test
    public void switchTheShopFromHomeAndMore() {
        Session.signIn();
        AppHost.launch();
        pick(HomeFragment.class, "Somchai Noodles Sathorn");
        assertEquals("2", details().getDefault_shop_id());
        assertTrue(Screen.text(), Screen.text().contains("(1)\n"));
        assertTrue(Screen.text().contains("฿70.00"));

        AppHost.launch();
        assertEquals("2", details().getDefault_shop_id());
        assertTrue(Screen.text().contains("(1)\n"));

        pick(MoreFragment.class, "Somchai Noodles Silom");
        assertEquals("1", details().getDefault_shop_id());
        assertTrue(Screen.text().contains("(3)\n"));
    }

    /** Report marks the row disputed, on the screen and on the server, once. */
    @Test
    public void reportATransaction() {
        Session.signIn();
        AppHost.launch();
        assertFalse(Screen.text().contains(string(R.string.disputed)));
        Screen.click("Report");
        assertTrue(Screen.text().contains(string(R.string.disputed)));
        assertEquals(3, today("1").getTransactions().get(0).getTransaction().getStatus());

        AppHost.launch();
        assertTrue(Screen.text().contains(string(R.string.disputed)));
        Screen.click("Report");
        assertTrue(Screen.text(), Screen.text().contains("Transaction 100004 is already reported"));
    }

    /** Camera allowed, a customer's code, amount and points: both balances move. */
    @Test
    public void scanACustomerAndCollect() {
        Session.signIn(SCAN_READY, "secret2");
        AppHost.launch();
        Screen.click("Scan");
        assertEquals(ScanQrCodeActivity.class, AppHost.grantPermissions().getClass());
        assertEquals(PaymentViaActivity.class, scan(NOK).getClass());
        assertTrue(Screen.text().contains("Nok Srisai\n0891234567"));
        Screen.type("Amount", "200");
        Screen.type("Points to redeem", "50");
        Screen.type("Remarks", "Two noodle bowls");
        assertTrue(Screen.text(), Screen.text().contains("150.00 THB"));

        assertEquals(MainTabsActivity.class, Screen.click("Submit").getClass());
        assertEquals("Payment of 200.00 THB received from Nok Srisai", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.text().contains("837.50 THB"));
        assertTrue(Screen.text(), Screen.text().contains("Nok Srisai"));
        assertEquals("277.50", api().getXcashPoints(NOK).blockingFirst().getData().getPoints());
        TransactionListModel sale = today("3").getTransactions().get(0);
        assertEquals("Nok Srisai", sale.getCustomer().getName());
        assertEquals("฿200.00", sale.getTransaction().getTotalAmountString());
    }

    /** The scan's rules: an unknown code keeps scanning; amount > 0, points within the customer's and the amount. */
    @Test
    public void paymentChecks() {
        Session.signIn(SCAN_READY, "secret2");
        AppHost.launch();
        Screen.click("Scan");
        AppHost.grantPermissions();
        assertEquals(ScanQrCodeActivity.class, scan("XCASH-C-999999").getClass());
        assertEquals("This QR code is not an xCash customer's code", ShadowToast.getTextOfLatestToast());
        scan(NOK);

        Screen.type("Amount", "0");
        Screen.click("Submit");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.please_enter_valid_amount)));
        Screen.type("Amount", "1000");
        Screen.type("Points to redeem", "400");
        assertTrue(Screen.text().contains(string(R.string.insufficient_redeem_points)));
        Screen.click("Submit");
        Screen.type("Amount", "200");
        Screen.type("Points to redeem", "250");
        assertTrue(Screen.text().contains(string(R.string.xpoint_cannot_be_greater_than_amount)));
        assertEquals(PaymentViaActivity.class, Screen.click("Submit").getClass());
        assertEquals("320.00", api().getXcashPoints(NOK).blockingFirst().getData().getPoints());
        assertEquals(1, today("3").getTotal_records());
    }

    /** The merchant's QR for its default shop; an Alipay and a WeChat QR for an amount. */
    @Test
    public void presentQrCodes() {
        Session.signIn(SCAN_READY, "secret2");
        AppHost.launch();
        PresentActivity present = (PresentActivity) Screen.click("Present QR");
        assertTrue(Screen.text(), Screen.text().contains("Malai Coffee"));
        assertNotNull("the merchant's QR, large", Screen.image("QR code"));
        Screen.click("Alipay");
        Screen.click(string(R.string.generate_qr));
        assertTrue(Screen.text().contains(string(R.string.please_enter_some_amount)));
        Screen.type("Amount", "150");
        Screen.click(string(R.string.generate_qr));
        assertTrue(qrText(present).startsWith("xcashpay://qr?type=alipay&merchant=XM100003&shop=3&amount=150.00&ref="));
        Screen.click("WeChat Pay");
        Screen.type("Amount", "80");
        Screen.click(string(R.string.generate_qr));
        assertTrue(qrText(present).contains("type=wechat&merchant=XM100003&shop=3&amount=80.00"));
    }

    /** The text of the QR code shown, from the address of its image on the server. */
    private static String qrText(PresentActivity present) {
        String image = present.getPresenter().getQrResult().get();
        assertTrue(image, image.startsWith(System.getProperty("xcash.baseUrl") + "qr?text="));
        return URLDecoder.decode(image.substring(image.indexOf("text=") + 5), StandardCharsets.UTF_8);
    }

    /** A WeChat Pay code charged once credits the merchant and shows on Home. */
    @Test
    public void chargeAWeChatPayCode() {
        Session.signIn();
        AppHost.launch();
        charge("134567890123456789", 2, "99.50");
        assertEquals("WeChat Pay payment of 99.50 THB received", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.text(), Screen.text().contains("1,597.01 THB\n"));
        assertTrue(Screen.text().contains("(4)\n"));
        assertTrue(Screen.text().contains("฿99.50"));

        charge("134567890123456789", 2, "10");
        assertTrue(Screen.text().contains("This payment code was already used"));
    }

    /** The shop switch's header: after the switch the app's calls carry the new shop, so a charge lands there. */
    @Test
    public void callsCarryTheSwitchedShop() {
        Session.signIn();
        AppHost.launch();
        pick(HomeFragment.class, "Somchai Noodles Sathorn");
        charge("284757463524356799", 1, "45");
        assertTrue(Screen.text(), Screen.text().contains("(2)\n"));
        assertTrue(Screen.text().contains("Paid by Alipay"));
        assertEquals(3, today("1").getTotal_records());
        assertEquals(2, today("2").getTotal_records());
    }

    /** Home's paging: ten rows a page, the next page when the list is scrolled to its end. */
    @Test
    public void homePagesByTen() {
        StringBuilder sales = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            sales.append(i > 1 ? "," : "").append("{\"merchant_id\": \"1\", \"shop_id\": \"1\", \"customer_id\": \"2\", \"amount\": \"")
                    .append(i).append("0\", \"redeemed_points\": \"0\", \"days_ago\": 0, \"time\": \"00:").append(10 + i).append(":00\"}");
        }
        StandInServer.fresh("{\"transactions\": [" + sales + "]}");
        Session.signIn();
        AppHost.launch();
        assertTrue(Screen.text().contains("(12)\n"));
        RecyclerView list = ((HomeFragment) fragment(HomeFragment.class)).getBinding().recyclerView;
        assertEquals(11, list.getAdapter().getItemCount());
        for (int scroll = 0; scroll < 2; scroll++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHost.follow();
        }
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(Screen.text(), Screen.text().contains("฿10.00"));
    }

    /** Replaces the data file's merchants by the approved one with this status and applied flag. */
    private static void merchantIs(String status, String applied) {
        StandInServer.fresh("{\"merchants\": [{\"first_name\": \"Somchai\", \"email\": \"" + Session.EMAIL
                + "\", \"password\": \"" + Session.PASSWORD + "\", \"status\": \"" + status
                + "\", \"apply_xcash_service\": \"" + applied + "\", \"default_shop_id\": \"1\"}]}");
    }

    /** Hands the code to the scanner's camera, as when a customer shows it. */
    private static android.app.Activity scan(String code) {
        Screen.find(CodeScannerView.class).getScanner().decode(code);
        return AppHost.follow();
    }

    /** Charges a WeChat (2) or Alipay (1) code on the payment screen, reached by its Intent. */
    private static void charge(String code, int type, String amount) {
        AppHost.top().startActivity(new Intent(RuntimeEnvironment.getApplication(), WeChatAlipayPaymentActivity.class)
                .putExtra("data", code).putExtra("dataG", type));
        AppHost.follow();
        Screen.type("Amount", amount);
        Screen.click("Pay");
    }

    /** Picks a shop in the spinner of a tab. */
    private static void pick(Class<? extends Fragment> tab, String shop) {
        Spinner spinner = tab(tab).findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (shop.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        AppHost.follow();
    }

    private static Fragment fragment(Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) AppHost.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " on " + AppHost.top());
    }

    private static View tab(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    private static QrCodeAPI api() {
        return ApplicationClass.getRetrofit().create(QrCodeAPI.class);
    }

    private static MerchantDetailsModel details() {
        return api().getMerchantBasicInfo().blockingFirst().getData();
    }

    /** Today's transactions of a shop, as the server holds them. */
    private static TransactionWithCountModel today(String shopId) {
        TransactionHistoryInput input = new TransactionHistoryInput();
        input.setShopId(shopId);
        input.setStartDate(DateFormatter.getInstance().getCurrentDate());
        input.setEndDate(DateFormatter.getInstance().getCurrentDate());
        input.setPage("1");
        return api().getTransactions(input).blockingFirst().getData();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
