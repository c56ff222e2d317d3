// Part of the stand-in merchant API server (see MerchantServer): the onboarding questionnaire. Each
// merchant's saved steps (contact, business profile, business contact, bank account, xCash rate and
// the later steps), which of them are saved, the reference lists they choose from (categories and
// their tags, banks, rates) and the application for the xCash service.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.MerchantServer.Answer;
import server.MerchantServer.ApiException;
import server.MerchantServer.Request;

final class Questionnaires {

    /** The steps kept here, by their check_questionnaires names; business_addresses are the shops. */
    private static final List<String> STEPS = Arrays.asList("contact_information", "business_profile",
            "business_contact", "bank_details", "billing_information", "cashback_rate", "cover_image");

    private final MerchantServer server;
    private final Accounts accounts;
    /** Saved steps by merchant id: step name to what was saved. */
    private final Map<String, JsonObject> saved = new HashMap<>();
    private final JsonArray categories;
    private final JsonArray banks;
    private final JsonArray rates;

    Questionnaires(MerchantServer server, JsonObject seed) {
        this.server = server;
        accounts = server.accounts();
        for (Map.Entry<String, JsonElement> own : seed.getAsJsonObject("questionnaires").entrySet()) {
            saved.put(own.getKey(), own.getValue().getAsJsonObject());
        }
        categories = seed.getAsJsonArray("organization_categories");
        banks = seed.getAsJsonArray("banks");
        rates = seed.getAsJsonArray("cashback_rates");
        server.route("GET", "merchant/check_questionnaires", this::check);
        server.route("GET", "merchant/contact_information", this::contactInformation);
        server.route("POST", "merchant/save_contact_information", this::saveContactInformation);
        server.route("GET", "merchant/business_profile", request -> step(request, "business_profile"));
        server.route("GET", "merchant/organization_categories", request -> categories);
        server.route("POST", "merchant/category_tags", this::categoryTags);
        server.route("POST", "merchant/save_business_profile", this::saveBusinessProfile);
        server.route("GET", "merchant/business_contact", request -> step(request, "business_contact"));
        server.route("POST", "merchant/save_business_contact", this::saveBusinessContact);
        server.route("GET", "merchant/banks", request -> banks);
        server.route("GET", "merchant/bank_details", this::bankDetails);
        server.route("POST", "merchant/save_bank_details", this::saveBankDetails);
        server.route("GET", "merchant/customer_cashback_rate", request -> rates);
        server.route("GET", "merchant/cashback_rate", request -> step(request, "cashback_rate"));
        server.route("POST", "merchant/save_cashback_rate", this::saveCashbackRate);
        server.route("POST", "merchant/apply_xcash_service", this::apply);
    }

    /** The merchant's saved steps, made empty on first use. */
    private JsonObject own(Accounts.Merchant merchant) {
        return saved.computeIfAbsent(merchant.id, id -> new JsonObject());
    }

    /** A saved step, or an empty one. */
    private JsonObject step(Request request, String name) {
        JsonObject step = own(accounts.merchant(request)).getAsJsonObject(name);
        return step != null ? step : new JsonObject();
    }

    /** Which steps are saved; the payment flags are the options the merchant accepts ("0,1,2"). */
    private Map<String, Boolean> flags(Accounts.Merchant merchant) {
        Map<String, Boolean> flags = new LinkedHashMap<>();
        for (String step : STEPS) {
            flags.put(step, own(merchant).has(step));
        }
        flags.put("business_addresses", !server.shops().of(merchant).isEmpty());
        flags.put("accept_online_payment", merchant.accept_online_payment.contains("1"));
        flags.put("online_payment", merchant.accept_online_payment.contains("2"));
        return flags;
    }

    private Object check(Request request) {
        return flags(accounts.merchant(request));
    }

    /** The saved contact, else the name, e-mail and phone the merchant signed up with. */
    private Object contactInformation(Request request) {
        Accounts.Merchant merchant = accounts.merchant(request);
        JsonObject contact = own(merchant).getAsJsonObject("contact_information");
        if (contact != null) {
            return contact;
        }
        Map<String, String> account = new HashMap<>();
        account.put("name", (merchant.first_name + " " + (merchant.last_name != null ? merchant.last_name : "")).trim());
        account.put("email", merchant.email);
        account.put("mobile_number", merchant.phone_number != null ? merchant.phone_number : "");
        return account;
    }

