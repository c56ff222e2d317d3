/*
 * Two shop endpoints: saveShop sends a BusinessAddressModel as the request body and gets one back,
 * and deleteShop removes a shop by an id passed as a query parameter.
 */
package sdei.merchant.xCash.web.apiInterface;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Query;

import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.web.model.BaseModel;

public interface ShopAPI {
    @POST("merchant/save_shop")
    Observable<BaseModel<BusinessAddressModel>> saveShop(@Body BusinessAddressModel model);


    @DELETE("merchant/delete_business_addresses")
    Observable<BaseModel<Object>> deleteShop(@Query("id") String id);

}
