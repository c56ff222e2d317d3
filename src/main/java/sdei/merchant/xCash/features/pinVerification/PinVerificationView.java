/*
 * Adds one question to the shared view contract: whether the code was sent to a phone number
 * rather than to an email.
 */
package sdei.merchant.xCash.features.pinVerification;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface PinVerificationView extends ListView2<PinVerificationPresenter> {

    boolean isPhone();

}
