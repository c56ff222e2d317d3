/*
 * Shared presenter that runs Retrofit calls through RxJava and sends results to an attached
 * ListView2. subscribeApi is the single path for requests: it runs the observable on the io
 * scheduler, delivers on the main thread, hides the loading indicator, passes only responses whose
 * BaseModel status is true to onSuccess, and turns HTTP error bodies into failure messages,
 * session expiry or an update prompt. fetchMerchantDetails stores merchant fields in the view's
 * AppPreferences and either broadcasts the model on EventBus or restarts MainTabsActivity when the
 * approval status changed. The view must be set with setView before any request; onError2 clears
 * it and disposes the pending request.
 */
package sdei.merchant.xCash.features.base;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.HttpException;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.features.base.view.ListPresenter;
import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.splash.SplashActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.OtherAPI;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.ContactInfoModel;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;
import sdei.merchant.xCash.web.model.UpdateAppModel;

public class BasePresenter<T extends ListView2> implements ListPresenter<T> {

    /**
     * Null until setView and again after onError2; every callback checks it before use, so results
     * arriving after detach are dropped.
     */
    private T view;
    /**
     * Holds only the most recent subscription; each subscribeApi call overwrites it, so
     * disposeRequests cancels just the latest request.
     */
    protected Disposable disposable;

    private Disposable getDisposable() {
        return disposable;
    }

