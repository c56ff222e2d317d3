package sdei.merchant.xCash.dev;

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

    /** As signIn(), for another merchant of the server's data file. */
    public static AppPreferences signIn(String loginVia, String password) {
        AppPreferences prefs = AppHost.prefs();
        prefs.clearFirstLogin(RuntimeEnvironment.getApplication());
        prefs.saveUser(logIn(loginVia, password));
        prefs.setPasswordSet();
        prefs.setAgreeToTerms();
        return prefs;
    }
}
