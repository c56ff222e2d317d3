package sdei.merchant.xCash.web.apiInterface;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import sdei.merchant.xCash.features.billing.models.BillingDataModel;
import sdei.merchant.xCash.features.dashboard.advertisingfragment.AdvertisementPerformanceaModel;
import sdei.merchant.xCash.features.dashboard.businessfragment.BusinessPerformanceModel;
import sdei.merchant.xCash.web.Web;
import sdei.merchant.xCash.web.model.BaseModel;

/**
 * Every report here except billing takes start_date and end_date as plain strings. Nothing on this
 * side checks their format, so callers must pass the form the server accepts.
 */
public interface DashBoardAPI {
    /**
     * Use this method to get Business Performance
     *
     * @param startDate
     * @param endDate
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.BUSINESSPERFORMANCE)
    io.reactivex.Observable<BaseModel<BusinessPerformanceModel>> businessPerformance(@Field("start_date") String startDate
            , @Field("end_date") String endDate);


    /**
     * Use this method to get xPoints Summary
     *
     * @param startDate
     * @param endDate
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.XPOINTSSUMMARY)
    io.reactivex.Observable<BaseModel<Object>> xpointsSummary(@Field("start_date") String startDate
            , @Field("end_date") String endDate);

    /**
     * Use this method to get Advertising Performance
     *
     * @param startDate
     * @param endDate
     * @return
     */
    @FormUrlEncoded
    @POST(Web.Path.ADVERTISINGPERFORMANCE)
    io.reactivex.Observable<BaseModel<AdvertisementPerformanceaModel>> advertisingPerformance(@Field("start_date") String startDate
            , @Field("end_date") String endDate);

    /**
     * Billing information is a GET with no date range, unlike the other calls in this interface.
     */
    @GET(Web.Path.GETBILLINGINFORMATION)
    io.reactivex.Observable<BaseModel<BillingDataModel>> getBillingInformation();

}
