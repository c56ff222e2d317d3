/*
 * Declares the Retrofit endpoints for merchant onboarding: reading and saving contact, billing,
 * bank, business profile, address, image, cashback and deposit-slab data, plus province, district
 * and sub-district lookups. Every method returns an RxJava Observable of a BaseModel-wrapped
 * payload and sends nothing until it is subscribed. Requests go out in three shapes: form fields,
 * whole model objects serialized as the body, and multipart parts for the billing form and image
 * uploads. Relative paths resolve against the Retrofit base URL.
 */
package sdei.merchant.xCash.web.apiInterface;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import sdei.merchant.xCash.features.home.withdraw.WithdrawInfoModel;
import sdei.merchant.xCash.features.questionary.QuestionaryStatusModel;
import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsModel;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.ValueIdModel;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.pinLocation.MapPinPresenter;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;
import sdei.merchant.xCash.features.questionary.paymentQuestion.PaymentOptionResponseModel;
import sdei.merchant.xCash.features.questionary.revenueRange.RevenueRangeItem;
import sdei.merchant.xCash.features.questionary.uploadImages.UploadImagesModel;
import sdei.merchant.xCash.features.questionary.xCashRate.XCashModel;
import sdei.merchant.xCash.features.questionary.xCashRate.XcashRateListModel;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessContactModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;
import sdei.merchant.xCash.web.model.CategoryModel;
import sdei.merchant.xCash.web.model.ContactInfoModel;
import sdei.merchant.xCash.web.model.OrganizationTypeModel;

public interface QuestionaryAPI {

    @GET("merchant/banks")
    Observable<BaseModel<List<ValueIdModel>>> getBankList();

    /**
     * Takes no parameters and returns a PaymentOptionResponseModel.
     */
    @GET("merchant/check_questionnaires_data")
    Observable<BaseModel<PaymentOptionResponseModel>> checkQuestionnairesData();

    /**
     * Returns the QuestionaryStatusModel payload.
     */
    @GET("merchant/check_questionnaires")
    Observable<BaseModel<QuestionaryStatusModel>> checkQuestionnaires();

    /**
     * Sends the value as a string in apply_xcash_service, and nothing here restricts which values
     * are allowed.
     */
    @FormUrlEncoded
    @POST("merchant/apply_xcash_service")
    Observable<BaseModel<Object>> applyForxCashServices(@Field("apply_xcash_service") String applyXcashService);

    @GET("merchant/contact_information")
    Observable<BaseModel<ContactInfoModel>> checkContactInfo();


    /**
     * Serializes the ContactInfoModel as the request body. getContactInfo's checkContactInfo
     * returns the same model type.
     */
    @POST("merchant/save_contact_information")
    Observable<BaseModel<Object>> saveContactInfo(@Body ContactInfoModel model);

    @GET("merchant/get_billing_information")
    Observable<BaseModel<BusinessProfileModel>> getBillingInformation();

    @GET("merchant/getHeadBusinessAddress")
    Observable<BaseModel<BusinessAddressModel>> getHeadBusinessAddress();

    @GET("merchant/business_addresses")
    Observable<BaseModel<List<BusinessAddressModel>>> getBUSINESS_ADDRESSES();

    @PATCH("merchant/update_business_address")
    Observable<BaseModel<Object>> Update_BUSINESS_ADDRESSES(List<BusinessAddressModel> model);



    @GET("merchant/organization_types")
    Observable<BaseModel<List<OrganizationTypeModel>>> getOrganizationTypes();

    @GET("merchant/cashback_rate")
    Observable<BaseModel<XCashModel>> getCashBackRate();

    /**
     * Sends category_id in a form POST body. getOrganisationCategories below sends type_id as a
     * URL query on a GET instead.
     */
    @FormUrlEncoded
    @POST("merchant/category_tags")
    Observable<BaseModel<List<CategoryModel>>> getCategoriesTags(@Field("category_id") String category_id);

    @GET("merchant/deposit_slab")
    Observable<BaseModel<List<RevenueRangeItem>>> depositSlab();

    /**
     * Writes a BankDetailsModel, the same type that getBankDetails reads back.
     */
    @POST("merchant/save_bank_details")
    Observable<BaseModel<Object>> saveBankDetails(@Body BankDetailsModel model);

    @GET("merchant/bank_details")
    Observable<BaseModel<BankDetailsModel>> getBankDetails();

    @GET("merchant/organization_categories")
    Observable<BaseModel<List<CategoryModel>>> getOrganisationCategories(@Query("type_id") String type_id);

    /**
     * Multipart upload in which each named RequestBody becomes its own form-data part under the
     * given name. The unnamed MultipartBody.Part carries its own name and filename, as Retrofit
     * requires for that type. Callers must wrap every text value in a RequestBody before calling.
     */
    @Multipart
    @POST("merchant/save_billing_information")
    Observable<BaseModel<Object>> saveBillingInformation(@Part("organization_type") RequestBody type_id, @Part("company_name") RequestBody company_name
            , @Part("tax_id") RequestBody tax_id, @Part("citizen_id") RequestBody citizen_id, @Part("registration_id") RequestBody registration_id
            , @Part("bill_to_address") RequestBody address, @Part("email") RequestBody email, @Part MultipartBody.Part image);

