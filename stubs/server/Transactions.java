// Part of the stand-in merchant API server (see MerchantServer): xCash customers (their QR codes and
// points), the merchants' transactions and balances. A scan spends and earns the customer's points
// and moves the merchant's balance; a WeChat/Alipay charge credits it; the merchant's QR codes are
// made for its default shop, as images that this server draws. Each payment received is notified
// to the merchant (Notifications).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import server.Accounts.Merchant;
import server.MerchantServer.Answer;
import server.MerchantServer.ApiException;
import server.MerchantServer.Request;
import server.MerchantServer.Upload;

final class Transactions {

    /** An xCash customer, known to merchants by the QR code of the customer's app. */
    static final class Customer {
        String id;
        String name;
        String phone_number;
        String qr_code;
        String points = "0.00";
        String profile_image = "";
    }

    /** A transaction as the app's TransactionListModel reads it, with whose it is. */
    static final class Transaction {
        String transaction_id;
        String merchant_id;
        String shop_id;
        transient Customer customer;
        String type;
        String type_name;
        String status = "1";
        String status_name = "Success";
        String paid_by_name;
        String created_at;
        String total_amount;
        String collected_amount = "0.00";
        String redemption_amount = "0.00";
        String redemption_rate;
        String customer_rate;
        String xcash_rate;
        String commission_amount = "0.00";
        String net_price;
        String xpay_fee;
        String xpay_fee_amount;
        String withdraw_fee;
        String deposit_fee;
        String remarks;
        boolean is_reported;

        LocalDate day() {
            return LocalDateTime.parse(created_at, STAMP).toLocalDate();
        }
    }

    /** Rows a page, as Home reads them (HomeFragment: pages of 10); the statements screen pages by 20. */
    static final int PAGE_SIZE = 10;
    static final int STATEMENT_PAGE_SIZE = 20;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final MerchantServer server;
    private final Accounts accounts;
    private final Shops shops;
    private final Notifications notifications;
    private final List<Customer> customers = new ArrayList<>();
    private final List<Transaction> transactions = new ArrayList<>();
    /** WeChat/Alipay payment codes charged once already. */
    private final Set<String> usedCodes = new HashSet<>();

    /**
     * Seeds the customers, then the transactions, which the data file gives as the sales that made
     * them ({merchant_id, shop_id, customer_id or pay_type, amount, redeemed_points, days_ago, time});
     * the balances of the data file already hold them. Those of merchants not in it are left out.
     */
    Transactions(MerchantServer server, JsonObject seed) {
        this.server = server;
        accounts = server.accounts();
        shops = server.shops();
        notifications = server.notifications();
        for (JsonElement customer : seed.getAsJsonArray("customers")) {
            customers.add(MerchantServer.GSON.fromJson(customer, Customer.class));
        }
        for (JsonElement element : seed.getAsJsonArray("transactions")) {
            JsonObject sale = element.getAsJsonObject();
            Merchant merchant = accounts.byId(sale.get("merchant_id").getAsString());
            if (merchant == null) {
                continue;
            }
            LocalDateTime at = LocalDate.now().minusDays(sale.get("days_ago").getAsInt())
                    .atTime(LocalTime.parse(sale.get("time").getAsString()));
            String shopId = sale.get("shop_id").getAsString();
            BigDecimal amount = money(sale.get("amount").getAsString());
            if (sale.has("pay_type")) {
                charge(merchant, shopId, sale.get("pay_type").getAsString(), amount, at);
            } else {
                sell(merchant, shopId, customer("id", sale.get("customer_id").getAsString()), amount,
                        money(sale.get("redeemed_points").getAsString()), "", at);
            }
        }
        server.route("POST", "merchant/getTransactions", this::getTransactions);
        server.route("POST", "merchant/reportTransaction", this::reportTransaction);
        server.route("POST", "merchant/setDefaultShop", this::setDefaultShop);
        server.route("POST", "merchant/getXcashPoints", this::getXcashPoints);
        server.route("POST", "merchant/scan", this::scan);
        server.route("POST", "merchant/consumerPresentQRCode", this::consumerPresentQRCode);
        server.route("GET", "merchant/collect", this::collect);
        server.route("POST", "merchant/generateQFPayQR", this::generateQFPayQR);
        server.route("GET", "qr", this::qr);
    }

    /** The merchant's transactions, oldest first. */
    List<Transaction> of(Merchant merchant) {
        List<Transaction> own = new ArrayList<>();
        for (Transaction transaction : transactions) {
            if (transaction.merchant_id.equals(merchant.id)) {
                own.add(transaction);
            }
        }
        return own;
    }

