/*
 * Drives the ad-package purchase overlay. It holds the chosen package, exposes an observable hint,
 * amount and expand state to data binding, and verifies a typed promo code with the server. On
 * purchase, banner packages hand the applied promo back to the caller, and other packages are
 * saved on the server. If that save fails, a dialog is shown and a temporary save then leads to
 * payment with the discounted amount. setView and setPackageModel must run before any promo or
 * purchase action, since those actions read both the view and the package.
 */
package sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase;

import android.app.Activity;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.PaymentMethodSelection123Activity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.promotionAds.ads.transactionComplete.TransactionCompleteActivity;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.AdsPromotionAPI;
import sdei.merchant.xCash.web.model.AdsPackagesModel;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.PromotionListModel;

public class PromoCodePresenter extends BasePresenter<PromoCodePurchaseView> implements PromoCodeViewModel {

    private AdsPackagesModel packageModel;

    private ObservableField<String> promoHint = new ObservableField<>();
    private ObservableField<String> amountText = new ObservableField<>();
    private ObservableField<Boolean> promoExpanded = new ObservableField<>();
    /**
     * Stays null until a code is verified; purchase calls then send empty strings for the code and
     * the discount.
     */
    private PromoCodeModel appliedPromo;

    public PromoCodePresenter() {
        promoHint.set("Promotion Code?");
        amountText.set("");
        // Set before the listener is added, so this initial value does not reach the view, which
        // cannot be attached yet inside the constructor.
        promoExpanded.set(false);

        // ObservableField notifies only when the value actually changes, so switching to true
        // opens the code input and switching to false collapses it.
        promoExpanded.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (promoExpanded.get())
                    getView().openPromoCodeField();
                else
                    getView().collapsePromoCodeField();
            }
        });
    }

    @Override
    public ObservableField<String> getAmountText() {
        return amountText;
    }

    @Override
    public ObservableField<Boolean> getPromoExpanded() {
        return promoExpanded;
    }

    @Override
    public ObservableField<String> getPromoHint() {
        return promoHint;
    }

    /**
     * Collapses the input first, then verifies the code against the current package. Success
     * stores the promo and shows its discount text as the hint; failure shows the server's message
     * there instead.
     */
    public void applyPromoCode(String code) {
        promoExpanded.set(false);

        AdsPromotionAPI mainAPI = createApi(AdsPromotionAPI.class);
        subscribeApi(mainAPI.verifyPromoCode(code, packageModel.getId()), new ApiCallBack<BaseModel<PromoCodeModel>>() {
            @Override
            public void onSuccess(final BaseModel<PromoCodeModel> model) {
                appliedPromo = model.getData();
                promoHint.set(model.getData().getDiscountText());
            }

            @Override
            public void onFailure(String errorMessage) {
                promoHint.set(errorMessage);
            }
        });
    }

    /**
     * Also copies the package amount into amountText for display; applyPromoCode and
     * onPurchaseClick both depend on this having run.
     */
    public void setPackageModel(AdsPackagesModel packageModel) {
        this.packageModel = packageModel;
        amountText.set(packageModel.getAmount());
    }

    @Override
    public void onCloseClick(View view) {
        ((Activity) getView().getContext()).finish();
    }

    @Override
    public void onPurchaseClick(View view) {
        // Banner packages skip the server save here and return the promo, which may be null, to
        // the screen that opened the overlay.
        if (packageModel.getType().equalsIgnoreCase("Banner")) {
            getView().finishWithPromoCode(appliedPromo);
        } else {
            AdsPromotionAPI promotionAPI = createApi(AdsPromotionAPI.class);
            // The first argument is empty and the third is fixed at "2"; the promo code and
            // discount fall back to empty strings when no promo is applied.
            subscribeApi(promotionAPI.saveTopCollectedAds(
                    "", packageModel.getId(), "2"
                    , appliedPromo != null ? appliedPromo.getCode() : ""
                    , appliedPromo != null ? appliedPromo.getDiscount() : ""
            ), new ApiCallBack<BaseModel<PromotionListModel>>() {
                @Override
                public void onSuccess(BaseModel<PromotionListModel> model) {
                    // Refreshes merchant details, opens the main tabs, then opens the completion
                    // screen with the package amount and the returned transaction id.
                    fetchMerchantDetails();
                    MainTabsActivity.start(getView().getContext());
                    TransactionCompleteActivity.start(getView().getContext(), packageModel.getAmount(), model.getData().getTransactionId());

                }

                @Override
                public void onFailure(String errorMessage) {
                    // When the dialog reports its result, the same values are sent to the
                    // temporary save, and its success continues on to payment selection.
                    DialogHelper.getInstance().showMessageDialog(getView().getContext(), errorMessage, new ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            AdsPromotionAPI promotionAPI = createApi(AdsPromotionAPI.class);
                            subscribeApi(promotionAPI.saveTopCollectedAdsTemp(
                                    "", packageModel.getId(), "2"
                                    , appliedPromo != null ? appliedPromo.getCode() : ""
                                    , appliedPromo != null ? appliedPromo.getDiscount() : ""
                            ), new ApiCallBack<BaseModel<PromotionListModel>>() {
                                @Override
                                public void onSuccess(BaseModel<PromotionListModel> model) {
                                    getView().hideLoading();
                                    String finalAmount = packageModel.getAmount();

                                    // The discount is subtracted as floats, so an amount of "500"
                                    // with a discount of "50" becomes "450.0"; without a promo the
                                    // amount string is passed unchanged.
                                    if (appliedPromo != null)
                                        finalAmount = "" + (Float.parseFloat(packageModel.getAmount()) - Float.parseFloat(appliedPromo.getDiscount()));

                                    // Payment selection receives the final amount plus the
                                    // transaction id and id returned by the temporary save.
                                    PaymentMethodSelection123Activity.start(getView().getContext(), finalAmount, model.getData().getTransactionId(), model.getData().getId());
                                }

                                @Override
                                public void onFailure(String errorMessage) {
                                    getView().showMessage(errorMessage);
                                }
                            });

                        }
                    });

                }
            });
        }
    }

    @Override
    public void onPromoToggleClick(View view) {
        // Only expands the field; collapsing is done by applyPromoCode.
        promoExpanded.set(true);
    }
}
