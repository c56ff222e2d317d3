/*
 * Shows the "more" tab: a spinner of business addresses from the activity-scoped
 * BusinessAddressViewModel, a child fragment chosen by service status, and pull-to-refresh that
 * fetches merchant details again. All of this is wired up in showLoading. Choosing a different
 * shop in the spinner asks the presenter to make it the default, stores its id and name, and
 * selects it in the view model. Each selection change rebuilds the spinner adapter and moves the
 * spinner to the selected position.
 */
package sdei.merchant.xCash.features.more;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.SpinnerRefreshBinding;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.mainTabs.BusinessAddressViewModel;
import sdei.merchant.xCash.features.more.getStarted.GetStartedFragment;
import sdei.merchant.xCash.features.more.profileInfo.ProfileInfoFragment;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.utilsG.FragmentHelper;

public class MoreFragment extends DataBindingFragment<SpinnerRefreshBinding, MorePresenter> implements MoreView {

    /**
     * The listeners close over the list captured in onChanged, so spinner positions always index
     * the list the adapter was built from.
     */
    private void observeAddresses(BusinessAddressViewModel addressViewModel) {
        // Each new address list installs a new item listener and replaces the selected-address
        // observer. The spinner adapter is rebuilt on every selection change.
        addressViewModel.getAddressListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BusinessAddressModel>>() {
            @Override
            public void onChanged(@Nullable final List<BusinessAddressModel> addressList) {
                getBinding().spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // i is a spinner position, and it is a valid index here because the
                        // adapter lists shop names in the same order as addressList.
                        BusinessAddressModel address = addressList.get(i);
                        // The id guard stops a loop: setSelection in the selection observer fires
                        // onItemSelected again, but then the ids match. Example: stored "a", user
                        // picks b, which updates everything; the re-fired selection of b does
                        // nothing.
                        if (!getDialogHelper().getShopId().equals(address.getId())) {
                            getPresenter().makeDefaultShop(address);
                            getPresenter().setAddress(address);
                            getDialogHelper().setShopId(address.getId());
                            getDialogHelper().setShopName(address.getShopName());
                            addressViewModel.selectAddress(address);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                try {
                    // Removes every selection observer tied to this view lifecycle, so only the
                    // one added next remains.
                    addressViewModel.getSelectedAddressLiveData().removeObservers(getViewLifecycleOwner());
                    addressViewModel.getSelectedAddressLiveData().observe(getViewLifecycleOwner(), new Observer<BusinessAddressModel>() {
                        @Override
                        public void onChanged(@Nullable BusinessAddressModel address) {
                            List<String> shopNameList = new ArrayList<>();
                            // Stays 0 when the address is null or not in the list, so the first
                            // shop is shown.
                            int selectedIndex = 0;
                            for (int i = 0; i < addressList.size(); i++) {
                                BusinessAddressModel model = addressList.get(i);
                                if (address != null) {
                                    if (address.getId().equals(model.getId())) {
                                        getPresenter().setAddress(model);
                                        selectedIndex = i;
                                    }
                                }
                                shopNameList.add(model.getShopName());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_row, shopNameList);
                            getBinding().spinner.setAdapter(adapter);
                            getBinding().spinner.setSelection(selectedIndex);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public void refresh() {
        // performClick on a spinner opens its dropdown.
        getBinding().spinner.performClick();
    }

    @Override
    public void showLoading() {
        // Scoped to the activity, so every fragment in it shares this view model instance.
        BusinessAddressViewModel model = ViewModelProviders.of(getActivity()).get(BusinessAddressViewModel.class);
        observeAddresses(model);
        getBinding().setMoreItem(getPresenter());

        if (getDialogHelper().isXCashServiceApplied()) {
            new FragmentHelper().replaceFragment(getActivity(), R.id.containerLayout, ProfileInfoFragment.newInstance());
        } else {
            new FragmentHelper().replaceFragment(getActivity(), R.id.containerLayout, GetStartedFragment.newInstance());
        }

        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner indicator is hidden at once, not when the fetch completes.
                getBinding().refreshLayout.setRefreshing(false);
                getPresenter().fetchMerchantDetails();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initInjection() {
        // The presenter is created here and given this fragment as its view.
        setPresenter(new MorePresenter());
        getPresenter().setView(this);
    }
}
