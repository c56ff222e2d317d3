// Part of the stand-in merchant API server (see MerchantServer): merchant accounts and sessions.
// Sign-up by e-mail or phone with a one-time code, passwords, login and logout, the merchant's
// details, the CMS pages and the app-update check.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.MerchantServer.Answer;
import server.MerchantServer.ApiException;
import server.MerchantServer.Request;

final class Accounts {

    /**
     * A merchant as the app's UserModel and MerchantDetailsModel read it; the password is never
     * sent.
     */
    static final class Merchant {
        String id;
        String api_token;
        String first_name;
        String last_name;
        String email;
        String phone_code;
        String phone_number;
        String extended_id;
        /** Approval: "0" not approved ... "3" approved, "6" suspended. */
        String status = "0";
        String apply_xcash_service = "0";
        String is_deposit = "0";
        String xcash_points = "0.00";
        Map<String, Integer> permissions = new HashMap<>();
        String accept_online_payment = "0";
        String commission_rate = "0";
        String collection_rate = "0";
        String redemption_rate = "0";
        String deposit_text = "";
        String alert_message = "";
        String admin_min_deposit = "0";
        String default_shop_id = "";
        String pin = "";
        transient String password;
    }

    private static final String[] PERMISSIONS = {"scan", "present", "deposit", "withdraw", "create_promotion",
            "purchase_ads", "change_shop_pin", "add_edit_shops", "edit_questionnaire", "dashboard"};

    private final List<Merchant> merchants = new ArrayList<>();
    /** Session tokens: access-token header to merchant. */
    private final Map<String, Merchant> sessions = new HashMap<>();
    /** Codes sent and not yet used, by the e-mail or phone number they went to. */
    private final Map<String, String> codes = new HashMap<>();
    /** E-mails and phone numbers proved by a code and not yet signed up. */
    private final Set<String> verified = new HashSet<>();
    /** Password-reset tokens waiting for their code, to the merchant they reset. */
    private final Map<String, Merchant> resets = new HashMap<>();
    private final JsonObject pages;
    private final JsonObject appUpdate;

    private final MerchantServer server;

    Accounts(MerchantServer server, JsonObject seed) {
        this.server = server;
        pages = seed.getAsJsonObject("pages");
        appUpdate = seed.getAsJsonObject("app_update");
        for (JsonElement element : seed.getAsJsonArray("merchants")) {
            JsonObject json = element.getAsJsonObject();
            Merchant merchant = MerchantServer.GSON.fromJson(json, Merchant.class);
            merchant.password = hash(json.get("password").getAsString());
            add(merchant);
        }
        server.route("POST", "merchant/checkEmailPhone", this::checkEmailPhone);
        server.route("POST", "merchant/sendotp", this::sendOtp);
        server.route("POST", "merchant/verifyotp", this::verifyOtp);
        server.route("POST", "merchant/signup", this::signUp);
        server.route("POST", "merchant/setPassword", this::setPassword);
        server.route("POST", "merchant/forgotPassword", this::forgotPassword);
        server.route("POST", "merchant/login", this::login);
        server.route("GET", "merchant/logout", this::logout);
        server.route("GET", "merchant/getMerchantBasicInfo", this::merchantDetails);
        server.route("GET", "merchant/appUpdate", this::appUpdate);
        server.route("GET", "merchant/{page}", this::page);
    }

    /** The merchant whose session the access-token header names; EXPIRED when none does. */
    Merchant merchant(Request request) {
        Merchant merchant = sessions.get(String.valueOf(request.header("access-token")));
        if (merchant == null) {
            throw new ApiException(401, "EXPIRED", "Your session has expired, please log in again");
        }
        return merchant;
    }

    /** The merchant with this id, or null. */
    Merchant byId(String id) {
        for (Merchant merchant : merchants) {
            if (merchant.id.equals(id)) {
                return merchant;
            }
        }
        return null;
    }

    private void add(Merchant merchant) {
        merchant.id = String.valueOf(merchants.size() + 1);
        if (merchant.extended_id == null) {
            merchant.extended_id = String.format("XM%06d", 100000 + merchants.size() + 1);
        }
        for (String permission : PERMISSIONS) {
            merchant.permissions.putIfAbsent(permission, 1);
        }
        merchants.add(merchant);
    }

    private Merchant find(String emailOrPhone) {
        for (Merchant merchant : merchants) {
            if (emailOrPhone.equalsIgnoreCase(String.valueOf(merchant.email))
                    || emailOrPhone.equals(merchant.phone_number)) {
                return merchant;
            }
        }
        return null;
    }

    /** The e-mail or phone number a call names, whichever it sends. */
    private static String contact(Request request) {
        String email = request.field("email");
        return email != null ? email.trim() : request.required("phone_number");
    }

    private Object checkEmailPhone(Request request) {
        String contact = contact(request);
        if (find(contact) != null) {
            throw new ApiException(409, "ERROR", contact + " is already registered, please log in");
        }
        return new Answer(contact + " is free to register", null);
    }

    /** Sends a new 6-digit code to the e-mail or phone: it is printed, and returned in otp. */
    private Object sendOtp(Request request) {
        String contact = contact(request);
        Map<String, String> otp = new HashMap<>();
        otp.put(request.field("email") != null ? "email" : "phone_number", contact);
        otp.put("otp", send(contact));
        return new Answer("A verification code was sent to " + contact, otp);
    }

    private String send(String contact) {
        String code = String.format("%06d", MerchantServer.RANDOM.nextInt(1000000));
        codes.put(contact, code);
        System.out.println("[server] OTP for " + contact + ": " + code);
        return code;
    }

