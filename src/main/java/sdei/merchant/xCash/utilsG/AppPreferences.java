/*
 * Keeps the merchant's session, profile, rates, deposit state, notification switches and PIN
 * settings as key/value pairs in the "xCashMerchant" SharedPreferences file. Typed getters fall
 * back to a fixed default when a key is absent, and "1"/"0" string flags become booleans in the
 * is... methods. saveUser spreads a UserModel over the individual setters and also pushes the
 * merchant id and token into ApplicationClass, then calls clearRetrofit so later network clients
 * are built with them. clearSession undoes both sides. Setters on this file each open a new editor
 * and apply it asynchronously, and keep the last editor in a field so save can commit it
 * synchronously; the first-login flag lives in a separate file and survives clearSession.
 */
package sdei.merchant.xCash.utilsG;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.web.model.Permissions;
import sdei.merchant.xCash.web.model.UserModel;

/**
 * prefs is static and set on the first getInstance call, then shared by every instance.
 * Permissions are cached in memory until setPermissions or clearSession.
 */
public class AppPreferences {
    /**
     * Created eagerly, before any Context exists. Every accessor needs prefs set first, by
     * getInstance or the Context constructor, or prefs.get... throws NullPointerException.
     */
    private static final AppPreferences instance = new AppPreferences();
    private static SharedPreferences prefs;
    /**
     * Holds only the editor opened by the most recent setter on this instance; save commits that
     * one.
     */
    private SharedPreferences.Editor editor;
    /**
     * Null means not loaded yet; getPermissions fills it from the stored JSON on first use.
     */
    private Permissions permissions;
    public AppPreferences(){}
    /**
     * Unlike getInstance, this replaces the shared static prefs even when it is already set. The
     * new object has its own permissions cache, separate from the singleton's.
     */
    public AppPreferences(Context context) {
        if (context == null)
            return;
        prefs = context.getSharedPreferences("xCashMerchant", Context.MODE_PRIVATE);
    }
    /**
     * Builds a new array on every call, so a caller that changes its copy does not affect other
     * callers.
     */
    public static String[] getCertificatePins() {
        return new String[]{
                "sha256/IplSrchzJ7eWutgaMoIgpvp1BYcQr6Xlh7r15ZBTuDI=",
                "sha256/klO23nT2ehFDXCfx3eHTDRESMz3asj1muO+4aIdjiuY=",
                "sha256/grX4Ta9HpZx6tSHkmCrvpApTQGo67CYDnvprLg5yRME="
        };
    }
    public static AppPreferences getInstance(Context context) {
        // Only the first call, while prefs is still null, opens the file; contexts passed to later
        // calls are ignored.
        if (prefs == null)
            prefs = context.getSharedPreferences("xCashMerchant", Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * Strips thousands separators so the value can be parsed as a number: "1,250.50" becomes
     * "1250.50". A value without commas is returned as stored.
     */
    public String getTotalPointsUnformatted() {
        String points = getTotalPoints();
        if (points.contains(",")){
            return points.replace(",", "");
        }
        return points;
    }
    public void setDepositText(String depositText) {
        if (depositText == null)
            return;
        editor = prefs.edit();
        editor.putString("depositText", depositText);
        editor.apply();
    }

    public String getTotalPointsFormatted() {
        return AppUtils.formatAmount(getTotalPoints());
    }

    public String getTotalPoints() {
        // "0.00" is returned before any balance is saved, for example after clearSession.
        return prefs.getString("total_points", "0.00");
    }
    public String getTransactionPin() {
        return prefs.getString("TransactionPin", "");
    }
    public String getDepositText() {
        return prefs.getString("depositText", "");
    }
    public boolean isTermsAgreed() {
        return prefs.getBoolean("agreeToTerms", false);
    }
    public boolean isXCashServiceApplied() {
        // Only the exact string "1" counts, so the default "0" or any other text reads as false.
        return prefs.getString("AppliedForxCashServices", "0").equals("1");
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isPasswordSet() {
        return prefs.getBoolean("IsPasswordSet", false);
    }

    public boolean isStatusActive() {
        // Statuses "3", "4" and "5" count as active; the default "0" does not. Each comparison
        // reads the preference again.
        return getApprovalStatus().equals("3") || getApprovalStatus().equals("5")
                || getApprovalStatus().equals("4");
    }

    public boolean isTransactionalNotificationEnabled() {
        // These three notification switches default to true, so they are on for a fresh install or
        // after clearSession.
        return prefs.getBoolean("isTransactionalNotification", true);
    }

    public boolean isVibrateEnabled() {
        return prefs.getBoolean("isVibrate", true);
    }

    public boolean isXCashNotificationEnabled() {
        return prefs.getBoolean("isxCashNotification", true);
    }

    public void clearSession() {
        // The in-memory token and merchant id are reset along with the file. Dropping the cached
        // permissions makes the next getPermissions read the now empty file and return a new
        // Permissions. Preferences in "xCashFirstLogin" and the language saved by LocaleHelper are
        // kept.
        ApplicationClass.setAccessToken("");
        ApplicationClass.setMerchantId(null);
        permissions = null;
        editor = prefs.edit();
        editor.clear();
        editor.apply();
    }
    public void setPasswordSet() {
        editor = prefs.edit();
        editor.putBoolean("IsPasswordSet", true);
        editor.apply();
    }

    public boolean isApproved() {
        // isSupported returns true, so the else branch yields false and the result is true only
        // for status "3".
        if (getApprovalStatus().equalsIgnoreCase("3")) return true;
        else return !isSupported();
    }

    public String getRedemptionRate() {
        return prefs.getString("redemptionRate", "0");
    }

    public String getLanguage(Context context) {
        return LocaleHelper.getSavedLanguage(context);
    }

    public void setFirstLogin(Context context, boolean firstLogin) {
        // This uses its own file, so clearSession does not reset the first-login flag.
        SharedPreferences loginPref = context.getSharedPreferences("xCashFirstLogin",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor loginEditor = loginPref.edit();
        loginEditor.putBoolean("FirstLogin", firstLogin);
        loginEditor.apply();
    }

    public void setAcceptOnlineMerchant(String acceptOnlineMer) {
        if (acceptOnlineMer == null)
            return;
        editor = prefs.edit();
        editor.putString("AcceptOnlineMerchant", acceptOnlineMer);
        editor.apply();
    }

    /**
     * Writes the stored JSON and replaces the Permissions object cached by getPermissions.
     */
    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(permissions);
        editor.putString("Permissions", json);
        editor.apply();
    }

    public void saveUser(UserModel userModel) {
        // Setters that ignore null, such as those for email, phone number and points, keep the old
        // value when the model's field is null. setFirstName and setLastName instead pass null to
        // putString, which removes the key, so their getters then return "".
        setLastName(userModel.getLastName());
        setFirstName(userModel.getFirstName());
        setEmail(userModel.getEmail());
        setPhoneNumber(userModel.getPhoneNumber());
        setCountryCode(userModel.getPhoneCode());
        setId(userModel.getId());
        setIdToShow(userModel.getExtendedId());
        setApiToken(userModel.getApi_token());
        setApprovalStatus(userModel.getStatus());
        setAppliedForXCashServices(userModel.getApply_xcash_service());
        setIsDeposit(userModel.getIs_deposit());
        setTotalPoints(userModel.getxCashPoints());
        // The in-memory id and token are set before clearRetrofit, so the next client is built
        // with the new credentials.
        ApplicationClass.setMerchantId(userModel.getId());
        ApplicationClass.setAccessToken(userModel.getApi_token());
        ApplicationClass.clearRetrofit();
        // When the model has no permissions, the stored JSON and cached object from an earlier
        // login stay in place.
        if (userModel.getPermissions() != null)
            setPermissions(userModel.getPermissions());
    }

    public void setTransactionalNotification(boolean transactionalNotification) {
        editor = prefs.edit();
        editor.putBoolean("isTransactionalNotification", transactionalNotification);
        editor.apply();
    }

    public void setAgreeToTerms() {
        editor = prefs.edit();
        editor.putBoolean("agreeToTerms", true);
        editor.apply();
    }
    public void setAcceptOnlinePayment(String acceptOnlinePayment) {
        if (acceptOnlinePayment == null)
            return;
        editor = prefs.edit();
        editor.putString("accept_online_payment", acceptOnlinePayment);
        editor.apply();
    }
    public void setVibrate(boolean isVibrate) {
        editor = prefs.edit();
        editor.putBoolean("isVibrate", isVibrate);
        editor.apply();
    }

    public boolean isFirstLogin(Context context) {
        // Defaults to true, so this reads true until clearFirstLogin or setFirstLogin(false) has
        // run.
        return context.getSharedPreferences("xCashFirstLogin",
                Context.MODE_PRIVATE).getBoolean("FirstLogin", true);
    }

    public void clearFirstLogin(Context context) {
        setFirstLogin(context, false);
    }

    public void setAdminMinDeposit(String adminMinDeposit) {
        if (adminMinDeposit == null)
            return;
        editor = prefs.edit();
        editor.putString("admin_min_deposit", adminMinDeposit);
        editor.apply();
    }
    public void setXCashNotification(boolean xCashNotification) {
        editor = prefs.edit();
        editor.putBoolean("isxCashNotification", xCashNotification);
        editor.apply();
    }
    public boolean isAcceptOnlineMerchant() {
        return prefs.getString("AcceptOnlineMerchant", "0")
                .equals("1");
    }


    public void setAlertMessage(String alertMessage) {
        editor = prefs.edit();
        editor.putString("alert_message", alertMessage);
        editor.apply();
    }
    public boolean isAcceptOnlinePayment() {
        return prefs.getString("accept_online_payment", "0")
                .equals("1");
    }
    public String getAdminMinDeposit() {
        return prefs.getString("admin_min_deposit", "0.00");
    }
    public void setApiToken(String apiToken) {
        editor = prefs.edit();
        editor.putString("api_token", apiToken);
        editor.apply();
    }

    public String getMinDepositTotal() {
        // Multiplies the per-shop minimum by the shop count: "100.00" with "3" gives 300.0, which
        // is then passed to formatDecimal. With no count stored, the default "1" gives the
        // per-shop minimum itself.
        try {
            return AppUtils.formatDecimal(String.valueOf(Float.parseFloat(getAdminMinDeposit())
                    * Integer.parseInt(getNoOfShops())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return getAdminMinDeposit();
        }
    }
    public void setAppliedForXCashServices(String appliedForXCashServices) {
        editor = prefs.edit();
        editor.putString("AppliedForxCashServices", appliedForXCashServices);
        editor.apply();
    }
    public String getAlertMessageOrNull() {
        // Turns the stored default "" into null, so callers can test for null alone.
        return getAlertMessage() != null && !getAlertMessage().isEmpty()
                ? getAlertMessage() : null;
    }
    public void setApprovalStatus(String approvalStatus) {
        editor = prefs.edit();
        editor.putString("ApprovalStatus", approvalStatus);
        editor.apply();
    }


    public String getAlertMessage() {
        return prefs.getString("alert_message", "");
    }

    public void setCollectionRate(String collectionRate) {
        if (collectionRate == null)
            return;
        editor = prefs.edit();
        editor.putString("collectionRate", collectionRate);
        editor.apply();
    }
    public String getApiToken() {
        return prefs.getString("api_token", "");
    }

    public void setCommissionRate(String commissionRate) {
        if (commissionRate == null)
            return;
        editor = prefs.edit();
        // The key must stay spelled exactly as getCommissionRate reads it.
        editor.putString("commisionrate", commissionRate);
        editor.apply();
    }
    public String getApprovalStatus() {
        return prefs.getString("ApprovalStatus", "0");
    }
    public void setCountryCode(String countryCode) {
        editor = prefs.edit();
        editor.putString("CountryCode", countryCode);
        editor.apply();
    }
    public String getCollectionRate() {
        return prefs.getString("collectionRate", "0");
    }

    public void setEmail(String email) {
        if (email == null)
            return;
        editor = prefs.edit();
        editor.putString("Email", email);
        editor.apply();
    }

    public String getCommissionRate() {
        return prefs.getString("commisionrate", "0");
    }

    public void setEmailContact(String email) {
        if (email == null)
            return;
        editor = prefs.edit();
        editor.putString("EmailContact", email);
        editor.apply();
    }

    public String getCountryCode() {
        return prefs.getString("CountryCode", "");
    }

    public void setFirstName(String firstName) {
        editor = prefs.edit();
        editor.putString("FirstName", firstName);
        editor.apply();
    }

    public String getEmail() {
        String email = prefs.getString("Email", "");
        if (email == null) email = "";
        return email;
    }

    public void setId(String id) {
        editor = prefs.edit();
        editor.putString("id", id);
        editor.apply();
    }

    public String getContactEmail() {
        // The account email wins: when getEmail is non-empty, the stored contact email is ignored.
        // Only an empty account email lets the contact email through.
        String contEmail = prefs.getString("EmailContact", "");
        if (contEmail == null) contEmail = "";
        if (!getEmail().isEmpty()) contEmail = getEmail();
        return contEmail;
    }

    public void setIdToShow(String idToShow) {
        editor = prefs.edit();
        editor.putString("IdToShow", idToShow);
        editor.apply();
    }

    public String getFirstName() {
        return prefs.getString("FirstName", "");
    }

    public void setIsDeposit(String isDeposit) {
        editor = prefs.edit();
        editor.putString("is_deposit", isDeposit);
        editor.apply();
    }

    public String getId() {
        return prefs.getString("id", "");
    }

    public void setLastName(String lastName) {
        editor = prefs.edit();
        editor.putString("LastName", lastName);
        editor.apply();
    }

    public String getIdToShow() {
        return prefs.getString("IdToShow", "");
    }

    public void setNoOfShops(String lastName) {
        // Null keeps the previous count, and getNoOfShops returns "1" when none is stored.
        if (lastName == null)
            return;
        editor = prefs.edit();
        editor.putString("no_of_shops", lastName);
        editor.apply();
    }

    public String getLastName() {
        return prefs.getString("LastName", "");
    }

    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber == null)
            return;
        editor = prefs.edit();
        editor.putString("phoneNumber", phoneNumber);
        editor.apply();
    }

    public String getNoOfShops() {
        return prefs.getString("no_of_shops", "1");
    }

    public void setPhoneNumberContact(String phoneNumberContact) {
        if (phoneNumberContact == null)
            return;
        editor = prefs.edit();
        editor.putString("phoneNumberContact", phoneNumberContact);
        editor.apply();
    }
    public Permissions getPermissions() {
        // Loads lazily: an absent key gives a new Permissions, otherwise the JSON is parsed with
        // Gson. The cached object itself is returned, so changes a caller makes appear in later
        // calls but are not saved until setPermissions.
        if (permissions == null) {
            String json = prefs.getString("Permissions", "");
            if (json.isEmpty())
                permissions = new Permissions();
            else {
                Gson gson = new Gson();
                permissions = gson.fromJson(json, new TypeToken<Permissions>() {
                }.getType());
            }
        }
        // Covers JSON that Gson parses to null, such as the text "null" that setPermissions writes
        // when given null, so callers never receive null.
        if (permissions == null)
            permissions = new Permissions();
        return permissions;
    }
    public void setRedemptionRate(String redemptionRate) {
        if (redemptionRate == null)
            return;
        editor = prefs.edit();
        editor.putString("redemptionRate", redemptionRate);
        editor.apply();
    }

    public String getPhoneNumber() {
        String phoneNumber = prefs.getString("phoneNumber", "");
        if (phoneNumber == null) phoneNumber = "";
        return phoneNumber;
    }
    public void setShopId(String shopId) {
        editor = prefs.edit();
        editor.putString("Shopid", shopId);
        editor.apply();
        // The shop id is also pushed into ApplicationClass, and clearRetrofit makes later requests
        // carry it.
        ApplicationClass.setShopId(shopId);
        ApplicationClass.clearRetrofit();
    }

    public String getPhoneNumberContact() {
        String contNo = prefs.getString("phoneNumberContact", "");
        if (contNo == null) contNo = "";
        // As with the contact email, a non-empty account phone number takes precedence over the
        // stored contact number.
        if (!getPhoneNumber().isEmpty()) contNo = getPhoneNumber();
        return contNo;
    }

    public void setShopName(String shopName) {
        editor = prefs.edit();
        editor.putString("ShopName", shopName);
        editor.apply();
    }

    public String getShopId() {
        return prefs.getString("Shopid", "");
    }

    public void setTempId(String tempId) {
        editor = prefs.edit();
        editor.putString("TempId", tempId);
        editor.apply();
    }

    public String getShopName() {
        return prefs.getString("ShopName", "");
    }

    public void setTotalPoints(String totalPoints) {
        if (totalPoints == null)
            return;
        editor = prefs.edit();
        editor.putString("total_points", totalPoints);
        editor.apply();
    }

    public String getTempId() {
        // With no temp id stored, the current account id is returned. getId runs on every call,
        // even when a temp id exists.
        return prefs.getString("TempId", getId());
    }

    public void setTransactionPin(String transactionPin) {
        if (transactionPin == null)
            return;
        editor = prefs.edit();
        editor.putString("TransactionPin", transactionPin);
        editor.apply();
    }

    /**
     * The app PIN set under the settings, kept apart from the transaction PIN that the merchant
     * details and the shops' PIN change set.
     */
    public String getPin() {
        return prefs.getString("AppPin", "");
    }

    public void setPin(String pin) {
        editor = prefs.edit();
        editor.putString("AppPin", pin);
        editor.apply();
    }

    /**
     * From the stored is_deposit value: "1" is a paid deposit, and "0", also when nothing is
     * stored, a deposit still to be paid.
     */
    public boolean isDepositPaid() {
        return prefs.getString("is_deposit", "0").equals("1");
    }

    public boolean isDepositPending() {
        // Only the exact "0" counts as pending, so a value such as "2" makes both isDepositPaid
        // and isDepositPending false.
        return prefs.getString("is_deposit", "0").equals("0");
    }

    public void setRefreshFlag(String refreshFlag) {
        editor = prefs.edit();
        editor.putString("refreshFlag", refreshFlag);
        editor.apply();
    }

    /**
     * Writes the edits applied so far to disk before returning.
     */
    public void save() {
        // If no setter has run on this instance, editor is null and nothing is written.
        if (editor != null)
            editor.commit();
    }

    public boolean isFingerprintEnabled() {
        // The fingerprint and PIN switches default to false.
        return prefs.getBoolean("isFingerprint", false);
    }

    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        editor = prefs.edit();
        editor.putBoolean("isFingerprint", fingerprintEnabled);
        editor.apply();
    }

    public boolean isPinEnabled() {
        return prefs.getBoolean("isPinEnabled", false);
    }

    public void setPinEnabled(boolean pinEnabled) {
        editor = prefs.edit();
        editor.putBoolean("isPinEnabled", pinEnabled);
        editor.apply();
    }
}
