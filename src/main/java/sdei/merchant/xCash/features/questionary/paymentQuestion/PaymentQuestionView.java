/*
 * Contract the payment question presenter uses to reach its screen, plus a call that closes the
 * screen with a success result.
 */
package sdei.merchant.xCash.features.questionary.paymentQuestion;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface PaymentQuestionView extends ListView2<PaymentQuestionViewModel> {
    void finishWithResult();
}
