// Part of the stand-in merchant API server (see MerchantServer): the merchants' shops (business
// addresses), kept as the JSON objects the app sends and reads.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.MerchantServer.Request;

final class Shops {

    private final Accounts accounts;
    private final List<JsonObject> shops = new ArrayList<>();

    Shops(MerchantServer server, JsonObject seed) {
        accounts = server.accounts();
        for (JsonElement shop : seed.getAsJsonArray("shops")) {
            shops.add(shop.getAsJsonObject());
        }
        server.route("GET", "merchant/business_addresses", this::businessAddresses);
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
}
