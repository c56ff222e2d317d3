// Part of the stand-in merchant API server (see MerchantServer): the files that calls upload (the
// images and videos of promotions and ads), kept in memory under names the server gives them and
// served back by GET files/{name}; url(request) is the prefix the app puts before a kept name.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import server.MerchantServer.ApiException;
import server.MerchantServer.Request;
import server.MerchantServer.Upload;

final class Uploads {

    private final Map<String, byte[]> files = new HashMap<>();

    Uploads(MerchantServer server, JsonObject seed) {
        // the data file's files, base64 by name
        if (seed.has("files")) {
            for (Map.Entry<String, JsonElement> file : seed.getAsJsonObject("files").entrySet()) {
                files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
            }
        }
        server.route("GET", "files/{name}", this::file);
    }

    /** Keeps an uploaded file under a new name with the upload's extension, and returns the name. */
    String keep(Upload upload) {
        int dot = upload.name.lastIndexOf('.');
        String name = MerchantServer.randomHex(8) + (dot < 0 ? "" : upload.name.substring(dot));
        files.put(name, upload.bytes);
        return name;
    }

    void drop(String name) {
        files.remove(name);
    }

    /** The URL of the kept files, on the host and port the call came to. */
    static String url(Request request) {
        return "https://" + request.header("Host") + "/api/files/";
    }

    private Object file(Request request) {
        byte[] bytes = files.get(request.pathValue);
        if (bytes == null) {
            throw new ApiException(404, "ERROR", "No such file: " + request.pathValue);
        }
        return new Upload(request.pathValue, bytes);
    }
}
