/*
 * Draws a translucent overlay of a MapViewport's geometry: margin bands along the map edges,
 * padding bands just inside them, the diagonals of the whole map and of the margin-inset area, and
 * an X-shaped crosshair at the transform center. setMapViewport registers m_listener on the
 * viewport. Each viewport change recomputes every cached rectangle and line in
 * updateViewportMetrics, then requests a redraw, so onDraw only paints cached shapes. Until the
 * first change arrives, the caches keep their initial values.
 */
package com.here.mapcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

import com.here.components.mapcanvas.R;
import com.here.components.utils.Line;

/**
 * A debug view for {@link MapViewport}
 */
public class MapViewportDebugView extends View {
    public MapViewport m_viewport;
    /**
     * A single final instance, so setMapViewport can later remove the same object it added.
     * postInvalidate may be called from any thread, so the redraw request works whichever thread
     * the viewport notifies on.
     */
    public final MapViewport.OnChangedListener m_listener = () -> {
        updateViewportMetrics();
        MapViewportDebugView.this.postInvalidate();
    };

    public final Paint m_paddingPaint;
    public final Paint m_marginPaint;
    public final Paint m_mapDiagonalPaint;
    public final Paint m_viewportDiagonalPaint;
    public final Paint m_transformCenterPaint;

    /**
     * Full edge length of the crosshair in pixels, taken from a dimension resource;
     * updateViewportMetrics halves it for each arm.
     */
    public int m_transformCenterCrosshairSize;

    // caches, so we don't reallocate objects on each onDraw
    public final Rect m_marginTopRect;
    public final Rect m_marginLeftRect;
    public final Rect m_marginRightRect;
    public final Rect m_marginBottomRect;
    public final Rect m_paddingTopRect;
    public final Rect m_paddingLeftRect;
    public final Rect m_paddingRightRect;
    public final Rect m_paddingBottomRect;
    public final Line m_mapDiagonalLeftLine;
    public final Line m_mapDiagonalRightLine;
    public final Line m_viewportDiagonalLeftLine;
    public final Line m_viewportDiagonalRightLine;
    public final Line m_transformCenterLeft;
    public final Line m_transformCenterRight;

    public MapViewportDebugView(Context context) {
        super(context);

        m_paddingPaint = new Paint();
        m_paddingPaint.setColor(Color.CYAN);
        // setColor also sets alpha from the color, which is opaque here, so setAlpha must come
        // after it or the band would be drawn solid; 50 of 255 is roughly 20% opacity.
        m_paddingPaint.setAlpha(50);

        m_marginPaint = new Paint();
        m_marginPaint.setColor(Color.BLUE);
        m_marginPaint.setAlpha(50);

        m_mapDiagonalPaint = new Paint();
        m_mapDiagonalPaint.setColor(Color.MAGENTA);
        m_mapDiagonalPaint.setAlpha(50);
        m_mapDiagonalPaint.setStyle(Style.STROKE);
        m_mapDiagonalPaint.setStrokeWidth(5);
        // Intervals alternate on and off: a 50px dash, then a 100px gap, starting at phase 0.
        m_mapDiagonalPaint.setPathEffect(
            new DashPathEffect(new float[] { 50, 100 }, 0));

        m_viewportDiagonalPaint = new Paint();
        m_viewportDiagonalPaint.setColor(Color.BLUE);
        m_viewportDiagonalPaint.setAlpha(25);
        m_viewportDiagonalPaint.setStyle(Style.STROKE);
        m_viewportDiagonalPaint.setStrokeWidth(5);
        m_viewportDiagonalPaint.setPathEffect(new DashPathEffect(
            new float[] { 5, 10, 15, 20 }, 0));

        m_transformCenterPaint = new Paint();
        m_transformCenterPaint.setColor(Color.RED);
        m_transformCenterPaint.setAlpha(127);
        m_transformCenterPaint.setStyle(Style.STROKE);
        m_transformCenterPaint.setStrokeWidth(3);

        m_transformCenterCrosshairSize = getResources().getDimensionPixelSize(
            R.dimen.map_viewport_debug_transform_crosshair_size);

        m_marginTopRect = new Rect();
        m_marginLeftRect = new Rect();
        m_marginRightRect = new Rect();
        m_marginBottomRect = new Rect();

        m_paddingTopRect = new Rect();
        m_paddingLeftRect = new Rect();
        m_paddingRightRect = new Rect();
        m_paddingBottomRect = new Rect();

        m_mapDiagonalLeftLine = new Line();
        m_mapDiagonalRightLine = new Line();
        m_viewportDiagonalLeftLine = new Line();
        m_viewportDiagonalRightLine = new Line();

        m_transformCenterLeft = new Line();
        m_transformCenterRight = new Line();
    }

