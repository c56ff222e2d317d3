/*
 * Draws a series as straight segments between consecutive points inside the graph's content
 * rectangle, with optional dots at points, a filled area beneath the line, and a grow-in
 * animation. draw maps each visible value from the viewport x range and the viewport or
 * second-scale y range to pixels. It clips every segment to the content box, then either strokes
 * it at once or adds it to linePath to be stroked once at the end. Animation timing lives in
 * fields, so it carries over between draw calls, and each call posts another frame while a segment
 * is still growing. drawHighlight reuses linePaint, whose color and width the last draw set.
 */
package sdei.merchant.xCash.bargraph.series;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Iterator;

import sdei.merchant.xCash.bargraph.GraphView;

/**
 * Point type E must extend DataPoint2; the constructor hands the array to BaseSeries and then
 * builds the paints, paths and style through init.
 */
public class LineGraphSeries<E extends DataPoint2> extends BaseSeries<E> {
    /**
     * Per-series drawing options; defaults are a 5 px stroke, no fill or dots, a 10 px dot radius
     * and a fill color at alpha 100 of 255.
     */
    private final class LineStyle {
        private int thickness;
        private boolean drawBackground;
        private boolean drawDataPoints;
        private float dataPointsRadius;
        private int color;

        private LineStyle() {
            this.thickness = 5;
            this.drawBackground = false;
            this.drawDataPoints = false;
            this.dataPointsRadius = 10.0F;
            this.color = Color.argb(100, 172, 218, 255);
        }
    }

    private LineStyle style;
    /**
     * When set, replaces linePaint for the strokes and dots in draw; drawHighlight keeps using
     * linePaint.
     */
    private Paint customPaint;
    private Paint linePaint;
    private Paint backgroundPaint;
    private Paint highlightPaint;
    private Path backgroundPath;
    private Path linePath;
    /**
     * With factor 2, getInterpolation returns t to the fourth power, so the grow-in starts slowly:
     * t = 0.5 yields 0.0625.
     */
    private AccelerateInterpolator interpolator;
    private boolean animated;
    /**
     * Wall-clock milliseconds at which the current animation started; 0 means no animation has
     * begun.
     */
    private long animationStart;
    /**
     * X value of the last point whose animation finished; points at or before it draw at full
     * length, and NaN means none has finished yet.
     */
    private double animationLastX = Double.NaN;
    /**
     * Counts clock restarts; while it is below 15, each animated segment resets animationStart to
     * the current time.
     */
    private int animationCounter;
    /**
     * When true, segments collect in linePath and are stroked in one drawPath call after the loop,
     * instead of one drawLines call each.
     */
    private boolean drawAsPath = false;

    public LineGraphSeries(E[] data) {
        super(data);
        this.init();
    }

    protected void init() {
        this.style = new LineStyle();
        this.linePaint = new Paint();
        // Round caps and STROKE style are set once here; draw only updates the width and color on
        // each pass.
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint = new Paint();
        this.highlightPaint = new Paint();
        // Translucent black (alpha 80) fill for the halo drawn by drawHighlight.
        this.highlightPaint.setColor(Color.argb(80, 0, 0, 0));
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.backgroundPath = new Path();
        this.linePath = new Path();
        this.interpolator = new AccelerateInterpolator(2.0F);
    }

    private void drawSegment(Canvas canvas, float[] pts, Paint paint) {
        // A two-point line whose ends coincide is not drawn.
        if (pts.length == 4 && pts[0] == pts[2] && pts[1] == pts[3]) {
            return;
        }

        canvas.drawLines(pts, paint);
    }

