/*
 * Overlay where a merchant reviews an ad package's amount, enters a six-character promo code in a
 * pin view, and confirms the purchase through PromoCodePresenter. The package arrives as the
 * "data" extra. showLoading hands it to the presenter and then binds the presenter to the layout.
 * The activity listens on the default EventBus for AdPurchaseBus events, registering in onStart
 * and unregistering in onDestroy. It answers such an event with the same home and completion
 * screens the presenter opens after a direct save.
 */
package sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.PinViewBaseBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AdPurchaseBus;
import sdei.merchant.xCash.features.promotionAds.ads.transactionComplete.TransactionCompleteActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.model.AdsPackagesModel;
import sdei.merchant.xCash.widgets.PinviewG;

public class PurchaseAdOverlayActivity extends DataBindingActivity<PinViewBaseBinding, PromoCodePresenter> implements PromoCodePurchaseView {

    public static void start(Context mContext, AdsPackagesModel model) {
        Intent intent = new Intent(mContext, PurchaseAdOverlayActivity.class);
        intent.putExtra("data", model);
        mContext.startActivity(intent);
    }

    /**
     * Opens with request code 901; a result set by finishWithPromoCode carries the PromoCodeModel
     * under "data".
     */
    public static void startForResult(Context mContext, AdsPackagesModel model) {
        Intent intent = new Intent(mContext, PurchaseAdOverlayActivity.class);
        intent.putExtra("data", model);
        ((Activity) mContext).startActivityForResult(intent, 901);
    }

    private AdsPackagesModel adPackage;

    @Override
    public void openPromoCodeField() {
        // Makes the pin view react as if it had been tapped.
        getBinding().pinView.performClick();
    }

    @Override
    public void collapsePromoCodeField() {
        // Hide the keyboard once the promo code field has been closed
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.hideKeyboard((Activity) getContext(), getContentView());
            }
        }, 500);
    }

    @Override
    public void showLoading() {
        // The package is read and passed to the presenter before binding, so amountText is already
        // filled when the layout first reads it.
        adPackage = (AdsPackagesModel) getIntent().getSerializableExtra("data");
        getPresenter().setPackageModel(adPackage);

        getBinding().setPromoItem(getPresenter());
    }

    @Override
    public void finishWithPromoCode(PromoCodeModel promoModel) {
        Intent intent = new Intent();
        // The result may carry a null promo when none was applied.
        intent.putExtra("data", promoModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initInjection() {
        setPresenter(new PromoCodePresenter());
        getPresenter().setView(this);

        getBinding().pinView.setPinViewEventListener(new PinviewG.PinEventListener() {
            @Override
            public void onPinChanged(String pin) {
                // Both listener callbacks verify the code once the value reaches six characters,
                // so a complete code is sent without a separate submit action.
                if (getBinding().pinView.getValue().length() == 6) {
                    getPresenter().applyPromoCode(getBinding().pinView.getValue());
                }
            }

            @Override
            public void onDataEntered(PinviewG pinview, boolean fromUser) {
                if (pinview.getValue().length() == 6) {
                    getPresenter().applyPromoCode(getBinding().pinView.getValue());
                }
            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_ad_overlay;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdPurchaseBus event) {
        // Same sequence as the presenter's success path, with the amount and transaction id taken
        // from the event's deposit model.
        getPresenter().fetchMerchantDetails();
        MainTabsActivity.start(getContext());
        TransactionCompleteActivity.start(getContext(), event.getDepositBankModel().getAmountToDeposit(), event.getDepositBankModel().getTransactionId());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws when an already
        // registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
}
