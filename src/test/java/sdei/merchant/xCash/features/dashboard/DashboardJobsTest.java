package sdei.merchant.xCash.features.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.bargraph.GraphView;
import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.home.deposit.DepositTabActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.notifications.NotificationsActivity;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;

/**
 * The Dashboard tab's jobs from the launcher against the stand-in server, on a screen
 * tall enough for the whole tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DashboardJobsTest {

    /**
     * Formats the dates as the range calls send them, and the next withdraw date, e.g. 01-04-2026
     * for the first of April.
     */
    private static final DateTimeFormatter API = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * The first merchant's sales: two today (150 THB), one 3 days ago (200), 10 (300, WeChat), 40
     * (400) and 100 days ago (500).
     */
    private static final String SPREAD = "{\"transactions\": [" + sale(0, "\"customer_id\": \"1\"", 100)
            + "," + sale(0, "\"customer_id\": \"2\"", 50) + "," + sale(3, "\"customer_id\": \"1\"", 200)
            + "," + sale(10, "\"pay_type\": \"2\"", 300) + "," + sale(40, "\"customer_id\": \"3\"", 400)
            + "," + sale(100, "\"customer_id\": \"2\"", 500) + "]}";

    /**
     * Every test starts from the data file; the range and graph tests then reseed it with SPREAD,
     * which replaces only the transactions.
     */
    @Before
    public void freshServer() {
        StandInServer.fresh();
    }

    /**
     * The figures of the 30 days that the range bar shows chosen, the billing summary, a pull
     * reloading them all, and the billing cards opening the invoices and withdraw screens.
     */
    @Test
    public void dashboardShowsPerformanceAndBilling() {
        // Signing in first makes the launch open the main tabs rather than the login screen.
        Session.signIn();
        AppHost.launch();
        View dashboard = openDashboard();
        View business = dashboard.findViewById(R.id.fragmentBusinessPerformance);
        View billing = dashboard.findViewById(R.id.fragmentBilling);
        // The shares follow from the counts: 1 xPay out of 6 is 16.7%, shown as 17%, and 5 out of
        // 6 is 83.3%, shown as 83%.
        assertTrue(Screen.text(business), Screen.text(business).contains("Transactions\n6\nTotal sold (THB)\n1,719.00\n"
                + "xPay transactions\n1\nxPoint transactions\n5\nUnique customers\n2\nxPay share\n17%\nxPoint share\n83%\n"
                + "Repeat customers\n100%\n"));
        assertTrue(Screen.text(billing), Screen.text(billing).contains("Bill\nTHB 650.00\n" + string(R.string.overdue)));
        assertTrue(Screen.text(billing).contains("xCash points\nTHB 1,500.00\n"));
        // Unbilled is read rather than fixed, so the later checks compare only how much it
        // changes.
        double unbilled = amount(billing, "Unbilled\nTHB ");

        // A payment of 200 made through the API, outside the screen; the dashboard shows it only
        // after the pull. It adds 1,719 + 200 = 1,919 sold, 195 to the xCash points and 5 to
        // unbilled.
        ApplicationClass.getRetrofit().create(QrCodeAPI.class).consumerPresentQRCode("284757463524356712", "200", "1")
                .blockingFirst();
        Screen.pullToRefresh(dashboard.findViewById(R.id.swiperefresh));
        assertTrue(Screen.text(business).contains("Transactions\n7\nTotal sold (THB)\n1,919.00\nxPay transactions\n2\n"));
        assertTrue(Screen.text(billing).contains("xCash points\nTHB 1,695.00\n"));
        // The delta allows for the rounding of the parsed double.
        assertEquals(unbilled + 5, amount(billing, "Unbilled\nTHB "), 0.001);

        // Clicking the Bill card expands it to list its invoices and credit notes.
        Screen.click(Screen.find(billing, "Bill"));
        assertTrue(Screen.text(billing).contains("INV-2026-0057\n"));
        assertTrue(Screen.text(billing).contains("CN-2026-0003\n"));
        // Screen.click returns the activity that the click started; Pay bill opens the deposit
        // tabs on page 0, and Withdraw opens them on page 1.
        assertEquals(DepositTabActivity.class, Screen.click(Screen.find(billing, "Pay bill")).getClass());
        assertEquals(0, Screen.find(ViewPager.class).getCurrentItem());
        // Finishing the deposit tabs and following returns to the main tabs, so the billing view
        // queried below is the one shown.
        AppHost.top().finish();
        AppHost.follow();
        Screen.click(Screen.find(billing, "Unbilled"));
        // The expanded Unbilled card splits its total into collection plus service fee.
        assertEquals(unbilled + 5, amount(billing, "Collection\nTHB ") + amount(billing, "Service fee\nTHB "), 0.001);
        Screen.click(Screen.find(billing, "xCash points"));
        // The next withdraw date is the first day of next month, e.g. 15-03 gives 01-04.
        assertTrue(Screen.text(billing).contains("Your balance, to withdraw to your bank account\n"
                + string(R.string.next_withdraw_on) + " " + LocalDate.now().withDayOfMonth(1).plusMonths(1).format(API)));
        assertEquals(DepositTabActivity.class, Screen.click(Screen.find(billing, "Withdraw")).getClass());
        assertEquals(1, Screen.find(ViewPager.class).getCurrentItem());
    }

    /**
     * A notification of each payment received, newest first, unread until listed once; a pull
     * lists them again.
     */
    @Test
    public void notificationsOfPaymentsReceived() {
        Session.signIn();
        AppHost.launch();
        assertEquals(NotificationsActivity.class, Screen.click(openDashboard().findViewById(R.id.btnNotification)).getClass());
        String list = Screen.text();
        assertTrue(list, list.contains("Payment received\nWeChat Pay payment of 420.00 THB\nTransaction ID-100004\n"));
        // Newest first: transaction 100004 must come above 100001.
        assertTrue(list.indexOf("100004") < list.indexOf("Nok Srisai paid 300.00 THB\nTransaction ID-100001"));
        // A row is still unread on its first listing; after the pull the same row shows as read.
        assertFalse(read("WeChat Pay payment of 420.00 THB"));

        ApplicationClass.getRetrofit().create(QrCodeAPI.class).consumerPresentQRCode("284757463524356712", "200", "1")
                .blockingFirst();
        Screen.pullToRefresh(Screen.find(SwipeRefreshLayout.class));
        assertTrue(Screen.text().indexOf("Alipay payment of 200.00 THB") < Screen.text().indexOf("WeChat Pay payment"));
        assertFalse(read("Alipay payment of 200.00 THB"));
        assertTrue(read("WeChat Pay payment of 420.00 THB"));
    }

    /**
     * The ranges sent: none on the first load (the server takes the 30 days shown), each preset's
     * days up to today, lifetime as -1; the arrows step by the preset's span, never past today; a
     * custom range once each end is picked. The figures follow.
     */
    @Test
    public void rangesSentForEachPresetAndArrow() {
        // Counts follow from SPREAD's sale days 0, 0, 3, 10, 40 and 100: 30 days gives 4, lifetime
        // 6, 90 days 5, 7 days 3. The left arrow steps from days 6–0 back to days 12–6, which hold
        // only the sale 10 days ago.
        StandInServer.fresh(SPREAD);
        Session.signIn();
        AppHost.launch();
        View business = openDashboard().findViewById(R.id.fragmentBusinessPerformance);
        LocalDate today = LocalDate.now();
        assertEquals("4", count(business));
        assertEquals("6", pick(business, R.id.lifetime));
        assertEquals("5", pick(business, R.id.nintydays));
        assertEquals("3", pick(business, R.id.sevenday));
        assertEquals("1", pick(business, R.id.left_arrow));
        assertEquals("3", pick(business, R.id.right_arrow));
        // A second right arrow cannot pass today, so the count stays; any call that it makes
        // repeats the last range and is dropped by the dedupe below.
        pick(business, R.id.right_arrow);
        // One day holds the two sales of today; its left arrow moves to yesterday, which holds
        // none.
        assertEquals("2", pick(business, R.id.oneday));
        assertEquals("0", pick(business, R.id.left_arrow));
        assertEquals("4", pick(business, R.id.thirtydays));
        pick(business, R.id.customize);
        // Days 50 back to today hold the sales at 40, 10, 3, 0 and 0 days, so 5; ending the range
        // 5 days ago leaves the 40 and the 10, so 2.
        assertEquals("5", pickDate(business, R.id.start_date, today.minusDays(50)));
        assertEquals("2", pickDate(business, R.id.end_date, today.minusDays(5)));

        List<String> asked = new ArrayList<>();
        // Each range is "from to" in days ago; a leading space makes the rest literal, so "  " is
        // the first load with no dates and " -1 -1" is lifetime. A non-numeric end is kept as
        // text: the custom range's unpicked end label.
        for (String range : new String[] {"  ", " -1 -1", "89 0", "6 0", "12 6", "6 0", "0 0", "1 1", "29 0",
                "50 " + string(R.string.end_date), "50 5"}) {
            String[] days = range.split(" ", 2);
            // E.g. "12 6" becomes "businessPerformance " plus the date 12 days ago, a space, and
            // the date 6 days ago.
            asked.add("businessPerformance " + (range.startsWith(" ") ? range.substring(1) : ago(today, days[0])
                    + " " + (days[1].matches("\\d+") ? ago(today, days[1]) : days[1])));
        }
        // Home's first choice of the shop reloads the figures of the same range once more.
        List<String> sent = new ArrayList<>();
        // Keeps only the business calls and drops a call that equals the one just kept, so
        // repeated loads of the same range count once.
        for (JsonElement call : StandInServer.get("control/asked").getAsJsonArray("data")) {
            if (call.getAsString().startsWith("business") && !call.getAsString().equals(sent.isEmpty() ? null
                    : sent.get(sent.size() - 1))) {
                sent.add(call.getAsString());
            }
        }
        assertEquals(asked, sent);
    }

    /**
     * The graph plots each day's sales from 0 up to the highest, and the transactions on the second
     * scale from 0 up to 10 above the highest count, over the days asked and a point on each side;
     * the ads' reach and clicks as bars from 0 up to the higher, none when both are 0. Drawn under
     * native graphics (target/dashboard.png), the lines and bars show.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void graphScaleFollowsTheData() throws IOException {
        StandInServer.fresh(SPREAD);
        Session.signIn();
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainTabsActivity.class));
        View dashboard = openDashboard();
        View business = dashboard.findViewById(R.id.fragmentBusinessPerformance);
        GraphView graph = business.findViewById(R.id.graph);
        // The sales scale runs from 0 to the highest day in the 30 days: 300, ten days ago, above
        // the 200 three days ago and the 150 of today.
        assertEquals(0, graph.getViewport().getMinY(false), 0);
        assertEquals(300, graph.getViewport().getMaxY(false), 0);
        // The highest daily count is 2 (today), plus 10 gives 12.
        assertEquals(12, graph.getSecondScale().getMaxY(false), 0);
        // The 30 days sit at x 1 to 30, with a point on each side at 0 and 31.
        assertEquals(31, graph.getViewport().getMaxX(false), 0);
        View advertising = dashboard.findViewById(R.id.fragmentAdvertisingPerformance);
        GraphView bars = advertising.findViewById(R.id.graph);
        assertEquals(1210, bars.getViewport().getMaxY(false), 0);
        List<Double> heights = new ArrayList<>();
        bars.getSeries().get(0).getValues(0, 3).forEachRemaining(point -> heights.add(point.getY()));
        // The four points read include one at each end with a height of 0.
        assertEquals(Arrays.asList(0.0, 1210.0, 96.0, 0.0), heights);

        // The full dashboard is saved to target/ to be looked at; the pixel checks below draw only
        // the two graphs.
        Bitmap picture = Bitmap.createBitmap(dashboard.getWidth(), dashboard.getHeight(), Bitmap.Config.ARGB_8888);
        dashboard.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target", "dashboard.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap plot = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(plot));
        // Each line's colour must appear in at least one pixel of the drawn plot.
        assertTrue(shows(plot, ContextCompat.getColor(AppHost.top(), R.color.colorAccent)));
        assertTrue(shows(plot, ContextCompat.getColor(AppHost.top(), R.color.pink)));
        Bitmap barPlot = Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888);
        bars.draw(new Canvas(barPlot));
        assertTrue(shows(barPlot, bars.getSeries().get(0).getColor()));

        pick(business, R.id.lifetime);
        // Lifetime reaches the sale of 500 made 100 days ago; its 101 days sit at x 1 to 101, with
        // the side points at 0 and 102.
        assertEquals(500, graph.getViewport().getMaxY(false), 0);
        assertEquals(102, graph.getViewport().getMaxX(false), 0);
        // The advertising range moves back to 90 days before the last 90, where reach and clicks
        // are both 0, so no bar series is drawn.
        Screen.click(advertising.findViewById(R.id.nintydays));
        Screen.click(advertising.findViewById(R.id.left_arrow));
        assertTrue(bars.getSeries().isEmpty());
    }

    /** The info buttons open one tooltip at a time; a second tap or a touch on the dashboard closes it. */
    @Test
    public void tooltipsOneAtATime() {
        Session.signIn();
        AppHost.launch();
        View dashboard = openDashboard();
        Screen.click(Screen.find(dashboard, "Sales info"));
        // Robolectric keeps the most recent popup; each lookup must follow the click that showed
        // it.
        PopupWindow sales = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(string(R.string.business_performance_sales_tooltip), ((TextView) sales.getContentView()).getText());
        Screen.click(Screen.find(dashboard, "Transactions info"));
        PopupWindow transactions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(string(R.string.business_performance_transaction_tooltip),
                ((TextView) transactions.getContentView()).getText());
        // Opening the second tooltip closes the first.
        assertFalse(sales.isShowing());
        Screen.click(Screen.find(dashboard, "Transactions info"));
        assertFalse(transactions.isShowing());

        Screen.click(Screen.find(dashboard, "Sales info"));
        // A synthetic ACTION_DOWN at (1, 1) on the scroll content stands for a touch on the
        // dashboard; settle lets the dismissal run before the check.
        dashboard.findViewById(R.id.layoutUnderScroll).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppHost.settle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    private static String sale(int daysAgo, String paidBy, int amount) {
        // paidBy is spliced in as raw JSON, so it must be a complete "key": "value" pair such as a
        // customer_id or a pay_type.
        return "{\"merchant_id\": \"1\", \"shop_id\": \"1\", " + paidBy + ", \"amount\": \"" + amount
                + "\", \"redeemed_points\": \"0\", \"days_ago\": " + daysAgo + ", \"time\": \"00:10:00\"}";
    }

    /** Opens the Dashboard tab and returns its view. */
    private static View openDashboard() {
        // The Dashboard is tab 1, and its fragment is taken as the second in the fragment
        // manager's list, so the lookup depends on the order in which the fragments were added.
        Screen.click(Screen.find(com.google.android.material.tabs.TabLayout.class).getTabAt(1).view);
        return ((FragmentActivity) AppHost.top()).getSupportFragmentManager().getFragments().get(1).getView();
    }

    /** Clicks a view of the performance's range bar and returns the transactions counted then. */
    private static String pick(View performance, int id) {
        Screen.click(performance.findViewById(id));
        return count(performance);
    }

    /** Picks a date for one end of the custom range and returns the transactions counted then. */
    private static String pickDate(View performance, int id, LocalDate date) {
        // Clicking the date field shows a DatePickerDialog; its month is zero-based, hence the
        // minus one.
        pick(performance, id);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(date.getYear(), date.getMonthValue() - 1,
                date.getDayOfMonth());
        Screen.confirm();
        return count(performance);
    }

    private static String count(View performance) {
        String text = Screen.text(performance);
        // Skips the first "Transactions\n" of the text and returns the line after the second one,
        // e.g. "Transactions\n4\n" gives "4".
        int at = text.indexOf("Transactions\n", text.indexOf("Transactions\n") + 1) + "Transactions\n".length();
        return text.substring(at, text.indexOf('\n', at));
    }

    private static double amount(View view, String after) {
        String text = Screen.text(view);
        // Reads the line after the label and drops the thousands commas, e.g. "1,500.00" gives
        // 1500.0.
        int at = text.indexOf(after) + after.length();
        return Double.parseDouble(text.substring(at, text.indexOf('\n', at)).replace(",", ""));
    }

    private static String ago(LocalDate today, String days) {
        // E.g. "3" gives the date three days before today in the API format.
        return today.minusDays(Integer.parseInt(days)).format(API);
    }

    /** Whether the message's row shows it read (black) rather than unread (grey). */
    private static boolean read(String message) {
        // Needs an exact match with the black colour resource; any other colour counts as unread.
        return ((TextView) Screen.find(message)).getCurrentTextColor() == ContextCompat.getColor(AppHost.top(), R.color.black);
    }

    /**
     * Scans every pixel column by column and stops at the first exact ARGB match.
     */
    private static boolean shows(Bitmap bitmap, int wanted) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == wanted) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