    @Override
    public void draw(GraphView graphView, Canvas canvas, boolean isSecondScale, int graphInitIndex, boolean commonData, ArrayList<String> xAxisLabels, int minimumMandCount) {
        this.resetDataPoints();
        // Viewport bounds are read with false, the same flag used for both y ranges here and in
        // drawHighlight.
        double maxX = graphView.getViewport().getMaxX(false);
        double minX = graphView.getViewport().getMinX(false);
        double maxY;
        double minY;
        if (isSecondScale) {
            maxY = graphView.getSecondScale().getMaxY(false);
            minY = graphView.getSecondScale().getMinY(false);
        } else {
            maxY = graphView.getViewport().getMaxY(false);
            minY = graphView.getViewport().getMinY(false);
        }

        // Values are fetched for the viewport's x range only.
        Iterator<E> values = this.getValues(minX, maxX);
        this.linePaint.setStrokeWidth((float) this.style.thickness);
        this.linePaint.setColor(this.getColor());
        this.backgroundPaint.setColor(this.style.color);
        // customPaint, if set, takes the place of linePaint for every segment and dot below.
        Paint paint = this.customPaint == null ? this.linePaint : this.customPaint;
        this.linePath.reset();
        if (this.style.drawBackground) {
            this.backgroundPath.reset();
        }

        // With a zero y range ratY can become NaN; NaN ends are caught by the check before
        // drawing.
        double diffY = maxY - minY;
        double diffX = maxX - minX;
        float contentHeight = graphView.getGraphContentHeight();
        float contentWidth = graphView.getGraphContentWidth();
        float contentLeft = graphView.getGraphContentLeft();
        float contentTop = graphView.getGraphContentTop();
        // x position from which the animated segments grow
        float animationReferenceX = contentLeft;
        // prevEndX and prevEndY hold the previous point in pixels, measured from the content's
        // left edge and bottom with y growing upward.
        double prevEndX = 0.0D;
        double prevEndY = 0.0D;
        double lastEndY = 0.0D;
        double lastEndX = 0.0D;
        int i = 0;
        // NaN until the first segment is stroked, then the x of the last stroked end, used to find
        // segments ending on nearly the same column.
        float lastRenderedX = Float.NaN;
        float startX;
        // -1 marks that the fill polygon has not been opened yet; once it is, startX and startY
        // hold its first corner.
        float startY = startX = -1.0F;
        // segments ending on nearly the same x are collapsed into one vertical line
        boolean sameXPending = false;
        float minYOnSameX = 0.0F;
        float maxYOnSameX = 0.0F;
        while (values.hasNext()) {
            E value = values.next();
            // ratY is the value's share of the y range: minY 0, maxY 100 and value 25 give 0.25,
            // and a 400 px content height puts y 100 px above the bottom.
            double ratY = (value.getY() - minY) / diffY;
            double y = ratY * contentHeight;
            double valX = value.getX();
            // Same scaling for x: minX 0, maxX 10, value 4 and a 500 px width give x = 200 px from
            // the content's left edge.
            double x = contentWidth * ((valX - minX) / diffX);
            // Each point after the first closes a segment from the previous one; the first point
            // can only get a dot, in the else branch below.
            if (i > 0) {
                double endX;
                double endY;
                boolean isOverdraw;
                // A point past the right edge is replaced by the place where the segment meets
                // that edge. For example, previous (400, 100), current (600, 300) and width 500
                // give endY = 100 + 100 * 200 / 200 = 200.
                if (x > contentWidth) {
                    endX = contentWidth;
                    endY = prevEndY + (contentWidth - prevEndX) * (y - prevEndY) / (x - prevEndX);
                    isOverdraw = true;
                } else {
                    endX = x;
                    endY = y;
                    isOverdraw = false;
                }

                boolean skip;
                boolean isOverdrawY;
                // End below the bottom: if the start is below too, the segment is skipped;
                // otherwise endX moves to where the segment crosses y = 0, and endY is clamped
                // there.
                if (endY < 0.0D) {
                    if (prevEndY < 0.0D) {
                        skip = true;
                    } else {
                        // E.g. start (100, 50), end (200, -50): endX = 100 + (-50) * 100 / (-100)
                        // = 150.
                        endX = prevEndX + (0.0D - prevEndY) * (endX - prevEndX) / (endY - prevEndY);
                        skip = false;
                    }

                    isOverdrawY = true;
                    isOverdraw = true;
                    endY = 0.0D;
                } else {
                    skip = false;
                    isOverdrawY = false;
                }

                // Same rule for an end above the top, with contentHeight as the limit.
                if (endY > contentHeight) {
                    if (prevEndY > contentHeight) {
                        skip = true;
                    } else {
                        endX = prevEndX + (contentHeight - prevEndY) * (endX - prevEndX) / (endY - prevEndY);
                    }

                    endY = contentHeight;
                    isOverdrawY = true;
                    isOverdraw = true;
                }

                double beginX;
                // A start left of the content is moved to x = 0, and prevEndY becomes the
                // segment's height there, interpolated from both ends.
                if (prevEndX < 0.0D) {
                    beginX = 0.0D;
                    prevEndY = endY - (0.0D - endX) * (endY - prevEndY) / (prevEndX - endX);
                } else {
                    beginX = prevEndX;
                }

                // One extra pixel right of contentLeft is added to every x drawn by this method.
                float offsetX = contentLeft + 1.0F;
                // Captured before the start is clipped in y, so the fill polygon can run along the
                // clamped border from the unclipped x.
                float borderStartX = (float) beginX + offsetX;
                // A start below the bottom slides beginX along the segment to y = 0; for a skipped
                // segment it is only clamped.
                if (prevEndY < 0.0D) {
                    if (!skip) {
                        beginX = endX - (0.0D - endY) * (endX - beginX) / (prevEndY - endY);
                    }

                    prevEndY = 0.0D;
                    isOverdrawY = true;
                }

                if (prevEndY > contentHeight) {
                    if (!skip) {
                        beginX = endX - (contentHeight - endY) * (endX - beginX) / (prevEndY - endY);
                    }

                    prevEndY = contentHeight;
                    isOverdrawY = true;
                }

                // Canvas y grows downward, so a height above the bottom becomes contentTop +
                // contentHeight - y; top 20, height 400 and y 100 give 320.
                float drawStartX = (float) beginX + offsetX;
                float drawStartY = (float) (contentTop - prevEndY) + contentHeight;
                float drawEndX = (float) endX + offsetX;
                float drawEndY = (float) (contentTop - endY) + contentHeight;
                // An end left of its start is not drawn.
                if (drawEndX < drawStartX) {
                    skip = true;
                }

                float animatedEndX;
                // NaN pixel heights, such as from 0/0 when the y range is zero, are not drawn.
                if (!skip && !Float.isNaN(drawStartY) && !Float.isNaN(drawEndY)) {
                    if (this.animated) {
                        // Points at or before animationLastX draw at full length and move the
                        // reference to their end, so later segments grow out from there.
                        if (!Double.isNaN(this.animationLastX) && !(this.animationLastX < valX)) {
                            animationReferenceX = drawEndX;
                            animatedEndX = animationReferenceX;
                        } else {
                            long mark = System.currentTimeMillis();
                            // The first animated segment starts the clock, and up to 15 later ones
                            // restart it at the current time. After that the start stays fixed and
                            // progress grows with elapsed time.
                            if (this.animationStart == 0L) {
                                this.animationStart = mark;
                                this.animationCounter = 0;
                            } else if (this.animationCounter < 15) {
                                this.animationStart = mark;
                                ++this.animationCounter;
                            }

                            // Progress runs over 333 ms: 166 ms elapsed gives about 0.5, which the
                            // interpolator turns into about 0.06 of the distance from the
                            // reference.
                            float progress = (mark - this.animationStart) / 333.0F;
                            float interpolatedProgress = this.interpolator.getInterpolation(progress);
                            // While progress is at most 1, both x ends are scaled toward
                            // animationReferenceX and another frame is posted. Past 1, the point's
                            // x is recorded in animationLastX.
                            if (progress <= 1.0D) {
                                // The start is clamped so it never lies left of the reference.
                                drawStartX = Math.max((drawStartX - animationReferenceX) * interpolatedProgress + animationReferenceX, animationReferenceX);
                                animatedEndX = (drawEndX - animationReferenceX) * interpolatedProgress + animationReferenceX;
                                ViewCompat.postInvalidateOnAnimation(graphView);
                            } else {
                                this.animationLastX = valX;
                                animatedEndX = drawEndX;
                            }
                        }
                    } else {
                        animatedEndX = drawEndX;
                    }

                    // Dots and tap registration happen only for ends not moved by clipping; the
                    // dot uses the animated x, while the registered position uses the final x.
                    if (!isOverdraw) {
                        if (this.style.drawDataPoints) {
                            Paint.Style oldStyle = paint.getStyle();
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(animatedEndX, drawEndY, this.style.dataPointsRadius, paint);
                            paint.setStyle(oldStyle);
                        }

                        this.registerDataPoint(drawEndX, drawEndY, value);
                    }

                    // In path mode each segment becomes its own subpath, starting at its own start
                    // point.
                    if (this.drawAsPath) {
                        this.linePath.moveTo(drawStartX, drawStartY);
                    }

                    // An end within 0.3 px of the last stroked x is not stroked. Its y joins a
                    // min/max run, seeded from both ends of the first such segment, which is later
                    // drawn as one vertical line at that x. lastRenderedX does not move here, so
                    // the run is measured against its first column.
                    if (!Float.isNaN(lastRenderedX) && !(Math.abs(drawEndX - lastRenderedX) > 0.3F)) {
                        if (sameXPending) {
                            minYOnSameX = Math.min(minYOnSameX, drawEndY);
                            maxYOnSameX = Math.max(maxYOnSameX, drawEndY);
                        } else {
                            minYOnSameX = Math.min(drawStartY, drawEndY);
                            maxYOnSameX = Math.max(drawStartY, drawEndY);
                            sameXPending = true;
                        }
                    } else {
                        if (this.drawAsPath) {
                            this.linePath.lineTo(animatedEndX, drawEndY);
                        } else {
                            if (sameXPending) {
                                // The collapsed run is drawn before a segment at a new column is
                                // stroked.
                                this.drawSegment(canvas, new float[]{lastRenderedX, minYOnSameX, lastRenderedX, maxYOnSameX}, paint);
                                sameXPending = false;
                            }

                            this.drawSegment(canvas, new float[]{drawStartX, drawStartY, animatedEndX, drawEndY}, paint);
                        }

                        lastRenderedX = drawEndX;
                    }
                } else {
                    // Skipped segments still feed the fill polygon and the closing corner, using
                    // their unanimated end.
                    animatedEndX = drawEndX;
                }

                if (this.style.drawBackground) {
                    // When the segment was clipped in y, the fill first runs along the clamped
                    // border to the clipped start. It either opens there at the unclipped start x
                    // or continues from its current point.
                    if (isOverdrawY) {
                        if (startX == -1.0F) {
                            this.backgroundPath.moveTo(borderStartX, drawStartY);
                            startY = drawStartY;
                        } else {
                            borderStartX = startX;
                        }

                        this.backgroundPath.lineTo(drawStartX, drawStartY);
                        startX = borderStartX;
                    }

                    // Otherwise the first drawn segment opens the polygon at its own start, which
                    // becomes the corner the fill closes back to.
                    if (startX == -1.0F) {
                        this.backgroundPath.moveTo(drawStartX, drawStartY);
                        startX = drawStartX;
                        startY = drawStartY;
                    }

                    this.backgroundPath.lineTo(drawStartX, drawStartY);
                    this.backgroundPath.lineTo(animatedEndX, drawEndY);
                }

                // Kept for closing the fill polygon after the loop.
                lastEndX = animatedEndX;
                lastEndY = drawEndY;
            } else if (this.style.drawDataPoints) {
                float ptX = (float) x + (contentLeft + 1.0F);
                float ptY = (float) (contentTop - y) + contentHeight;
                if (ptX >= contentLeft && ptY <= contentTop + contentHeight) {
                    if (this.animated && (Double.isNaN(this.animationLastX) || this.animationLastX < valX)) {
                        long mark = System.currentTimeMillis();
                        if (this.animationStart == 0L) {
                            this.animationStart = mark;
                        }

                        float offset = (mark - this.animationStart) / 333.0F;
                        float input = this.interpolator.getInterpolation(offset);
                        if (offset <= 1.0D) {
                            ptX = (ptX - animationReferenceX) * input + animationReferenceX;
                            ViewCompat.postInvalidateOnAnimation(graphView);
                        } else {
                            this.animationLastX = valX;
                        }
                    }

                    Paint.Style oldStyle = paint.getStyle();
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(ptX, ptY, this.style.dataPointsRadius, paint);
                    paint.setStyle(oldStyle);
                    this.registerDataPoint(ptX, ptY, value);
                }
            }

            ++i;
            // The unclipped position is kept, so the next segment clips from the real previous
            // point.
            prevEndY = y;
            prevEndX = x;
        }

        // A run still pending at the end of the data is drawn here.
        if (sameXPending && !this.drawAsPath) {
            this.drawSegment(canvas, new float[]{lastRenderedX, minYOnSameX, lastRenderedX, maxYOnSameX}, paint);
        }

        if (this.drawAsPath) {
            canvas.drawPath(this.linePath, paint);
        }

        if (this.style.drawBackground && startX != -1.0F) {
            float bottom = contentHeight + contentTop;
            // Closes the fill: down from the last end to the bottom, left along the bottom to the
            // first corner's x, and back up. Edges that would have zero length are left out.
            if (lastEndY != bottom) {
                this.backgroundPath.lineTo((float) lastEndX, bottom);
            }

            this.backgroundPath.lineTo(startX, bottom);
            if (startY != bottom) {
                this.backgroundPath.lineTo(startX, startY);
            }

            canvas.drawPath(this.backgroundPath, this.backgroundPaint);
        }
    }

