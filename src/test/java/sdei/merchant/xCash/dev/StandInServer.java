package sdei.merchant.xCash.dev;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs the stand-in merchant API server (stubs/server) in a process of its own, once per JVM, on
 * the port of the xcash.baseUrl setting, with the key store that this JVM trusts; it logs to
 * target/stand-in-server.log. The process ends with the JVM.
 */
public final class StandInServer {

    private static final String STARTED = "xcash.server.started";

    private StandInServer() {
    }

    /** Starts the server unless this JVM already did; fails when another one holds the port. */
    public static synchronized void start() {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        URI base = URI.create(System.getProperty("xcash.baseUrl"));
        if (answers(base.getPort())) {
            throw new IllegalStateException("Port " + base.getPort() + " is taken; stop the server on it first");
        }
        try {
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "-cp", System.getProperty("java.class.path"), "server.MerchantServer",
                    String.valueOf(base.getPort()), System.getProperty("javax.net.ssl.trustStore"),
                    "stubs/server/seed.json").redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target", "stand-in-server.log"))).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            for (int wait = 0; !answers(base.getPort()); wait++) {
                if (!server.isAlive() || wait > 300) {
                    throw new IllegalStateException("The stand-in server did not start");
                }
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("The stand-in server did not start", e);
        }
        System.setProperty(STARTED, "true");
    }

    /** Starts the server if needed and seeds its store again, so that a test starts from the data file. */
    public static void fresh() {
        fresh("{}");
    }

    /** As fresh(), with the data file's top-level parts named in this JSON object replaced. */
    public static void fresh(String replaced) {
        start();
        post("control/reset", replaced);
    }

    /** Sends a JSON object to a POST call below the base URL, e.g. a control/ call; fails unless it answers 200. */
    public static void post(String path, String json) {
        try {
            HttpURLConnection call = (HttpURLConnection) new URL(System.getProperty("xcash.baseUrl") + path).openConnection();
            call.setRequestMethod("POST");
            call.setRequestProperty("Content-Type", "application/json");
            call.setDoOutput(true);
            try (OutputStream out = call.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (call.getResponseCode() != 200) {
                throw new IllegalStateException("The stand-in server answered " + path + " with " + call.getResponseCode());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON answer of a GET call below the base URL, e.g. a control/ call that reads the store. */
    public static JsonObject get(String path) {
        try (InputStream in = new URL(System.getProperty("xcash.baseUrl") + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean answers(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
