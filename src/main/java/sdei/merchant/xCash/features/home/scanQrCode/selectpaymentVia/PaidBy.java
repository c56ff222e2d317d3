/*
 * String codes for payment methods, held as constants on an annotation type so they are referenced
 * as PaidBy.CASH and so on.
 */
package sdei.merchant.xCash.features.home.scanQrCode.selectpaymentVia;

public @interface PaidBy {

    String CASH = "0";
    String CREDIT_CARD = "1";
    String OTHERS = "2";
    String CONFIRM = "3";
    String SCB_DIRECT_PAY = "4";
    String SCB_EASY_PAY = "5";
    String ADMIN_DEPOSIT = "6";
    String ONLINE_BANKING = "7";
    String MOBILE_BANKING = "8";
    String PAY_AT_ATM = "9";
    String PAY_OVER_THE_COUNTER = "10";
    String SETTLED_BY_xCASH = "12";
}
