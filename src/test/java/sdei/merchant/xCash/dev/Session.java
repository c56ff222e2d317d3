package sdei.merchant.xCash.dev;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.UserModel;

/** A merchant's session, made through the app's own login call against the stand-in server. */
public final class Session {

    /** The approved merchant of the server's data file. */
    public static final String EMAIL = "shop@xcash.example";
    public static final String PHONE = "0812345678";
    public static final String PASSWORD = "secret1";
    /** The new merchant of the data file: not applied for the service, no shop, no step saved. */
    public static final String NEW_EMAIL = "new@xcash.example";
    public static final String NEW_PASSWORD = "secret2";

    private Session() {
    }

    /** Logs in through the app's API and returns the merchant, storing nothing. */
    public static UserModel logIn(String loginVia, String password) {
        BaseModel<UserModel> answer = ApplicationClass.getRetrofit().create(LoginSignupAPI.class)
                .login(loginVia, password).blockingFirst();
        return answer.getData();
    }

    /**
     * Leaves the approved merchant logged in, as the login screen and the terms screen leave the
     * app, so that the next launch opens the main tabs.
     */
    public static AppPreferences signIn() {
        return signIn(EMAIL, PASSWORD);
    }

    /** As signIn(), for the merchant with this login. */
    public static AppPreferences signIn(String loginVia, String password) {
        AppPreferences prefs = AppHost.prefs();
        prefs.clearFirstLogin(RuntimeEnvironment.getApplication());
        prefs.saveUser(logIn(loginVia, password));
        prefs.setPasswordSet();
        prefs.setAgreeToTerms();
        return prefs;
    }

    /**
     * As signIn(), with the approved merchant seeded again at this approval status first (status
     * "2" is the one at which the Promote tab's add and buy buttons open).
     */
    public static AppPreferences signInAtStatus(String status) throws IOException {
        JsonObject seed;
        try (FileReader in = new FileReader("stubs/server/seed.json")) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        seed.getAsJsonArray("merchants").get(0).getAsJsonObject().addProperty("status", status);
        StandInServer.fresh("{\"merchants\": " + seed.get("merchants") + "}");
        return signIn();
    }
}