    /**
     * Checks a code. With a reset token in the headers, the code must be the one sent to that
     * merchant, and the token then opens a session; otherwise the code proves the e-mail or phone it
     * was sent to, for sign-up.
     */
    private Object verifyOtp(Request request) {
        String code = request.required("otp");
        Merchant reset = resets.get(String.valueOf(request.header("access-token")));
        for (Map.Entry<String, String> sent : codes.entrySet()) {
            String contact = sent.getKey();
            boolean forReset = reset != null && (contact.equalsIgnoreCase(String.valueOf(reset.email))
                    || contact.equals(reset.phone_number));
            if (sent.getValue().equals(code) && (reset == null || forReset)) {
                codes.remove(contact);
                if (reset != null) {
                    resets.remove(request.header("access-token"));
                    sessions.put(request.header("access-token"), reset);
                } else {
                    verified.add(contact);
                }
                return new Answer("The code is verified", null);
            }
        }
        throw new ApiException("The verification code is not valid");
    }

    private Object signUp(Request request) {
        String contact = contact(request);
        if (!verified.contains(contact)) {
            throw new ApiException("Please verify " + contact + " first");
        }
        if (find(contact) != null) {
            throw new ApiException(409, "ERROR", contact + " is already registered, please log in");
        }
        Merchant merchant = new Merchant();
        merchant.first_name = request.required("first_name");
        merchant.last_name = request.field("last_name");
        merchant.email = request.field("email");
        merchant.phone_code = request.field("phone_code");
        merchant.phone_number = request.field("phone_number");
        add(merchant);
        verified.remove(contact);
        return new Answer("Your account is created", startSession(merchant));
    }

    private Object setPassword(Request request) {
        Merchant merchant = merchant(request);
        String password = request.required("password");
        if (password.length() < 6) {
            throw new ApiException("The password needs at least 6 characters");
        }
        merchant.password = hash(password);
        merchant.api_token = request.header("access-token");
        return new Answer("Your password is saved", merchant);
    }

    /** Sends a code to the merchant's e-mail, or phone when it has none, under a reset token. */
    private Object forgotPassword(Request request) {
        Merchant merchant = find(request.required("login_via"));
        if (merchant == null) {
            throw new ApiException(404, "ERROR", "No account is registered with " + request.field("login_via"));
        }
        String token = MerchantServer.randomHex(20);
        resets.put(token, merchant);
        Map<String, String> otp = new HashMap<>();
        otp.put("id", merchant.id);
        otp.put("api_token", token);
        String contact = merchant.email != null ? merchant.email : merchant.phone_number;
        otp.put(merchant.email != null ? "email" : "phone_number", contact);
        otp.put("otp", send(contact));
        return new Answer("A verification code was sent to " + contact, otp);
    }

    private Object login(Request request) {
        Merchant merchant = find(request.required("login_via"));
        if (merchant == null || merchant.password == null
                || !merchant.password.equals(hash(request.required("password")))) {
            throw new ApiException(401, "ERROR", "The e-mail, phone number or password is not correct");
        }
        return new Answer("Welcome back, " + merchant.first_name, startSession(merchant));
    }

    private Merchant startSession(Merchant merchant) {
        merchant.api_token = MerchantServer.randomHex(20);
        sessions.put(merchant.api_token, merchant);
        return merchant;
    }

    private Object logout(Request request) {
        merchant(request);
        sessions.remove(request.header("access-token"));
        return new Answer("You are logged out", null);
    }

    private Object merchantDetails(Request request) {
        Merchant merchant = merchant(request);
        Map<String, Object> details = new HashMap<>();
        details.put("merchant", merchant);
        details.put("apply_xcash_service", merchant.apply_xcash_service);
        details.put("accept_online_payment", merchant.accept_online_payment);
        details.put("commission_rate", merchant.commission_rate);
        details.put("collection_rate", merchant.collection_rate);
        details.put("redemption_rate", merchant.redemption_rate);
        details.put("no_of_shops", server.shops().of(merchant).size());
        details.put("xcash_points", merchant.xcash_points);
        details.put("status", merchant.status);
        details.put("deposit_text", merchant.deposit_text);
        details.put("alert_message", merchant.alert_message);
        details.put("admin_min_deposit", merchant.admin_min_deposit);
        details.put("default_shop_id", merchant.default_shop_id);
        details.put("pin", merchant.pin);
        return details;
    }

    /** Refuses every call from an app older than the data file's minimum version. */
    void checkAppVersion(Request request) {
        JsonElement minimum = appUpdate.get("min_version");
        if (minimum != null && compareVersions(minimum.getAsString(), String.valueOf(request.header("app-version"))) > 0) {
            throw new ApiException(426, "UPDATE REQUIRED", "This version of the app is no longer supported, please update it");
        }
    }

    /**
     * An update exists when the data file names a newer version than the app-version header; else
     * the answer's status says the app is current, which the app does not show.
     */
    private Object appUpdate(Request request) {
        String latest = appUpdate.get("latest_version").getAsString();
        if (compareVersions(latest, String.valueOf(request.header("app-version"))) <= 0) {
            throw new ApiException(200, "NO UPDATE", "The app is up to date");
        }
        Map<String, Object> update = new HashMap<>();
        update.put("force_update", appUpdate.get("force_update").getAsBoolean());
        return new Answer(appUpdate.get("message").getAsString().replace("{version}", latest), update);
    }

    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i].replaceAll("\\D", "0")) : 0;
            int r = i < right.length ? Integer.parseInt(right[i].replaceAll("\\D", "0")) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    /** merchant/terms, merchant/privacy, merchant/aboutus: the pages of the data file. */
    private Object page(Request request) {
        JsonObject page = pages.getAsJsonObject(request.pathValue);
        if (page == null) {
            throw new ApiException(404, "ERROR", "No such page: " + request.pathValue);
        }
        return page;
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