    /**
     * Reads m_viewport without a null check; its only caller is m_listener, which runs after a
     * viewport has been set.
     */
    private void updateViewportMetrics() {
        int mapWidth = m_viewport.getMapWidth();
        int mapHeight = m_viewport.getMapHeight();

        final PointF transformCenter = m_viewport.getTransformCenter();
        // Integer division, so an odd size loses a pixel: a size of 21 gives arms of 10 and a 20px
        // span on each axis.
        int halfCrossH = m_transformCenterCrosshairSize / 2;
        // The two lines form an X: Left runs top-left to bottom-right, Right runs top-right to
        // bottom-left. For center (100,200) and half 10, they are (90,190)-(110,210) and
        // (110,190)-(90,210).
        m_transformCenterLeft.startPoint.x = transformCenter.x - halfCrossH;
        m_transformCenterLeft.startPoint.y = transformCenter.y - halfCrossH;
        m_transformCenterLeft.endPoint.x = transformCenter.x + halfCrossH;
        m_transformCenterLeft.endPoint.y = transformCenter.y + halfCrossH;
        m_transformCenterRight.startPoint.x = transformCenter.x + halfCrossH;
        m_transformCenterRight.startPoint.y = transformCenter.y - halfCrossH;
        m_transformCenterRight.endPoint.x = transformCenter.x - halfCrossH;
        m_transformCenterRight.endPoint.y = transformCenter.y + halfCrossH;

        // Top and bottom bands span the full width, while left and right bands fill only the
        // height between them, so no corner is painted twice and darkened. For a 1000x2000 map
        // with top 100, bottom 200 and left 50: top is (0,0,1000,100), left is (0,100,50,1800) and
        // bottom is (0,1800,1000,2000).
        m_marginTopRect.set(
            0,
            0,
            mapWidth,
            m_viewport.getTopMarginPx());
        m_marginLeftRect.set(
            0,
            m_viewport.getTopMarginPx(),
            m_viewport.getLeftMarginPx(),
            mapHeight - m_viewport.getBottomMarginPx());
        m_marginRightRect.set(
            mapWidth - m_viewport.getRightMarginPx(),
            m_viewport.getTopMarginPx(),
            mapWidth,
            mapHeight - m_viewport.getBottomMarginPx());
        m_marginBottomRect.set(
            0,
            mapHeight - m_viewport.getBottomMarginPx(),
            mapWidth,
            mapHeight);

        // Padded values are measured from the map edge, as the subtractions from mapWidth and
        // mapHeight show. Each padding band therefore lies between the margin edge and the padded
        // edge; a top margin of 100 with padded top 150 gives a 50px-tall band. The no-overlap
        // layout of the margin bands is repeated inside the margins.
        m_paddingTopRect.set(
            m_viewport.getLeftMarginPx(),
            m_viewport.getTopMarginPx(),
            mapWidth - m_viewport.getRightMarginPx(),
            m_viewport.getPaddedTopMarginPx());
        m_paddingLeftRect.set(
            m_viewport.getLeftMarginPx(),
            m_viewport.getPaddedTopMarginPx(),
            m_viewport.getPaddedLeftMarginPx(),
            mapHeight - m_viewport.getPaddedBottomMarginPx());
        m_paddingRightRect.set(
            mapWidth - m_viewport.getPaddedRightMarginPx(),
            m_viewport.getPaddedTopMarginPx(),
            mapWidth - m_viewport.getRightMarginPx(),
            mapHeight - m_viewport.getPaddedBottomMarginPx());
        m_paddingBottomRect.set(
            m_viewport.getLeftMarginPx(),
            mapHeight - m_viewport.getPaddedBottomMarginPx(),
            mapWidth - m_viewport.getRightMarginPx(),
            mapHeight - m_viewport.getBottomMarginPx());

        // The map diagonals join opposite corners of the full map size, independent of any margin.
        m_mapDiagonalLeftLine.startPoint.x = 0;
        m_mapDiagonalLeftLine.startPoint.y = 0;
        m_mapDiagonalLeftLine.endPoint.x = mapWidth;
        m_mapDiagonalLeftLine.endPoint.y = mapHeight;
        m_mapDiagonalRightLine.startPoint.x = mapWidth;
        m_mapDiagonalRightLine.startPoint.y = 0;
        m_mapDiagonalRightLine.endPoint.x = 0;
        m_mapDiagonalRightLine.endPoint.y = mapHeight;

        // The viewport diagonals join opposite corners of the rectangle left after removing the
        // four margins, so they cross at that rectangle's center.
        m_viewportDiagonalLeftLine.startPoint.x = m_viewport.getLeftMarginPx();
        m_viewportDiagonalLeftLine.startPoint.y = m_viewport.getTopMarginPx();
        m_viewportDiagonalLeftLine.endPoint.x =
            mapWidth - m_viewport.getRightMarginPx();
        m_viewportDiagonalLeftLine.endPoint.y =
            mapHeight - m_viewport.getBottomMarginPx();
        m_viewportDiagonalRightLine.startPoint.x =
            mapWidth - m_viewport.getRightMarginPx();
        m_viewportDiagonalRightLine.startPoint.y = m_viewport.getTopMarginPx();
        m_viewportDiagonalRightLine.endPoint.x = m_viewport.getLeftMarginPx();
        m_viewportDiagonalRightLine.endPoint.y =
            mapHeight - m_viewport.getBottomMarginPx();
    }

