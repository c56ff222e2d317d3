/*
 * Callback that receives the series and the data point a tap hit.
 */
package sdei.merchant.xCash.bargraph.series;

public interface OnDataPointTapListener {
    void onTap(Series2 series, DataPoint2 dataPoint);
}
