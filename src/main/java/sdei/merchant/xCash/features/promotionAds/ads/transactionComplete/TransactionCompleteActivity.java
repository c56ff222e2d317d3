/*
 * Completion screen showing the paid amount and the transaction id. Both are passed as string
 * extras by start and read back through the getters bound to its layout; backToHome just closes
 * the screen.
 */
package sdei.merchant.xCash.features.promotionAds.ads.transactionComplete;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.TransactionCompleteBinding;
import sdei.merchant.xCash.features.base.BaseActivity;

public class TransactionCompleteActivity extends BaseActivity<TransactionCompleteBinding> implements TransactionCompleteView {

    /**
     * The amount goes under "data" and the transaction id under "dataG"; getAmount and
     * getTransactionId must read the same keys.
     */
    public static void start(Context mContext, String amount, String transactionId) {
        Intent intent = new Intent(mContext, TransactionCompleteActivity.class);
        intent.putExtra("data", amount);
        intent.putExtra("dataG", transactionId);
        mContext.startActivity(intent);
    }

    @Override
    public void backToHome(View v) {
        finish();
    }

    @Override
    public String getAmount() {
        return getIntent().getStringExtra("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_complete;
    }

    @Override
    public String getTransactionId() {
        return getIntent().getStringExtra("dataG");
    }

    @Override
    protected void setupViews() {
        getBinding().setViewModel(this);
    }
}