    private Object saveContactInformation(Request request) {
        JsonObject contact = new JsonObject();
        contact.addProperty("name", request.required("name"));
        contact.addProperty("email", request.field("email"));
        if (!request.required("mobile_number").matches("\\d{10}")) {
            throw new ApiException("The mobile number needs 10 digits");
        }
        contact.addProperty("mobile_number", request.field("mobile_number"));
        contact.addProperty("secondary_mobile_number", request.field("secondary_mobile_number"));
        own(accounts.merchant(request)).add("contact_information", contact);
        return new Answer("Your contact information is saved", null);
    }

    private JsonObject find(JsonArray list, String id, String what) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiException("No such " + what + ": " + id);
    }

    private Object categoryTags(Request request) {
        return find(categories, request.required("category_id"), "category").getAsJsonArray("tags");
    }

    /** One category, and at least one of its tags. */
    private Object saveBusinessProfile(Request request) {
        JsonObject profile = new JsonObject();
        profile.addProperty("brand_name", request.required("brand_name"));
        JsonArray tags = find(categories, request.required("category_ids"), "category").getAsJsonArray("tags");
        for (String tag : request.required("tag_ids").split(",")) {
            find(tags, tag, "tag");
        }
        for (String key : new String[] {"category_ids", "tag_ids", "tag_line", "story"}) {
            profile.addProperty(key, request.field(key));
        }
        own(accounts.merchant(request)).add("business_profile", profile);
        return new Answer("Your business profile is saved", null);
    }

    private Object saveBusinessContact(Request request) {
        JsonObject contact = new JsonObject();
        contact.addProperty("contact_number", request.required("contact_number"));
        for (String key : new String[] {"official_email", "company_website", "line_id", "facebook_link"}) {
            contact.addProperty(key, request.field(key));
        }
        own(accounts.merchant(request)).add("business_contact", contact);
        return new Answer("Your business contact is saved", null);
    }

    /** The merchant's saved bank account, or null. */
    JsonObject bankAccount(Accounts.Merchant merchant) {
        return own(merchant).getAsJsonObject("bank_details");
    }

    /**
     * The saved account with its bank and the withdrawal terms (Billing); bank_id is "" while there
     * is none.
     */
    private Object bankDetails(Request request) {
        Accounts.Merchant merchant = accounts.merchant(request);
        JsonObject details = step(request, "bank_details").deepCopy();
        details.addProperty("merchant_id", merchant.id);
        for (Map.Entry<String, JsonElement> term : server.billing().withdrawTerms().entrySet()) {
            details.add(term.getKey(), term.getValue());
        }
        if (!details.has("bank_id")) {
            details.addProperty("bank_id", "");
            return details;
        }
        JsonObject bank = find(banks, details.get("bank_id").getAsString(), "bank");
        JsonObject named = new JsonObject();
        named.add("id", bank.get("id"));
        named.add("name", bank.get("value"));
        named.add("logo", bank.get("logo"));
        details.add("bank", named);
        return details;
    }

    private Object saveBankDetails(Request request) {
        JsonObject details = new JsonObject();
        details.addProperty("bank_id", find(banks, request.required("bank_id"), "bank").get("id").getAsString());
        if (!request.required("account_number").matches("\\d{10,}")) {
            throw new ApiException("The account number needs at least 10 digits");
        }
        details.addProperty("account_number", request.field("account_number"));
        details.addProperty("account_name", request.required("account_name"));
        own(accounts.merchant(request)).add("bank_details", details);
        return new Answer("Your bank account is saved", null);
    }

    /** A rate of the list; once the merchant has applied, only the xCash admin changes it. */
    private Object saveCashbackRate(Request request) {
        Accounts.Merchant merchant = accounts.merchant(request);
        if ("1".equals(merchant.apply_xcash_service)) {
            throw new ApiException("Please contact the xCash admin to change your xCash rate");
        }
        JsonObject rate = new JsonObject();
        rate.addProperty("customer_cashback_rate_id",
                find(rates, request.required("customer_cashback_rate_id"), "rate").get("id").getAsString());
        own(merchant).add("cashback_rate", rate);
        return new Answer("Your xCash rate is saved", null);
    }

    /** Every step must be saved; the merchant then waits for approval (status stays as it is). */
    private Object apply(Request request) {
        Accounts.Merchant merchant = accounts.merchant(request);
        if (!"1".equals(request.required("apply_xcash_service"))) {
            throw new ApiException("Nothing to apply for");
        }
        for (Map.Entry<String, Boolean> step : flags(merchant).entrySet()) {
            if (!step.getValue() && !step.getKey().endsWith("online_payment")) {
                throw new ApiException("Please complete your " + step.getKey().replace('_', ' ') + " first");
            }
        }
        merchant.apply_xcash_service = "1";
        return new Answer("Your application is sent; we will review it shortly", null);
    }
}
