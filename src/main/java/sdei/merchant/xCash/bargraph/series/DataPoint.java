/*
 * Immutable point: x and y are set once in the constructor and returned unchanged by the two
 * DataPoint2 getters.
 */
package sdei.merchant.xCash.bargraph.series;

/**
 * A fixed (x, y) point.
 */
public class DataPoint implements DataPoint2 {
    private final double x;
    private final double y;

    public DataPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }
}
