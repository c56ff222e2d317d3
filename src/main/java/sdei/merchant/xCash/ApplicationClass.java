/*
 * Holds the merchant session (merchant id, shop id, access token, language) in static fields and
 * builds one shared Retrofit client for the merchant API. The client's OkHttp interceptor reads
 * those fields on every request, so a changed token or shop id reaches the next call without a
 * rebuild. applySettings copies the session in from AppPreferences and drops the cached client. At
 * startup, attachBaseContext applies the saved locale, then onCreate starts Firebase, sets the
 * language and builds the client.
 */
package sdei.merchant.xCash;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.utilsG.LocaleHelper;

public class ApplicationClass extends MultiDexApplication {

    /**
     * Session defaults; the getters turn a stored null into "".
     */
    private static String merchantId = "";
    private static String shopId = "";
    private static String language = "en";
    private static String accessToken = "";
    /**
     * Cached client: null until initRetrofit runs and again after clearRetrofit.
     */
    private static Retrofit retrofit;

    public static void setAccessToken(String accessToken) {
        ApplicationClass.accessToken = accessToken;
    }

    /**
     * Because setMerchantId ignores an empty id, an empty getId keeps the previous merchant id,
     * while the token and shop id are overwritten even when empty.
     */
    public static void applySettings(AppPreferences settings) {
        ApplicationClass.setMerchantId(settings.getId());
        ApplicationClass.setAccessToken(settings.getApiToken());
        ApplicationClass.setShopId(settings.getShopId());
        // The next getRetrofit builds a fresh client.
        clearRetrofit();
    }

    public static String getAccessToken() {
        // Mapping null to "" lets the interceptor call isEmpty without a null check.
        if (accessToken == null) {
            return "";
        } else {
            return accessToken;
        }
    }

    public static void setLanguage(String language) {
        ApplicationClass.language = language;
    }

    public static String getLanguage() {
        return language;
    }

    // An empty id is ignored; null is stored.
    public static void setMerchantId(String id) {
        // For example, "" leaves "m1" in place, while null replaces it and getMerchantId then
        // returns "".
        if (id == null || !id.isEmpty()) {
            ApplicationClass.merchantId = id;
        }
    }

    private static String getMerchantId() {
        if (merchantId == null) {
            return "";
        } else {
            return merchantId;
        }
    }

    public static void setShopId(String shopId) {
        ApplicationClass.shopId = shopId;
    }

    public static Retrofit getRetrofit() {
        // Builds the client lazily after clearRetrofit.
        if (retrofit == null) {
            initRetrofit();
        }
        return retrofit;
    }

    public static String getShopId() {
        if (shopId == null) {
            return "";
        } else {
            return shopId;
        }
    }

    private static void initRetrofit() {
        retrofit = new Retrofit.Builder()
                // The xcash.baseUrl setting points the app at another server, such as one on this machine.
                .baseUrl(System.getProperty("xcash.baseUrl", "https://merchant-api.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(buildHttpClient())
                .build();
    }

    private static OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Only TLS 1.2 with these three ECDHE suites is offered, so a server lacking all of them
        // fails the handshake.
        ConnectionSpec.Builder tlsBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        tlsBuilder.tlsVersions(TlsVersion.TLS_1_2);
        tlsBuilder.cipherSuites(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256);
        builder.connectionSpecs(Collections.singletonList(tlsBuilder.build()));

        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        // The pins apply only to this host name.
        certificatePinnerBuilder.add("merchant-api.example", AppPreferences.getCertificatePins());
        builder.certificatePinner(certificatePinnerBuilder.build());
        // Connect and read time out after 45 seconds, writes after 60.
        builder.connectTimeout(45, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(45, TimeUnit.SECONDS);
        // Adds client and session headers to every request.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The token can be null before Firebase has issued one, and an empty device-token
                // header is sent then.
                String pushToken = FirebaseInstanceId.getInstance().getToken();
                if (pushToken == null) pushToken = "";

                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("Accept-Language", getLanguage());
                requestBuilder.addHeader("app-version", "2.1.0");
                requestBuilder.addHeader("device-type", "android");
                requestBuilder.addHeader("device-token", pushToken);

                // Session headers are left out while empty, for example before login.
                if (!getAccessToken().isEmpty()) {
                    requestBuilder.addHeader("access-token", getAccessToken());
                }
                if (!getShopId().isEmpty()) {
                    requestBuilder.addHeader("shop-id", getShopId());
                }
                if (!getMerchantId().isEmpty()) {
                    requestBuilder.addHeader("merchant-id", getMerchantId());
                }
                // The xcash.baseUrl setting points the pay gate of the WebPay calls (absolute URLs) at
                // that server too.
                if (System.getProperty("xcash.baseUrl") != null && request.url().host().equals("paygate.example")) {
                    HttpUrl server = HttpUrl.get(System.getProperty("xcash.baseUrl"));
                    requestBuilder.url(request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build());
                }
                Request newRequest = requestBuilder.build();
                return chain.proceed(newRequest);
            }
        });
        return builder.build();
    }

    public static void clearRetrofit() {
        // getRetrofit rebuilds on its next call.
        retrofit = null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped before super so the application's resources use the saved
        // locale.
        super.attachBaseContext(LocaleHelper.wrapWithSavedLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Firebase must be ready before the interceptor calls FirebaseInstanceId on each request.
        FirebaseApp.initializeApp(getApplicationContext());
        // Sets the Accept-Language value from the stored choice.
        setLanguage(LocaleHelper.getSavedLanguage(getApplicationContext()));

        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // An empty builder installs a VM policy with no checks enabled.
            StrictMode.setVmPolicy(builder.build());
        }
        initRetrofit();
        // RxJava errors that reach the global handler are dropped instead of going to the default
        // handling.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());
    }

}