    /**
     * Stores contact email and phone only when the response has data with a non-null email;
     * otherwise nothing is saved and nothing is posted.
     */
    private void fetchContactInfo() {
        final QuestionaryAPI api = createApi(QuestionaryAPI.class);
        Observable<BaseModel<ContactInfoModel>> contactInfoModel = api.checkContactInfo();
        subscribeApi(contactInfoModel, new ApiCallBack<BaseModel<ContactInfoModel>>() {
            @Override
            public void onSuccess(BaseModel<ContactInfoModel> model) {
                if (getView() == null)
                    return;
                if (model.getData() == null)
                    return;
                if (model.getData().getEmail() == null)
                    return;
                getView().getDialogHelper().setEmailContact(model.getData().getEmail());
                getView().getDialogHelper().setPhoneNumberContact(model.getData().getMobile_number());
                // Posts an empty MerchantDetailsModel so EventBus subscribers can react once the
                // contact details are stored.
                EventBus.getDefault().post(new MerchantDetailsModel());
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onDetach() {
        // The name notwithstanding, this is called by the base activities and fragments when their
        // view is created, and it shows the view's loading indicator.
        if (getView() != null)
            getView().showLoading();
    }

    /**
     * Builds an implementation of the given Retrofit interface from the application-wide Retrofit
     * instance.
     */
    protected final <G> G createApi(Class<G> target) {
        return ApplicationClass.getRetrofit().create(target);
    }

    @Override
    public void loadData() {
    }

    protected <V> void subscribeApi(Observable<V> observable, final ApiCallBack<V> callBack) {
        // With no view attached the request is never subscribed, and neither callback method runs.
        if (getView() == null) return;
        // An empty access token makes the settings be applied from stored preferences before the
        // request is sent.
        if (ApplicationClass.getAccessToken().isEmpty())
            ApplicationClass.applySettings(getView().getDialogHelper());
        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // callbacks may touch views directly.
        disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<V>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        try {
                            // A view detached during the request makes the error be ignored
                            // entirely, including callBack.onFailure.
                            if (getView() == null) return;
                            getView().hideLoading();
                            // Non-HTTP errors, such as a failed connection or timeout, show the
                            // network dialog and pass the same text to onFailure.
                            if (!(e instanceof HttpException)) {
                                DialogHelper.getInstance().showMessageDialog(getView().getContext(), getView().getContext().getString(R.string.please_check_your_network_connection), new ResultCallback<String>() {
                                    @Override
                                    public void onResult(String object) {

                                    }
                                });
                                callBack.onFailure(getView().getContext().getString(R.string.please_check_your_network_connection));
                            } else {
                                // The error body carries a message and a status that may end the session or demand an update
                                String string = ((HttpException) e).response().errorBody().string();
                                // The body is parsed twice, once for "message" and once for
                                // "status"; if either key is missing, JSONException goes to the
                                // catch below.
                                final String message = new JSONObject(string).getString("message");
                                // onFailure is called before the status is inspected, so callers
                                // receive the message even when the session is about to be
                                // cleared.
                                callBack.onFailure(message);
                                String status = new JSONObject(string).getString("status");
                                // "EXPIRED" is compared case-sensitively: the session is cleared,
                                // the message is shown and the splash screen starts. "UPDATE
                                // REQUIRED" below matches in any case.
                                if (status.equals("EXPIRED")) {
                                    getView().getDialogHelper().clearSession();
                                    AppUtils.showToast(message, getView().getContext(), true);
                                    SplashActivity.start(getView().getContext());
                                } else if (status.equalsIgnoreCase("UPDATE REQUIRED")) {
                                    DialogHelper.getInstance().showUpdateDialog(getView().getContext(), message, new ResultCallback<Boolean>() {
                                        @Override
                                        public void onResult(Boolean object) {
                                            // true from the update dialog finishes the current
                                            // activity; false only shows the message as a toast.
                                            if (getView() == null) return;
                                            if (object) {
                                                ((Activity) getView().getContext()).finish();
                                            } else {
                                                AppUtils.showToast(message, getView().getContext(), true);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e1) {
                            // Parse and cast failures reach the callback with the network message
                            // while a view is attached.
                            callBack.onFailure(getView() != null ? getView().getContext().getString(R.string.please_check_your_network_connection) : e1.getMessage());
                            // Stack traces go only to the log; the caller sees the generic
                            // message.
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(@NonNull V response) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        // The response is cast to BaseModel, so V must be a BaseModel type. A
                        // false status hides loading but calls neither onSuccess nor onFailure.
                        if (((BaseModel) response).getStatus())
                            callBack.onSuccess(response);
                    }
                });
    }

    /**
     * Must be called before any request, since subscribeApi returns early while view is null.
     */
    public void setView(@androidx.annotation.NonNull T view) {
        this.view = view;
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void showNextPage() {
    }

    /**
     * Every successful response shows the update dialog with the server message; closing it
     * finishes the activity only when the data says the update is forced.
     */
    public void checkAppUpdate() {
        final OtherAPI otherAPI = createApi(OtherAPI.class);
        Observable<BaseModel<UpdateAppModel>> appUpdate = otherAPI.appUpdate();
        subscribeApi(appUpdate, new ApiCallBack<BaseModel<UpdateAppModel>>() {
            @Override
            public void onSuccess(final BaseModel<UpdateAppModel> response) {
                if (getView() == null) return;
                DialogHelper.getInstance().showUpdateDialog(getView().getContext(), response.getMessage(), new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean object) {
                        if (getView() != null && response.getData().isForceUpdate())
                            ((Activity) getView().getContext()).finish();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Disposes only the subscription stored last in disposable; earlier requests keep running
     * until they finish.
     */
    public void disposeRequests() {
        if (getDisposable() != null)
            getDisposable().dispose();
    }

    public T getView() {
        return view;
    }

    /**
     * Loads the merchant's basic info and copies it into the view's AppPreferences, fetching
     * contact details as well when either is still empty.
     */
    public void fetchMerchantDetails() {
        final QrCodeAPI qrCodeAPI = createApi(QrCodeAPI.class);
        Observable<BaseModel<MerchantDetailsModel>> getMerchantBasicInfo = qrCodeAPI.getMerchantBasicInfo();
        subscribeApi(getMerchantBasicInfo, new ApiCallBack<BaseModel<MerchantDetailsModel>>() {
            @Override
            public void onSuccess(BaseModel<MerchantDetailsModel> model) {
                if (getView() == null) return;
                try {
                    // Fetching contact info starts a second request, which replaces disposable
                    // with the new subscription.
                    if (getView().getDialogHelper().getContactEmail().isEmpty() || getView().getDialogHelper().getPhoneNumberContact().isEmpty()){
                        fetchContactInfo();
                    }

                    MerchantDetailsModel merchantModel = model.getData();

                    getView().getDialogHelper().setTotalPoints(merchantModel.getxCashPoints());

                    // A separate try keeps a missing merchant object from skipping the fields
                    // saved after it.
                    try {
                        getView().getDialogHelper().setIsDeposit(model.getData().getMerchant().getIs_deposit());
                    }catch (Exception  e){
                        e.printStackTrace();
                    }

                    getView().getDialogHelper().setDepositText(merchantModel.getDeposit_text());
                    getView().getDialogHelper().setAdminMinDeposit(merchantModel.getAdmin_min_deposit());

                    // Appending "" turns the numeric fields into strings for storage, for example
                    // 3 shops becomes "3".
                    getView().getDialogHelper().setNoOfShops(merchantModel.getNo_of_shops() + "");
                    getView().getDialogHelper().setCollectionRate(merchantModel.getCollection_rate() + "");
                    getView().getDialogHelper().setCommissionRate(merchantModel.getCommission_rate() + "");
                    getView().getDialogHelper().setRedemptionRate(merchantModel.getRedemption_rate() + "");
                    getView().getDialogHelper().setTransactionPin(merchantModel.getPin());
                    getView().getDialogHelper().setShopId(merchantModel.getDefault_shop_id());
                    getView().getDialogHelper().setAlertMessage(merchantModel.getAlertMessage());


                    // A null status from the server throws NullPointerException, which the outer
                    // catch logs, so neither the broadcast nor the restart happens.
                    if (merchantModel.getStatus().equals(getView().getDialogHelper().getApprovalStatus())) {
                        //broadcast the details only if the status remains the same
                        EventBus.getDefault().post(merchantModel);
                    } else {
                        //store the new status
                        getView().getDialogHelper().setApprovalStatus(merchantModel.getStatus());
                        //Reset Screen
                        MainTabsActivity.start(getView().getContext());
                    }

                } catch (Exception e) {
                    // Any failure part-way leaves the fields saved so far in preferences and drops
                    // the rest.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onError2() {
        // The view is cleared before disposing, so a callback that still arrives sees null and
        // returns early.
        view = null;
        disposeRequests();
    }
}
