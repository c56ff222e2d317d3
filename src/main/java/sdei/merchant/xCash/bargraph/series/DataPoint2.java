package sdei.merchant.xCash.bargraph.series;

/**
 * A point a series plots: x along the graph, y up the scale.
 */
public interface DataPoint2 {
    double getX();

    double getY();
}
