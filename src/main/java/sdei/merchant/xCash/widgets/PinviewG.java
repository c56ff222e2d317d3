package sdei.merchant.xCash.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * PIN or code entry: one cell per character, each drawn as the character above a line, filled
 * from the keyboard. The number of cells is the layout's android:maxLength (6 if none).
 */
public class PinviewG extends AppCompatEditText {

    public enum InputType {
        NUMBER
    }

    /**
     * onPinChanged is called on every change; the others have empty defaults, so a listener
     * overrides only those it needs.
     */
    public interface PinEventListener {
        void onPinChanged(String pin);

        /**
         * Called when the entry gains or loses focus.
         */
        default void onPinStateChanged(PinviewG pinview, boolean isFocused) {
        }

        /**
         * Called when every cell is filled; fromUser is false when setValue filled them.
         */
        default void onDataEntered(PinviewG pinview, boolean fromUser) {
        }

        /**
         * Called right after onDataEntered.
         */
        default void onPinCompleted(PinviewG pinview, boolean fromUser) {
        }
    }

    private final int pinLength;
    private final Paint linePaint = new Paint();
    private final TextPaint cellPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private PinEventListener listener;
    private boolean settingValue;

    public PinviewG(Context context) {
        this(context, null);
    }

    public PinviewG(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinLength = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        setBackground(null);
        setCursorVisible(false);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        cellPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                String pin = s.toString();
                listener.onPinChanged(pin);
                if (pin.length() == pinLength) {
                    listener.onDataEntered(PinviewG.this, !settingValue);
                    listener.onPinCompleted(PinviewG.this, !settingValue);
                }
            }
        });
    }

    public void setPinViewEventListener(PinEventListener listener) {
        this.listener = listener;
    }

    public String getValue() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Fills the cells with the value, cut to the number of cells.
     */
    public void setValue(String value) {
        settingValue = true;
        setText(value);
        settingValue = false;
        setSelection(getValue().length());
    }

    /**
     * NUMBER, the only type, opens the number keyboard.
     */
    public void setInputType(InputType inputType) {
        setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Opens the entry as a tap would: focus and the soft keyboard.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return handled;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (listener != null) {
            listener.onPinStateChanged(this, focused);
        }
    }

    /**
     * Typing always goes to the end, so the cells fill in order.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        int end = getText() == null ? 0 : getText().length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Without a fixed width the entry is 48dp per cell.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = (int) (getResources().getDisplayMetrics().density * 48 * pinLength);
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), getMeasuredHeight());
        }
    }

    /**
     * Draws the cells instead of the plain text: the next cell to fill gets the line in the text
     * colour while focused, the others in the hint colour.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence shown = getValue();
        TransformationMethod method = getTransformationMethod();
        if (method != null) {
            shown = method.getTransformation(shown, this);
        }
        cellPaint.set(getPaint());
        cellPaint.setTextAlign(Paint.Align.CENTER);
        cellPaint.setColor(getCurrentTextColor());
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) pinLength;
        float gap = cellWidth / 8;
        float lineY = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        cellPaint.getTextBounds("0", 0, 1, bounds);
        float baseline = (getPaddingTop() + lineY + bounds.height()) / 2;
        for (int i = 0; i < pinLength; i++) {
            float left = getPaddingLeft() + i * cellWidth;
            boolean next = isFocused() && i == Math.min(shown.length(), pinLength - 1);
            linePaint.setColor(next ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawLine(left + gap, lineY, left + cellWidth - gap, lineY, linePaint);
            if (i < shown.length()) {
                canvas.drawText(shown, i, i + 1, left + cellWidth / 2, baseline, cellPaint);
            }
        }
    }
}
