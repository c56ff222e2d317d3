// Part of the stand-in merchant API server (see MerchantServer): what xCash bills the merchants and
// pays them. Invoices and credit notes (paid with the merchant's xCash balance, "points", or through
// a bank), the payment methods and banks, the merchants' direct-debit accounts, deposits and
// withdrawals with their history. The bank's side (its payment pages and direct debits) is a billing
// service: a plain stand-in that answers unpaid; only a test's own control/billing call makes it
// answer paid, and then the payment is recorded.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import server.Accounts.Merchant;
import server.MerchantServer.Answer;
import server.MerchantServer.ApiException;
import server.MerchantServer.Request;
import server.MerchantServer.Upload;

final class Billing {

    /** An invoice or credit note as the app's PayInVoiceModel reads it; a credit note's amount is negative. */
    static final class Invoice {
        String id;
        transient String merchant_id;
        String doc_type;
        String doc_num;
        String amount;
        String show_amount;
        String date;
        String due_date;
        String time_period;
        String is_overdue = "0";
        transient LocalDate issued;
        transient LocalDate from;
        transient LocalDate to;
        /** Set once paid: how, and the payment's reference. */
        transient String paid_by;
        transient String payment_id;

        boolean isPaid() {
            return paid_by != null;
        }
    }

    /** A payment through the bank's pages or a direct debit, of invoices, an ad, a deposit or an account's registration. */
    static final class Payment {
        String id;
        Merchant merchant;
        String method;
        BigDecimal amount;
        BigDecimal points = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        List<Invoice> invoices;
        String ad_id;
        String transaction_id;
        boolean registration;
        /** null until the bank answered, then "paid" or "unpaid". */
        String answer;
    }

    /** A direct-debit account as the app's AccountListModel reads it. */
    static final class Account {
        String id;
        transient String merchant_id;
        String account_name;
        String account_number;
        String default_bank = "0";
    }

    /** A withdrawal as the app's HistoryListingModel reads it. */
    static final class Withdrawal {
        String transaction_id;
        transient String merchant_id;
        String doc_type = "withdraw";
        String amount;
        String withdraw_fee;
        String created_at;
        String status;
        String status_name;
        String name;
        String reference_no;
    }

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Rows a page of the histories, as the statements screen pages them. */
    private static final int PAGE_SIZE = 20;

    private final Accounts accounts;
    private final Transactions transactions;
    private final MerchantServer server;
    private final List<Invoice> invoices = new ArrayList<>();
    private final List<Payment> payments = new ArrayList<>();
    private final List<Account> depositAccounts = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final JsonObject seed;
    /** Whether the billing stand-in answers paid: only a test's control/billing call sets it. */
    private boolean paid;

