// Part of the stand-in merchant API server (see MerchantServer): the merchants' shops (business
// addresses), kept as the JSON objects the app sends and reads, with their PINs; the business
// contact each merchant gives; the provinces, districts and sub-districts a shop's address is
// picked from, with the custom sub-districts merchants add.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.MerchantServer.Answer;
import server.MerchantServer.ApiException;
import server.MerchantServer.Request;

final class Shops {

    private final Accounts accounts;
    private final List<JsonObject> shops = new ArrayList<>();
    /** Provinces, each with its districts, each with its sub-districts. */
    private final JsonArray provinces;
    private int lastShopId;
    private int lastSubDistrictId;

    Shops(MerchantServer server, JsonObject seed) {
        accounts = server.accounts();
        for (JsonElement shop : seed.getAsJsonArray("shops")) {
            shops.add(shop.getAsJsonObject());
            lastShopId = Math.max(lastShopId, shop.getAsJsonObject().get("id").getAsInt());
        }
        provinces = seed.getAsJsonArray("provinces");
        for (JsonElement district : children(provinces, "districts")) {
            for (JsonElement subDistrict : children(district, "sub_districts")) {
                subDistrict.getAsJsonObject().add("district_id", district.getAsJsonObject().get("id"));
                lastSubDistrictId = Math.max(lastSubDistrictId, subDistrict.getAsJsonObject().get("id").getAsInt());
            }
        }
        server.route("GET", "merchant/business_addresses", this::businessAddresses);
        server.route("POST", "merchant/save_shop", this::saveShop);
        server.route("POST", "merchant/changePin", this::changePin);
        server.route("DELETE", "merchant/delete_business_addresses", this::deleteShop);
        server.route("GET", "get_province", request -> plain(provinces));
        server.route("POST", "get_districts", request -> plain(children(find(provinces,
                request.required("province_id"), "province"), "districts")));
        server.route("POST", "get_sub_districts", request -> children(find(children(provinces, "districts"),
                request.required("district_id"), "district"), "sub_districts"));
        server.route("POST", "merchant/save_custom_sub_district", this::saveCustomSubDistrict);
    }

    /** The merchant's shops, oldest first. */
    List<JsonObject> of(Accounts.Merchant merchant) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject shop : shops) {
            if (merchant.id.equals(shop.get("merchant_id").getAsString())) {
                own.add(shop);
            }
        }
        return own;
    }

    private Object businessAddresses(Request request) {
        return of(accounts.merchant(request));
    }

    /** The merchant's shop of this id; refused when it is another's or gone. */
    private JsonObject shop(Accounts.Merchant merchant, String id) {
        for (JsonObject shop : of(merchant)) {
            if (shop.get("id").getAsString().equals(id)) {
                return shop;
            }
        }
        throw new ApiException(404, "ERROR", "No such shop: " + id);
    }

    /**
     * Creates a shop (id "") or updates one of the merchant's: its name, address, map position,
     * contact and opening hours as sent. The province, district and sub-district are taken from
     * the lists by their ids; the PIN only changes through changePin.
     */
    private Object saveShop(Request request) {
        Accounts.Merchant merchant = accounts.merchant(request);
        JsonObject sent = request.json();
        request.required("shop_name");
        request.required("address");
        JsonObject place = place(request);
        String id = request.field("id");
        JsonObject shop;
        if (id == null || id.isEmpty()) {
            shop = new JsonObject();
            shop.addProperty("id", String.valueOf(++lastShopId));
            shop.addProperty("merchant_id", merchant.id);
            shop.addProperty("pin", "");
            shops.add(shop);
            if (merchant.default_shop_id.isEmpty()) {
                merchant.default_shop_id = shop.get("id").getAsString();
            }
        } else {
            shop = shop(merchant, id);
        }
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            if (!entry.getKey().matches("id|merchant_id|pin|isShopEdit|shop_detail")) {
                shop.add(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> entry : place.entrySet()) {
            shop.add(entry.getKey(), entry.getValue());
        }
        return new Answer("The shop " + shop.get("shop_name").getAsString() + " is saved", shop);
    }

    /**
     * The province, district and sub-district of the call's ids, taken from the lists, as a shop
     * (or the head office) holds them.
     */
    JsonObject place(Request request) {
        JsonObject province = find(provinces, request.required("province_id"), "province");
        JsonObject district = find(children(province, "districts"), request.required("district_id"), "district");
        JsonObject subDistrict = find(children(district, "sub_districts"), request.required("sub_district_id"),
                "sub-district");
        JsonObject place = new JsonObject();
        place.add("province", plain(province));
        place.add("district", plain(district));
        place.add("sub_district", subDistrict);
        return place;
    }

    private Object changePin(Request request) {
        JsonObject shop = shop(accounts.merchant(request), request.required("shop_id"));
        String pin = request.required("pin");
        if (!pin.matches("\\d{4}")) {
            throw new ApiException("The PIN must be 4 digits");
        }
        shop.addProperty("pin", pin);
        return new Answer("The shop's PIN is changed", null);
    }

    /** Deletes one of the merchant's shops, never the last; the default moves to the first left. */
    private Object deleteShop(Request request) {
        Accounts.Merchant merchant = accounts.merchant(request);
        JsonObject shop = shop(merchant, request.required("id"));
        if (of(merchant).size() == 1) {
            throw new ApiException("Your only shop cannot be deleted");
        }
        shops.remove(shop);
        if (shop.get("id").getAsString().equals(merchant.default_shop_id)) {
            merchant.default_shop_id = of(merchant).get(0).get("id").getAsString();
        }
        return new Answer("The shop " + shop.get("shop_name").getAsString() + " is deleted", null);
    }

    /** Adds a sub-district to a district, at the district's position, for every merchant. */
    private Object saveCustomSubDistrict(Request request) {
        accounts.merchant(request);
        String name = request.required("sub_district");
        String postalCode = request.required("postal_code");
        if (!postalCode.matches("\\d{5}")) {
            throw new ApiException("The postal code must be 5 digits");
        }
        JsonObject district = find(children(provinces, "districts"), request.required("district_id"), "district");
        JsonObject subDistrict = new JsonObject();
        subDistrict.addProperty("id", String.valueOf(++lastSubDistrictId));
        subDistrict.add("district_id", district.get("id"));
        subDistrict.addProperty("zip_code", postalCode);
        subDistrict.addProperty("name_in_english", name);
        subDistrict.addProperty("name_in_thai", name);
        subDistrict.add("latitude", district.get("latitude"));
        subDistrict.add("longitude", district.get("longitude"));
        district.getAsJsonArray("sub_districts").add(subDistrict);
        return new Answer("The sub-district " + name + " is added", subDistrict);
    }

    /** The items of a list of this name in each of these objects (or in this one object), in order. */
    private static JsonArray children(JsonElement parents, String name) {
        JsonArray all = new JsonArray();
        for (JsonElement parent : parents.isJsonArray() ? parents.getAsJsonArray() : single(parents)) {
            all.addAll(parent.getAsJsonObject().getAsJsonArray(name));
        }
        return all;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject find(JsonArray items, String id, String what) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiException(404, "ERROR", "No such " + what + ": " + id);
    }

    /** A copy of a list item (or of each item of a list) without the lists it holds. */
    private static JsonElement plain(JsonElement item) {
        JsonElement copy = JsonParser.parseString(item.toString());
        for (JsonElement each : copy.isJsonArray() ? copy.getAsJsonArray() : single(copy)) {
            each.getAsJsonObject().remove("districts");
            each.getAsJsonObject().remove("sub_districts");
        }
        return copy;
    }
}