    @GET("merchant/business_contact")
    Observable<BaseModel<BusinessContactModel>> getBusinessContact();

    @POST("merchant/save_business_contact")
    Observable<BaseModel<Object>> saveBusinessContact(@Body BusinessContactModel model);

    /**
     * Sends category_ids and tag_ids each as one string, so several ids must be joined by the
     * caller.
     */
    @FormUrlEncoded
    @POST("merchant/save_business_profile")
    Observable<BaseModel<Object>> saveBusinessProfile(@Field("brand_name") String brand_name
            , @Field("category_ids") String category_ids, @Field("tag_ids") String tag_ids, @Field("story") String story, @Field("tag_line") String tag_line);

    @GET("merchant/business_profile")
    Observable<BaseModel<BusinessProfileModel>> getBusinessProfile();

    /**
     * Sends a single unnamed image part, whose own headers name the field.
     */
    @Multipart
    @POST("merchant/upload_logo")
    Observable<BaseModel<Object>> uploadLogo(@Part MultipartBody.Part image);

    /**
     * Sends is_primary as a separate RequestBody part next to the image.
     */
    @Multipart
    @POST("merchant/upload_cover")
    Observable<BaseModel<Object>> uploadCover(@Part MultipartBody.Part image, @Part("is_primary") RequestBody primary);

    @GET("merchant/get_cover_image")
    Observable<BaseModel<UploadImagesModel>> getCoverImage();

    /**
     * Passes the id as a query parameter because this DELETE has no body.
     */
    @DELETE("merchant/delete_cover_image")
    Observable<BaseModel<Object>> deleteCoverImage(@Query("coverimage_id") String coverimage_id);

    /**
     * The path has no merchant/ prefix, so it resolves directly under the base URL, as do
     * get_sub_districts and get_province.
     */
    @FormUrlEncoded
    @POST("get_districts")
    Observable<BaseModel<List<DistrictSelectionModel>>> getDistricts(@Field("province_id") String province_id);

    @FormUrlEncoded
    @POST("get_sub_districts")
    Observable<BaseModel<List<DistrictSelectionModel>>> getSubDistricts(@Field("district_id") String district_id);

    /**
     * Returns the saved DistrictSelectionModel, so the caller gets the server's record for the new
     * sub-district.
     */
    @FormUrlEncoded
    @POST("merchant/save_custom_sub_district")
    Observable<BaseModel<DistrictSelectionModel>> saveCustomSubDistrict(@Field("district_id") String district_id, @Field("sub_district") String subDistrict, @Field("postal_code") String postalCode);


    @GET("get_province")
    Observable<BaseModel<List<DistrictSelectionModel>>> getProvince();

    @FormUrlEncoded
    @POST("merchant/savePaymentOption")
    Observable<BaseModel<Object>>  savePaymentOption(@Field("accept_online_payment") String acceptOnlinePayment);

    /**
     * Writes an XCashModel, the same type that getCashBackRate reads.
     */
    @POST("merchant/save_cashback_rate")
    Observable<BaseModel<Object>> saveCashBackRate(@Body XCashModel model);

    /**
     * Serializes the MapPinPresenter.UnusedHolder whole as the body, and the server replies with a
     * list of BusinessAddressModel.
     */
    @POST("merchant/save_business_addresses")
    Observable<BaseModel<List<BusinessAddressModel>>> save_BUSINESS_ADDRESSES(@Body MapPinPresenter.UnusedHolder list);

    @FormUrlEncoded
    @POST("merchant/setDefaultShop")
    Observable<BaseModel<Object>>  setDefaultShop(@Field("shop_id") String shop_id);

    @GET("merchant/customer_cashback_rate")
    Observable<BaseModel<List<XcashRateListModel>>> getCustomerCashBackRate();

    @GET("merchant/withdrawShowAmount")
    Observable<BaseModel<WithdrawInfoModel>> withdrawShowAmount();

    @FormUrlEncoded
    @POST("merchant/verifyCitizenId")
    Observable<BaseModel<Object>>  verifyCitizenId(@Field("citizen_id") String citizenId);

    /**
     * Sends the address as five separate form fields, using ids for province, district and
     * sub-district rather than names.
     */
    @FormUrlEncoded
    @POST("merchant/saveHeadOfficeAddress")
    Observable<BaseModel<Object>>  saveHeadOfficeAddress(@Field("province_id") String province_id, @Field("district_id") String district_id
            , @Field("sub_district_id") String sub_district_id, @Field("address") String address, @Field("postal_code") String postal_code);

    /**
     * Sends only the chosen slab id, which is the same kind of id as those listed by depositSlab.
     */
    @FormUrlEncoded
    @POST("merchant/update_deposit_slab")
    Observable<BaseModel<Object>> updateDepositSlab(@Field("deposit_slab_id") String slabId);


}