    /**
     * Shapes are painted in this order: margins, padding, map diagonals, viewport diagonals,
     * crosshair. Later shapes therefore sit on top of earlier ones.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRect(m_marginTopRect, m_marginPaint);
        canvas.drawRect(m_marginLeftRect, m_marginPaint);
        canvas.drawRect(m_marginRightRect, m_marginPaint);
        canvas.drawRect(m_marginBottomRect, m_marginPaint);

        canvas.drawRect(m_paddingTopRect, m_paddingPaint);
        canvas.drawRect(m_paddingLeftRect, m_paddingPaint);
        canvas.drawRect(m_paddingRightRect, m_paddingPaint);
        canvas.drawRect(m_paddingBottomRect, m_paddingPaint);

        m_mapDiagonalLeftLine.draw(canvas, m_mapDiagonalPaint);
        m_mapDiagonalRightLine.draw(canvas, m_mapDiagonalPaint);

        m_viewportDiagonalLeftLine.draw(canvas, m_viewportDiagonalPaint);
        m_viewportDiagonalRightLine.draw(canvas, m_viewportDiagonalPaint);

        m_transformCenterLeft.draw(canvas, m_transformCenterPaint);
        m_transformCenterRight.draw(canvas, m_transformCenterPaint);
    }

    /**
     * Detaches m_listener from the previous viewport first, so that viewport no longer triggers
     * redraws here; passing null only detaches. Nothing is recomputed now, so the overlay keeps
     * its old shapes until the new viewport reports a change.
     */
    public void setMapViewport(@Nullable MapViewport viewport) {
        if (m_viewport != null) {
            m_viewport.removeListener(m_listener);
            m_viewport = null;
        }

        if (viewport != null) {
            m_viewport = viewport;
            m_viewport.addListener(m_listener);
        }
    }
}
