// Stand-in for com.weigan.loopview.LoopView of the LoopView library: a small working replacement
// (own code, not the library's). A wheel of text items that loops: the selected item sits in the
// middle between two lines, its neighbours fade above and below, and a vertical drag turns the
// wheel, settling on the nearest item.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private int selectedItem;
    private float dragOffset;
    private float lastY;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
        itemHeight = 36 * density;
    }

    public final void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        selectedItem = 0;
        dragOffset = 0;
        invalidate();
    }

    public final int getSelectedItem() {
        return selectedItem;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (items.isEmpty())
            return;
        int shown = (int) (getHeight() / itemHeight / 2) + 2;
        for (int i = -shown; i <= shown; i++) {
            float y = centerY + i * itemHeight + dragOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f + 1));
            paint.setColor(Color.argb((int) (255 * (1 - distance * 0.7f)), 0x33, 0x33, 0x33));
            int index = Math.floorMod(selectedItem + i, items.size());
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // A whole item dragged past the middle makes its neighbour the selected one.
                while (!items.isEmpty() && Math.abs(dragOffset) >= itemHeight / 2) {
                    int step = dragOffset > 0 ? -1 : 1;
                    selectedItem = Math.floorMod(selectedItem + step, items.size());
                    dragOffset += step * itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel jumps straight back onto the selected item, with no fling
                // and no easing. The library's wheel keeps turning after a fling and then scrolls
                // smoothly to the nearest item.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
