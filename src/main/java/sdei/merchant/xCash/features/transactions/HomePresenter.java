/*
 * Backs the home transactions screen. It loads today's transactions page by page into one shared
 * list, reports a transaction, sets the default shop, and gates the scan, deposit and present
 * actions. Paged results accumulate in the transactions list, which page 1 clears, and the view
 * gets that same list after every load. The action gates read permissions, approval status and
 * deposit state from the view's DialogHelper, then either open an activity or show a refusal
 * dialog. Three observable fields feed the layout through the HomeHandlers getters.
 */
package sdei.merchant.xCash.features.transactions;

import android.view.View;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.home.deposit.DepositTabActivity;
import sdei.merchant.xCash.features.home.present.PresentActivity;
import sdei.merchant.xCash.features.home.scanQrCode.ScanQrCodeActivity;
import sdei.merchant.xCash.features.home.transactionList.TransactionHistoryInput;
import sdei.merchant.xCash.features.home.transactionList.XcashStatementTabActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.TransactionListModel;
import sdei.merchant.xCash.web.model.TransactionWithCountModel;

public class HomePresenter extends BasePresenter<HomeView> implements HomeHandlers {

    private ObservableField<String> searchQuery = new ObservableField<>();
    private ObservableField<String> totalRecords = new ObservableField<>();
    private ObservableField<Boolean> isLoading = new ObservableField<>();

    /**
     * One list object for the presenter's whole life; pages append to it, and the view is handed
     * this same reference each time.
     */
    private List<TransactionListModel> transactions = new ArrayList<>();


    /**
     * Defaults before any load: not loading, an empty query and a total of "0".
     */
    public HomePresenter() {

        isLoading.set(false);
        searchQuery.set("");
        totalRecords.set("0");

    }

    public void setSearchQuery(String b) {
        searchQuery.set(b);
    }

