/*
 * Builds a tooltip in two steps: create makes the bubble view at once, the chained setters store
 * colour, corner, hide options and text, and show() hands over to TooltipView.show, which reads
 * the stored options at that moment. The bubble is measured against the screen width and shown in
 * a PopupWindow centred above the anchor. A tap, the delayed auto-hide or a caller's close() all
 * end in popup.dismiss, and the popup's dismiss listener then calls the hide listener. Colour,
 * corner, click and auto-hide settings changed after show() do not reach a bubble already shown,
 * while text and text colour go straight to the view.
 */
package sdei.merchant.xCash.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Builds a text tooltip for a view and shows it in a popup next to that view.
 */
public class ViewTooltip {

    public enum Position {
        TOP
    }

    public interface TooltipHideListener {
        void onHide(View view);
    }

    private final View anchor;
    private final TooltipView tooltipView;
    private boolean autoHide = true;
    /**
     * Duration in milliseconds, used only while autoHide is true.
     */
    private long duration = 2000;
    private boolean clickToHide;
    private int color = Color.BLACK;
    /**
     * A corner of 0 gives square corners until setCorner is called.
     */
    private int corner;
    private TooltipHideListener hideListener;

    private ViewTooltip(Activity activity, View anchor) {
        this.anchor = anchor;
        // TooltipView is an inner class, so its show() reads this builder's fields directly.
        this.tooltipView = new TooltipView(activity);
    }

    public static ViewTooltip create(Activity activity, View anchor) {
        return new ViewTooltip(activity, anchor);
    }

    /**
     * When autoHide is true the tooltip closes by itself after duration milliseconds.
     */
    public ViewTooltip setAutoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    /**
     * Corner radius of the bubble in pixels.
     */
    public ViewTooltip setCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip setClickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip setOnHideListener(TooltipHideListener hideListener) {
        this.hideListener = hideListener;
        return this;
    }

    public ViewTooltip setColor(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip setTextColor(int textColor) {
        tooltipView.setTextColor(textColor);
        return this;
    }

    /**
     * TOP, the only position, is where the bubble always goes.
     */
    public ViewTooltip setPosition(Position position) {
        return this;
    }

    public ViewTooltip setText(String text) {
        tooltipView.setText(text);
        return this;
    }

    /**
     * Returning the bubble lets the caller close it before the timer does.
     */
    public TooltipView show() {
        tooltipView.show();
        return tooltipView;
    }

    /**
     * The bubble itself. isShown() is true while its popup is open; close() dismisses it and calls
     * the hide listener.
     */
    public class TooltipView extends AppCompatTextView {
        private PopupWindow popup;

        TooltipView(Context context) {
            super(context);
            // The padding is 10dp in pixels, between the bubble's edge and its text.
            int padding = (int) (context.getResources().getDisplayMetrics().density * 10);
            setPadding(padding, padding, padding, padding);
        }

        private void show() {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(color);
            bubble.setCornerRadius(corner);
            setBackground(bubble);
            if (clickToHide) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                    }
                });
            }

            // The bubble is centred on the anchor, kept on screen, and placed above it.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // AT_MOST the screen width lets long text wrap within the screen, and the unspecified
            // height lets the bubble grow to fit its lines.
            measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The bubble is centred on the anchor; with the anchor at x 100 and 40px wide and a
            // bubble 200px wide, x is 100 + (40-200)/2 = 20.
            int x = location[0] + (anchor.getWidth() - getMeasuredWidth()) / 2;
            // Clamping keeps the bubble on screen; for an anchor at 1000 on a 1080px screen, x
            // would be 920 and becomes 1080-200 = 880.
            x = Math.max(0, Math.min(x, screenWidth - getMeasuredWidth()));
            // The bubble's bottom edge meets the anchor's top edge; for an anchor near the top of
            // the screen this value can be negative.
            int y = location[1] - getMeasuredHeight();

            popup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The transparent popup background leaves only the rounded bubble drawable visible.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Every dismissal, from a tap, the timer or a caller, reaches this listener, which
            // passes the bubble view rather than the anchor.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (hideListener != null) {
                        hideListener.onHide(TooltipView.this);
                    }
                }
            });
            // With TOP|START gravity, x and y are taken from the top-left corner of the screen;
            // the anchor supplies the window to attach to.
            popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
            if (autoHide) {
                // The timer is posted on the bubble view itself.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, duration);
            }
        }

        public void close() {
            // The checks let close run more than once, as when the timer fires after a tap already
            // closed the bubble, and before show() has made a popup.
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
}
