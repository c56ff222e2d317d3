package sdei.merchant.xCash.web.apiInterface;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import sdei.merchant.xCash.features.promotionAds.ads.myListing.TopCollectedAdsModel;
import sdei.merchant.xCash.features.promotionAds.ads.packagesList.AdsPlanResponse;
import sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase.PromoCodeModel;
import sdei.merchant.xCash.web.Web;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.PromotionListModel;

/**
 * Several methods here share an endpoint but differ in encoding or fields, so pick a method by the
 * fields the request needs, not by its path.
 */
public interface AdsPromotionAPI {
    /**
     * Use this method to get Ads List
     *
     * @return
     */
    @GET(Web.Path.LIST_OF_ADS)
    io.reactivex.Observable<BaseModel<List<PromotionListModel>>> getlistOfAds();


    @GET(Web.Path.PLAN)
    io.reactivex.Observable<BaseModel<AdsPlanResponse>> getAdsPackages();

    /**
     * Use this method to
     * 1.Add new Ad
     * 2.Buy subscription plan
     *
     * @param id_
     * @param planId
     * @param name
     * @param message
     * @param ad_details
     * @param branch_id
     * @param startDate
     * @param endDate
     * @param medial_id1
     * @param medial_id2
     * @param medial_id3
     * @param medial_id4
     * @param media_id5
     * @param medialDeleted
     * @param status
     * @return
     */
    @Multipart
    @POST(Web.Path.SAVE_AD)
    io.reactivex.Observable<BaseModel<PromotionListModel>> saveAds(@Part("id") RequestBody id_, @Part("plan_id") RequestBody planId,
                                                          @Part("name") RequestBody name, @Part("message") RequestBody message,
                                                          @Part("ad_details") RequestBody ad_details, @Part("branch_id") RequestBody branch_id,
                                                          @Part("start_date") RequestBody startDate, @Part("end_date") RequestBody endDate,
                                                          @Part MultipartBody.Part medial_id1, @Part MultipartBody.Part medial_id2,
                                                          @Part MultipartBody.Part medial_id3, @Part MultipartBody.Part medial_id4,
                                                          @Part MultipartBody.Part media_id5, @Part("image_delete") RequestBody medialDeleted,
                                                          @Part("type") RequestBody status, @Part("promo_code") RequestBody promoCode,
                                                          @Part("promo_code_value") RequestBody promoCodevalue);

    @Multipart
    @POST(Web.Path.SAVE_AD_TEMP)
    io.reactivex.Observable<BaseModel<PromotionListModel>> saveAdTemp(@Part("id") RequestBody id_, @Part("plan_id") RequestBody planId,
                                                             @Part("name") RequestBody name, @Part("message") RequestBody message,
                                                             @Part("ad_details") RequestBody ad_details, @Part("branch_id") RequestBody branch_id,
                                                             @Part("start_date") RequestBody startDate, @Part("end_date") RequestBody endDate,
                                                             @Part MultipartBody.Part medial_id1, @Part MultipartBody.Part medial_id2,
                                                             @Part MultipartBody.Part medial_id3, @Part MultipartBody.Part medial_id4,
                                                             @Part MultipartBody.Part media_id5, @Part("image_delete") RequestBody medialDeleted,
                                                             @Part("video_delete") RequestBody videoDeleted,
                                                             @Part("type") RequestBody status, @Part("promo_code") RequestBody promoCode,
                                                             @Part("promo_code_value") RequestBody promoCodevalue);


    /**
     * Only the ad id is sent; the reply is typed Object, so no model is parsed from it.
     */
    @FormUrlEncoded
    @POST(Web.Path.RENEW_AD)
    io.reactivex.Observable<BaseModel<Object>> renewAd(@Field("id") String id);

    /**
     * Same shape as renewAd, but posted to renew_promotion.
     */
    @FormUrlEncoded
    @POST(Web.Path.renew_promotion)
    io.reactivex.Observable<BaseModel<Object>> renewPromotion(@Field("id") String id);

    /**
     * Use this method to get Promotion List
     *
     * @return
     */
    @GET(Web.Path.LISTOFPROMOTIONS)
    io.reactivex.Observable<BaseModel<List<PromotionListModel>>> getPromotionList();

    /**
     * Use this method to  get Promotion Details
     *
     * @param promotionId
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.PROMOTIONDETAIL)
    io.reactivex.Observable<BaseModel<PromotionListModel>> getPromotionDetail(@Field("promotion_id") String promotionId);

    /**
     * Use this method to verify a promo code for a plan
     *
     * @param promoCode
     * @param planId
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.VERIFYPROMOCODE)
    io.reactivex.Observable<BaseModel<PromoCodeModel>> verifyPromoCode(@Field("code") String promoCode
            , @Field("plan_id") String planId);


    /**
     * Form-encoded post to the same SAVE_AD path as the multipart saveAds. It sends only id,
     * plan_id, type and the promo fields, with no media or ad text. A null field is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST(Web.Path.SAVE_AD)
    io.reactivex.Observable<BaseModel<PromotionListModel>> saveTopCollectedAds(@Field("id") String id
            , @Field("plan_id") String planId, @Field("type") String type
            , @Field("promo_code") String promoCode, @Field("promo_code_value") String promoCodeValue);

    /**
     * Use this method to save a promotion
     *
     * @param id_
     * @param name
     * @param message
     * @param addDetails
     * @param startDate
     * @param endDate
     * @param branchId
     * @param medialId1
     * @param medialId2
     * @param medialId3
     * @param medialId4
     * @param medialId5
     * @param medialDeleted
     * @param videoDeleted
     * @param status
     * @return
     */
    @Multipart
    @POST(Web.Path.SAVE_PROMOTION)
    io.reactivex.Observable<BaseModel<Object>> savePromotion(@Part("id") RequestBody id_,
                                                    @Part("campaign_name") RequestBody name,
                                                    @Part("key_message") RequestBody message,
                                                    @Part("promotion_details") RequestBody addDetails,
                                                    @Part("promotion_start_date") RequestBody startDate,
                                                    @Part("promotion_end_date") RequestBody endDate,
                                                    @Part("branch_id") RequestBody branchId,
                                                    @Part MultipartBody.Part medialId1, @Part MultipartBody.Part medialId2,
                                                    @Part MultipartBody.Part medialId3, @Part MultipartBody.Part medialId4,
                                                    @Part MultipartBody.Part medialId5, @Part("image_delete") RequestBody medialDeleted,
                                                    @Part("video_delete") RequestBody videoDeleted,
                                                    @Part("status") RequestBody status);


    /**
     * Use this method to purchase Free Ad plan
     *
     * @param id
     * @param planId
     * @param type
     * @param promoCode
     * @param promoCodeValue
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.SAVE_AD_TEMP)
    io.reactivex.Observable<BaseModel<PromotionListModel>> saveTopCollectedAdsTemp(@Field("id") String id
            , @Field("plan_id") String planId, @Field("type") String type
            , @Field("promo_code") String promoCode, @Field("promo_code_value") String promoCodeValue);


    /**
     * Use this to get Top Collected Ads List
     *
     * @return
     */
    @GET(Web.Path.GETTOPCOLLECTEDADS)
    io.reactivex.Observable<BaseModel<List<TopCollectedAdsModel>>> getTopCollectedAds();
}
