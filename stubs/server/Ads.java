// Part of the stand-in merchant API server (see MerchantServer): the ad plans, the promo codes, the
// merchants' ads and the top-collected grid. A plan (a banner or a top-collected place, a price, a
// number of days) shows one ad at a time: it is free from the day after the last ad booked on it,
// and can be bought while that day is at most 90 days away. A purchase takes the price, less a promo
// code's discount, from the merchant's balance (Transactions); when the balance falls short the call
// fails, and save_ad_temp keeps the ad unpaid, booking nothing, until the bank payment (Billing) pays
// it. A bought banner ad is under review (and may be edited), a top-collected one active at once; an
// active ad can be renewed for its plan's days. Each ad counts its impressions, reach and clicks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Accounts.Merchant;
import server.MerchantServer.Answer;
import server.MerchantServer.ApiException;
import server.MerchantServer.Request;
import server.MerchantServer.Upload;

final class Ads {

    /** A plan as the app's AdsPackagesModel reads it. */
    static final class Plan {
        String id;
        /** "1" banner, "2" top collected, as save_ad's type. */
        String type;
        String name;
        String amount;
        String days;
        String image;
        String description;
        String terms_conditions;
        /** Set when the plans are listed. */
        String next_available_date;
        String status;
    }

    /** An ad as the app's PromotionListModel reads it; image and video are kept file names. */
    static final class Ad {
        String id;
        String merchant_id;
        String plan_id;
        String type;
        String name;
        String message;
        String ad_details;
        String branch_id;
        String branch_name;
        String start_date;
        String end_date;
        List<String> image = new ArrayList<>();
        String video = "";
        /** "1" active, "2" under review, "0" unpaid (kept for the bank payment). */
        String status;
        String transaction_id;
        String org_path;
        /** What the bank payment of an unpaid ad takes. */
        String amount;
        int impressions;
        int reach;
        int clicks;
    }

    private final MerchantServer server;
    private final Accounts accounts;
    private final List<Plan> plans = new ArrayList<>();
    private final List<Ad> ads = new ArrayList<>();
    private final JsonArray promoCodes;
    /** Other brands in the top-collected grid: business_name, logo, collection_rate. */
    private final JsonArray brands;

    Ads(MerchantServer server, JsonObject seed) {
        this.server = server;
        accounts = server.accounts();
        for (JsonElement plan : seed.getAsJsonArray("plans")) {
            plans.add(MerchantServer.GSON.fromJson(plan, Plan.class));
        }
        // seeded ads start starts_in days from today and run for their plans' days
        for (JsonElement element : seed.getAsJsonArray("ads")) {
            Ad ad = MerchantServer.GSON.fromJson(element, Ad.class);
            LocalDate start = LocalDate.now().plusDays(element.getAsJsonObject().get("starts_in").getAsInt());
            ad.start_date = start.format(Promotions.DATE);
            ad.end_date = start.plusDays(days(plan(ad.plan_id)) - 1).format(Promotions.DATE);
            ads.add(ad);
        }
        promoCodes = seed.getAsJsonArray("promo_codes");
        brands = seed.getAsJsonArray("top_collected");
        server.route("GET", "merchant/plans", this::plans);
        server.route("POST", "merchant/verifyPromoCode", this::verifyPromoCode);
        server.route("POST", "merchant/save_ad", request -> save(request, false));
        server.route("POST", "merchant/save_ad_temp", request -> save(request, true));
        server.route("POST", "merchant/renew_ad", this::renew);
        server.route("GET", "merchant/listOfAds", this::list);
        server.route("GET", "merchant/getTopCollectedAds", this::topCollected);
    }

    /** The merchant's ads, paid ones only, with their dates and counters (the dashboard reads them). */
    List<Ad> of(Merchant merchant) {
        List<Ad> own = new ArrayList<>();
        for (Ad ad : ads) {
            if (ad.merchant_id.equals(merchant.id) && !ad.status.equals("0")) {
                own.add(ad);
            }
        }
        return own;
    }

