// Part of the stand-in merchant API server (see MerchantServer): help for merchants. The FAQ and
// the contact form's subjects from the data file, in the language of the Accept-Language header
// (Thai for "th", else English), the support number, and the contact form's messages, kept with
// their photos.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.MerchantServer.Answer;
import server.MerchantServer.ApiException;
import server.MerchantServer.Request;
import server.MerchantServer.Upload;

final class Support {

    /** A message sent through the contact form, as kept. */
    static final class Message {
        String merchant_id;
        String subject;
        String transaction_number;
        String problem;
        /** The photos' file names and sizes in bytes, by part name (image[0] ... image[3]). */
        Map<String, String> images = new HashMap<>();
    }

    private final Accounts accounts;
    private final JsonObject help;
    private final List<Message> messages = new ArrayList<>();

    Support(MerchantServer server, JsonObject seed) {
        accounts = server.accounts();
        help = seed.getAsJsonObject("help");
        server.route("GET", "merchant/faq", this::faq);
        server.route("GET", "merchant/contactSubject", this::contactSubject);
        server.route("POST", "merchant/contact", this::contact);
        // for runs and tests only: the app never calls it
        server.route("GET", "control/contact", request -> messages);
    }

    /** The part of the data file in the request's language. */
    private JsonArray localized(Request request, String part) {
        return help.getAsJsonObject(part).getAsJsonArray("th".equals(request.header("Accept-Language")) ? "th" : "en");
    }

    private Object faq(Request request) {
        return localized(request, "faq");
    }

    private Object contactSubject(Request request) {
        Map<String, Object> subjects = new HashMap<>();
        subjects.put("contact_subject", localized(request, "contact_subject"));
        subjects.put("mobile_number", help.get("mobile_number").getAsString());
        return subjects;
    }

    private Object contact(Request request) {
        Message message = new Message();
        message.merchant_id = accounts.merchant(request).id;
        message.problem = request.required("problem");
        message.subject = request.field("subject");
        message.transaction_number = request.field("transaction_number");
        for (int i = 0; i < 4; i++) {
            Upload image = request.file("image[" + i + "]");
            if (image != null) {
                message.images.put("image[" + i + "]", image.name + ", " + image.bytes.length + " bytes");
            }
        }
        messages.add(message);
        return new Answer("Thank you, our team will answer you soon", null);
    }
}
