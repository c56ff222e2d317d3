package sdei.merchant.xCash.bargraph;

import java.util.ArrayList;
import java.util.List;

import sdei.merchant.xCash.bargraph.series.Series2;

/**
 * The graph's main y scale, and the x range shared by both scales: from the lowest to the
 * highest x of all series.
 */
public class Viewport extends GraphScale {

    Viewport(GraphView graphView) {
        super(graphView);
    }

    private List<Series2<?>> allSeries() {
        List<Series2<?>> all = new ArrayList<>(getSeries());
        all.addAll(graphView.getSecondScale().getSeries());
        return all;
    }

    /**
     * @param completeRange unused: the x range always follows the data
     */
    public double getMinX(boolean completeRange) {
        double lowest = Double.NaN;
        for (Series2<?> s : allSeries()) {
            if (!s.isEmpty() && !(s.getLowestValueX() >= lowest)) {
                lowest = s.getLowestValueX();
            }
        }
        return Double.isNaN(lowest) ? 0 : lowest;
    }

    /**
     * @param completeRange unused: the x range always follows the data
     */
    public double getMaxX(boolean completeRange) {
        double lowest = getMinX(true);
        double highest = lowest;
        for (Series2<?> s : allSeries()) {
            if (!s.isEmpty()) {
                highest = Math.max(highest, s.getHighestValueX());
            }
        }
        return highest > lowest ? highest : lowest + 1;
    }
}