    /**
     * The bank payment of the merchant's unpaid ad: it is booked as a purchase books it (from the
     * plan's first free day when its own days were taken meanwhile), the payment its transaction.
     */
    void paid(Merchant merchant, String adId, BigDecimal amount, String method) {
        for (Ad ad : ads) {
            if (ad.id.equals(adId) && ad.merchant_id.equals(merchant.id) && ad.status.equals("0")) {
                Plan plan = plan(ad.plan_id);
                LocalDate next = nextAvailable(plan);
                if (LocalDate.parse(ad.start_date, Promotions.DATE).isBefore(next)) {
                    ad.start_date = next.format(Promotions.DATE);
                    ad.end_date = next.plusDays(days(plan) - 1).format(Promotions.DATE);
                }
                ad.status = ad.type.equals("1") ? "2" : "1";
                Transactions.Transaction payment = server.transactions().merchantWide(merchant, "11", "Purchase Ads",
                        amount, LocalDateTime.now());
                payment.paid_by_name = method;
                ad.transaction_id = payment.transaction_id;
            }
        }
    }

    /** The banner plans and the top-collected ones, each with its first free day and status. */
    private Object plans(Request request) {
        Map<String, List<Plan>> answer = new LinkedHashMap<>();
        answer.put("banner_ads", new ArrayList<>());
        answer.put("top_collected_ads", new ArrayList<>());
        for (Plan kept : plans) {
            Plan plan = MerchantServer.GSON.fromJson(MerchantServer.GSON.toJson(kept), Plan.class);
            LocalDate next = nextAvailable(plan);
            plan.next_available_date = next.format(Promotions.DATE);
            plan.status = bookable(next) ? "Available" : "Unavailable";
            plan.image = Uploads.url(request) + plan.image;
            answer.get(plan.type.equals("1") ? "banner_ads" : "top_collected_ads").add(plan);
        }
        return answer;
    }

    private Object verifyPromoCode(Request request) {
        accounts.merchant(request);
        return promo(request.required("code"), plan(request.required("plan_id")));
    }

    /**
     * A new ad when id is empty, else an edit of the merchant's one (its texts, branches and media;
     * the dates and the plan stay as bought). A banner ad needs a name, a message, any branches of the
     * merchant, at most 4 images and at least an image or the video, and dates that span the plan's
     * days from its first free day; a top-collected ad runs from that day. Bought, it is paid from
     * the balance; unpaid, it waits for the bank payment of its amount.
     */
    private Object save(Request request, boolean unpaid) {
        Merchant merchant = accounts.merchant(request);
        String id = request.field("id");
        boolean added = id == null || id.trim().isEmpty();
        Ad ad = added ? new Ad() : find(merchant, id);
        Plan plan = plan(added ? request.required("plan_id") : ad.plan_id);
        boolean banner = plan.type.equals("1");
        List<String> images = new ArrayList<>(ad.image);
        List<Upload> newImages = new ArrayList<>();
        List<String> branchNames = new ArrayList<>();
        Upload video = request.file("video");
        String branches = request.field("branch_id") == null ? "" : request.field("branch_id").replaceAll("\\s", "");
        if (banner) {
            request.required("name");
            request.required("message");
            String deleted = request.field("image_delete");
            for (String file : deleted == null ? new String[0] : deleted.split(",")) {
                images.remove(file.substring(file.lastIndexOf('/') + 1).trim());
            }
            for (int i = 0; i < 4; i++) {
                if (request.file("image[" + i + "]") != null) {
                    newImages.add(request.file("image[" + i + "]"));
                }
            }
            if (images.size() + newImages.size() > 4) {
                throw new ApiException("A maximum of 4 images is allowed");
            }
            if (images.size() + newImages.size() == 0 && video == null && ad.video.isEmpty()) {
                throw new ApiException("At least 1 image or a video is required");
            }
            for (String branch : branches.isEmpty() ? new String[0] : branches.split(",")) {
                branchNames.add(branchName(merchant, branch));
            }
        }
        String message = null;
        if (added) {
            LocalDate next = nextAvailable(plan);
            LocalDate start = banner ? date(request, "start_date") : next;
            LocalDate end = banner ? date(request, "end_date") : next.plusDays(days(plan) - 1);
            if (!bookable(next)) {
                throw new ApiException(plan.name + " is booked until " + next.minusDays(1).format(Promotions.DATE)
                        + "; ads can be bought up to 3 months in advance");
            }
            if (start.isBefore(next)) {
                throw new ApiException(plan.name + " is free from " + next.format(Promotions.DATE));
            }
            if (ChronoUnit.DAYS.between(start, end) + 1 != days(plan)) {
                throw new ApiException(plan.name + " runs for " + plan.days + " days");
            }
            BigDecimal price = Transactions.money(plan.amount);
            String code = request.field("promo_code");
            if (code != null && !code.isEmpty()) {
                price = price.subtract(Transactions.money(promo(code, plan).get("discount")));
            }
            ad.amount = Transactions.text(price);
            ad.id = String.valueOf(ads.isEmpty() ? 1 : Integer.parseInt(ads.get(ads.size() - 1).id) + 1);
            if (unpaid) {
                ad.status = "0";
                ad.transaction_id = "AD" + ad.id;
                message = "Your ad is saved; pay " + ad.amount + " THB by bank to book " + plan.name;
            } else {
                ad.transaction_id = server.transactions().payForAds(merchant, price);
                if (ad.transaction_id == null) {
                    throw new ApiException("Your balance of " + merchant.xcash_points + " THB does not cover "
                            + ad.amount + " THB for " + plan.name + "; you can pay by bank instead");
                }
                ad.status = banner ? "2" : "1";
                message = "You bought " + plan.name + " for " + ad.amount + " THB";
            }
            ad.merchant_id = merchant.id;
            ad.plan_id = plan.id;
            ad.type = plan.type;
            ad.name = plan.name;
            ad.start_date = start.format(Promotions.DATE);
            ad.end_date = end.format(Promotions.DATE);
            ads.add(ad);
        }
        if (banner) {
            for (String file : ad.image) {
                if (!images.contains(file)) {
                    server.uploads().drop(file);
                }
            }
            for (Upload upload : newImages) {
                images.add(server.uploads().keep(upload));
            }
            if (video != null) {
                server.uploads().drop(ad.video);
                ad.video = server.uploads().keep(video);
            }
            ad.image = images;
            ad.name = request.field("name").trim();
            ad.message = request.field("message").trim();
            ad.ad_details = request.field("ad_details");
            ad.branch_id = branches;
            ad.branch_name = String.join(",", branchNames);
        }
        ad.org_path = Uploads.url(request);
        return new Answer(added ? message : "The ad " + ad.name + " is updated", ad);
    }

