package sdei.merchant.xCash.utilsG;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small text badge, such as an ad's collection rate, on a pill of the colour the caller sets.
 */
public class BadgeViewG extends AppCompatTextView {

    public BadgeViewG(Context context) {
        super(context);
    }

    public BadgeViewG(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills a pill with rounded ends, not the whole rectangle, with the colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable pill = new GradientDrawable();
        pill.setColor(color);
        pill.setCornerRadius(getResources().getDisplayMetrics().density * 100);
        setBackground(pill);
    }
}
