/*
 * Holds the payment form state and sends the payment for a scanned customer. loadCustomer stores
 * the QR code and fills the customer details and point balance from the server. One shared
 * callback on amount and redeemedPoints recomputes change as the amount minus redeemed points,
 * never below 0.00. pay validates the form, sends change with commas removed, the redeemed points
 * and remarks, then finishes the screen on success.
 */
package sdei.merchant.xCash.features.home.scanQrCode.selectpaymentVia;

import android.app.Activity;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.ScanRequestModel;
import sdei.merchant.xCash.web.model.XcashPoints;

public class PaymentViaPresenter extends BasePresenter<PaymentViaView>
        implements PaymentViaBindings {

    /**
     * Set by loadCustomer and sent by pay, so loadCustomer must run first or the request carries
     * null.
     */
    private String customerQrCode;

    public ObservableField<String> redeemedPoints = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<String> remarks = new ObservableField<>();
    public ObservableField<String> change = new ObservableField<>();
    public ObservableField<String> profileImage = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> customerName = new ObservableField<>();

    /**
     * Customer point balance without commas; it stays "0" until loadCustomer succeeds, so
     * redeeming any positive amount before then fails validation.
     */
    public String points = "0";

    /**
     * Fields start as empty strings so the isEmpty checks in the callback and in pay do not hit
     * null.
     */
    public PaymentViaPresenter() {
        redeemedPoints.set("");
        amount.set("");
        remarks.set("");
        profileImage.set("");
        customerName.set("");
        phoneNumber.set("");
        change.set("0.00");

        // Example: amount "100" and redeemed "30" give change formatWithCommas("70.0"); redeemed
        // "150" gives "0.00"; empty redeemed gives the amount itself. Unparsable input such as "."
        // is caught and leaves change unchanged.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                try {
                    // Clearing the amount resets change to 0.00 without validating.
                    if (amount.get().isEmpty()) {
                        change.set("0.00");
                        return;
                    }
                    float totalAmount = Float.parseFloat(amount.get());
                    if (redeemedPoints.get() == null)
                        return;

                    if (redeemedPoints.get().isEmpty()) {
                        change.set(AppUtils.formatWithCommas(amount.get()));
                    } else {
                        float xpoints = Float.parseFloat(redeemedPoints.get());
                        if (xpoints > totalAmount)
                            change.set("0.00");
                        else
                            change.set(AppUtils.formatWithCommas(String.valueOf(totalAmount - xpoints)));
                        // Validation runs only when points are entered, so the inline error
                        // follows typing; its result is ignored here.
                        validateAmount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        amount.addOnPropertyChangedCallback(callback);
        redeemedPoints.addOnPropertyChangedCallback(callback);
    }

    /**
     * Returns false with a message for a zero, negative or unparsable amount, true when no points
     * are redeemed, and otherwise whether the balance covers the redeemed points. Example: balance
     * 50, amount 100, redeemed 80 shows the insufficient-points error and returns false.
     */
    private boolean validateAmount() {
        try {
            // Clears any earlier error first so a now-valid form shows none.
            getView().showError(null);
            float totalAmount = Float.parseFloat(amount.get());
            if (totalAmount <= 0) {
                getView().showMessage(getView().getContext().getString(R.string.please_enter_valid_amount));
                return false;
            }
            if (redeemedPoints.get().isEmpty())
                return true;
            float xPoints = Float.parseFloat(points);
            float reemedPoints = Float.parseFloat(redeemedPoints.get());
            boolean enough = xPoints >= reemedPoints;
            if (!enough)
                getView().showError(getView().getContext().getString(R.string.insufficient_redeem_points));
            // Redeeming more than the amount replaces any insufficient-points error just set and
            // always fails.
            if (reemedPoints > totalAmount) {
                getView().showError(getView().getContext().getString(R.string.xpoint_cannot_be_greater_than_amount));
                return false;
            }
            return enough;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public ObservableField<String> getChange() {
        return change;
    }

    @Override
    public ObservableField<String> getCustomerName() {
        return customerName;
    }

    @Override
    public ObservableField<String> getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public ObservableField<String> getProfileImage2() {
        return profileImage;
    }

    @Override
    public ObservableField<String> getRemarks() {
        return remarks;
    }

    @Override
    public ObservableField<String> getRedeemedPoints() {
        return redeemedPoints;
    }

    @Override
    public ObservableField<String> getAmount() {
        return amount;
    }

    @Override
    public void pay(View view,String paidBy) {
        // An empty amount is ignored without any message.
        if (amount.get().isEmpty())
            return;
        if (!validateAmount())
            return;
        getView().showEmptyState();
        // The amount charged is change, the amount left after redeemed points, with commas
        // stripped so a value such as "1,000.00" is sent as "1000.00".
        String amt = change.get();
        if (amt.contains(","))
            amt = amt.replace(",", "");
        ScanRequestModel model = new ScanRequestModel();
        model.setCustomer_qr_code(customerQrCode);
        model.setAmount(amt);
        // Redeemed points are sent as typed, possibly an empty string.
        model.setRedeemed_points(getRedeemedPoints().get());
        model.setRemarks(getRemarks().get());
        QrCodeAPI api = createApi(QrCodeAPI.class);
        subscribeApi(api.scan(model), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> response) {
                fetchMerchantDetails();
                getView().hideLoading();
                AppUtils.showToast(response.getMessage(),getView().getContext(),true);
                getView().finishWithResult();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the screen stays open with the entered values so the payment can be
                // retried.
                getView().showMessage(msg);
            }
        });
    }

    public void loadCustomer(String qrCode) {
        getView().showEmptyState();
        customerQrCode = qrCode;
        QrCodeAPI api = createApi(QrCodeAPI.class);
        subscribeApi(api.getXcashPoints(qrCode), new ApiCallBack<BaseModel<XcashPoints>>() {
            @Override
            public void onSuccess(BaseModel<XcashPoints> response) {
                getView().hideLoading();
                // Customer fields fill only when the balance is present; otherwise they stay empty
                // and points remains "0".
                if (response.getData().getPoints() != null) {
                    profileImage.set(response.getData().getProfileImage());
                    customerName.set(response.getData().extended_name);
                    phoneNumber.set(response.getData().extended_phone_number);
                    points = response.getData().getPoints();
                    // Commas are removed so Float.parseFloat in validateAmount can read the
                    // balance, for example "1,250" becomes "1250".
                    if (points.contains(","))
                        points = points.replaceAll(",", "");
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed lookup toasts the message and closes the screen, which requires the
                // view's context to be an Activity.
                AppUtils.showToast(msg, getView().getContext(), true);
                ((Activity) getView().getContext()).finish();
            }
        });
    }


}
