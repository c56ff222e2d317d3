package sdei.merchant.xCash.features.pinVerification;

import sdei.merchant.xCash.features.base.mvp.view.BaseView;

public interface PinVerificationView extends BaseView<PinVerificationPresenter> {

    /**
     * True in phone mode. It selects the resend endpoint and which contact fields sign-up sends.
     */
    boolean isPhone();

}
