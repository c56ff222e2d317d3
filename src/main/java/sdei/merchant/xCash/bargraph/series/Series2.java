/*
 * Contract a graph view relies on for a data series. It covers the title and color, the extremes
 * of x and y, the values inside an x range, emptiness, one draw pass on a canvas, attachment to a
 * view, and handling a tap at pixel coordinates.
 */
package sdei.merchant.xCash.bargraph.series;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;

import sdei.merchant.xCash.bargraph.GraphView;

public interface Series2<E extends DataPoint2> {
    String getTitle();

    int getColor();

    Iterator<E> getValues(double from, double until);

    double getLowestValueX();

    double getLowestValueY();

    double getHighestValueX();

    double getHighestValueY();

    boolean isEmpty();

    void draw(GraphView graphView, Canvas canvas, boolean isSecondScale, int graphInitIndex, boolean commonData, ArrayList<String> xAxisLabels, int minimumMandCount);

    void attachTo(GraphView graphView);

    void handleTap(float clickX, float clickY);
}
