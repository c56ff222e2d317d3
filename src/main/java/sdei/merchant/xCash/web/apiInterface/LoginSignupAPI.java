package sdei.merchant.xCash.web.apiInterface;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import sdei.merchant.xCash.features.more.contactUs.ContactUsModel;
import sdei.merchant.xCash.web.Web;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.FAQModel;
import sdei.merchant.xCash.web.model.HtmlPagesModel;
import sdei.merchant.xCash.web.model.OtpModel;
import sdei.merchant.xCash.web.model.UserModel;

/**
 * Authentication calls. checkIfExistEmail and checkIfExistPhone share one endpoint, as do
 * sendOtpEmail and sendOtpPhone. Each pair differs only in whether email or phone_number is
 * posted.
 */
public interface LoginSignupAPI {
    /**
     * User this method to check whether email or phone no already exist or not
     *
     * @param email
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.CHECKEMAILPHONE)
    Observable<BaseModel<OtpModel>> checkIfExistEmail(@Field("email") String email);

    /**
     * The new pin is posted together with the shop_id it applies to.
     */
    @FormUrlEncoded
    @POST(Web.Path.changePin)
    Observable<BaseModel<Object>> changePin(@Field("pin") String pin, @Field("shop_id") String shopId);

    /**
     * User this method to check whether email or phone no already exist or not
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.CHECKEMAILPHONE)
    Observable<BaseModel<OtpModel>> checkIfExistPhone(@Field("phone_number") String phone);

    /**
     * User this method to send otp to any user email
     *
     * @param email
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.SEND_OTP)
    Observable<BaseModel<OtpModel>> sendOtpEmail(@Field("email") String email);

    /**
     * User this method to send otp to any user phone no
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.SEND_OTP)
    Observable<BaseModel<OtpModel>> sendOtpPhone(@Field("phone_number") String phone);

    /**
     * Use this to verify OTP
     *
     * @param otp
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.VERIFYOTP)
    Observable<BaseModel<Object>> verifyotp(@Field("otp") String otp);


    /**
     * Use this to set password if not available
     *
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.SET_PASSWORD)
    Observable<BaseModel<UserModel>> setPassword(@Field("password") String password);

    /**
     * Unlike the other calls, the whole UserModel is sent as the request body through the Retrofit
     * converter, not as form fields. Its serialized field names therefore decide what the server
     * receives.
     */
    @POST(Web.Path.SIGN_UP)
    Observable<BaseModel<UserModel>> signUp(@Body UserModel usersignin);


    /**
     * Use this to reset password
     *
     * @param login_via phone/email
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.FORGOT_PASSWORD)
    Observable<BaseModel<OtpModel>> forgotPassword(@Field("login_via") String login_via);


    /**
     * Use this to login user
     *
     * @param login_via mobile number or email
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.LOGIN)
    Observable<BaseModel<UserModel>> login(@Field("login_via") String login_via, @Field("password") String password);

    /**
     * Use this to logout
     *
     * @return
     */
    @GET(Web.Path.LOGOUT)
    Observable<BaseModel<Object>> logOut();

    /**
     * Use this to get FAQ
     *
     * @return
     */
    @GET(Web.Path.FAQ)
    Observable<BaseModel<List<FAQModel>>> getFAQ();

    /**
     * Use this to get pages like
     * Terms & conditions
     * How to
     * etc
     *
     * @param page
     * @return
     */
    @GET(Web.Path.CMS_PAGES)
    Observable<BaseModel<HtmlPagesModel>> getPagesData(@Path("page") String page);

    @GET(Web.Path.CONTACT_SUBJECT)
    Observable<BaseModel<ContactUsModel>> contactSubject();

    /**
     * Up to four attachments. Each unnamed part must already carry its form name, and a null part
     * is omitted, so fewer files are sent by passing null.
     */
    @Multipart
    @POST(Web.Path.CONTACT_US)
    Observable<BaseModel<Object>> contact_us(@Part("subject") RequestBody subject,
                                    @Part("transaction_number") RequestBody transactionId,
                                    @Part("problem") RequestBody problem,
                                    @Part MultipartBody.Part medial_id1, @Part MultipartBody.Part medial_id2,
                                    @Part MultipartBody.Part medial_id3, @Part MultipartBody.Part medial_id4);
}
