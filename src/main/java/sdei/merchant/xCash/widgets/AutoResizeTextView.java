package sdei.merchant.xCash.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shrinks its text, one pixel at a time down to the minimum size, until the text
 * fits the width on one line. The size set in the layout or by setTextSize is the largest used.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private float maxTextSize;
    private float minTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = defaultMinTextSize(context);
    }

    /**
     * @param minTextSize the smallest size in pixels, e.g. from Resources.getDimension
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = fitTextSize(this, widthMeasureSpec, maxTextSize, minTextSize);
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 10sp, used until setMinTextSize is called.
     */
    static float defaultMinTextSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics());
    }

    /**
     * The largest size from maxSize down to minSize at which the shown text (after all-caps or
     * other transformations) fits the width the spec allows. With no width limit it is maxSize.
     */
    static float fitTextSize(TextView view, int widthMeasureSpec, float maxSize, float minSize) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        CharSequence text = view.getText();
        TransformationMethod method = view.getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(text, view);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width <= 0 || text == null || text.length() == 0) {
            return maxSize;
        }
        TextPaint paint = new TextPaint(view.getPaint());
        float size = maxSize;
        paint.setTextSize(size);
        while (size > minSize && paint.measureText(text, 0, text.length()) > width) {
            size = Math.max(minSize, size - 1);
            paint.setTextSize(size);
        }
        return size;
    }
}