    /**
     * Marks a tapped point with a 30 px translucent halo and a 23 px dot in the line paint. It
     * uses the second scale y range when isSecondScale is set, else the viewport y range.
     */
    @Override
    public void drawHighlight(GraphView graphView, Canvas canvas, boolean isSecondScale, DataPoint2 value) {
        // Uses the same value-to-pixel mapping as draw, but without its extra 1 px x offset.
        double diffX = graphView.getViewport().getMaxX(false) - graphView.getViewport().getMinX(false);
        double graphWidth = (graphView.getGraphContentWidth());
        double maxY = isSecondScale ? graphView.getSecondScale().getMaxY(false) : graphView.getViewport().getMaxY(false);
        double minY = isSecondScale ? graphView.getSecondScale().getMinY(false) : graphView.getViewport().getMinY(false);
        double diffY = maxY - minY;
        double graphHeight = (graphView.getGraphContentHeight());
        double valX = value.getX() - graphView.getViewport().getMinX(false);
        double graphLeft = graphView.getGraphContentLeft();
        double valY = value.getY() - minY;
        double graphTop = graphView.getGraphContentTop();
        // E.g. minX 0, maxX 10, width 500, left 40 and value x 4 give ptX = 4 * 500 / 10 + 40 =
        // 240.
        float ptX = (float) (valX * graphWidth / diffX + graphLeft);
        float ptY = (float) (graphTop + graphHeight - valY * graphHeight / diffY);
        canvas.drawCircle(ptX, ptY, 30.0F, this.highlightPaint);
        // Switches linePaint to FILL for the dot, then restores the previous style so the strokes
        // in draw are unaffected; the dot's color is whatever draw last set.
        Paint.Style oldStyle = this.linePaint.getStyle();
        this.linePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(ptX, ptY, 23.0F, this.linePaint);
        this.linePaint.setStyle(oldStyle);
    }

    /**
     * Read on the next draw; when on, draw also resets backgroundPath and fills it with the style
     * color.
     */
    public void setDrawBackground(boolean drawBackgroundEnabled) {
        this.style.drawBackground = drawBackgroundEnabled;
    }

    /**
     * ARGB color for the fill below the line, replacing the alpha-100 default.
     */
    public void setBackgroundColor(int color) {
        this.style.color = color;
    }
}
