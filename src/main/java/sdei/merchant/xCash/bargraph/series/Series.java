package sdei.merchant.xCash.bargraph.series;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

import sdei.merchant.xCash.bargraph.GraphView;

/**
 * Draws a series as bars rising from the bottom of the graph, each centred on its x and half as
 * wide as the step between neighbouring points, optionally with its value printed above it.
 */
public class Series<E extends DataPoint2> extends BaseSeries<E> {
    private final Paint barPaint = new Paint();
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint();
    private final RectF bar = new RectF();
    /**
     * The smallest x step between neighbouring points, 1 for a single point
     */
    private final double step;
    private boolean drawValuesOnTop;

    public Series(E[] data) {
        super(data);
        double smallest = 0;
        for (int i = 1; i < data.length; i++) {
            double gap = data[i].getX() - data[i - 1].getX();
            if (gap > 0 && (smallest == 0 || gap < smallest)) {
                smallest = gap;
            }
        }
        step = smallest == 0 ? 1 : smallest;
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(30.0F);
        valuePaint.setColor(Color.BLACK);
        highlightPaint.setColor(Color.argb(80, 0, 0, 0));
    }

    public void setDrawValuesOnTop(boolean drawValuesOnTop) {
        this.drawValuesOnTop = drawValuesOnTop;
    }

    public void setValuesOnTopSize(float size) {
        valuePaint.setTextSize(size);
    }

    public void setValuesOnTopColor(int color) {
        valuePaint.setColor(color);
    }

    /**
     * Puts the bar of value into bar, in screen coordinates.
     */
    private void locateBar(GraphView graphView, boolean isSecondScale, DataPoint2 value) {
        double minX = graphView.getViewport().getMinX(false);
        double diffX = graphView.getViewport().getMaxX(false) - minX;
        double minY = isSecondScale ? graphView.getSecondScale().getMinY(false) : graphView.getViewport().getMinY(false);
        double maxY = isSecondScale ? graphView.getSecondScale().getMaxY(false) : graphView.getViewport().getMaxY(false);
        float width = graphView.getGraphContentWidth();
        float height = graphView.getGraphContentHeight();
        float barWidth = (float) (step / diffX * width / 2);
        float centerX = graphView.getGraphContentLeft() + (float) ((value.getX() - minX) / diffX * width);
        float bottom = graphView.getGraphContentTop() + height;
        float top = bottom - (float) ((value.getY() - minY) / (maxY - minY) * height);
        bar.set(centerX - barWidth / 2, Math.min(top, bottom), centerX + barWidth / 2, bottom);
    }

    @Override
    public void draw(GraphView graphView, Canvas canvas, boolean isSecondScale, int graphInitIndex, boolean commonData, ArrayList<String> xAxisLabels, int minimumMandCount) {
        resetDataPoints();
        double minX = graphView.getViewport().getMinX(false);
        double maxX = graphView.getViewport().getMaxX(false);
        float left = graphView.getGraphContentLeft();
        float top = graphView.getGraphContentTop();
        barPaint.setColor(getColor());
        Iterator<E> values = getValues(minX, maxX);
        while (values.hasNext()) {
            E value = values.next();
            locateBar(graphView, isSecondScale, value);
            // Bars are cut at the content area's edges.
            canvas.save();
            canvas.clipRect(left, top, left + graphView.getGraphContentWidth(), top + graphView.getGraphContentHeight());
            canvas.drawRect(bar, barPaint);
            canvas.restore();
            registerDataPoint(bar.centerX(), bar.top, value);
            // Values are printed only for bars wholly inside, not for those on the edges.
            if (drawValuesOnTop && value.getX() > minX && value.getX() < maxX) {
                float baseline = Math.max(bar.top - valuePaint.getTextSize() / 3, valuePaint.getTextSize());
                canvas.drawText(format(value.getY()), bar.centerX(), baseline, valuePaint);
            }
        }
    }

    /**
     * Whole values without decimals: 12.0 reads "12".
     */
    private static String format(double y) {
        return y == Math.rint(y) ? String.valueOf((long) y) : String.valueOf(y);
    }

    /**
     * Shades the tapped bar.
     */
    @Override
    public void drawHighlight(GraphView graphView, Canvas canvas, boolean isSecondScale, DataPoint2 value) {
        locateBar(graphView, isSecondScale, value);
        canvas.drawRect(bar, highlightPaint);
    }
}
