package sdei.merchant.xCash.bargraph.series;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sdei.merchant.xCash.bargraph.GraphView;

/**
 * Data and colour of a series, given in x order. While drawing, a series registers where each
 * point landed on screen, so a tap can find the point under it; the graph then draws that point's
 * highlight.
 */
public abstract class BaseSeries<E extends DataPoint2> implements Series2<E> {
    /**
     * Taps farther than this many pixels from every point select none.
     */
    private static final float TAP_RADIUS = 60.0F;

    private final List<E> data;
    private final Map<PointF, E> dataPoints = new LinkedHashMap<>();
    private int color = 0xFF0077CC;
    private GraphView graphView;
    private E tapped;

    public BaseSeries(E[] data) {
        this.data = Arrays.asList(data);
    }

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * The line or bar colour.
     */
    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The points from the last one before from to the first one after until, so that a line
     * reaching past either edge can be drawn up to it.
     */
    @Override
    public Iterator<E> getValues(double from, double until) {
        List<E> values = new ArrayList<>();
        E before = null;
        for (E point : data) {
            if (point.getX() < from) {
                before = point;
                continue;
            }
            if (before != null) {
                values.add(before);
                before = null;
            }
            values.add(point);
            if (point.getX() > until) {
                break;
            }
        }
        return values.iterator();
    }

    @Override
    public double getLowestValueX() {
        return data.isEmpty() ? 0 : data.get(0).getX();
    }

    @Override
    public double getHighestValueX() {
        return data.isEmpty() ? 0 : data.get(data.size() - 1).getX();
    }

    @Override
    public double getLowestValueY() {
        double lowest = data.isEmpty() ? 0 : data.get(0).getY();
        for (E point : data) {
            lowest = Math.min(lowest, point.getY());
        }
        return lowest;
    }

    @Override
    public double getHighestValueY() {
        double highest = data.isEmpty() ? 0 : data.get(0).getY();
        for (E point : data) {
            highest = Math.max(highest, point.getY());
        }
        return highest;
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public void attachTo(GraphView graphView) {
        this.graphView = graphView;
    }

    protected void registerDataPoint(float x, float y, E value) {
        dataPoints.put(new PointF(x, y), value);
    }

    protected void resetDataPoints() {
        dataPoints.clear();
    }

    /**
     * Selects the drawn point nearest to the tap, or none if all are out of reach, and redraws.
     */
    @Override
    public void handleTap(float clickX, float clickY) {
        E nearest = null;
        float nearestDistance = TAP_RADIUS;
        for (Map.Entry<PointF, E> entry : dataPoints.entrySet()) {
            float distance = (float) Math.hypot(entry.getKey().x - clickX, entry.getKey().y - clickY);
            if (distance <= nearestDistance) {
                nearest = entry.getValue();
                nearestDistance = distance;
            }
        }
        tapped = nearest;
        if (graphView != null) {
            graphView.invalidate();
        }
    }

    /**
     * Draws the highlight of the point last selected by a tap, if any.
     */
    public void drawTapped(GraphView graphView, Canvas canvas, boolean isSecondScale) {
        if (tapped != null) {
            drawHighlight(graphView, canvas, isSecondScale, tapped);
        }
    }

    public abstract void drawHighlight(GraphView graphView, Canvas canvas, boolean isSecondScale, DataPoint2 value);
}
