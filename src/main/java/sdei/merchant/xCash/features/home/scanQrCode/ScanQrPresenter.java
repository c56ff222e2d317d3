/*
 * Checks a scanned code against the server's points lookup before a payment is allowed.
 * verifyQrCode shows the loading state and calls getXcashPoints with the code. On success it hides
 * the loading state and opens the payment screen with the same code. On failure it toasts the
 * server message and restarts the camera preview so another code can be scanned.
 */
package sdei.merchant.xCash.features.home.scanQrCode;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.XcashPoints;

public class ScanQrPresenter extends BasePresenter<ScanQrView> {

    public void verifyQrCode(String qrCode)
    {
        getView().showEmptyState();
        QrCodeAPI api = createApi(QrCodeAPI.class);
        subscribeApi(api.getXcashPoints(qrCode), new ApiCallBack<BaseModel<XcashPoints>>()
        {
            @Override
            public void onSuccess(BaseModel<XcashPoints> response)
            {
                getView().hideLoading();
                // The response body is not used here; PaymentViaPresenter.loadCustomer fetches the
                // customer details again from the code.
                getView().openPaymentVia(qrCode);
            }

            @Override
            public void onFailure(String msg) {
                AppUtils.showToast(msg,getView().getContext(),true);
                getView().resumeScanning();
            }
        });
    }
}