    /**
     * Seeds the invoices ({merchant_id, doc_type, doc_num, amount, days_ago issued, period_days
     * billed before that, paid_by when paid}), the direct-debit accounts and the past withdrawals
     * ({merchant_id, amount, days_ago, status}); the balances of the data file already hold them.
     * Those of merchants not in it are left out.
     */
    Billing(MerchantServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed.getAsJsonObject("billing");
        accounts = server.accounts();
        transactions = server.transactions();
        for (JsonElement element : this.seed.getAsJsonArray("invoices")) {
            JsonObject json = element.getAsJsonObject();
            Merchant merchant = accounts.byId(json.get("merchant_id").getAsString());
            if (merchant == null) {
                continue;
            }
            Invoice invoice = invoice(merchant, json.get("doc_type").getAsString(),
                    json.get("doc_num").getAsString(), Transactions.money(json.get("amount").getAsString()),
                    LocalDate.now().minusDays(json.get("days_ago").getAsInt()), json.get("period_days").getAsInt());
            if (json.has("paid_by")) {
                invoice.paid_by = json.get("paid_by").getAsString();
                invoice.payment_id = "P" + invoice.doc_num;
            }
        }
        for (JsonElement account : this.seed.getAsJsonArray("accounts")) {
            add(MerchantServer.GSON.fromJson(account, Account.class), account.getAsJsonObject().get("merchant_id").getAsString());
        }
        for (JsonElement element : this.seed.getAsJsonArray("withdrawals")) {
            JsonObject json = element.getAsJsonObject();
            Merchant merchant = accounts.byId(json.get("merchant_id").getAsString());
            if (merchant == null) {
                continue;
            }
            withdrawal(merchant, Transactions.money(json.get("amount").getAsString()),
                    LocalDate.now().minusDays(json.get("days_ago").getAsInt()).atTime(10, 0), json.get("status").getAsString());
        }
        server.route("GET", "merchant/listOfPendingInvoices", request -> pending(accounts.merchant(request)));
        server.route("POST", "merchant/payInvoiceByPoints", this::payInvoiceByPoints);
        server.route("GET", "merchant/listOfPaymentMethods", request -> choices("payment_methods", null));
        server.route("POST", "merchant/getPaymentMethodBanks", request -> choices("payment_methods", request.required("payment_method_id")));
        server.route("GET", "merchant/listOfBanks", request -> choices("deposit_banks", null));
        server.route("POST", "merchant/getBankServices", request -> choices("deposit_banks", request.required("bank_id")));
        server.route("POST", "merchant/paymentViaOnlineBanking", this::paymentViaOnlineBanking);
        // the WebPay calls: the app names them on the pay gate's host as //SCB/WebPay/..., whose
        // first part the HTTP server reads as a host name
        server.route("POST", "/WebPay/deposit.php", request -> page(request, pay(request, "SCB web pay")));
        server.route("POST", "/WebPay/invoice_deposit.php", request -> page(request, pay(request, "SCB web pay")));
        server.route("POST", "/WebPay/ads_deposit.php", request -> page(request, pay(request, "SCB web pay")));
        server.route("GET", "merchant/listOfDepositBanks", request -> accountsOf(accounts.merchant(request)));
        server.route("POST", "merchant/setDefaultBankAccount", this::setDefaultBankAccount);
        server.route("GET", "merchant/registrationDirectPay", this::registrationDirectPay);
        server.route("POST", "merchant/invoiceDirectPay", this::directPay);
        server.route("POST", "merchant/adsDirectPay", this::directPay);
        server.route("POST", "merchant/directPay", this::directPay);
        server.route("GET", "merchant/withdrawShowAmount", this::withdrawShowAmount);
        server.route("POST", "merchant/withdraw", this::withdraw);
        server.route("POST", "merchant/invoicesHistory", this::invoicesHistory);
        server.route("POST", "merchant/withdrawHistory", this::withdrawHistory);
        server.route("GET", "billing/{payment}", this::bankPage);
        server.route("GET", "billing/customer/thanks", request -> html("Thank you", "Your payment is complete.", null));
        server.route("GET", "billing/responseofEasyNet", request -> html("Payment not completed", "The bank did not take the payment.", null));
        // for tests only: the app never calls it
        server.route("POST", "control/billing", request -> {
            paid = "paid".equals(request.required("answer"));
            return new Answer("The billing stand-in answers " + (paid ? "paid" : "unpaid"), null);
        });
    }

    /** The merchant's unpaid invoices and credit notes, oldest first. */
    List<Invoice> pending(Merchant merchant) {
        List<Invoice> pending = new ArrayList<>();
        for (Invoice invoice : invoices) {
            if (invoice.merchant_id.equals(merchant.id) && !invoice.isPaid()) {
                invoice.is_overdue = !"credit_note".equals(invoice.doc_type)
                        && invoice.issued.plusDays(7).isBefore(LocalDate.now()) ? "1" : "0";
                pending.add(invoice);
            }
        }
        pending.sort(Comparator.comparing((Invoice invoice) -> invoice.issued));
        return pending;
    }

    /** What the merchant owes: the unpaid invoices less the credit notes. */
    BigDecimal bill(Merchant merchant) {
        return sum(pending(merchant));
    }

    /** The last day that the merchant's invoices bill, or null before its first invoice. */
    LocalDate billedUntil(Merchant merchant) {
        LocalDate until = null;
        for (Invoice invoice : invoices) {
            if (invoice.merchant_id.equals(merchant.id) && invoice.doc_type.equals("invoice")
                    && (until == null || invoice.to.isAfter(until))) {
                until = invoice.to;
            }
        }
        return until;
    }

    /** The merchant's invoice or credit note with this id, or null. */
    Invoice invoice(Merchant merchant, String id) {
        for (Invoice invoice : invoices) {
            if (invoice.merchant_id.equals(merchant.id) && invoice.id.equals(id)) {
                return invoice;
            }
        }
        return null;
    }

    /** The payments made through the bank, for an ad's purchase among others. */
    List<Payment> payments() {
        return payments;
    }

    /** The withdrawal terms the withdraw screen reads with the bank account. */
    JsonObject withdrawTerms() {
        return seed.getAsJsonObject("withdraw");
    }

