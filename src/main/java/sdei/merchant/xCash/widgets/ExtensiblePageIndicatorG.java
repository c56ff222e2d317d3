/*
 * Draws a row of light grey dots, one per page of the bound pager's adapter, and a dark grey
 * rounded bar that starts on the current page's dot and widens by the scroll offset times the dot
 * spacing. bindViewPager makes the view the pager's page-change listener and resets position and
 * offset, and the two page callbacks update those fields and redraw. onMeasure and onDraw both
 * read the page count through getCount, which is 0 until a pager with an adapter is bound, so
 * nothing is drawn before then.
 */
package sdei.merchant.xCash.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager. The current page's dot stretches toward the next one while
 * the user swipes, then settles on the page selected.
 */
public class ExtensiblePageIndicatorG extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF selectedRect = new RectF();
    private final float radius;
    private ViewPager viewPager;
    private int position;
    private float offset;

    public ExtensiblePageIndicatorG(Context context) {
        this(context, null);
    }

    public ExtensiblePageIndicatorG(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius is 4dp in pixels; at density 2 it is 8px, so each dot is 16px wide and dot
        // centres are 32px apart.
        radius = context.getResources().getDisplayMetrics().density * 4;
    }

    /**
     * Follows the pager's pages from now on; a pager bound before is let go.
     */
    public void bindViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        // Taking the pager's current item with offset 0 puts the bar on the right dot before any
        // scroll callback arrives.
        position = pager.getCurrentItem();
        offset = 0;
        // The measured width depends on the new pager's page count, so a new layout pass is
        // needed, not only a redraw.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        // With no pager or no adapter this is 0, and onMeasure then asks for just 2 radii of
        // width.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots are 2 radii wide with 2 radii between them, plus one radius of margin around.
        int width = (int) (Math.max(getCount() * 4 - 2, 0) * radius + 2 * radius) + getPaddingLeft() + getPaddingRight();
        // Height is the 2-radius dot plus one radius above and one below.
        int height = (int) (4 * radius) + getPaddingTop() + getPaddingBottom();
        // For 3 pages and radius 8 the wanted width is (3*4-2)*8+16 = 96px plus padding;
        // resolveSize lets the parent's spec cap or replace it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 4 * radius;
        // The row spans count*step - 2*radius and is centred; for width 96, 3 pages and radius 8,
        // firstX is (96-80)/2+8 = 16, giving dots at 16, 48 and 80.
        float firstX = (getWidth() - (count * step - 2 * radius)) / 2 + radius;
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX + i * step, centerY, radius, paint);
        }
        float selectedX = firstX + position * step;
        // The bar's left edge is the selected dot's left edge and its right edge moves offset*step
        // past that dot; at offset 0 it covers the dot exactly, and at offset 0.5 its right edge
        // reaches 24px past the dot's centre when step is 32 and radius 8.
        selectedRect.set(selectedX - radius, centerY - radius, selectedX + offset * step + radius, centerY + radius);
        paint.setColor(Color.DKGRAY);
        canvas.drawRoundRect(selectedRect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe the pager reports the left-hand page here with an offset from 0 up to 1
        // toward the next page.
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Resetting the offset shrinks the bar back to a single dot on the selected page.
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
