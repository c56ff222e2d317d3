/*
 * Source-only annotation whose int constants name transaction status codes 0 to 9. The status
 * chips use codes 1 to 3 for success, declined and disputed.
 */
package sdei.merchant.xCash.features.home.transactionList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TransactionStatus {
    int Pending = 0;
    int Success = 1;
    int Declined = 2;
    int Disputed = 3;
    int Suspicious = 4;
    int Cancelled = 5;
    int TempSave = 6;
    int Refunded = 7;
    int Failed = 8;
    int Expired = 9;
}