    /**
     * An active ad runs again for its plan's days from the plan's first free day, paid from the
     * balance; one still running keeps its start, one that has ended starts on that day.
     */
    private Object renew(Request request) {
        Merchant merchant = accounts.merchant(request);
        Ad ad = find(merchant, request.required("id"));
        Plan plan = plan(ad.plan_id);
        LocalDate next = nextAvailable(plan);
        if (!ad.status.equals("1")) {
            throw new ApiException("Only an active ad can be renewed");
        }
        if (!bookable(next)) {
            throw new ApiException(plan.name + " is booked until " + next.minusDays(1).format(Promotions.DATE)
                    + "; ads can be bought up to 3 months in advance");
        }
        String transaction = server.transactions().payForAds(merchant, Transactions.money(plan.amount));
        if (transaction == null) {
            throw new ApiException("Your balance of " + merchant.xcash_points + " THB does not cover " + plan.amount
                    + " THB for " + plan.name);
        }
        ad.transaction_id = transaction;
        if (LocalDate.parse(ad.end_date, Promotions.DATE).isBefore(LocalDate.now())) {
            ad.start_date = next.format(Promotions.DATE);
        }
        ad.end_date = next.plusDays(days(plan) - 1).format(Promotions.DATE);
        return new Answer("The ad " + ad.name + " runs again from " + next.format(Promotions.DATE) + " to " + ad.end_date, null);
    }

    /** The merchant's paid ads, newest first. */
    private Object list(Request request) {
        List<Ad> own = of(accounts.merchant(request));
        for (Ad ad : own) {
            ad.org_path = Uploads.url(request);
        }
        own.sort(Comparator.comparing((Ad ad) -> Integer.parseInt(ad.id)).reversed());
        return own;
    }

