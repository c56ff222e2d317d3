/*
 * Starts a local HTTPS server, sends two requests through the OkHttpClient behind
 * ApplicationClass's Retrofit, and checks the headers each one carried. The server records each
 * request's headers and answers 204 with no body. The first request goes out with an empty token
 * and shop id and a null merchant id, and the second after the session values are set. The
 * merchant id is set to "m1" and then to "", and the second request must still carry "m1", so an
 * empty merchant id must not replace a set one.
 */
package sdei.merchant.xCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    /** Every request carries the client headers; session headers only once their values are set. */
    @Test
    public void requestsCarryClientHeadersAndOnlyTheSessionValuesThatAreSet() throws Exception {
        // The password that the key store file named by the javax.net.ssl.trustStore property must
        // be opened with.
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        // The server's key comes from the file the JVM also uses as its default trust store, so
        // the client can verify the server's certificate.
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        // Asking for the Conscrypt provider by name throws NoSuchProviderException when that
        // provider is not registered.
        SSLContext ssl = SSLContext.getInstance("TLS", "Conscrypt");
        ssl.init(keys.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, which the request URL reads back from
        // getAddress().
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // The handler records the headers before it answers, and execute waits for the answer, so
        // the list holds the requests in the order they were sent.
        List<Headers> received = new ArrayList<>();
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestHeaders());
            // Status 204 with length -1 sends no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            // no session, as after a logout (statics outlive a test in the sandbox)
            ApplicationClass.setAccessToken("");
            ApplicationClass.setShopId("");
            ApplicationClass.setMerchantId(null);
            // The client is taken once, before the session values are set, so the second request
            // passes only if the headers are read per request and not fixed when the client is
            // built.
            OkHttpClient client = (OkHttpClient) ApplicationClass.getRetrofit().callFactory();
            Request request = new Request.Builder()
                    .url("https://127.0.0.1:" + server.getAddress().getPort() + "/").build();
            client.newCall(request).execute().close();

            ApplicationClass.setAccessToken("token");
            ApplicationClass.setShopId("7");
            ApplicationClass.setMerchantId("m1");
            // Setting an empty merchant id after "m1" is the case the last assertion covers.
            ApplicationClass.setMerchantId("");
            client.newCall(request).execute().close();
        } finally {
            // Stopping in finally ends the server even when a request throws.
            server.stop(0);
        }

        Headers anonymous = received.get(0);
        assertEquals("en", anonymous.getFirst("Accept-Language"));
        assertEquals("android", anonymous.getFirst("device-type"));
        // With no device token stored the header is present but empty.
        assertEquals("", anonymous.getFirst("device-token"));
        // getFirst returns null for a header that was not sent at all, so these three assertions
        // require the headers to be absent rather than empty.
        assertNull(anonymous.getFirst("access-token"));
        assertNull(anonymous.getFirst("shop-id"));
        assertNull(anonymous.getFirst("merchant-id"));

        Headers session = received.get(1);
        assertEquals("token", session.getFirst("access-token"));
        assertEquals("7", session.getFirst("shop-id"));
        assertEquals("m1", session.getFirst("merchant-id"));
    }
}
