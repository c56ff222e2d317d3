/*
 * Hosts the billing screen: it creates a BillingPresenter, binds it as the layout's view model,
 * and renders fetched billing data into three summary models plus up to two invoice rows. The
 * first invoice fills the bill row and the second, if there is one, fills the other row; the title
 * shows only when invoices exist. The fragment registers with the default EventBus on start and
 * unregisters on destroy. Each UpdateViaNotificationBus event fetches the data again.
 */
package sdei.merchant.xCash.features.billing;

import android.view.View;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.BillingBinding;
import sdei.merchant.xCash.features.UpdateViaNotificationBus;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.billing.models.BillModel;
import sdei.merchant.xCash.features.billing.models.BillingDataModel;
import sdei.merchant.xCash.features.billing.models.UnBilledModel;
import sdei.merchant.xCash.features.billing.models.XcashPointsModel;
import sdei.merchant.xCash.features.home.deposit.invoices.PayInVoiceModel;
import sdei.merchant.xCash.utilsG.AppUtils;

public class BillingFragment extends DataBindingFragment<BillingBinding, BillingPresenter>
        implements BillingView {


    @Override
    protected void initInjection() {
        setPresenter(new BillingPresenter());
        // The view must be set before any fetch, because fetchContactInfo calls back into it.
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_billing;
    }


    @Override
    public void showLoading() {
        // Binding the presenter and then fetching wires the selection flags and card clicks before
        // the first result reaches showBilling.
        getBinding().setViewModel(getPresenter());
        getPresenter().fetchContactInfo();

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        AppUtils.showToast(message, getContext(), true);
    }

    @Override
    public void showBilling(BillingDataModel data) {

        // Null comes from a failed fetch; fresh empty models and null invoices clear whatever the
        // previous result showed.
        if(data==null) {
            getBinding().setBillModel(new BillModel());
            getBinding().setUnBilledModel(new UnBilledModel());
            getBinding().setXcashPointsModel(new XcashPointsModel());
            getBinding().includedBill.setInvoice((PayInVoiceModel) null);
            getBinding().includedUnbilled.setInvoice((PayInVoiceModel) null);

            getBinding().titleView.setVisibility(View.GONE);

        } else {
            getBinding().setBillModel(data.getBill());
            getBinding().setUnBilledModel(data.getUnBilled());
            getBinding().setXcashPointsModel(data.getXcashPoints());

            List<PayInVoiceModel> invoices = data.getBill().getInvoices();
            if(!invoices.isEmpty()) {
                getBinding().titleView.setVisibility(View.VISIBLE);
                getBinding().includedBill.setInvoice(invoices.get(0));

                // With exactly one invoice, the second row is cleared so it does not keep an
                // invoice from an earlier result.
                if(invoices.size() > 1) {
                    getBinding().includedUnbilled.setInvoice(invoices.get(1));
                } else {
                    getBinding().includedUnbilled.setInvoice((PayInVoiceModel) null);
                }

            } else {
                getBinding().includedBill.setInvoice((PayInVoiceModel) null);
                getBinding().includedUnbilled.setInvoice((PayInVoiceModel) null);

                getBinding().titleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateViaNotificationBus event) {

        getPresenter().fetchContactInfo();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a repeated onStart from registering twice, which EventBus treats as an
        // error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
