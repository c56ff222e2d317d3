package sdei.merchant.xCash.bargraph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sdei.merchant.xCash.bargraph.series.BaseSeries;
import sdei.merchant.xCash.bargraph.series.Series2;

/**
 * Plots series without axes: the main series against the viewport's y scale, the others against
 * the second scale, all over the same x range, with the x labels below. A band of one label
 * height is kept free above the content for values printed on top of bars.
 */
public class GraphView extends View {
    private final Viewport viewport = new Viewport(this);
    private GraphScale secondScale = new GraphScale(this);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numLabels;
    private ArrayList<String> labels;
    private int minimumMandCount;
    private boolean commonData;
    private ArrayList<String> legend;

    public GraphView(Context context) {
        this(context, null);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Viewport getViewport() {
        return viewport;
    }

    public GraphScale getSecondScale() {
        return secondScale;
    }

    /**
     * Drops the second scale's series and bounds.
     */
    public void clearSecondScale() {
        secondScale = new GraphScale(this);
        invalidate();
    }

    public List<Series2<?>> getSeries() {
        return viewport.getSeries();
    }

    public void addSeries(Series2<?> s) {
        viewport.addSeries(s);
    }

    public void removeAllSeries() {
        viewport.getSeries().clear();
        invalidate();
    }

    /**
     * Sets the x labels, numLabels of them spread evenly from the left to the right edge. An empty
     * label shows the legend entry at the same index, if any. labels, minimumMandCount and
     * commonData are also handed to every series' draw.
     */
    public void setLabels(int numLabels, ArrayList<String> labels, int minimumMandCount, boolean commonData, ArrayList<String> legend) {
        this.numLabels = numLabels;
        this.labels = labels;
        this.minimumMandCount = minimumMandCount;
        this.commonData = commonData;
        this.legend = legend;
        invalidate();
    }

    private int getLabelBand() {
        return (int) (labelPaint.getTextSize() * 1.6F);
    }

    public int getGraphContentLeft() {
        return getPaddingLeft();
    }

    public int getGraphContentTop() {
        return getPaddingTop() + getLabelBand();
    }

    public int getGraphContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getGraphContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom() - 2 * getLabelBand();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getGraphContentWidth() <= 0 || getGraphContentHeight() <= 0) {
            return;
        }
        drawSeries(canvas, viewport.getSeries(), false);
        drawSeries(canvas, secondScale.getSeries(), true);
        drawLabels(canvas);
    }

    private void drawSeries(Canvas canvas, List<Series2<?>> seriesList, boolean isSecondScale) {
        for (int i = 0; i < seriesList.size(); i++) {
            Series2<?> s = seriesList.get(i);
            s.draw(this, canvas, isSecondScale, i, commonData, labels, minimumMandCount);
            if (s instanceof BaseSeries) {
                ((BaseSeries<?>) s).drawTapped(this, canvas, isSecondScale);
            }
        }
    }

    /**
     * A label that would overlap the one drawn before it is skipped; labels at the edges are
     * moved inward to stay whole.
     */
    private void drawLabels(Canvas canvas) {
        if (labels == null || numLabels == 0) {
            return;
        }
        float baseline = getGraphContentTop() + getGraphContentHeight() + labelPaint.getTextSize() * 1.3F;
        float gap = labelPaint.getTextSize() / 2;
        float lastRight = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < numLabels && i < labels.size(); i++) {
            String label = labels.get(i);
            if ((label == null || label.isEmpty()) && legend != null && i < legend.size()) {
                label = legend.get(i);
            }
            if (label == null || label.isEmpty()) {
                continue;
            }
            float halfWidth = labelPaint.measureText(label) / 2;
            float x = getGraphContentLeft() + (numLabels == 1 ? 0.5F : i / (float) (numLabels - 1)) * getGraphContentWidth();
            x = Math.max(halfWidth, Math.min(getWidth() - halfWidth, x));
            if (x - halfWidth < lastRight + gap) {
                continue;
            }
            canvas.drawText(label, x, baseline, labelPaint);
            lastRight = x + halfWidth;
        }
    }

    /**
     * A touch selects the nearest point of each series, which is then highlighted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (Series2<?> s : viewport.getSeries()) {
                s.handleTap(event.getX(), event.getY());
            }
            for (Series2<?> s : secondScale.getSeries()) {
                s.handleTap(event.getX(), event.getY());
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
