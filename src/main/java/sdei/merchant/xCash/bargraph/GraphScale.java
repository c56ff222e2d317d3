package sdei.merchant.xCash.bargraph;

import java.util.ArrayList;
import java.util.List;

import sdei.merchant.xCash.bargraph.series.Series2;

/**
 * A y scale and the series drawn against it. Each bound is the one set, or else follows the
 * data: from 0 (or the lowest value if negative) up to the highest value.
 */
public class GraphScale {
    protected final GraphView graphView;
    private final List<Series2<?>> series = new ArrayList<>();
    private Double minY;
    private Double maxY;

    GraphScale(GraphView graphView) {
        this.graphView = graphView;
    }

    public void setMinY(double minY) {
        this.minY = minY;
        graphView.invalidate();
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
        graphView.invalidate();
    }

    public void addSeries(Series2<?> s) {
        s.attachTo(graphView);
        series.add(s);
        graphView.invalidate();
    }

    List<Series2<?>> getSeries() {
        return series;
    }

    /**
     * @param completeRange true for the data's bound even when one is set
     */
    public double getMinY(boolean completeRange) {
        if (!completeRange && minY != null) {
            return minY;
        }
        double lowest = 0;
        for (Series2<?> s : series) {
            if (!s.isEmpty()) {
                lowest = Math.min(lowest, s.getLowestValueY());
            }
        }
        return lowest;
    }

    /**
     * @param completeRange true for the data's bound even when one is set
     */
    public double getMaxY(boolean completeRange) {
        if (!completeRange && maxY != null) {
            return maxY;
        }
        double lowest = getMinY(true);
        double highest = lowest;
        for (Series2<?> s : series) {
            if (!s.isEmpty()) {
                highest = Math.max(highest, s.getHighestValueY());
            }
        }
        // A flat range would leave nothing to scale by.
        return highest > lowest ? highest : lowest + 1;
    }
}
