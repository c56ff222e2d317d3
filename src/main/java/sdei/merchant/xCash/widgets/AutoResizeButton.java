package sdei.merchant.xCash.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that shrinks its label, down to 10sp, until it fits the width on one line, as
 * AutoResizeTextView does. The size set in the layout or by setTextSize is the largest used.
 */
public class AutoResizeButton extends AppCompatButton {
    private float maxTextSize;
    private final float minTextSize;

    public AutoResizeButton(Context context) {
        this(context, null);
    }

    public AutoResizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = AutoResizeTextView.defaultMinTextSize(context);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = AutoResizeTextView.fitTextSize(this, widthMeasureSpec, maxTextSize, minTextSize);
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
