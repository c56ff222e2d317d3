/*
 * Source-only annotation naming transaction type codes, with 1 and 7 left undefined. The type
 * chips offer 0, 9, 6, 5, 8 and 11.
 */
package sdei.merchant.xCash.features.home.transactionList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TransactionType {
    int ALL = 0;
    int DEPOSIT = 2;
    int TRANSFER = 3;
    int DONATE = 4;
    int SCAN = 5;
    int XPAY = 6;
    int WITHDRAW = 8;
    int XPOINT = 9;
    int CONVERT = 10;
    int PURCHASEADS = 11;
}
