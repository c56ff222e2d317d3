package sdei.merchant.xCash.features.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.home.transactionList.XcashStatementTabActivity;
import sdei.merchant.xCash.utilsG.DateFormatter;

/**
 * The statements and histories, from the launcher against the stand-in server: the last
 * week's transactions of the shop from Home, the bill and withdraw histories of the last 30 days
 * and an invoice's transactions from the bill tab; their dates, chips and search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class HistoryJobsTest {

    private static final String SEARCH = "Last 3 digits of transaction ID or phone number, or total price";

    @Before
    public void freshServer() {
        StandInServer.fresh();
        Session.signIn();
    }

    /**
     * From Home: the week's transactions of the shop and the merchant's withdrawals; the type
     * chips, the search once typing pauses, the start date (not after the end); the statement tabs,
     * which nothing starts, by their Intent.
     */
    @Test
    public void statementsFromHome() {
        AppHost.launch();
        assertEquals(HistoryActivity.class, Screen.click("View details").getClass());
        String week = Screen.text();
        assertTrue(week, week.startsWith("Back\nxCash Statements\n1,500.00 THB\n" + day(-7) + "\n" + day(0) + "\n"));
        assertTrue(week.contains("฿420.00") && week.contains("฿300.00") && week.contains("Transaction ID 100009"));
        assertFalse(week.contains("฿70.00") || week.contains("฿640.00"));

        Screen.click("Scan");
        assertTrue(Screen.text().contains("฿89.00") && !Screen.text().contains("฿420.00"));
        Screen.click(string(R.string.withdraw));
        assertTrue(Screen.text(), Screen.text().contains("Transaction ID 100009") && !Screen.text().contains("฿89.00"));
        Screen.click(string(R.string.all));

        Screen.type(SEARCH, "420");
        assertTrue(Screen.text().contains("฿89.00"));
        pause();
        assertTrue(Screen.text(), Screen.text().contains("฿420.00") && !Screen.text().contains("฿89.00"));

        Screen.click("Start date");
        pick(1);
        assertTrue(Screen.text(), Screen.text().contains("Please select start date less then end date"));
        Screen.confirm();
        Screen.type(SEARCH, "640");
        pause();
        assertTrue(Screen.text().contains("No transactions found"));
        Screen.click(day(-7));
        pick(-30);
        assertTrue(Screen.text(), Screen.text().contains(day(-30) + "\n" + day(0)));
        assertTrue(Screen.text().contains("฿640.00"));

        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), XcashStatementTabActivity.class));
        assertTrue(Screen.text(), Screen.text().startsWith("Back\nxCash Statements\n") && Screen.text().contains("฿420.00"));
    }

    /**
     * From the bill tab: an invoice's transactions (the sales of its period), the bill history
     * with its status chips and search, and the withdraw history.
     */
    @Test
    public void billAndWithdrawHistories() {
        AppHost.launch();
        Screen.click("Deposit");
        Screen.click(Screen.find(AppHost.top().findViewById(R.id.container), "History"));
        assertTrue(Screen.text(), Screen.text().contains("฿640.00") && !Screen.text().contains("฿300.00"));
        AppHost.top().finish();
        AppHost.follow();

        Screen.click("History");
        String bills = Screen.text();
        assertTrue(bills, bills.startsWith("Back\nHistory\n1,500.00 THB\n" + day(-30) + "\n" + day(0) + "\n"));
        assertTrue(bills.contains("INV-2026-0063\n฿250.00") && bills.contains("CN-2026-0003\n-฿100.00"));
        assertTrue(bills.contains("INV-2026-0041\n฿350.00\nPeriod: "));
        Screen.click("Success");
        assertTrue(Screen.text(), Screen.text().contains("INV-2026-0041\n") && !Screen.text().contains("INV-2026-0057"));
        Screen.click(string(R.string.all));
        Screen.type(string(R.string.search_hint_invoice), "0063");
        pause();
        assertTrue(Screen.text(), Screen.text().contains("INV-2026-0063\n") && !Screen.text().contains("INV-2026-0041"));
        AppHost.top().finish();
        AppHost.follow();

        Screen.click(string(R.string.withdraw));
        Screen.click("History");
        assertTrue(Screen.text(), Screen.text().contains("฿200.00") && Screen.text().contains("฿1,000.00"));
        Screen.click("Declined");
        assertTrue(Screen.text(), Screen.text().contains("฿200.00") && !Screen.text().contains("฿1,000.00"));
    }

    /**
     * The statements page by 20 rows, the next page when the list is scrolled to its end; a search
     * then starts again from the first page.
     */
    @Test
    public void statementsPageByTwenty() {
        StringBuilder sales = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            sales.append(i > 1 ? "," : "").append("{\"merchant_id\": \"1\", \"shop_id\": \"1\", \"customer_id\": \"2\", \"amount\": \"")
                    .append(i).append("0\", \"redeemed_points\": \"0\", \"days_ago\": 1, \"time\": \"10:").append(10 + i).append(":00\"}");
        }
        StandInServer.fresh("{\"transactions\": [" + sales + "]}");
        Session.signIn();
        AppHost.launch();
        Screen.click("View details");
        RecyclerView list = Screen.find(RecyclerView.class);
        assertEquals(21, list.getAdapter().getItemCount());
        for (int scroll = 0; scroll < 2; scroll++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHost.follow();
        }
        // and the data file's withdrawal of 5 days ago
        assertEquals(26, list.getAdapter().getItemCount());

        Screen.type(SEARCH, "250");
        pause();
        assertTrue(Screen.text(), Screen.text().contains("฿250.00") && !Screen.text().contains("฿240.00"));
    }

    /** Lets the search's 300 ms pause after typing pass, and what it starts end. */
    private static void pause() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        AppHost.follow();
    }

    /** Sets the date picker shown to today plus these days, and confirms it. */
    private static void pick(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker()
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Screen.confirm();
    }

    private static String day(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return DateFormatter.getInstance().formatDate(day);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