    private Invoice invoice(Merchant merchant, String type, String number, BigDecimal amount, LocalDate issued, int days) {
        Invoice invoice = new Invoice();
        invoice.id = String.valueOf(invoices.size() + 1);
        invoice.merchant_id = merchant.id;
        invoice.doc_type = type;
        invoice.doc_num = number;
        invoice.amount = Transactions.text(amount);
        invoice.show_amount = String.format(Locale.ENGLISH, "%,.2f", amount);
        invoice.issued = issued;
        invoice.from = issued.minusDays(days);
        invoice.to = issued.minusDays(1);
        invoice.date = issued.format(SHOWN);
        invoice.due_date = type.equals("credit_note") ? "-" : issued.plusDays(7).format(SHOWN);
        invoice.time_period = invoice.from.format(SHOWN) + " - " + invoice.to.format(SHOWN);
        invoices.add(invoice);
        return invoice;
    }

    /** The unpaid invoices and credit notes of the comma list, at least one of them an invoice. */
    private List<Invoice> chosen(Merchant merchant, String ids) {
        List<Invoice> chosen = new ArrayList<>();
        boolean anInvoice = false;
        for (String id : ids.split(",")) {
            Invoice invoice = invoice(merchant, id.trim());
            if (invoice == null || invoice.isPaid()) {
                throw new ApiException("Invoice " + id + " is not one to pay");
            }
            anInvoice |= !invoice.doc_type.equals("credit_note");
            chosen.add(invoice);
        }
        if (!anInvoice) {
            throw new ApiException("Please select at least 1 invoice");
        }
        return chosen;
    }