    /**
     * The grid: the other brands and the merchants whose top-collected ad runs today (with their
     * default shop's name), by collection rate, highest first, in positions 1 to 8.
     */
    private Object topCollected(Request request) {
        Merchant merchant = accounts.merchant(request);
        List<Map<String, Object>> grid = new ArrayList<>();
        for (JsonElement brand : brands) {
            grid.add(entry(brand.getAsJsonObject().get("business_name").getAsString(),
                    brand.getAsJsonObject().get("collection_rate").getAsString(), false));
        }
        List<Merchant> shown = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Ad ad : ads) {
            Merchant owner = accounts.byId(ad.merchant_id);
            if (ad.type.equals("2") && ad.status.equals("1") && owner != null && !shown.contains(owner)
                    && !today.isBefore(LocalDate.parse(ad.start_date, Promotions.DATE))
                    && !today.isAfter(LocalDate.parse(ad.end_date, Promotions.DATE))) {
                shown.add(owner);
                String name = "";
                for (JsonObject shop : server.shops().of(owner)) {
                    name = shop.get("id").getAsString().equals(owner.default_shop_id) ? shop.get("shop_name").getAsString() : name;
                }
                grid.add(entry(name, owner.collection_rate, owner == merchant));
            }
        }
        grid.sort(Comparator.comparing((Map<String, Object> entry) -> new BigDecimal((String) entry.get("collection_rate")))
                .reversed());
        grid = grid.subList(0, Math.min(8, grid.size()));
        for (int i = 0; i < grid.size(); i++) {
            grid.get(i).put("position", i + 1);
        }
        return grid;
    }

    private static Map<String, Object> entry(String name, String rate, boolean own) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("business_name", name);
        entry.put("logo", "");
        entry.put("collection_rate", rate);
        entry.put("is_top_collected", own ? "1" : "0");
        return entry;
    }

    /**
     * The promo code's discount on the plan's price (a fixed amount, at most the price, or a
     * percentage of it); refused when no code is this one, when it has expired or is for other plans.
     */
    private Map<String, String> promo(String code, Plan plan) {
        for (JsonElement element : promoCodes) {
            JsonObject promo = element.getAsJsonObject();
            if (!promo.get("code").getAsString().equals(code)) {
                continue;
            }
            if (LocalDate.parse(promo.get("valid_until").getAsString(), Promotions.DATE).isBefore(LocalDate.now())) {
                throw new ApiException("The promo code " + code + " has expired");
            }
            if (promo.has("plan_ids") && !Arrays.asList(promo.get("plan_ids").getAsString().split(",")).contains(plan.id)) {
                throw new ApiException("The promo code " + code + " is not for " + plan.name);
            }
            BigDecimal price = Transactions.money(plan.amount);
            boolean percent = promo.has("percentage");
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("code", code);
            answer.put("type", percent ? "2" : "1");
            answer.put("percentage", percent ? promo.get("percentage").getAsString() : "0");
            answer.put("discount", Transactions.text(percent
                    ? price.multiply(new BigDecimal(promo.get("percentage").getAsString())).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                    : Transactions.money(promo.get("discount").getAsString()).min(price)));
            return answer;
        }
        throw new ApiException("The promo code " + code + " is not valid");
    }

    /** The first day the plan is free: the day after the last booked ad on it, else today. */
    private LocalDate nextAvailable(Plan plan) {
        LocalDate next = LocalDate.now();
        for (Ad ad : ads) {
            LocalDate after = LocalDate.parse(ad.end_date, Promotions.DATE).plusDays(1);
            if (ad.plan_id.equals(plan.id) && !ad.status.equals("0") && after.isAfter(next)) {
                next = after;
            }
        }
        return next;
    }

    /** Ads can be bought up to 3 months (90 days) in advance. */
    private static boolean bookable(LocalDate next) {
        return ChronoUnit.DAYS.between(LocalDate.now(), next) <= 90;
    }

    private Plan plan(String id) {
        for (Plan plan : plans) {
            if (plan.id.equals(id)) {
                return plan;
            }
        }
        throw new ApiException(404, "ERROR", "No such plan: " + id);
    }

    private static int days(Plan plan) {
        return Integer.parseInt(plan.days);
    }

    /** The merchant's paid ad of this id; 404 when the merchant has none. */
    private Ad find(Merchant merchant, String id) {
        for (Ad ad : of(merchant)) {
            if (ad.id.equals(id)) {
                return ad;
            }
        }
        throw new ApiException(404, "ERROR", "No such ad: " + id);
    }

    private String branchName(Merchant merchant, String branch) {
        for (JsonObject shop : server.shops().of(merchant)) {
            if (shop.get("id").getAsString().equals(branch)) {
                return shop.get("shop_name").getAsString();
            }
        }
        throw new ApiException("No such branch: " + branch);
    }

    private static LocalDate date(Request request, String name) {
        try {
            return LocalDate.parse(request.required(name), Promotions.DATE);
        } catch (DateTimeParseException e) {
            throw new ApiException("The " + name.replace('_', ' ') + " must be a date as dd-MM-yyyy");
        }
    }
}