    /**
     * The merchant's transactions, newest first, of the shop asked for (else of the shop-id header;
     * deposits and withdrawals, which are the whole merchant's, with each shop's), between the
     * dd-MM-yyyy dates when given, of the type (a TransactionType code) and matching the keyword (the
     * last digits of the transaction ID or of the customer's phone number, or the total price) when
     * given, or the sales of the period that the invoice_id bills. Pages come with the count of all:
     * Home asks for one day without a filter and pages by 10, the statements page by 20.
     */
    private Object getTransactions(Request request) {
        Merchant merchant = accounts.merchant(request);
        String shopId = request.field("shop_id") != null && !request.field("shop_id").isEmpty()
                ? request.field("shop_id") : request.header("shop-id");
        LocalDate from = day(request.field("start_date"));
        LocalDate to = day(request.field("end_date"));
        String type = request.field("type");
        String keyword = request.field("keyword") == null ? "" : request.field("keyword").trim();
        if (request.field("invoice_id") != null) {
            Billing.Invoice invoice = server.billing().invoice(merchant, request.field("invoice_id"));
            if (invoice == null) {
                throw new ApiException(404, "ERROR", "No such invoice: " + request.field("invoice_id"));
            }
            from = invoice.from;
            to = invoice.to;
        }
        boolean home = from != null && from.equals(to) && type == null && request.field("keyword") == null
                && request.field("invoice_id") == null;
        List<Transaction> found = new ArrayList<>();
        for (Transaction transaction : transactions) {
            LocalDate on = LocalDateTime.parse(transaction.created_at, STAMP).toLocalDate();
            if (transaction.merchant_id.equals(merchant.id)
                    && (shopId == null || shopId.isEmpty() || transaction.shop_id == null || shopId.equals(transaction.shop_id))
                    && (request.field("invoice_id") == null || transaction.shop_id != null)
                    && (from == null || !on.isBefore(from)) && (to == null || !on.isAfter(to))
                    && (type == null || type.equals(transaction.type))
                    && (keyword.isEmpty() || transaction.transaction_id.endsWith(keyword) || sameMoney(transaction.total_amount, keyword)
                            || transaction.customer != null && transaction.customer.phone_number.endsWith(keyword))) {
                found.add(transaction);
            }
        }
        found.sort(Comparator.comparing((Transaction t) -> t.created_at)
                .thenComparing(t -> Integer.parseInt(t.transaction_id)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Transaction transaction : page(found, request.field("page"), home ? PAGE_SIZE : STATEMENT_PAGE_SIZE)) {
            Map<String, Object> row = new HashMap<>();
            row.put("transaction", transaction);
            if (transaction.customer != null) {
                Map<String, String> customer = new HashMap<>();
                customer.put("name", transaction.customer.name);
                customer.put("phone_number", transaction.customer.phone_number);
                row.put("customer", customer);
            }
            rows.add(row);
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("total_records", found.size());
        answer.put("transactions", rows);
        return answer;
    }

    /** Page n ("1"... as the app sends it; none is the first) of the list, in pages of the size. */
    static <T> List<T> page(List<T> list, String page, int size) {
        int n = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        return new ArrayList<>(list.subList(Math.min(list.size(), (n - 1) * size), Math.min(list.size(), n * size)));
    }

    /** Whether the text is this amount of money, e.g. "420" for 420.00. */
    static boolean sameMoney(String amount, String text) {
        return text != null && text.replace(",", "").trim().matches("\\d+(\\.\\d{1,2})?")
                && money(amount).compareTo(money(text)) == 0;
    }

    private Object reportTransaction(Request request) {
        Merchant merchant = accounts.merchant(request);
        String id = request.required("transaction_id");
        for (Transaction transaction : transactions) {
            if (transaction.transaction_id.equals(id) && transaction.merchant_id.equals(merchant.id)) {
                if (transaction.is_reported) {
                    throw new ApiException("Transaction " + id + " is already reported");
                }
                transaction.is_reported = true;
                return new Answer("Transaction " + id + " is reported; xCash will look into it", null);
            }
        }
        throw new ApiException(404, "ERROR", "No such transaction: " + id);
    }

    private Object setDefaultShop(Request request) {
        Merchant merchant = accounts.merchant(request);
        JsonObject shop = shop(merchant, request.required("shop_id"));
        if (shop == null) {
            throw new ApiException(404, "ERROR", "No such shop: " + request.field("shop_id"));
        }
        merchant.default_shop_id = shop.get("id").getAsString();
        return new Answer(shop.get("shop_name").getAsString() + " is now your default shop", null);
    }

    private Object getXcashPoints(Request request) {
        accounts.merchant(request);
        Customer customer = scanned(request);
        Map<String, String> points = new HashMap<>();
        points.put("points", customer.points);
        points.put("profile_image", customer.profile_image);
        points.put("extended_name", customer.name);
        points.put("extended_phone_number", customer.phone_number);
        return points;
    }

    /**
     * A sale to a scanned customer: amount is what the customer pays besides the redeemed points.
     * The customer spends the points and earns the merchant's customer rate on the amount; the
     * merchant is credited the points and charged that cashback and the xCash commission.
     */
    private Object scan(Request request) {
        Merchant merchant = accounts.merchant(request);
        Customer customer = scanned(request);
        BigDecimal amount = money(request.required("amount"));
        String redeemedText = request.field("redeemed_points");
        BigDecimal redeemed = redeemedText == null || redeemedText.trim().isEmpty() ? money("0") : money(redeemedText);
        if (amount.signum() < 0 || redeemed.signum() < 0 || amount.add(redeemed).signum() <= 0) {
            throw new ApiException("Please enter a valid amount");
        }
        if (redeemed.compareTo(money(customer.points)) > 0) {
            throw new ApiException(customer.name + " has only " + customer.points + " points");
        }
        Transaction sale = sell(merchant, shopOf(merchant, request), customer, amount, redeemed,
                request.field("remarks"), LocalDateTime.now());
        customer.points = text(money(customer.points).subtract(redeemed).add(money(sale.collected_amount)));
        merchant.xcash_points = text(money(merchant.xcash_points).add(redeemed)
                .subtract(money(sale.collected_amount)).subtract(money(sale.commission_amount)));
        return new Answer("Payment of " + sale.total_amount + " THB received from " + customer.name, null);
    }

    /** Charges a WeChat (type 2) or Alipay (type 1) payment code the customer shows, once. */
    private Object consumerPresentQRCode(Request request) {
        Merchant merchant = accounts.merchant(request);
        String code = request.required("auth_code");
        BigDecimal amount = money(request.required("amount"));
        if (!code.matches("\\d{16,24}")) {
            throw new ApiException("The payment code is not valid");
        }
        if (usedCodes.contains(code)) {
            throw new ApiException("This payment code was already used");
        }
        if (amount.signum() <= 0) {
            throw new ApiException("Please enter a valid amount");
        }
        Transaction charge = charge(merchant, shopOf(merchant, request), request.required("type"), amount,
                LocalDateTime.now());
        usedCodes.add(code);
        merchant.xcash_points = text(money(merchant.xcash_points).add(money(charge.net_price)));
        return new Answer(charge.paid_by_name + " payment of " + charge.total_amount + " THB received", null);
    }

    /** The merchant's own QR code, for its default shop. */
    private Object collect(Request request) {
        Merchant merchant = accounts.merchant(request);
        JsonObject shop = shop(merchant, merchant.default_shop_id);
        Map<String, String> qr = new HashMap<>();
        qr.put("qrcode", image(request, "xcashpay://qr?type=xcash&merchant=" + merchant.extended_id + "&shop="
                + merchant.default_shop_id));
        qr.put("default_shop_id", merchant.default_shop_id);
        qr.put("default_shop_name", shop == null ? "" : shop.get("shop_name").getAsString());
        return qr;
    }

    /** A QR code for one payment of the amount: type 1 Alipay, 2 WeChat, 3 an xCash customer. */
    private Object generateQFPayQR(Request request) {
        Merchant merchant = accounts.merchant(request);
        String type = request.required("type");
        BigDecimal amount = money(request.required("amount"));
        if (amount.signum() <= 0) {
            throw new ApiException("Please enter a valid amount");
        }
        String[] names = {"alipay", "wechat", "xcash"};
        if (!type.matches("[123]")) {
            throw new ApiException("No such payment type: " + type);
        }
        return image(request, "xcashpay://qr?type=" + names[Integer.parseInt(type) - 1] + "&merchant="
                + merchant.extended_id + "&shop=" + shopOf(merchant, request) + "&amount=" + text(amount) + "&ref="
                + MerchantServer.randomHex(4));
    }

    /** The address on this server of the image of a QR code holding the text, as the app loads it. */
    private static String image(Request request, String text) {
        return "https://" + request.header("Host") + "/api/qr?text=" + URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /** GET qr?text=...: the QR code of the text as a PNG image. */
    private Object qr(Request request) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(request.required("text"), BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Upload("qr.png", png.toByteArray());
    }

    /**
     * Takes a purchase of ads from the merchant's balance, as a transaction of type 11 of the default
     * shop, and returns its id; null, taking nothing, when the balance does not cover the amount.
     */
    String payForAds(Merchant merchant, BigDecimal amount) {
        if (money(merchant.xcash_points).compareTo(amount) < 0) {
            return null;
        }
        Transaction purchase = record(merchant, merchant.default_shop_id, "11", "Purchase Ads", amount, LocalDateTime.now());
        purchase.paid_by_name = "xCash balance";
        purchase.net_price = text(amount);
        merchant.xcash_points = text(money(merchant.xcash_points).subtract(amount));
        return purchase.transaction_id;
    }

    private Transaction sell(Merchant merchant, String shopId, Customer customer, BigDecimal amount,
            BigDecimal redeemed, String remarks, LocalDateTime at) {
        BigDecimal total = amount.add(redeemed);
        Transaction sale = record(merchant, shopId, "5", "Scan", total, at);
        sale.customer = customer;
        sale.paid_by_name = "Cash";
        sale.remarks = remarks;
        sale.redemption_amount = text(redeemed);
        sale.collected_amount = text(percent(amount, merchant.collection_rate));
        sale.commission_amount = text(percent(total, merchant.commission_rate));
        sale.net_price = text(total.subtract(money(sale.collected_amount)).subtract(money(sale.commission_amount)));
        notifications.add(sale, "Payment received", customer.name + " paid " + sale.total_amount + " THB"
                + (redeemed.signum() > 0 ? ", " + sale.redemption_amount + " of it in xCash points" : ""));
        return sale;
    }

    private Transaction charge(Merchant merchant, String shopId, String type, BigDecimal amount, LocalDateTime at) {
        if (!type.equals("1") && !type.equals("2")) {
            throw new ApiException("No such payment type: " + type);
        }
        Transaction charge = record(merchant, shopId, "6", "xPay", amount, at);
        charge.paid_by_name = type.equals("1") ? "Alipay" : "WeChat Pay";
        charge.xpay_fee = merchant.commission_rate;
        charge.xpay_fee_amount = text(percent(amount, merchant.commission_rate));
        charge.commission_amount = charge.xpay_fee_amount;
        charge.net_price = text(amount.subtract(money(charge.xpay_fee_amount)));
        notifications.add(charge, "Payment received", charge.paid_by_name + " payment of " + charge.total_amount + " THB");
        return charge;
    }

    /** A deposit or withdrawal: the whole merchant's, of no shop. */
    Transaction merchantWide(Merchant merchant, String type, String typeName, BigDecimal amount, LocalDateTime at) {
        Transaction transaction = record(merchant, null, type, typeName, amount, at);
        transaction.net_price = text(amount);
        return transaction;
    }

    private Transaction record(Merchant merchant, String shopId, String type, String typeName, BigDecimal total,
            LocalDateTime at) {
        Transaction transaction = new Transaction();
        transaction.transaction_id = String.valueOf(100001 + transactions.size());
        transaction.merchant_id = merchant.id;
        transaction.shop_id = shopId;
        transaction.type = type;
        transaction.type_name = typeName;
        transaction.created_at = at.format(STAMP);
        transaction.total_amount = text(total);
        transaction.redemption_rate = merchant.redemption_rate;
        transaction.customer_rate = merchant.collection_rate;
        transaction.xcash_rate = merchant.commission_rate;
        transactions.add(transaction);
        return transaction;
    }

    /** The customer whose QR code the call sends; not found when it is no customer's. */
    private Customer scanned(Request request) {
        Customer customer = customer("qr_code", request.required("customer_qr_code"));
        if (customer == null) {
            throw new ApiException(404, "ERROR", "This QR code is not an xCash customer's code");
        }
        return customer;
    }

    private Customer customer(String key, String value) {
        for (Customer customer : customers) {
            if (value.equals(key.equals("id") ? customer.id : customer.qr_code)) {
                return customer;
            }
        }
        return null;
    }

    /** The merchant's shop the shop-id header names, else the default shop. */
    private String shopOf(Merchant merchant, Request request) {
        JsonObject shop = shop(merchant, String.valueOf(request.header("shop-id")));
        return shop != null ? shop.get("id").getAsString() : merchant.default_shop_id;
    }

    private JsonObject shop(Merchant merchant, String id) {
        for (JsonObject shop : shops.of(merchant)) {
            if (shop.get("id").getAsString().equals(id)) {
                return shop;
            }
        }
        return null;
    }

    static LocalDate day(String text) {
        return text == null || text.isEmpty() ? null : LocalDate.parse(text, DAY);
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiException("Please enter a valid amount");
        }
    }

    private static BigDecimal percent(BigDecimal amount, String rate) {
        return amount.multiply(new BigDecimal(rate)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
