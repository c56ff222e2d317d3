/*
 * Binds invoice rows from data held by an InvoiceItemListener, which supplies both the count and
 * the invoice at each position. The same listener is set as each row's view model so it receives
 * the row's taps.
 */
package sdei.merchant.xCash.features.home.deposit.invoices;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.PayInvoiceBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

public class InvoiceListAdapter extends LoadMoreAdapter<PayInvoiceBinding> {

    private InvoiceItemListener listener;

    public InvoiceListAdapter(InvoiceItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return listener.getInvoiceCount();
    }

    @Override
    protected void bindDataViewHolder(int position, DataViewHolder viewHolder) {
        viewHolder.binding.setPayInVoiceModel(listener.getInvoice(position));
        viewHolder.binding.setViewModel(listener);
        // Applying the bindings at once keeps a recycled row from showing the previous invoice
        // until the next frame.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_invoices;
    }
}
