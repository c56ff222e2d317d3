/*
 * Shows the pending invoices with a checkbox per row, a select-all control, a running total of the
 * selected amounts and an option to cover the total with points. The presenter owns the invoice
 * list and the selection; this fragment only reflects them through the binding and forwards taps.
 * Redeemed points are chosen in RedeemPointSelectionActivity and come back through
 * onActivityResult with request code 900. From there redeemedAmount goes to submitPayment or to
 * the payment-method screen. Reloads and selection changes uncheck the points option.
 */
package sdei.merchant.xCash.features.home.deposit.invoices;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.ListWithCheckboxBinding;
import sdei.merchant.xCash.features.UpdateViaNotificationBus;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.PaymentMethodSelection123Activity;
import sdei.merchant.xCash.utilsG.AppUtils;

public class PayInvoicesFragment extends DataBindingFragment<ListWithCheckboxBinding, PayInvoicesPresenter> implements PayInvoicesView {

    private InvoiceListAdapter adapter;
    /**
     * The points the user chose to redeem; they count at submit only while the redeem checkbox is
     * still checked.
     */
    private float redeemedAmount = 0;

    public static PayInvoicesFragment newInstance() {
        return new PayInvoicesFragment();
    }

    /**
     * Only switches the select-all flag on, and only when every invoice is checked. Turning it off
     * is left to deselectAll, which the presenter calls. A null or empty list leaves the flag
     * unchanged.
     */
    private void updateSelectAll(List<PayInVoiceModel> list) {
        if (list != null && !list.isEmpty()) {
            boolean all = true;
            for (PayInVoiceModel payInVoiceModel : list) {
                if (!payInVoiceModel.isChecked()) {
                    all = false;
                    break;
                }
            }
            if (all) {
                selectAll();
            }

        }
    }

    @Override
    protected void initInjection() {
        setPresenter(new PayInvoicesPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_invoices;
    }

    @Override
    public void showLoading() {
        getBinding().setEmpty(true);
        // Wires every listener and starts the first load; the list reads as empty until
        // showInvoices sets the flag from the loaded data.
        getPresenter().loadInvoices();
        getBinding().submitButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Points are sent only while the checkbox is checked, otherwise 0.
                getPresenter().submitPayment(getBinding().redeemPointsCheckBox.isChecked() ? redeemedAmount : 0f);
            }
        });
        getBinding().redeemPointsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // With no checked payable invoice, or a checked total of zero or less, the box is
                // forced off. Otherwise checking opens the amount screen, and unchecking drops the
                // redeemed points and restores the plain total.
                if (!getPresenter().canRedeemPoints()) {
                    getBinding().redeemPointsCheckBox.setChecked(false);
                    z = false;
                } else if (z) {
                    RedeemPointSelectionActivity.launchForResult(getContext(), PayInvoicesFragment.this);
                } else {
                    redeemedAmount = 0;
                    getBinding().setTotalAmount(getPresenter().getCheckedTotal());
                }
                // Uses z after it may have been forced to false above, so the points row hides
                // whenever the box was refused.
                getBinding().setPointsRedeemed(z);
            }
        });
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The swipe spinner stops at once, because the load shows progress through
                // showEmptyState. Unchecking the box first lets its listener clear any redeemed
                // points before the list changes.
                getBinding().refreshLayout.setRefreshing(false);
                getBinding().redeemPointsCheckBox.setChecked(false);
                getPresenter().loadInvoices();
            }
        });
        getBinding().setAllSelected((Boolean) true);
        getBinding().selectAllImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Flips the flag and passes the new value on; the presenter then sets every
                // non-credit invoice to it and calls refreshInvoices.
                getBinding().setAllSelected(Boolean.valueOf(!getBinding().getAllSelected().booleanValue()));
                getPresenter().toggleSelectAll(getBinding().getAllSelected());
            }
        });
    }

    @Override
    public void openPaymentMethod(String... strArr) {
        // strArr holds the total and the comma-joined invoice ids, in that order, as built by
        // submitPayment.
        PaymentMethodSelection123Activity.startWithExtras(getActivity(), strArr[0], strArr[1], redeemedAmount + "");
    }

    @Override
    public void refreshInvoices(List<PayInVoiceModel> list) {
        // Rows are rebound from the presenter's list. Because the selection changed, the total is
        // recomputed and the redeemed points are cleared, since they were checked against the old
        // total.
        RecyclerView.Adapter adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        getBinding().setTotalAmount(getPresenter().getCheckedTotal());
        redeemedAmount = 0;
        getBinding().redeemPointsCheckBox.setChecked(false);
        getBinding().setPointsRedeemed(false);
        updateSelectAll(list);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK; any other result, such as leaving the points screen without confirming,
        // unchecks the box.
        if (i2 == -1) {
            if (i == 900) {
                redeemedAmount = intent.getFloatExtra("data", 0.0f);
                // getCheckedTotal returns formatted text, so commas are removed before parsing.
                // For a selected total of "1,250.00" and 250 redeemed points, the new total is
                // 1000.
                float parseFloat = Float.parseFloat(getPresenter().getCheckedTotal().replaceAll(",", "")) - redeemedAmount;
                // Points above the selected total are refused: the box is unchecked and a toast
                // asks for a smaller amount.
                if (parseFloat < 0.0f) {
                    getBinding().redeemPointsCheckBox.setChecked(false);
                    AppUtils.showToast(getString(R.string.please_enter_amount_lessthan_equal_to_total), getContext(), true);
                    return;
                }
                getBinding().pointsRedeemedText.setText(AppUtils.formatAmount(redeemedAmount + ""));
                // The redeemed points go into pointsRedeemedText and the amount still due becomes
                // the total.
                getBinding().setTotalAmount(AppUtils.formatAmount(parseFloat + ""));
            }
        } else {
            getBinding().redeemPointsCheckBox.setChecked(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, but registration lasts until
        // onDestroy, so the check keeps it from registering twice.
        if (!EventBus.getDefault().isRegistered((Object) this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(UpdateViaNotificationBus updateViaNotificationBus) {
        getBinding().refreshLayout.setRefreshing(false);
        getBinding().redeemPointsCheckBox.setChecked(false);
        getPresenter().loadInvoices();
    }

    @Override
    public void showInvoices(List<PayInVoiceModel> list) {
        // A new adapter is built on every load. The binding's "empty" flag is true when the
        // list is empty.
        getBinding().setEmpty(list.isEmpty());
        getBinding().setTotalAmount(getPresenter().getCheckedTotal());
        // The presenter is both the adapter's data source and its tap listener. Load-more is off
        // because the whole list arrives in a single response.
        adapter = new InvoiceListAdapter(getPresenter());
        adapter.setLoadMoreEnabled(false);
        getBinding().itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().itemsRecyclerView.setAdapter(adapter);
        updateSelectAll(list);
    }

    @Override
    public void deselectAll() {
        getBinding().setAllSelected((Boolean) false);
    }

    public void selectAll() {
        getBinding().setAllSelected((Boolean) true);
    }

    @Override
    public void hideLoading() {
        // The presenter calls showEmptyState before each request and hideLoading after a
        // successful one. Each sets the binding's loading flag.
        getBinding().setLoading(false);
    }

    @Override
    public void showEmptyState() {
        getBinding().setLoading(true);
    }
}
