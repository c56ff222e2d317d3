/*
 * Screen that lists deposit bank accounts and returns the one the user picks. DepositCardPresenter
 * does the loading and click handling, and this activity turns its results into an adapter or an
 * activity result. showLoading serves as the start hook: it binds the presenter to the layout and
 * starts the first load. Each finished load calls showAccountList, and a chosen account, or none,
 * ends the screen through onAccountSelected.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.CardListBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;

public class ShowAddDepositCardActivity extends DataBindingActivity<CardListBinding,DepositCardPresenter> implements DepositCardView {

    // Opened for a result so the caller receives the chosen account
    public static void start(Context context) {
        // The context is cast to Activity, so callers must pass an Activity; the caller receives
        // the result under request code 707.
        Intent starter = new Intent(context, ShowAddDepositCardActivity.class);
        ((Activity) context).startActivityForResult(starter, 707);
    }

    @Override
    protected void initInjection() {
        // The presenter is created and given this view before any load, because its callbacks call
        // getView().
        setPresenter(new DepositCardPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_add_deposit_card;
    }

    @Override
    public void showLoading() {
        // The layout gets the presenter for its buttons before the list request starts.
        getBinding().setSelectedCard(getPresenter());
        getPresenter().getDisposable();
    }

    @Override
    public void onAccountSelected(AccountListModel model) {
        if (model != null) {
            Intent intent = getIntent();
            // Reuses the launching Intent and puts the Serializable account under the "data" key.
            intent.putExtra("data", model);
            setResult(RESULT_OK, intent);
        } else setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showAccountList() {
        // The presenter acts as both data source and click handler, and each finished load gets
        // its own adapter.
        DepositCardAdapter adapter = new DepositCardAdapter(getPresenter());
        adapter.setCallbacks(getPresenter());
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the account list after a successful result for request 900
        if (resultCode == RESULT_OK && requestCode == 900) {
            getPresenter().getDisposable();
        }
    }
}
