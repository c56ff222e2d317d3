// Stand-in for the xCash merchant API server, which these machines cannot reach: a small working
// replacement (own code) on the JDK's HTTPS server and Gson. It keeps its store in memory, seeded
// from stubs/server/seed.json, and answers in the server's envelope {status, message, data};
// failures are non-2xx {status, message}, an unknown or ended session is status "EXPIRED". Each
// area of the API is a class of this package that registers its routes here.
//
// Run alone, from the project's root (the README says how):
//   mvn -q test-compile exec:java -Dexec.mainClass=server.MerchantServer [-Dexec.args="port keystore seed"]
// Tests and the start command run it in a process of their own (dev/StandInServer).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

public final class MerchantServer {

    /** Answers one call: returns the envelope's data (or a PNG's bytes), or throws an ApiException. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A failure answered as {status, message} with an HTTP error code. */
    public static final class ApiException extends RuntimeException {
        final int code;
        final String status;

        public ApiException(int code, String status, String message) {
            super(message);
            this.code = code;
            this.status = status;
        }

        /** A refused input: HTTP 422, status ERROR. */
        public ApiException(String message) {
            this(422, "ERROR", message);
        }
    }

    /** What a handler returns when its message is the point of the answer. */
    public static final class Answer {
        final String message;
        final Object data;

        public Answer(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private final Path seedFile;
    private final Map<String, Handler> routes = new HashMap<>();
    private Accounts accounts;
    private Shops shops;
    private Uploads uploads;
    private Questionnaires questionnaires;
    private Notifications notifications;
    private Transactions transactions;
    private Billing billing;
    private Ads ads;

    private MerchantServer(Path seedFile) {
        this.seedFile = seedFile;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        String keyStore = args.length > 1 ? args[1] : "target/https/localhost.p12";
        Path seed = Paths.get(args.length > 2 ? args[2] : "stubs/server/seed.json");
        MerchantServer server = new MerchantServer(seed);
        server.reset(new HashMap<>());
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(tls12(keyStore));
        https.createContext("/", server::serve);
        https.setExecutor(Executors.newFixedThreadPool(4));
        https.start();
        System.out.println("[server] listening on https://127.0.0.1:" + port + "/api/");
    }

    /** TLS 1.2 only, with a suite that the app's ConnectionSpec allows, on the given key store. */
    private static HttpsConfigurator tls12(String keyStore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLSv1.2");
        ssl.init(keys.getKeyManagers(), null, null);
        return new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters tls = getSSLContext().getDefaultSSLParameters();
                tls.setProtocols(new String[] {"TLSv1.2"});
                tls.setCipherSuites(new String[] {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"});
                params.setSSLParameters(tls);
            }
        };
    }

    /**
     * Empties the store and seeds it again from the data file, whose top-level parts the given
     * JSON values replace.
     */
    private synchronized void reset(Map<String, String> replaced) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (Map.Entry<String, String> part : replaced.entrySet()) {
            seed.add(part.getKey(), JsonParser.parseString(part.getValue()));
        }
        routes.clear();
        accounts = new Accounts(this, seed);
        shops = new Shops(this, seed);
        new Support(this, seed);
        uploads = new Uploads(this, seed);
        new Promotions(this, seed);
        questionnaires = new Questionnaires(this, seed);
        notifications = new Notifications(this);
        transactions = new Transactions(this, seed);
        billing = new Billing(this, seed);
        ads = new Ads(this, seed);
        new Dashboard(this, seed);
        // for runs and tests only: the app never calls it
        route("POST", "control/reset", request -> {
            reset(request.fields);
            return new Answer("The store was seeded again", null);
        });
    }

    /** Registers a handler for a method and a path below /api/, e.g. "merchant/login". */
    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    Accounts accounts() {
        return accounts;
    }

    Shops shops() {
        return shops;
    }

    Uploads uploads() {
        return uploads;
    }

    Questionnaires questionnaires() {
        return questionnaires;
    }

    Notifications notifications() {
        return notifications;
    }

    Transactions transactions() {
        return transactions;
    }

    Billing billing() {
        return billing;
    }

    Ads ads() {
        return ads;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject body = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/api/", "");
            Request request = new Request(exchange);
            Handler handler;
            synchronized (this) {
                handler = routes.get(exchange.getRequestMethod() + " " + path);
                // else a route ending in {name} under the same folder, e.g. merchant/{page}, files/{name}
                String folder = exchange.getRequestMethod() + " " + path.substring(0, path.lastIndexOf('/') + 1) + "{";
                for (Map.Entry<String, Handler> route : routes.entrySet()) {
                    if (handler == null && route.getKey().startsWith(folder)) {
                        handler = route.getValue();
                        request.pathValue = path.substring(path.lastIndexOf('/') + 1);
                    }
                }
            }
            if (handler == null) {
                throw new ApiException(404, "ERROR", "No such call: " + exchange.getRequestMethod() + " " + path);
            }
            Object data;
            synchronized (this) {
                if (path.startsWith("merchant/")) {
                    accounts.checkAppVersion(request);
                }
                data = handler.handle(request);
            }
            if (data instanceof Upload) {
                answerFile(exchange, (Upload) data);
                return;
            }
            String message = "Success";
            if (data instanceof Answer) {
                message = ((Answer) data).message;
                data = ((Answer) data).data;
            }
            body.addProperty("status", "OK");
            body.addProperty("message", message);
            if (data != null) {
                body.add("data", GSON.toJsonTree(data));
            }
        } catch (ApiException e) {
            code = e.code;
            body.addProperty("status", e.status);
            body.addProperty("message", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body.addProperty("status", "ERROR");
            body.addProperty("message", "Server error: " + e);
        }
        System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code
                + " " + body.get("status").getAsString() + ": " + body.get("message").getAsString());
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers with a kept file's bytes, typed by its name. */
    private static void answerFile(HttpExchange exchange, Upload file) throws IOException {
        System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 200 "
                + file.bytes.length + " bytes");
        String type = URLConnection.guessContentTypeFromName(file.name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, file.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.bytes);
        }
    }

    /** A call's headers and inputs: query, form, JSON and multipart values read alike. */
    public static final class Request {
        private final HttpExchange exchange;
        private final Map<String, String> fields = new LinkedHashMap<>();
        private final Map<String, Upload> files = new LinkedHashMap<>();
        private JsonObject json;
        /** The {page} part of a path, when the route has one. */
        String pathValue;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json")) {
                JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    json = parsed.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        JsonElement value = entry.getValue();
                        fields.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A value sent under this name, or null. */
        public String field(String name) {
            return fields.get(name);
        }

        /** A value that must be there and not blank. */
        public String required(String name) {
            String value = field(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiException("The " + name.replace('_', ' ') + " is required");
            }
            return value.trim();
        }

        /** The JSON object sent as the body, or null. */
        public JsonObject json() {
            return json;
        }

        public Upload file(String name) {
            return files.get(name);
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary.replace("\"", ""))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (name == null) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    files.put(name, new Upload(fileName, bytes));
                } else {
                    fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String head, String name) {
            int at = head.indexOf(" " + name + "=\"");
            if (at < 0) {
                at = head.indexOf(";" + name + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int start = at + name.length() + 3;
            return head.substring(start, head.indexOf('"', start));
        }
    }

    /** A file sent in a multipart call, or kept and answered as it is. */
    public static final class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A random string of hex digits, for tokens. */
    static String randomHex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        StringBuilder hex = new StringBuilder();
        for (byte b : random) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
