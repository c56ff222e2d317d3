// Part of the stand-in merchant API server (see MerchantServer): the merchants' promotions. A save
// creates or edits one (its texts, dates dd-MM-yyyy, branches among the merchant's shops, images and
// video kept in Uploads, files deleted); a renewal runs it again for as many days as it last ran,
// from the day after its end, or from today once it has ended.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import server.MerchantServer.Answer;
import server.MerchantServer.ApiException;
import server.MerchantServer.Request;
import server.MerchantServer.Upload;

final class Promotions {

    /** A promotion as the app's PromotionListModel reads it; image and video are kept file names. */
    static final class Promotion {
        String id;
        String merchant_id;
        String campaign_name;
        String key_message;
        String promotion_details;
        String promotion_start_date;
        String promotion_end_date;
        String branch_id;
        String branch_name;
        List<String> image = new ArrayList<>();
        String video = "";
        /** "1" published, "0" a draft. */
        String status;
        String org_path;
        String created_at;
        String updated_at;
    }

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final List<Promotion> promotions = new ArrayList<>();
    private final MerchantServer server;

    Promotions(MerchantServer server, JsonObject seed) {
        this.server = server;
        if (seed.has("promotions")) {
            for (JsonElement promotion : seed.getAsJsonArray("promotions")) {
                promotions.add(MerchantServer.GSON.fromJson(promotion, Promotion.class));
            }
        }
        server.route("GET", "merchant/listOfPromotions", this::list);
        server.route("POST", "merchant/promotionDetail", this::detail);
        server.route("POST", "merchant/save_promotion", this::save);
        server.route("POST", "merchant/renew_promotion", this::renew);
    }

    /** The merchant's promotions, newest first. */
    private Object list(Request request) {
        Accounts.Merchant merchant = server.accounts().merchant(request);
        List<Promotion> own = new ArrayList<>();
        for (Promotion promotion : promotions) {
            if (merchant.id.equals(promotion.merchant_id)) {
                promotion.org_path = Uploads.url(request);
                own.add(0, promotion);
            }
        }
        return own;
    }

    private Object detail(Request request) {
        return find(request, request.required("promotion_id"));
    }

    /** The merchant's promotion of this id, with the files' URL; 404 when the merchant has none. */
    private Promotion find(Request request, String id) {
        Accounts.Merchant merchant = server.accounts().merchant(request);
        for (Promotion promotion : promotions) {
            if (promotion.id.equals(id) && merchant.id.equals(promotion.merchant_id)) {
                promotion.org_path = Uploads.url(request);
                return promotion;
            }
        }
        throw new ApiException(404, "ERROR", "No such promotion: " + id);
    }

    /**
     * A new promotion when id is empty, else an edit of the merchant's one: the images named in
     * image_delete go, the video goes when video_delete is "1" or a new one comes, the files
     * image[0] to image[3] and video are added; at most 4 images, at least one image or the video.
     */
    private Object save(Request request) {
        Accounts.Merchant merchant = server.accounts().merchant(request);
        String id = request.field("id");
        boolean added = id == null || id.trim().isEmpty();
        Promotion promotion = added ? new Promotion() : find(request, id);
        String name = request.required("campaign_name");
        String message = request.required("key_message");
        LocalDate start = date(request, "promotion_start_date");
        LocalDate end = date(request, "promotion_end_date");
        if (end.isBefore(start)) {
            throw new ApiException("The end date cannot be before the start date");
        }
        List<String> branchNames = new ArrayList<>();
        for (String branch : request.required("branch_id").split(",")) {
            JsonObject shop = null;
            for (JsonObject own : server.shops().of(merchant)) {
                if (own.get("id").getAsString().equals(branch.trim())) {
                    shop = own;
                }
            }
            if (shop == null) {
                throw new ApiException("No such branch: " + branch);
            }
            branchNames.add(shop.get("shop_name").getAsString());
        }
        List<String> images = new ArrayList<>(promotion.image);
        String deleted = request.field("image_delete");
        for (String file : deleted == null ? new String[0] : deleted.split(",")) {
            images.remove(file.substring(file.lastIndexOf('/') + 1).trim());
        }
        List<Upload> newImages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (request.file("image[" + i + "]") != null) {
                newImages.add(request.file("image[" + i + "]"));
            }
        }
        Upload video = request.file("video");
        boolean videoGoes = "1".equals(request.field("video_delete")) || video != null;
        if (images.size() + newImages.size() > 4) {
            throw new ApiException("A maximum of 4 images is allowed");
        }
        boolean hasVideo = video != null || !videoGoes && !promotion.video.isEmpty();
        if (images.size() + newImages.size() == 0 && !hasVideo) {
            throw new ApiException("At least 1 image or a video is required");
        }

        for (String file : promotion.image) {
            if (!images.contains(file)) {
                server.uploads().drop(file);
            }
        }
        for (Upload upload : newImages) {
            images.add(server.uploads().keep(upload));
        }
        if (videoGoes) {
            server.uploads().drop(promotion.video);
            promotion.video = video == null ? "" : server.uploads().keep(video);
        }
        String now = LocalDateTime.now().format(STAMP);
        if (added) {
            promotion.id = String.valueOf(promotions.isEmpty() ? 1 : Integer.parseInt(promotions.get(promotions.size() - 1).id) + 1);
            promotion.merchant_id = merchant.id;
            promotion.created_at = now;
            promotions.add(promotion);
        }
        promotion.campaign_name = name;
        promotion.key_message = message;
        promotion.promotion_details = request.field("promotion_details");
        promotion.promotion_start_date = start.format(DATE);
        promotion.promotion_end_date = end.format(DATE);
        promotion.branch_id = String.join(",", request.required("branch_id").split("\\s*,\\s*"));
        promotion.branch_name = String.join(",", branchNames);
        promotion.image = images;
        promotion.status = "0".equals(request.field("status")) ? "0" : "1";
        promotion.updated_at = now;
        return new Answer("The promotion " + name + (promotion.status.equals("0") ? " is saved as a draft" : " is published"),
                promotion);
    }

    private Object renew(Request request) {
        Promotion promotion = find(request, request.required("id"));
        LocalDate start = LocalDate.parse(promotion.promotion_start_date, DATE);
        LocalDate end = LocalDate.parse(promotion.promotion_end_date, DATE);
        long days = ChronoUnit.DAYS.between(start, end);
        LocalDate from = end.isBefore(LocalDate.now()) ? LocalDate.now() : end.plusDays(1);
        promotion.promotion_start_date = from.format(DATE);
        promotion.promotion_end_date = from.plusDays(days).format(DATE);
        promotion.updated_at = LocalDateTime.now().format(STAMP);
        return new Answer("The promotion " + promotion.campaign_name + " runs again from " + promotion.promotion_start_date
                + " to " + promotion.promotion_end_date, null);
    }

    private static LocalDate date(Request request, String name) {
        try {
            return LocalDate.parse(request.required(name), DATE);
        } catch (DateTimeParseException e) {
            throw new ApiException("The " + name.replace('_', ' ') + " must be a date as dd-MM-yyyy");
        }
    }
}
