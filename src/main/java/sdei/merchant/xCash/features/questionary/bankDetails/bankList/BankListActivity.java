/*
 * Shows a list of banks loaded by BankListPresenter and returns the one tapped to the activity
 * that opened it. start launches it for a result, and the setup in showLoading sets the toolbar
 * and asks the presenter to fetch banks. The presenter calls showBanks with the response. A tap
 * goes through the presenter to selectBank, which puts the model in the "data" extra and closes
 * the screen.
 */
package sdei.merchant.xCash.features.questionary.bankDetails.bankList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.BankSelectionBinding;
import sdei.merchant.xCash.binding.ListBinding2;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

public class BankListActivity extends DataBindingActivity<ListBinding2, BankListPresenter> implements BankListView {

    /**
     * The context must be an Activity, because it is cast to one to start for a result; any other
     * context throws ClassCastException.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, BankListActivity.class);
        // the chosen bank comes back to the caller under request code 707
        ((Activity) activity).startActivityForResult(intent, 707);
    }


    @Override
    public void showLoading() {
        setupToolbar("Select Bank");
        // Starts the bank request; rows appear only when the presenter later calls showBanks.
        getPresenter().getDisposable();
    }


    @Override
    public void showBanks(List<ValueIdModel> banks) {
        // The presenter is passed as the click listener, so row taps reach
        // BankListPresenter.onItemClick.
        LoadMoreAdapter<BankSelectionBinding> adapter = new BankListAdapter(banks, getPresenter());
        // Load-more is switched off because the presenter fetches the whole list in one request
        // and has no paging.
        adapter.setLoadMoreEnabled(false);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void selectBank(ValueIdModel model) {
        // The launching intent is reused as the result, so the chosen ValueIdModel goes back in
        // its "data" extra; it can go in because it is Serializable.
        Intent intent = getIntent();
        intent.putExtra("data", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideLoading() {
        getBinding().setLoading(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initInjection() {
        // The presenter must be created and given this view before any presenter call, since its
        // callbacks use getView().
        setPresenter(new BankListPresenter());
        getPresenter().setView(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }


    @Override
    public void setupToolbar(String title) {
        super.setupToolbar(title);
        // Replaces the up arrow with a close icon after the base toolbar setup.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black);
    }
}
