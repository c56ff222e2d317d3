package sdei.merchant.xCash.features.home.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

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
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.history.HistoryActivity;
import sdei.merchant.xCash.features.home.deposit.invoices.PayInVoiceModel;
import sdei.merchant.xCash.features.home.deposit.invoices.PayInvoicesFragment;
import sdei.merchant.xCash.features.home.deposit.invoices.RedeemPointSelectionActivity;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks.Payment123BankSelectionActivity;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositBankList.DepositBankListActivity;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast.DepositActivity;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection.DepositMethodSelectionActivity;
import sdei.merchant.xCash.features.home.withdraw.WithdrawFragment;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;

/**
 * The bill and withdraw jobs from the launcher against the stand-in server, whose
 * billing stand-in answers unpaid until the test says paid; then the rules of choosing invoices and
 * redeeming points. The data file's merchant owes INV-2026-0057 (500), CN-2026-0003 (-100) and
 * INV-2026-0063 (250) and holds 1,500 THB.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class PaymentJobsTest {

    @Before
    public void freshServer() {
        StandInServer.fresh();
        Session.signIn();
    }

    /** All invoices chosen, the whole total redeemed from the balance and paid by points. */
    @Test
    public void payInvoicesByPoints() {
        AppHost.launch();
        Screen.click("Deposit");
        assertEquals("the arrow at the top goes back", MainTabsActivity.class, Screen.click("Back").getClass());
        Screen.click("Deposit");
        String bill = Screen.text();
        assertTrue(bill, bill.contains("INV-2026-0057\nOverdue\nTHB 500.00"));
        assertTrue(bill.contains("CN-2026-0003\nTHB -100.00"));
        assertTrue(bill.contains("No points redeemed\nTHB 650.00\nPay"));

        redeem("650");
        assertTrue(Screen.text(), Screen.text().contains("Points redeemed\n650.00\nTHB 0.00\nPay"));
        Screen.click("Pay");
        assertTrue(ShadowToast.showedToast("Your invoices of 650.00 THB are paid with your xCash points"));
        assertEquals(MainTabsActivity.class, AppHost.top().getClass());
        assertTrue(pending().isEmpty());
        assertEquals("850.00", api().getMerchantBasicInfo().blockingFirst().getData().getxCashPoints());
    }

    /**
     * The rest after 150 points is paid online; an unavailable method or bank says so, the
     * bank's page answers unpaid and the app is back at the banks, until the bank answers paid.
     */
    @Test
    public void payTheRestOnline() {
        AppHost.launch();
        Screen.click("Deposit");
        redeem("150");
        Screen.click("Pay");
        Screen.click("Credit card");
        assertTrue(Screen.text(), Screen.text().contains(string(R.string.not_available)));
        Screen.confirm();
        Screen.click("Online banking");
        assertTrue(Screen.text(), Screen.text().contains("THB 650.00"));
        Screen.click("Kasikornbank");
        assertTrue(Screen.text().contains(string(R.string.not_available)));
        Screen.confirm();

        Screen.click("Bangkok Bank");
        assertEquals(Payment123BankSelectionActivity.class, Browser.load().getClass());
        assertEquals(3, pending().size());

        StandInServer.post("control/billing", "{\"answer\": \"paid\"}");
        Screen.click("Bangkok Bank");
        assertEquals(MainTabsActivity.class, Browser.load().getClass());
        assertTrue(pending().isEmpty());
        assertEquals("1350.00", api().getMerchantBasicInfo().blockingFirst().getData().getxCashPoints());
    }

    /**
     * The deposit screens, which nothing starts: reached by their Intents. The banks and their services; a
     * direct debit needs an account, registered on the bank's page, then the bank declines or takes
     * it; a deposit through the bank's web pay is credited.
     */
    @Test
    public void payByDirectDebitAndDepositByWebPay() {
        AppHost.launch();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DepositBankListActivity.class)
                .putExtra("data", "650").putExtra("dataG", "2,3,4").putExtra("dataG2", "0.0"));
        assertTrue(Screen.text(), Screen.text().contains("Pay In\n1,500.00 THB\nSiam Commercial Bank\nKrungthai Bank"));
        assertEquals(DepositMethodSelectionActivity.class, Screen.click("Siam Commercial Bank").getClass());
        assertTrue(Screen.text(), Screen.text().contains("Direct debit\nFrom your registered SCB account\nSCB web pay"));

        DepositBankModel directDebit = service(0);
        directDebit.setAmountToDeposit("650");
        directDebit.setInVoiceIds("2,3,4");
        directDebit.setPointRedeemed("0.0");
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class).putExtra("data", directDebit));
        assertTrue(Screen.text(), Screen.text().contains("650.00 THB"));
        Screen.click("Submit");
        Screen.click("Add account");
        Browser.load();
        assertFalse(Screen.text(), Screen.text().contains("AC: "));
        StandInServer.post("control/billing", "{\"answer\": \"paid\"}");
        Screen.click("Add account");
        Browser.load();
        Screen.click("Name: Somchai Chaiyaporn");
        assertEquals(DepositActivity.class, AppHost.top().getClass());
        assertEquals("1", api().listOfDepositBanks().blockingFirst().getData().get(0).defaultBank);

        StandInServer.post("control/billing", "{\"answer\": \"unpaid\"}");
        Screen.click("Submit");
        assertTrue(Screen.text(), Screen.text().contains("The bank declined the direct debit"));
        StandInServer.post("control/billing", "{\"answer\": \"paid\"}");
        assertEquals(MainTabsActivity.class, Screen.click("Submit").getClass());
        assertTrue(pending().isEmpty());

        DepositBankModel webPay = service(1);
        webPay.setAmountToDeposit("300");
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class).putExtra("data", webPay));
        Screen.click("Submit");
        assertEquals(MainTabsActivity.class, Browser.load().getClass());
        assertEquals("1800.00", api().getMerchantBasicInfo().blockingFirst().getData().getxCashPoints());
    }

    /**
     * The bank account, balance, bill and what can go, and the help page, title first; no amount, no
     * withdrawing; amounts refused on the screen and by the server; a withdrawal lowers the balance
     * and heads the withdraw history.
     */
    @Test
    public void withdrawToTheBankAccount() {
        AppHost.launch();
        Screen.click("Deposit");
        Screen.click("Withdraw");
        View withdraw = fragment(WithdrawFragment.class).getView();
        String shown = Screen.text();
        assertTrue(shown, shown.contains("Bangkok Bank\nAC: 1234567890\nName: Somchai Chaiyaporn\n฿1500.00\n฿650.00\n"));
        assertTrue(shown.contains("Withdrawal fee: 25.00 THB. For amounts above 50000.00 THB the fee is 50.00 THB."));
        assertTrue(shown.contains("= ฿850.00"));
        assertTrue(shown.contains("How withdrawals work\nYour xCash balance, less what"));

        assertFalse(Screen.find(withdraw, "Withdraw").isEnabled());
        Screen.type("Amount", "0");
        Screen.click(Screen.find(withdraw, "Withdraw"));
        assertTrue(Screen.text().contains(string(R.string.please_enter_valid_amount)));
        Screen.type("Amount", "900");
        Screen.click(Screen.find(withdraw, "Withdraw"));
        assertTrue(Screen.text(), Screen.text().contains("You can withdraw up to 825.00 THB after the fee of 25.00 THB"));

        Screen.type("Amount", "500");
        Screen.click(Screen.find(withdraw, "Withdraw"));
        assertTrue(Screen.text(), Screen.text().contains("Your withdrawal of 500.00 THB to Somchai Chaiyaporn 1234567890 is on its way"));
        Screen.confirm();
        assertTrue(Screen.text(), Screen.text().contains("฿975.00\n฿650.00\n"));
        assertTrue(Screen.text().contains("= ฿325.00"));

        assertEquals(HistoryActivity.class, Screen.click("History").getClass());
        assertTrue(Screen.text(), Screen.text().contains("฿500.00\nStatus: \nSuccess"));
    }

    /**
     * Choosing invoices: a tap chooses an invoice with those before it, a tap on a chosen one
     * leaves only the credit notes, which count always and can't be paid alone; credit notes that
     * cover the invoices settle them once confirmed, leaving the rest as a new credit note.
     */
    @Test
    public void invoiceSelectionTotals() {
        AppHost.launch();
        Screen.click("Deposit");
        Screen.click("INV-2026-0057");
        assertTrue(Screen.text(), Screen.text().contains("No points redeemed\nTHB -100.00"));
        Screen.click("CN-2026-0003");
        Screen.click("Pay");
        assertTrue(ShadowToast.showedToast(string(R.string.please_select_atleast_1_invoice)));
        Screen.click("INV-2026-0063");
        assertTrue(Screen.text().contains("No points redeemed\nTHB 650.00"));
        Screen.click("INV-2026-0057");
        Screen.click("INV-2026-0057");
        assertTrue(Screen.text().contains("No points redeemed\nTHB 400.00"));

        StandInServer.fresh("{\"billing\": {\"invoices\": ["
                + "{\"merchant_id\": \"1\", \"doc_type\": \"invoice\", \"doc_num\": \"INV-1\", \"amount\": \"80.00\", \"days_ago\": 3, \"period_days\": 30},"
                + "{\"merchant_id\": \"1\", \"doc_type\": \"credit_note\", \"doc_num\": \"CN-1\", \"amount\": \"-130.00\", \"days_ago\": 2, \"period_days\": 30}],"
                + "\"payment_methods\": [], \"deposit_banks\": [], \"accounts\": [], \"withdrawals\": [],"
                + "\"withdraw\": {\"withdraw_fee\": \"25.00\", \"maximum_amount\": \"50000.00\", \"maximum_amount_fee\": \"50.00\", \"minimum_withdraw\": \"100.00\"}}}");
        Session.signIn();
        AppHost.launch();
        Screen.click("Deposit");
        Screen.click("Pay");
        assertTrue(Screen.text(), Screen.text().contains(String.format(
                string(R.string.confirmation_msg_if_invoice_amount_is_negative_or_zero), "50.00")));
        Screen.confirm();
        assertTrue(ShadowToast.showedToast("Your invoices are settled with your credit notes"));
        List<PayInVoiceModel> left = pending();
        assertEquals(1, left.size());
        assertTrue(left.get(0).isCreditNote());
        assertEquals(-50f, left.get(0).getAmountValue(), 0.001f);
    }

    /** Redeemed points: a positive amount within the balance (1,500) and the chosen total (650). */
    @Test
    public void redeemChecks() {
        AppHost.launch();
        Screen.click("Deposit");
        Screen.click(AppHost.top().findViewById(R.id.chkBoxUseXpoint));
        assertEquals(RedeemPointSelectionActivity.class, AppHost.top().getClass());
        for (String[] refused : new String[][] {{"", string(R.string.please_enter_valid_amount)},
                {"0", string(R.string.please_enter_valid_amount)}, {"1600", string(R.string.insufficient_available_balance)}}) {
            Screen.type("Points", refused[0]);
            shadowOf(AppHost.top()).clickMenuItem(R.id.done);
            assertEquals(RedeemPointSelectionActivity.class, AppHost.follow().getClass());
            assertTrue(Screen.text(), Screen.text().contains(refused[1]));
        }
        Screen.type("Points", "700");
        shadowOf(AppHost.top()).clickMenuItem(R.id.done);
        AppHost.follow();
        assertTrue(ShadowToast.showedToast(string(R.string.please_enter_amount_lessthan_equal_to_total)));
        assertFalse(((CheckBox) AppHost.top().findViewById(R.id.chkBoxUseXpoint)).isChecked());
        assertTrue(Screen.text().contains("No points redeemed\nTHB 650.00"));
    }

    /**
     * Amounts below zero keep their sign: a bill above the balance leaves "-฿500.00" to withdraw,
     * and nothing can go; a credit note above the invoice leaves a total of "THB -0.50".
     */
    @Test
    public void negativeAmounts() {
        StandInServer.fresh(billing("{\"merchant_id\": \"1\", \"doc_type\": \"invoice\", \"doc_num\": \"INV-1\", \"amount\": \"2000.00\", \"days_ago\": 3, \"period_days\": 30}"));
        Session.signIn();
        AppHost.launch();
        Screen.click("Deposit");
        Screen.click("Withdraw");
        assertTrue(Screen.text(), Screen.text().contains("= -฿500.00"));
        Screen.type("Amount", "100");
        assertFalse(Screen.find(fragment(WithdrawFragment.class).getView(), "Withdraw").isEnabled());

        StandInServer.fresh(billing("{\"merchant_id\": \"1\", \"doc_type\": \"invoice\", \"doc_num\": \"INV-1\", \"amount\": \"99.50\", \"days_ago\": 3, \"period_days\": 30},"
                + "{\"merchant_id\": \"1\", \"doc_type\": \"credit_note\", \"doc_num\": \"CN-1\", \"amount\": \"-100.00\", \"days_ago\": 2, \"period_days\": 30}"));
        Session.signIn();
        AppHost.launch();
        Screen.click("Deposit");
        assertTrue(Screen.text(), Screen.text().contains("No points redeemed\nTHB -0.50"));
    }

    /** A help page that comes without its content shows its title alone. */
    @Test
    public void aHelpPageWithoutContent() {
        StandInServer.fresh("{\"pages\": {\"withdrawPullUp\": {\"title\": \"How withdrawals work\"}}}");
        Session.signIn();
        AppHost.launch();
        Screen.click("Deposit");
        Screen.click("Withdraw");
        assertTrue(Screen.text(), Screen.text().contains("How withdrawals work\n"));
    }

    /** The data file's billing part with these invoices in place of its own. */
    private static String billing(String invoices) {
        return "{\"billing\": {\"invoices\": [" + invoices + "], \"payment_methods\": [], \"deposit_banks\": [], \"accounts\": [], \"withdrawals\": [],"
                + "\"withdraw\": {\"withdraw_fee\": \"25.00\", \"maximum_amount\": \"50000.00\", \"maximum_amount_fee\": \"50.00\", \"minimum_withdraw\": \"100.00\"}}}";
    }

    /** Ticks "Use xCash points" and redeems the points. */
    private static void redeem(String points) {
        Screen.click(AppHost.top().findViewById(R.id.chkBoxUseXpoint));
        Screen.type("Points", points);
        shadowOf(AppHost.top()).clickMenuItem(R.id.done);
        AppHost.follow();
    }

    /** A service of the data file's first deposit bank, as the server lists them. */
    private static DepositBankModel service(int index) {
        return api().getBankServices("1").blockingFirst().getData().get(index);
    }

    private static List<PayInVoiceModel> pending() {
        return api().listOfPendingInvoices().blockingFirst().getData();
    }

    private static Fragment fragment(Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) AppHost.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " on " + AppHost.top());
    }

    private static QrCodeAPI api() {
        return ApplicationClass.getRetrofit().create(QrCodeAPI.class);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
