// Part of the stand-in merchant API server (see MerchantServer): the onboarding questionnaire. Each
// merchant's saved steps (contact, business profile, business contact, bank account, billing
// information with its ID card and head office, xCash rate, payment options, logo and covers),
// which of them are saved, the reference lists they choose from (categories and their tags, banks,
// organisation types, rates, deposit slabs) and the application for the xCash service.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.MerchantServer.Answer;
import server.MerchantServer.ApiException;
import server.MerchantServer.Request;
import server.MerchantServer.Upload;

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
    private final JsonArray organizationTypes;
    private final JsonArray depositSlabs;
    /** The last cover image id given. */
    private int coverId;

    Questionnaires(MerchantServer server, JsonObject seed) {
        this.server = server;
        accounts = server.accounts();
        for (Map.Entry<String, JsonElement> own : seed.getAsJsonObject("questionnaires").entrySet()) {
            saved.put(own.getKey(), own.getValue().getAsJsonObject());
            for (JsonElement cover : images(own.getKey()).getAsJsonArray("covers")) {
                coverId = Math.max(coverId, cover.getAsJsonObject().get("id").getAsInt());
            }
        }
        categories = seed.getAsJsonArray("organization_categories");
        banks = seed.getAsJsonArray("banks");
        rates = seed.getAsJsonArray("cashback_rates");
        organizationTypes = seed.getAsJsonArray("organization_types");
        depositSlabs = seed.getAsJsonArray("deposit_slabs");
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
        server.route("GET", "merchant/get_cover_image", this::coverImages);
        server.route("POST", "merchant/upload_logo", this::uploadLogo);
        server.route("POST", "merchant/upload_cover", this::uploadCover);
        server.route("DELETE", "merchant/delete_cover_image", this::deleteCoverImage);
        server.route("POST", "merchant/savePaymentOption", this::savePaymentOption);
        server.route("GET", "merchant/organization_types", request -> organizationTypes);
        server.route("GET", "merchant/get_billing_information", this::billingInformation);
        server.route("GET", "merchant/getHeadBusinessAddress", this::headOffice);
        server.route("POST", "merchant/saveHeadOfficeAddress", this::saveHeadOffice);
        server.route("POST", "merchant/verifyCitizenId", this::verifyCitizenId);
        server.route("POST", "merchant/save_billing_information", this::saveBillingInformation);
        server.route("GET", "merchant/deposit_slab", request -> depositSlabs);
        server.route("POST", "merchant/update_deposit_slab", this::updateDepositSlab);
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

    /** The logo and cover files of the merchant with this id, kept by name in Uploads. */
    private JsonObject images(String merchantId) {
        JsonObject own = saved.computeIfAbsent(merchantId, id -> new JsonObject());
        if (!own.has("cover_image")) {
            JsonObject images = new JsonObject();
            images.addProperty("logo", "");
            images.add("covers", new JsonArray());
            own.add("cover_image", images);
        }
        return own.getAsJsonObject("cover_image");
    }

    /**
     * Which steps are saved (the photos once there are a logo and a cover); the payment flags are
     * the options the merchant accepts ("0,1,2").
     */
    private Map<String, Boolean> flags(Accounts.Merchant merchant) {
        Map<String, Boolean> flags = new LinkedHashMap<>();
        for (String step : STEPS) {
            flags.put(step, own(merchant).has(step));
        }
        JsonObject images = images(merchant.id);
        flags.put("cover_image", !images.get("logo").getAsString().isEmpty() && images.getAsJsonArray("covers").size() > 0);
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

    /** The logo and the covers, main covers first, as addresses of their files. */
    private Object coverImages(Request request) {
        JsonObject images = images(accounts.merchant(request).id);
        String url = Uploads.url(request);
        List<JsonObject> covers = new ArrayList<>();
        int primaries = 0;
        for (JsonElement element : images.getAsJsonArray("covers")) {
            JsonObject cover = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.add("id", cover.get("id"));
            shown.addProperty("cover_image", url + cover.get("file").getAsString());
            shown.addProperty("cover_image_org", url + cover.get("file").getAsString());
            covers.add("1".equals(cover.get("is_primary").getAsString()) ? primaries++ : covers.size(), shown);
        }
        String logo = images.get("logo").getAsString();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("logo_org", logo.isEmpty() ? "" : url + logo);
        answer.put("cover_image", covers);
        return answer;
    }

    private Upload image(Request request, String name) {
        Upload file = request.file(name);
        if (file == null || file.bytes.length == 0) {
            throw new ApiException("The " + name.replace('_', ' ') + " file is required");
        }
        return file;
    }

    /** A new logo replaces the old one. */
    private Object uploadLogo(Request request) {
        JsonObject images = images(accounts.merchant(request).id);
        Upload logo = image(request, "logo");
        server.uploads().drop(images.get("logo").getAsString());
        images.addProperty("logo", server.uploads().keep(logo));
        return new Answer("Your logo is uploaded", null);
    }

    /** A cover is added: a main one (is_primary "1") or one of the gallery ("0"). */
    private Object uploadCover(Request request) {
        JsonObject images = images(accounts.merchant(request).id);
        Upload file = image(request, "cover_image");
        String primary = request.required("is_primary");
        if (!primary.matches("[01]")) {
            throw new ApiException("is_primary is 1 or 0");
        }
        JsonObject cover = new JsonObject();
        cover.addProperty("id", ++coverId);
        cover.addProperty("file", server.uploads().keep(file));
        cover.addProperty("is_primary", primary);
        images.getAsJsonArray("covers").add(cover);
        return new Answer("Your cover image is uploaded", null);
    }

    private Object deleteCoverImage(Request request) {
        JsonArray covers = images(accounts.merchant(request).id).getAsJsonArray("covers");
        String id = request.required("coverimage_id");
        for (int i = 0; i < covers.size(); i++) {
            if (covers.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                server.uploads().drop(covers.remove(i).getAsJsonObject().get("file").getAsString());
                return new Answer("The cover image is deleted", null);
            }
        }
        throw new ApiException("No such cover image: " + id);
    }

    /** "0" (always offered) and the online options the merchant takes: "0,1", "0,2" or "0,1,2". */
    private Object savePaymentOption(Request request) {
        String options = request.required("accept_online_payment");
        if (!options.matches("0(,1)?(,2)?")) {
            throw new ApiException("No such payment options: " + options);
        }
        accounts.merchant(request).accept_online_payment = options;
        return new Answer("Your payment options are saved", null);
    }

    /** The saved billing information, with the address of its ID card photo. */
    private Object billingInformation(Request request) {
        JsonObject billing = step(request, "billing_information").deepCopy();
        if (billing.has("id_card")) {
            billing.addProperty("id_card", Uploads.url(request) + billing.get("id_card").getAsString());
        }
        return billing;
    }

    /** The saved head office, else the address of the merchant's first shop. */
    private Object headOffice(Request request) {
        Accounts.Merchant merchant = accounts.merchant(request);
        JsonObject office = own(merchant).getAsJsonObject("head_office");
        if (office != null || server.shops().of(merchant).isEmpty()) {
            return office != null ? office : new JsonObject();
        }
        JsonObject shop = server.shops().of(merchant).get(0);
        office = new JsonObject();
        for (String key : new String[] {"address", "postal_code", "province_id", "district_id", "sub_district_id",
                "province", "district", "sub_district"}) {
            office.add(key, shop.get(key));
        }
        return office;
    }

    /** The address with the province, district and sub-district of the shops' lists. */
    private Object saveHeadOffice(Request request) {
        Accounts.Merchant merchant = accounts.merchant(request);
        JsonObject office = server.shops().place(request);
        office.addProperty("address", request.required("address"));
        if (!request.required("postal_code").matches("\\d{5}")) {
            throw new ApiException("The postal code must be 5 digits");
        }
        for (String key : new String[] {"postal_code", "province_id", "district_id", "sub_district_id"}) {
            office.addProperty(key, request.field(key));
        }
        own(merchant).add("head_office", office);
        return new Answer("Your head office address is saved", null);
    }

    /** 13 digits whose last is the check digit of the other twelve. */
    private static void checkCitizenId(String id) {
        int sum = 0;
        for (int i = 0; i < 12 && id.matches("\\d{13}"); i++) {
            sum += (id.charAt(i) - '0') * (13 - i);
        }
        if (!id.matches("\\d{13}") || (11 - sum % 11) % 10 != id.charAt(12) - '0') {
            throw new ApiException("This is not a valid citizen ID");
        }
    }

    private Object verifyCitizenId(Request request) {
        checkCitizenId(request.required("citizen_id"));
        return new Answer("The citizen ID is valid", null);
    }

    /**
     * The organisation type decides the rest: an individual's citizen id and ID card photo (a new
     * one, or the one kept), an NGO's registration id, else the tax id and the address billed.
     */
    private Object saveBillingInformation(Request request) {
        Accounts.Merchant merchant = accounts.merchant(request);
        JsonObject billing = new JsonObject();
        String type = request.required("organization_type");
        boolean known = false;
        for (JsonElement item : organizationTypes) {
            known |= item.getAsJsonObject().get("key").getAsString().equals(type);
        }
        if (!known) {
            throw new ApiException("No such organization type: " + type);
        }
        billing.addProperty("organization_type", type);
        billing.addProperty("company_name", request.required("company_name"));
        JsonObject old = step(request, "billing_information");
        String idCard = old.has("id_card") ? old.get("id_card").getAsString() : null;
        if (type.equals("1")) {
            checkCitizenId(request.required("citizen_id"));
            billing.addProperty("citizen_id", request.field("citizen_id"));
            if (request.file("id_card") != null) {
                server.uploads().drop(String.valueOf(idCard));
                idCard = server.uploads().keep(image(request, "id_card"));
            } else if (idCard == null) {
                throw new ApiException("A photo of your ID card is required");
            }
            billing.addProperty("id_card", idCard);
        } else if (type.equals("5")) {
            billing.addProperty("registration_id", request.required("registration_id"));
        } else if (!request.required("tax_id").matches("\\d{13}")) {
            throw new ApiException("The tax id needs 13 digits");
        } else {
            billing.addProperty("tax_id", request.field("tax_id"));
        }
        if (!type.equals("1") && !request.required("bill_to_address").matches("[12]")) {
            throw new ApiException("Bill to the head office (1) or the branch (2)");
        } else if (!type.equals("1")) {
            billing.addProperty("bill_to_address", request.field("bill_to_address"));
        }
        if (!request.required("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiException("The billing e-mail is not valid");
        }
        billing.addProperty("email", request.field("email"));
        own(merchant).add("billing_information", billing);
        return new Answer("Your billing information is saved", null);
    }

    /** The slab's deposit becomes the merchant's minimum deposit. */
    private Object updateDepositSlab(Request request) {
        JsonObject slab = find(depositSlabs, request.required("deposit_slab_id"), "deposit slab");
        accounts.merchant(request).admin_min_deposit = slab.get("amount").getAsString();
        return new Answer("Your monthly revenue range is saved", null);
    }
}
