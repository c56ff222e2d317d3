/*
 * Declares one Retrofit call that posts first name, last name, email and phone number as form
 * fields to the edit-profile path. It emits the server's reply as an Observable wrapping a
 * UserModel.
 */
package sdei.merchant.xCash.web.apiInterface;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import sdei.merchant.xCash.web.Web;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.UserModel;

public interface ProfileAPI {
    /**
     * Use this to edit profile
     *
     * @param first_name
     * @param last_name
     * @param email
     * @param phone_number
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.EDIT_PROFILE)
    Observable<BaseModel<UserModel>> editProfile(@Field("first_name") String first_name
            , @Field("last_name") String last_name
            , @Field("email") String email
            , @Field("phone_number") String phone_number);
}
