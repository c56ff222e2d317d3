/*
 * Loads the pending invoices and keeps them as the one list that the adapter, the totals and the
 * selection rules all read. It also turns the checked invoices into a payment. Row taps change the
 * selection and then call refreshInvoices, so the fragment rebinds and recomputes its total.
 * Credit notes are kept checked on every path but never count as a payable invoice on their own.
 * Submitting either pays fully by points through the API or hands the total and invoice ids to the
 * payment-method screen.
 */
package sdei.merchant.xCash.features.home.deposit.invoices;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.UpdateViaNotificationBus;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.history.HistoryActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class PayInvoicesPresenter extends BasePresenter<PayInvoicesView> implements InvoiceItemListener {

    /**
     * Null until the first successful load, and replaced by each later load.
     */
    private List<PayInVoiceModel> invoices;

    public void loadInvoices() {
        getView().showEmptyState();
        subscribeApi(createApi(QrCodeAPI.class).listOfPendingInvoices(), new ApiCallBack<BaseModel<List<PayInVoiceModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<PayInVoiceModel>> baseModel) {
                getView().hideLoading();
                // The new list replaces the old one, so selections made before a reload are lost
                // and each invoice starts checked again.
                invoices = baseModel.getData();
                getView().showInvoices(invoices);
            }

            @Override
            public void onFailure(String str) {
                getView().showMessage(str);
            }
        });
    }

    @Override
    public int getInvoiceCount() {
        return invoices.size();
    }

    @Override
    public void onPdfClick(View view, PayInVoiceModel payInVoiceModel) {
        try {
            if (payInVoiceModel.getPdf() != null) {
                // Opens the PDF link with whatever app handles it; errors, such as no app for the
                // link, are logged rather than shown.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(payInVoiceModel.getPdf()));
                ((Activity) getView().getContext()).startActivity(intent);
            }
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHistoryClick(View view, PayInVoiceModel payInVoiceModel) {
        HistoryActivity.startInvoiceTransactions(getView().getContext(), payInVoiceModel.getId());
    }

    public void toggleSelectAll(Boolean bool) {
        // Clearing also clears the select-all flag. Setting it leaves the flag to refreshInvoices,
        // which turns it on once all invoices are checked.
        if (!bool) {
            getView().deselectAll();
        }
        List<PayInVoiceModel> list = invoices;
        if (list != null) {
            for (PayInVoiceModel model: list) {
                // Credit notes stay checked whatever the new value is.
                model.setChecked(model.isCreditNote() ? true : bool.booleanValue());
            }
        }

        getView().refreshInvoices(invoices);
    }


    @Override
    public void onItemClick(View view, PayInVoiceModel payInVoiceModel) {
        PayInVoiceModel model;
        boolean z = false;
        if (payInVoiceModel.isCreditNote()) {
            return;
        }

        if (payInVoiceModel.isChecked()) {
            // Tapping a checked invoice clears every payable invoice, not only the tapped one.
            toggleSelectAll(Boolean.valueOf(false));
            return;
        }
        // Select every invoice before the tapped one and clear the later ones; credit notes stay selected.
        int indexOf = invoices.indexOf(payInVoiceModel);
        for (int i = 0; i < invoices.size(); i++) {
            model = invoices.get(i);
            if(!model.isCreditNote()) {
                if (indexOf <= i) {
                    model.setChecked(false);
                } else {
                    if (!payInVoiceModel.isChecked()) {
                        z = true;
                    }
                    model.setChecked(z);
                }
            } else{
                model.setChecked(true);
            }
        }
        // The loop cleared the tapped row because its index equals indexOf, so this flip leaves it
        // checked. With four payable invoices, tapping index 2 leaves 0, 1 and 2 checked and
        // clears 3. indexOf finds the row by identity, since the model keeps Object's equals.
        payInVoiceModel.setChecked(!payInVoiceModel.isChecked());
        getView().refreshInvoices(invoices);


    }

    public void submitPayment(float f) {
        // Sums every checked invoice, credit notes included, and joins their ids with commas. At
        // least one checked payable invoice is needed before anything is sent.
        StringBuilder sb = new StringBuilder();
        float f2 = 0.0f;
        String str = "";
        boolean z = false;
        for (PayInVoiceModel payInVoiceModel : invoices) {
            if (payInVoiceModel.isChecked()) {
                f2 += payInVoiceModel.getAmountValue();
                sb.append(str);
                sb.append(payInVoiceModel.id);
                if (!payInVoiceModel.isCreditNote()) {
                    z = true;
                }
                str = ",";
            }
        }
        if (!z) {
            AppUtils.showToast(getView().getContext().getString(R.string.please_select_atleast_1_invoice), getView().getContext(), true);
        } else if (f2 <= 0.0f) {
            String formatAmount = AppUtils.formatAmount(f2 + "");
            if (formatAmount.contains("-")) {
                formatAmount = formatAmount.replace("-", "");
            }
            DialogHelper.getInstance().showYesNoDialog(getView().getContext(), String.format(getView().getContext().getString(R.string.confirmation_msg_if_invoice_amount_is_negative_or_zero), new Object[]{formatAmount}), new ResultCallback<String>() {
                @Override
                public void onResult(String str) {
                    payByPoints("0", sb.toString(), 0);
                }
            });
        } else if (f <= 0.0f || f2 - f != 0.0f) {
            getView().openPaymentMethod(f2 + "", sb.toString());
        } else {
            payByPoints(f2 + "", sb.toString(), f);
        }
    }

    private void payByPoints(String str, String str2, float f) {
        // On success it posts an UpdateViaNotificationBus so subscribed screens reload, shows the
        // server's message and finishes the host activity.
        getView().showEmptyState();
        subscribeApi(createApi(QrCodeAPI.class).payInvoiceByPoints(str, f + "", str2), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> baseModel) {
                getView().hideLoading();
                EventBus.getDefault().post(new UpdateViaNotificationBus());
                AppUtils.showToast(baseModel.getMessage(), getView().getContext(), true);
                ((Activity) getView().getContext()).finish();
            }

            @Override
            public void onFailure(String str) {
                getView().showMessage(str);
            }
        });
    }

    @Override
    public PayInVoiceModel getInvoice(int i) {
        return invoices.get(i);
    }

    /**
     * The same sum submitPayment builds, returned formatted for display; the fragment strips
     * commas before doing arithmetic on it.
     */
    public String getCheckedTotal() {
        float f = 0.0f;
        for (PayInVoiceModel payInVoiceModel : invoices) {
            if (payInVoiceModel.isChecked()) {
                f += payInVoiceModel.getAmountValue();
            }
        }
        return AppUtils.formatAmount(f + "");
    }

    /**
     * Points are allowed only when a payable invoice is checked and the checked sum is above 0.
     * These are the same conditions under which submitPayment reaches its points or payment-method
     * branches.
     */
    public boolean canRedeemPoints() {
        float f = 0.0f;
        boolean z = false;
        for (PayInVoiceModel payInVoiceModel : invoices) {
            if (payInVoiceModel.isChecked()) {
                f += payInVoiceModel.getAmountValue();
                if (!payInVoiceModel.isCreditNote()) {
                    z = true;
                }
            }
        }
        if (!z) {
            return false;
        }
        return !(f <= 0.0f);
    }
}
