/*
 * Withdraw screen fragment that binds WithdrawPresenter as its view model and renders whatever the
 * presenter loads. initInjection creates the presenter and links it back to this view. showLoading
 * then binds the presenter and starts the loads for withdraw info, bank details and the pull-up
 * help page. showEmptyState and hideLoading switch the binding's loading flag, which the presenter
 * toggles around its requests.
 */
package sdei.merchant.xCash.features.home.withdraw;

import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.WithdrawInfoBinding;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsModel;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public class WithdrawFragment extends DataBindingFragment<WithdrawInfoBinding, WithdrawPresenter> implements WithdrawView {
    public static WithdrawFragment newInstance() {
        return new WithdrawFragment();
    }

    @Override
    public void showLoading() {
        getBinding().contentBinding.setTitle("How it works?");
        getBinding().contentBinding.setSubtitle(getString(R.string.lorem_ipsum));
        getBinding().setViewModel(getPresenter());
        // Starts the withdraw-info and bank-details requests together.
        getPresenter().getDisposable();
        getPresenter().fetchContactInfo();
    }

    @Override
    public void showWithdrawInfo(WithdrawInfoModel withdrawInfo) {
        getBinding().setWithdrawInfo(withdrawInfo);
    }

    @Override
    public void showBankDetails(BankDetailsModel model) {
        // Without bank details the whole root layout is hidden. With them, the withdraw fee,
        // maximum amount fee and maximum amount fill the fee-message string resource in that
        // order, and the withdraw text becomes the info text.
        if (model != null) {
            getBinding().rootLayout.setVisibility(View.VISIBLE);
            getBinding().toolbarBinding.setBankDetails(model);
            getPresenter().getFeeMessage().set(String.format(getString(R.string.withdraw_fee_messageon_withdraw_screen), model.getWithdrawFee(),
                    model.getMaximumAmountFee(), model.getMaximumAmount()));
            getPresenter().getInfoText().set(model.getWithdrawText());
        }else
            getBinding().rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAmountError(String msg) {
        getBinding().inputLayout.setError(msg);
    }

    /**
     * Replaces the initial title and subtitle set in showLoading with the server's page content.
     */
    @Override
    public void showPullUpPage(HtmlPagesModel htmlPagesModel) {
        getBinding().contentBinding.setTitle(htmlPagesModel.getTitle());
        getBinding().contentBinding.setSubtitle(htmlPagesModel.getContent());
    }

    @Override
    public void hideLoading() {
        getBinding().setLoading(false);
    }

    @Override
    public void showEmptyState() {
        getBinding().setLoading(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initInjection() {
        setPresenter(new WithdrawPresenter());
        getPresenter().setView(this);
    }
}
