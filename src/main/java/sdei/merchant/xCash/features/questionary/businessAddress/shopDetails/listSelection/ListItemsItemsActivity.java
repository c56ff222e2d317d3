/*
 * Shows a list of districts handed in through the launch Intent and returns the one tapped.
 * createIntent stores a ListDataModel under "data", and showLoading reads it back, sets the
 * toolbar from the static title and fills the list. A tap goes from the adapter to the presenter
 * to onDistrictSelected, which sends the model back with RESULT_OK.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.BankDistrictBinding;
import sdei.merchant.xCash.binding.ListBinding2;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

public class ListItemsItemsActivity extends DataBindingActivity<ListBinding2, DistrictSelectionPresenter> implements DistrictSelectionView {

    /**
     * Shared by every instance and read only in showLoading, so callers must set it before the
     * screen starts; it keeps its last value between launches.
     */
    public static String title = "";

    public static Intent createIntent(Context context, ListDataModel listDataModel) {
        Intent intent = new Intent(context, ListItemsItemsActivity.class);
        intent.putExtra("data", listDataModel);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initInjection() {
        setPresenter(new DistrictSelectionPresenter());
        getPresenter().setView(this);
    }

    @Override
    public void showLoading() {
        setupToolbar(title);
        showDistricts(((ListDataModel) getIntent().getSerializableExtra("data")).getValueIdModels());
    }

    @Override
    public void setupToolbar(String title) {
        super.setupToolbar(title);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black);
    }

    public void showDistricts(List<DistrictSelectionModel> districtModels) {
        LoadMoreAdapter<BankDistrictBinding> loadMoreAdapter = new DistrictSelectionAdapter(districtModels, getPresenter());
        // Load-more is off because the whole list arrives at once in the Intent.
        loadMoreAdapter.setLoadMoreEnabled(false);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(loadMoreAdapter);
    }

    @Override
    public void onDistrictSelected(DistrictSelectionModel districtSelectionModel) {
        // Reuses the launching Intent, so the "data" extra that held the ListDataModel is
        // overwritten with the chosen DistrictSelectionModel for the caller to read.
        Intent intent = getIntent();
        intent.putExtra("data", districtSelectionModel);
        setResult(RESULT_OK, intent);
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
}