    public void setDefaultShop2(BusinessAddressModel addressModel) {
        subscribeApi(
                createApi(QuestionaryAPI.class).setDefaultShop(addressModel.getId())
                , new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> apiModel) {
                        // The shop id is stored in the DialogHelper only after the server accepts
                        // it; later transaction loads read it from there as the shop filter.
                        getView().getDialogHelper().setShopId(addressModel.getId());
                    }

                    @Override
                    public void onFailure(String msg) {
                        AppUtils.showToast(msg, getView().getContext(), true);
                    }
                });


    }


    public void reportTransaction2(TransactionListModel transactionListModel) {

        // Only the transaction id is sent; on success the whole model is passed back to the view.
        subscribeApi(
                createApi(QrCodeAPI.class).reportTransaction(transactionListModel.getTransaction().getTransactionId())
                , new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> apiModel) {
                        getView().showReportResult(transactionListModel);
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showMessage(msg);

                    }
                });

    }

    /**
     * Loads one page of transactions; page numbering starts at 1, and page 1 resets the
     * accumulated list.
     */
    public void loadTransactions(int page) {

        TransactionHistoryInput input = new TransactionHistoryInput();
        // Start and end are both the current date, so only today's transactions are requested,
        // filtered by the shop id held in the DialogHelper.
        input.setStartDate(DateFormatter.getInstance().getCurrentDate());
        input.setEndDate(DateFormatter.getInstance().getCurrentDate());
        input.setPage(String.valueOf(page));
        input.setShopId(getView().getDialogHelper().getShopId());
        subscribeApi(
                createApi(QrCodeAPI.class).getTransactions(input)
                , new ApiCallBack<BaseModel<TransactionWithCountModel>>() {
                    @Override
                    public void onSuccess(BaseModel<TransactionWithCountModel> apiModel) {
                        // The total is turned into text for the bound field, for example 42
                        // becomes "42".
                        totalRecords.set(apiModel.getData().getTotal_records() + "");
                        // Page 1 starts a fresh list and any other page appends, so loading pages
                        // 1 and then 2 with 10 items each leaves 20 items.
                        if (page == 1) {
                            transactions.clear();
                        }
                        // A null transaction list adds nothing, but the total and the view are
                        // still updated.
                        if (apiModel.getData().getTransactions() != null) {
                            transactions.addAll(apiModel.getData().getTransactions());
                        }

                        getView().showTransactions(transactions);
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showMessage(msg);
                    }
                });

    }

    /**
     * The balance label is bound to the search query field.
     */
    @Override
    public ObservableField<String> getBalanceLabel() {
        return searchQuery;
    }

    /**
     * The balance text is bound to the total record count as a string.
     */
    @Override
    public ObservableField<String> getBalanceText() {
        return totalRecords;
    }

    /**
     * Warning visibility is bound to the loading flag, which starts false and is not changed in
     * this class.
     */
    @Override
    public ObservableField<Boolean> getWarningVisible() {
        return isLoading;
    }

    @Override
    public void onViewDetailsClick(View view) {
        XcashStatementTabActivity.openHistory(getView().getContext());
    }

    @Override
    public void onShowDepositClick(View view) {

        // Scan needs the scan permission first. Then approval status "0" is always refused before
        // the deposit check runs.
        if (getView().getDialogHelper().getPermissions().isScan()) {


            if (getView().getDialogHelper().getApprovalStatus().equals("0")) {
                DialogHelper.getInstance().showAccountNotApproved(getView().getContext());
            } else if (getView().getDialogHelper().isDepositPending()) {
                // A pending deposit shows the deposit check dialog instead of the scanner.
                DialogHelper.getInstance().checkDeposit(getView().getContext());
            } else {
                // Approval status "2" opens the scanner once the deposit is paid; other statuses
                // get no response.
                if (getView().getDialogHelper().getApprovalStatus().equals("2")) {

                    if (getView().getDialogHelper().isDepositPaid()) {

                        ScanQrCodeActivity.start(getView().getContext());
                    } else {

                        DialogHelper.getInstance().checkDeposit(getView().getContext());
                    }
                }


            }

        } else {
            // Without scan permission, no status or deposit check runs.
            DialogHelper.getInstance().showPermissionNotGranted(getView().getContext());
        }


    }

    @Override
    public void onBalanceClick(View view) {
        // Tapping the balance only asks the view to reload its data.
        getView().reloadData();

    }

    @Override
    public void onDepositClick(View view) {


        // Deposit checks only permission and approval status "0", not the deposit state.
        if (getView().getDialogHelper().getPermissions().isDeposit()) {

            if (getView().getDialogHelper().getApprovalStatus().equals("0")) {
                DialogHelper.getInstance().showAccountNotApproved(getView().getContext());
            }  else {
                // Every status other than "0" opens the bill tab.
                DepositTabActivity.launchBillTab(getView().getContext());
            }

        } else {
            DialogHelper.getInstance().showPermissionNotGranted(getView().getContext());
        }


    }

    /**
     * Same gate as the scan action, but keyed on the present permission and opening
     * PresentActivity. With no pending deposit, statuses other than "0" and "2" get no response.
     */
    @Override
    public void onHistoryClick(View view) {


        if (getView().getDialogHelper().getPermissions().isPresent()) {
            // When no shop id is stored app-wide yet, the DialogHelper's shop id is copied into
            // ApplicationClass and clearRetrofit is called. This runs before the approval and
            // deposit checks, so it happens even when a refusal dialog follows.
            if(ApplicationClass.getShopId().isEmpty()) {
                ApplicationClass.setShopId(getView().getDialogHelper().getShopId());
                ApplicationClass.clearRetrofit();
            }
            if (getView().getDialogHelper().getApprovalStatus().equals("0")) {
                DialogHelper.getInstance().showAccountNotApproved(getView().getContext());
            } else if (getView().getDialogHelper().isDepositPending()) {
                DialogHelper.getInstance().checkDeposit(getView().getContext());
            } else {
                if (getView().getDialogHelper().getApprovalStatus().equals("2")) {
                    if (getView().getDialogHelper().isDepositPaid()) {
                        PresentActivity.start(getView().getContext());
                    } else {
                        DialogHelper.getInstance().checkDeposit(getView().getContext());
                    }
                }


            }

        } else {
            DialogHelper.getInstance().showPermissionNotGranted(getView().getContext());
        }


    }
}
