package sdei.merchant.xCash.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import merchant.dlc.xcashshop.R;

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
     * Shows the formatted amount with the THB suffix, like the other balance texts: "1,234.50 THB".
     */
    public void setTextCash(String cash) {
        setText(cash + " " + getResources().getString(R.string.thb));
    }
}
