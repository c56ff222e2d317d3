// Part of the stand-in merchant API server (see MerchantServer): the Dashboard tab's figures, worked
// out from the store for the days asked. Business performance from the sales of the merchant's shops
// (Transactions), advertising performance from its ads (Ads), and the billing summary: the bill of
// its unpaid invoices (Billing), the fees of its sales not invoiced yet, and its balance.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.Accounts.Merchant;
import server.MerchantServer.Request;
import server.Transactions.Transaction;

final class Dashboard {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH);

    private final Accounts accounts;
    private final Shops shops;
    private final Transactions transactions;
    private final Billing billing;
    private final Ads ads;
    /** Merchants whose balance goes to their bank on the first of each month. */
    private final Set<String> autoWithdraw = new HashSet<>();
    /** The calls for figures and the dates they asked, e.g. "businessPerformance -1 -1", oldest first. */
    private final List<String> asked = new ArrayList<>();

    Dashboard(MerchantServer server, JsonObject seed) {
        accounts = server.accounts();
        shops = server.shops();
        transactions = server.transactions();
        billing = server.billing();
        ads = server.ads();
        for (JsonElement id : seed.getAsJsonArray("auto_withdraw")) {
            autoWithdraw.add(id.getAsString());
        }
        server.route("POST", "merchant/businessPerformance", this::businessPerformance);
        server.route("POST", "merchant/advertisingPerformance", this::advertisingPerformance);
        server.route("GET", "merchant/getBillingInformation", this::billingInformation);
        // for tests only: the app never calls it
        server.route("GET", "control/asked", request -> new ArrayList<>(asked));
    }

    /**
     * The figures of the merchant's sales in the days asked, and for the graph the count and the
     * sales (whole THB) of each of those days.
     */
    private Object businessPerformance(Request request) {
        Merchant merchant = accounts.merchant(request);
        List<Transaction> all = sales(merchant);
        LocalDate first = LocalDate.now();
        for (Transaction transaction : all) {
            first = transaction.day().isBefore(first) ? transaction.day() : first;
        }
        LocalDate[] days = days("businessPerformance", request, first);
        int count = 0;
        int xPay = 0;
        int xPoint = 0;
        BigDecimal sold = BigDecimal.ZERO;
        Map<String, Integer> visits = new HashMap<>();
        Map<LocalDate, Integer> countOn = new HashMap<>();
        Map<LocalDate, BigDecimal> soldOn = new HashMap<>();
        for (Transaction transaction : all) {
            LocalDate on = transaction.day();
            if (on.isBefore(days[0]) || on.isAfter(days[1])) {
                continue;
            }
            BigDecimal total = new BigDecimal(transaction.total_amount);
            count++;
            sold = sold.add(total);
            xPay += transaction.type.equals("6") ? 1 : 0;
            xPoint += transaction.type.equals("5") ? 1 : 0;
            if (transaction.customer != null) {
                visits.merge(transaction.customer.id, 1, Integer::sum);
            }
            countOn.merge(on, 1, Integer::sum);
            soldOn.merge(on, total, BigDecimal::add);
        }
        List<Map<String, String>> countGraph = new ArrayList<>();
        List<Map<String, String>> salesGraph = new ArrayList<>();
        for (LocalDate day = days[0]; !day.isAfter(days[1]); day = day.plusDays(1)) {
            countGraph.add(point(day, String.valueOf(countOn.getOrDefault(day, 0))));
            salesGraph.add(point(day, soldOn.getOrDefault(day, BigDecimal.ZERO).setScale(0, RoundingMode.HALF_UP)
                    .toPlainString()));
        }
        int repeat = 0;
        for (int visit : visits.values()) {
            repeat += visit > 1 ? 1 : 0;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("transactions", String.valueOf(count));
        answer.put("totalSold", money(sold));
        answer.put("xPayTransactions", String.valueOf(xPay));
        answer.put("xPointTransactions", String.valueOf(xPoint));
        answer.put("uniqueCustomer", String.valueOf(visits.size()));
        answer.put("xPayTransactionsPercent", percent(xPay, count));
        answer.put("xPointTransactionsPercent", percent(xPoint, count));
        answer.put("repeatCustomersPercent", percent(repeat, visits.size()));
        answer.put("transactions_for_graph", countGraph);
        answer.put("sales_for_graph", salesGraph);
        return answer;
    }

    /** The impressions, reach and clicks of the merchant's paid ads that ran in the days asked. */
    private Object advertisingPerformance(Request request) {
        Merchant merchant = accounts.merchant(request);
        LocalDate first = LocalDate.now();
        for (Ads.Ad ad : ads.of(merchant)) {
            first = LocalDate.parse(ad.start_date, DAY).isBefore(first) ? LocalDate.parse(ad.start_date, DAY) : first;
        }
        LocalDate[] days = days("advertisingPerformance", request, first);
        Map<String, Integer> answer = new LinkedHashMap<>();
        answer.put("impressions", 0);
        answer.put("reach", 0);
        answer.put("clicks", 0);
        for (Ads.Ad ad : ads.of(merchant)) {
            if (!LocalDate.parse(ad.start_date, DAY).isAfter(days[1]) && !LocalDate.parse(ad.end_date, DAY).isBefore(days[0])) {
                answer.merge("impressions", ad.impressions, Integer::sum);
                answer.merge("reach", ad.reach, Integer::sum);
                answer.merge("clicks", ad.clicks, Integer::sum);
            }
        }
        return answer;
    }

    /**
     * The bill (the unpaid invoices and credit notes), the fees of the sales after the last day
     * invoiced (the customers' cashback the shop funds and xCash's commission), which the next
     * invoice bills, and the balance with its next automatic withdrawal.
     */
    private Object billingInformation(Request request) {
        Merchant merchant = accounts.merchant(request);
        List<Billing.Invoice> invoices = billing.pending(merchant);
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("amount", money(billing.bill(merchant)));
        bill.put("description", invoices.size() + " invoices and credit notes to pay");
        bill.put("invoices", invoices);

        LocalDate today = LocalDate.now();
        LocalDate billed = billing.billedUntil(merchant);
        LocalDate from = billed == null ? today : billed.plusDays(1);
        BigDecimal collection = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        for (Transaction transaction : sales(merchant)) {
            if (billed == null || transaction.day().isAfter(billed)) {
                collection = collection.add(new BigDecimal(transaction.collected_amount));
                fee = fee.add(new BigDecimal(transaction.commission_amount));
                from = transaction.day().isBefore(from) ? transaction.day() : from;
            }
        }
        Map<String, String> unbill = new LinkedHashMap<>();
        unbill.put("amount", money(collection.add(fee)));
        unbill.put("collection", money(collection));
        unbill.put("service_fee", money(fee));
        unbill.put("description", "Billed in your next invoice");
        unbill.put("period", from.format(DAY) + " - " + today.format(DAY));

        Map<String, String> points = new LinkedHashMap<>();
        points.put("amount", money(new BigDecimal(merchant.xcash_points)));
        points.put("description", "Your balance, to withdraw to your bank account");
        points.put("is_auto_withdraw", autoWithdraw.contains(merchant.id) ? "1" : "0");
        points.put("next_withdraw_date", today.withDayOfMonth(1).plusMonths(1).format(DAY));

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("bill", bill);
        answer.put("unbill", unbill);
        answer.put("xcash_points", points);
        return answer;
    }

    /** The merchant's successful sales at its shops (not its deposits, withdrawals or purchases). */
    private List<Transaction> sales(Merchant merchant) {
        Set<String> own = new HashSet<>();
        for (JsonObject shop : shops.of(merchant)) {
            own.add(shop.get("id").getAsString());
        }
        List<Transaction> sales = new ArrayList<>();
        for (Transaction transaction : transactions.of(merchant)) {
            if (transaction.status.equals("1") && own.contains(transaction.shop_id)) {
                sales.add(transaction);
            }
        }
        return sales;
    }

    /**
     * The first and last day asked, as the Dashboard sends them: dd-MM-yyyy dates; "-1" (lifetime)
     * or a text that is no date (a custom range with one end picked) leaves that end open, from the
     * first day given up to today; both empty (the first load) are the 30 days that the range bar
     * shows chosen then.
     */
    private LocalDate[] days(String call, Request request, LocalDate first) {
        String start = String.valueOf(request.field("start_date"));
        String end = String.valueOf(request.field("end_date"));
        asked.add(call + " " + start + " " + end);
        LocalDate today = LocalDate.now();
        if (start.isEmpty() && end.isEmpty()) {
            return new LocalDate[] {today.minusDays(29), today};
        }
        return new LocalDate[] {day(start, first), day(end, today)};
    }

    private static LocalDate day(String text, LocalDate open) {
        try {
            return LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            return open;
        }
    }

    private static Map<String, String> point(LocalDate day, String value) {
        Map<String, String> point = new LinkedHashMap<>();
        point.put("date", day.format(LABEL));
        point.put("value", value);
        return point;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part * 100.0 / whole));
    }

    private static String money(BigDecimal amount) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
    }
}