    private static BigDecimal sum(List<Invoice> invoices) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Invoice invoice : invoices) {
            sum = sum.add(new BigDecimal(invoice.amount));
        }
        return sum;
    }

    private static BigDecimal money(Request request, String name) {
        String value = request.field(name);
        return value == null || value.trim().isEmpty() ? Transactions.money("0") : Transactions.money(value);
    }

    /**
     * Pays the invoices with the merchant's balance, which must cover their whole total; a total
     * that credit notes bring to 0 or below is settled by them (amount "0"), and what they leave
     * over becomes a new credit note.
     */
    private Object payInvoiceByPoints(Request request) {
        Merchant merchant = accounts.merchant(request);
        List<Invoice> chosen = chosen(merchant, request.required("invoice_id"));
        BigDecimal total = sum(chosen);
        BigDecimal amount = money(request, "amount");
        BigDecimal points = money(request, "redeemed_points");
        if (total.signum() <= 0) {
            if (amount.signum() != 0 || points.signum() != 0) {
                throw new ApiException("The credit notes cover these invoices: nothing is to pay");
            }
            settle(chosen, "Credit note", "P" + MerchantServer.randomHex(4));
            if (total.signum() < 0) {
                invoice(merchant, "credit_note", "CN-" + MerchantServer.randomHex(3).toUpperCase(), total, LocalDate.now(), 0);
            }
            return new Answer("Your invoices are settled with your credit notes", null);
        }
        if (amount.compareTo(total) != 0 || points.compareTo(total) != 0) {
            throw new ApiException("The points must pay the whole total of " + Transactions.text(total) + " THB");
        }
        spend(merchant, points);
        settle(chosen, "xCash points", "P" + MerchantServer.randomHex(4));
        return new Answer("Your invoices of " + Transactions.text(total) + " THB are paid with your xCash points", null);
    }

    private void spend(Merchant merchant, BigDecimal points) {
        BigDecimal balance = Transactions.money(merchant.xcash_points);
        if (points.compareTo(balance) > 0) {
            throw new ApiException("Insufficient available balance");
        }
        merchant.xcash_points = Transactions.text(balance.subtract(points));
    }

    private static void settle(List<Invoice> chosen, String paidBy, String paymentId) {
        for (Invoice invoice : chosen) {
            invoice.paid_by = paidBy;
            invoice.payment_id = paymentId;
        }
    }

    /**
     * The active methods or deposit banks of the data file, or the active and inactive banks or
     * services (its "options") of the one with this id; each as the app's DepositBankModel reads it.
     */
    private Object choices(String part, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(part)) {
            JsonObject choice = element.getAsJsonObject();
            if (id == null) {
                JsonObject shown = choice.deepCopy();
                shown.remove("options");
                list.add(shown);
            } else if (choice.get("id").getAsString().equals(id)) {
                for (JsonElement option : choice.getAsJsonArray("options")) {
                    list.add(option.getAsJsonObject());
                }
                return list;
            }
        }
        if (id != null) {
            throw new ApiException(404, "ERROR", "No such choice: " + id);
        }
        return list;
    }

    /** An active bank of an online-banking method, by the code the app sends back. */
    private JsonObject webBank(String code) {
        for (JsonElement method : seed.getAsJsonArray("payment_methods")) {
            for (JsonElement bank : method.getAsJsonObject().getAsJsonArray("options")) {
                JsonObject found = bank.getAsJsonObject();
                if (code.equals(found.get("web_banks").getAsString()) && found.get("status").getAsString().equals("1")) {
                    return found;
                }
            }
        }
        throw new ApiException("This option is not available at the moment.");
    }

    /**
     * A payment of invoices (invoice_ids or invoice_id, less the balance's redeemed_points), of an ad
     * (ad_id, transaction_id) or else a deposit of the amount, each with the bank's deposit_fee.
     */
    private Payment pay(Request request, String method) {
        Payment payment = new Payment();
        payment.id = MerchantServer.randomHex(8);
        payment.merchant = accounts.merchant(request);
        payment.method = method;
        payment.amount = money(request, "amount");
        payment.fee = money(request, "deposit_fee");
        String ids = request.field("invoice_ids") != null ? request.field("invoice_ids") : request.field("invoice_id");
        if (ids != null) {
            payment.invoices = chosen(payment.merchant, ids);
            payment.points = money(request, "redeemed_points");
            BigDecimal total = sum(payment.invoices);
            if (payment.amount.compareTo(total) != 0 || total.signum() <= 0) {
                throw new ApiException("The amount must be the invoices' total of " + Transactions.text(total) + " THB");
            }
            if (payment.points.compareTo(Transactions.money(payment.merchant.xcash_points)) > 0
                    || payment.points.compareTo(total) > 0) {
                throw new ApiException("Insufficient available balance");
            }
        } else if (request.field("ad_id") != null) {
            payment.ad_id = request.field("ad_id");
            payment.transaction_id = request.field("transaction_id");
        }
        if (payment.amount.signum() <= 0) {
            throw new ApiException("Please enter a valid amount");
        }
        payments.add(payment);
        return payment;
    }

    /** The address of the bank's page for the payment, as the app opens it. */
    private static String page(Request request, Payment payment) {
        return "https://" + request.header("Host") + "/api/billing/" + payment.id;
    }

    private Object paymentViaOnlineBanking(Request request) {
        JsonObject bank = webBank(request.required("web_banks"));
        return page(request, pay(request, "Online banking, " + bank.get("name").getAsString()));
    }

    private Object registrationDirectPay(Request request) {
        Payment registration = new Payment();
        registration.id = MerchantServer.randomHex(8);
        registration.merchant = accounts.merchant(request);
        registration.method = "Direct debit";
        registration.amount = BigDecimal.ZERO;
        registration.registration = true;
        payments.add(registration);
        return page(request, registration);
    }

    /** A direct debit from one of the merchant's accounts: the bank takes it only when it answers paid. */
    private Object directPay(Request request) {
        Merchant merchant = accounts.merchant(request);
        String accountId = request.required("account_id");
        if (accountsOf(merchant).stream().noneMatch(account -> account.id.equals(accountId))) {
            throw new ApiException("No such bank account: " + accountId);
        }
        Payment payment = pay(request, "Direct debit");
        payment.answer = paid ? "paid" : "unpaid";
        if (!paid) {
            throw new ApiException("The bank declined the direct debit");
        }
        complete(payment);
        return new Answer("Your payment of " + Transactions.text(payment.amount.subtract(payment.points).add(payment.fee))
                + " THB is complete", null);
    }

    /**
     * GET billing/{payment}: the bank's page. It answers once, unpaid unless a test's control call
     * said paid, and moves on to the address the app watches for.
     */
    private Object bankPage(Request request) {
        Payment payment = null;
        for (Payment made : payments) {
            if (made.id.equals(request.pathValue)) {
                payment = made;
            }
        }
        if (payment == null) {
            throw new ApiException(404, "ERROR", "No such payment");
        }
        if (payment.answer == null) {
            payment.answer = paid ? "paid" : "unpaid";
            if (paid) {
                complete(payment);
            }
        }
        String next = payment.answer.equals("paid") ? "/api/billing/customer/thanks" : "/api/billing/responseofEasyNet?response=error";
        return html(payment.method, payment.registration ? "Register your account for direct debit."
                : "Pay " + Transactions.text(payment.amount.subtract(payment.points).add(payment.fee)) + " THB.", next);
    }

    /** Records what the bank took: the invoices are paid, a deposit is credited, an account is registered. */
    private void complete(Payment payment) {
        Merchant merchant = payment.merchant;
        if (payment.registration) {
            Account account = new Account();
            account.account_name = (merchant.first_name + " " + (merchant.last_name == null ? "" : merchant.last_name)).trim();
            account.account_number = "xxxxxx" + (1000 + MerchantServer.RANDOM.nextInt(9000));
            add(account, merchant.id);
        } else if (payment.invoices != null) {
            spend(merchant, payment.points);
            settle(payment.invoices, payment.method, payment.id);
        } else if (payment.ad_id == null) {
            merchant.xcash_points = Transactions.text(Transactions.money(merchant.xcash_points).add(payment.amount));
            transactions.merchantWide(merchant, "2", "Deposit", payment.amount, LocalDateTime.now()).deposit_fee =
                    Transactions.text(payment.fee);
        } else {
            server.ads().paid(merchant, payment.ad_id, payment.amount, payment.method);
        }
    }

    /** The merchant's first account becomes the default one. */
    private void add(Account account, String merchantId) {
        account.id = String.valueOf(depositAccounts.size() + 1);
        account.merchant_id = merchantId;
        Merchant merchant = accounts.byId(merchantId);
        if (merchant != null && accountsOf(merchant).isEmpty()) {
            account.default_bank = "1";
        }
        depositAccounts.add(account);
    }

    private List<Account> accountsOf(Merchant merchant) {
        List<Account> own = new ArrayList<>();
        for (Account account : depositAccounts) {
            if (account.merchant_id.equals(merchant.id)) {
                own.add(account);
            }
        }
        return own;
    }

    private Object setDefaultBankAccount(Request request) {
        List<Account> own = accountsOf(accounts.merchant(request));
        String id = request.required("id");
        if (own.stream().noneMatch(account -> account.id.equals(id))) {
            throw new ApiException("No such bank account: " + id);
        }
        for (Account account : own) {
            account.default_bank = account.id.equals(id) ? "1" : "0";
        }
        return new Answer("Your default bank account is changed", null);
    }

    /** A small page of the bank's that moves on to the next address (meta refresh) when there is one. */
    private static Upload html(String title, String text, String next) {
        String page = "<!DOCTYPE html><html><head><title>" + title + "</title>"
                + (next == null ? "" : "<meta http-equiv=\"refresh\" content=\"0; url=" + next + "\">")
                + "</head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return new Upload("page.html", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The balance, the bill, the least one may withdraw and what one can: the balance less the bill. */
    private Object withdrawShowAmount(Request request) {
        Merchant merchant = accounts.merchant(request);
        Map<String, String> info = new HashMap<>();
        info.put("xcash_points", merchant.xcash_points);
        info.put("bill", Transactions.text(bill(merchant)));
        info.put("minimum_withdraw", withdrawTerms().get("minimum_withdraw").getAsString());
        info.put("withdrawal_amount", Transactions.text(available(merchant)));
        return info;
    }

    private BigDecimal available(Merchant merchant) {
        return Transactions.money(merchant.xcash_points).subtract(bill(merchant).max(BigDecimal.ZERO));
    }

    /**
     * Sends the amount to the merchant's bank account; the fee (the larger one above the maximum
     * amount) comes off the balance too, and both must stay within the balance less the bill.
     */
    private Object withdraw(Request request) {
        Merchant merchant = accounts.merchant(request);
        JsonObject bank = server.questionnaires().bankAccount(merchant);
        if (bank == null) {
            throw new ApiException("Please add your bank account first");
        }
        BigDecimal amount = Transactions.money(request.required("amount"));
        JsonObject terms = withdrawTerms();
        if (amount.signum() <= 0) {
            throw new ApiException("Please enter a valid amount");
        }
        if (amount.compareTo(Transactions.money(terms.get("minimum_withdraw").getAsString())) < 0) {
            throw new ApiException("The least you can withdraw is " + terms.get("minimum_withdraw").getAsString() + " THB");
        }
        BigDecimal fee = fee(amount);
        if (amount.add(fee).compareTo(available(merchant)) > 0) {
            throw new ApiException("You can withdraw up to " + Transactions.text(available(merchant).subtract(fee))
                    + " THB after the fee of " + Transactions.text(fee) + " THB");
        }
        merchant.xcash_points = Transactions.text(Transactions.money(merchant.xcash_points).subtract(amount).subtract(fee));
        Withdrawal withdrawal = withdrawal(merchant, amount, LocalDateTime.now(), "1");
        return new Answer("Your withdrawal of " + Transactions.text(amount) + " THB to " + withdrawal.name + " is on its way", null);
    }

    /** The withdrawal fee: the larger one above the maximum amount. */
    private BigDecimal fee(BigDecimal amount) {
        JsonObject terms = withdrawTerms();
        boolean above = amount.compareTo(Transactions.money(terms.get("maximum_amount").getAsString())) > 0;
        return Transactions.money(terms.get(above ? "maximum_amount_fee" : "withdraw_fee").getAsString());
    }

    private Withdrawal withdrawal(Merchant merchant, BigDecimal amount, LocalDateTime at, String status) {
        JsonObject bank = server.questionnaires().bankAccount(merchant);
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.merchant_id = merchant.id;
        withdrawal.amount = Transactions.text(amount);
        withdrawal.withdraw_fee = Transactions.text(fee(amount));
        withdrawal.created_at = at.format(STAMP);
        withdrawal.status = status;
        withdrawal.status_name = status.equals("1") ? "Success" : status.equals("2") ? "Declined" : "Pending";
        withdrawal.name = bank == null ? "" : bank.get("account_name").getAsString() + " " + bank.get("account_number").getAsString();
        Transactions.Transaction transaction = transactions.merchantWide(merchant, "8", "Withdraw", amount, at);
        transaction.withdraw_fee = withdrawal.withdraw_fee;
        transaction.status = status;
        transaction.status_name = withdrawal.status_name;
        withdrawal.transaction_id = transaction.transaction_id;
        withdrawal.reference_no = "WD" + transaction.transaction_id;
        withdrawals.add(withdrawal);
        return withdrawal;
    }

    /** The merchant's invoices and credit notes, as the bill history lists them. */
    private Object invoicesHistory(Request request) {
        Merchant merchant = accounts.merchant(request);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Invoice invoice : invoices) {
            if (invoice.merchant_id.equals(merchant.id)) {
                Map<String, String> row = new HashMap<>();
                row.put("transaction_id", invoice.isPaid() ? invoice.payment_id : "-");
                row.put("doc_type", invoice.doc_type);
                row.put("doc_num", invoice.doc_num);
                row.put("amount", invoice.amount);
                row.put("created_at", invoice.issued.atTime(9, 0).format(STAMP));
                row.put("period", invoice.time_period);
                row.put("paid_by_name", invoice.isPaid() ? invoice.paid_by : "-");
                row.put("status", invoice.isPaid() ? "1" : "0");
                row.put("status_name", invoice.isPaid() ? "Paid" : "Unpaid");
                rows.add(row);
            }
        }
        return history(request, rows, row -> row.get("doc_num").toLowerCase(Locale.ENGLISH)
                .contains(request.field("keyword").toLowerCase(Locale.ENGLISH)));
    }

    private Object withdrawHistory(Request request) {
        Merchant merchant = accounts.merchant(request);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.merchant_id.equals(merchant.id)) {
                rows.add(MerchantServer.GSON.fromJson(MerchantServer.GSON.toJson(withdrawal), Map.class));
            }
        }
        return history(request, rows, row -> row.get("transaction_id").contains(request.field("keyword"))
                || Transactions.sameMoney(row.get("amount"), request.field("keyword")));
    }

    /**
     * Newest first, of the status (the type field: a TransactionStatus code), between the dd-MM-yyyy
     * dates and matching the keyword when given, in pages of 20.
     */
    private static Object history(Request request, List<Map<String, String>> rows, Predicate<Map<String, String>> keyword) {
        LocalDate from = Transactions.day(request.field("start_date"));
        LocalDate to = Transactions.day(request.field("end_date"));
        String status = request.field("type");
        String word = request.field("keyword");
        rows.removeIf(row -> {
            LocalDate on = LocalDateTime.parse(row.get("created_at"), STAMP).toLocalDate();
            return from != null && on.isBefore(from) || to != null && on.isAfter(to)
                    || status != null && !status.equals(row.get("status"))
                    || word != null && !word.trim().isEmpty() && !keyword.test(row);
        });
        rows.sort(Comparator.comparing((Map<String, String> row) -> row.get("created_at")).reversed());
        return Transactions.page(rows, request.field("page"), PAGE_SIZE);
    }
}
