/*
 * Declares Retrofit GET endpoints for notifications, informational pull-up pages, a place lookup
 * and an app-update check. Each call returns an RxJava Observable of the shared BaseModel wrapper.
 * Paths come from Web.Path constants resolved against its base URL. Only the place lookup takes an
 * argument, which fills its {placeid} placeholder.
 */
package sdei.merchant.xCash.web.apiInterface;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import sdei.merchant.xCash.features.notifications.NotificationListModel;
import sdei.merchant.xCash.web.Web;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.HtmlPagesModel;
import sdei.merchant.xCash.web.model.UpdateAppModel;

public interface OtherAPI {
    /**
     * used to get notification list
     *
     * @return
     */
    @GET(Web.Path.GETNOTIFICATIONS)
    Observable<BaseModel<List<NotificationListModel>>> getNotifications();


    /**
     * #used to get onlinePaymentPullUp
     *
     * @return
     */
    @GET(Web.Path.ONLINEPAYMENTPULLUP)
    Observable<BaseModel<HtmlPagesModel>> onlinePaymentPullUp();


    /**
     * #used to get xCashRatePullUp
     *
     * @return
     */
    @GET(Web.Path.XCASHRATEPULLUP)
    Observable<BaseModel<HtmlPagesModel>> xCashRatePullUp();

    /**
     * Like the pull-up calls above, the deposit and withdraw texts arrive wrapped as
     * HtmlPagesModel.
     */
    @GET(Web.Path.DEPOSITPULLUP)
    Observable<BaseModel<HtmlPagesModel>> depositPullUp();

    @GET(Web.Path.WITHDRAWPULLUP)
    Observable<BaseModel<HtmlPagesModel>> withdrawPullUp();

    @GET("https://maps.googleapis.com/maps/api/place/details/json?placeid={placeid}&key=")
    Observable<BaseModel<HtmlPagesModel>> getLocationDetails(@Path("placeid") String placeid);

    /**
     * to check app update
     *
     * @return
     */
    @GET(Web.Path.APPUPDATE)
    Observable<BaseModel<UpdateAppModel>> appUpdate();
}
