package sdei.merchant.xCash.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import sdei.merchant.xCash.utilsG.AppUtils;

/**
 * Shows the merchant's cash balance in the toolbar and summary cards.
 */
public class CashView extends AppCompatTextView {

    public CashView(Context context) {
        super(context);
    }

    public CashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the amount with thousands separators, two decimals and a THB suffix, like the other
     * balance texts: "1234.5" reads "1,234.50 THB". A null amount reads as 0.
     */
    public void setTextCash(String cash) {
        setText(AppUtils.formatWithCommas(cash == null ? "0" : cash) + " THB");
    }
}
