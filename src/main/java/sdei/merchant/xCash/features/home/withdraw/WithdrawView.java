/*
 * Callbacks WithdrawPresenter uses to show withdraw info, bank details or their absence, amount
 * errors and the pull-up page; onWithdrawClick passes a null error to clear the previous one.
 */
package sdei.merchant.xCash.features.home.withdraw;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsModel;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public interface WithdrawView extends ListView2<WithdrawPresenter> {
    void showWithdrawInfo(WithdrawInfoModel withdrawInfo);

    void showBankDetails(BankDetailsModel model);

    void showAmountError(String msg);

    void showPullUpPage(HtmlPagesModel htmlPagesModel);
}
