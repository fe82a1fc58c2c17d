/*
 * Stand-in for the map SDK's map view (outside code that can't be had). No renderer: it draws its
 * map as a plain picture (a background by scheme, the map's objects where they project, traffic
 * events orange, the position indicator) with the map's centre, zoom level, scheme, tilt and traffic written on it, and
 * hands touches to its MapGesture.
 */
package com.here.android.mpa.mapping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.PositioningManager;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the SDK's MapView, which renders map tiles with OpenGL, this view paints on a Canvas: a
 * flat background, the Map's objects projected to pixels, a dot for the position, and text giving
 * the centre, zoom, scheme, tilt and traffic. It repaints through a change listener on the Map
 * that posts an invalidate.
 */
public class MapView extends View {
    private Map m_map;
    private final MapGesture m_gesture;
    private final PositionIndicator m_positionIndicator = new PositionIndicator();
    private final CopyOnWriteArrayList<OnMapRenderListener> m_renderListeners = new CopyOnWriteArrayList<>();
    private final Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable m_invalidate = this::postInvalidate;
    private int m_copyrightLogoVisibility = VISIBLE;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_gesture = new MapGesture(context, this);
    }

    public void setMap(Map map) {
        if (m_map != null) {
            m_map.removeChangeListener(m_invalidate);
        }
        m_map = map;
        if (map != null) {
            map.addChangeListener(m_invalidate);
            // a view not laid out yet leaves the map the size of the view that showed it last
            if (getWidth() > 0 && getHeight() > 0) {
                map.setSize(getWidth(), getHeight());
            }
        }
        invalidate();
    }

    public Map getMap() {
        return m_map;
    }

    public MapGesture getMapGesture() {
        return m_gesture;
    }

    public PositionIndicator getPositionIndicator() {
        return m_positionIndicator;
    }

    public void addOnMapRenderListener(OnMapRenderListener listener) {
        m_renderListeners.addIfAbsent(listener);
    }

    public void removeOnMapRenderListener(OnMapRenderListener listener) {
        m_renderListeners.remove(listener);
    }

    public void setCopyrightLogoVisibility(int visibility) {
        m_copyrightLogoVisibility = visibility;
        invalidate();
    }

    /** Nothing runs between draws: nothing to pause or resume. */
    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (m_map != null) {
            m_map.setSize(width, height);
        }
        for (OnMapRenderListener listener : m_renderListeners) {
            listener.onSizeChanged(width, height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return m_gesture.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long start = SystemClock.uptimeMillis();
        for (OnMapRenderListener listener : m_renderListeners) {
            listener.onPreDraw();
        }
        Map map = m_map;
        boolean night = map != null && map.getMapScheme().contains("night");
        boolean satellite = map != null && (map.getMapScheme().contains("satellite") || map.getMapScheme().contains("hybrid"));
        // A single flat colour stands in for the SDK's rendered map. A scheme name containing
        // "night" picks the dark colour, otherwise one containing "satellite" or "hybrid" picks
        // green, and any other scheme picks the light colour.
        canvas.drawColor(night ? Color.rgb(40, 44, 52) : satellite ? Color.rgb(92, 110, 72) : Color.rgb(236, 232, 224));
        if (map != null) {
            for (MapObject object : map.getMapObjects()) {
                if (object.isVisibleAt(map.getZoomLevel())) {
                    draw(canvas, map, object);
                }
            }
            if (m_positionIndicator.isVisible() && PositioningManager.getInstance().hasValidPosition()) {
                PointF p = map.projectToPixel(PositioningManager.getInstance().getPosition().getCoordinate()).getResult();
                m_paint.setStyle(Paint.Style.FILL);
                m_paint.setColor(Color.rgb(0, 120, 255));
                canvas.drawCircle(p.x, p.y, 12, m_paint);
            }
            GeoCoordinate center = map.getCenter();
            m_paint.setStyle(Paint.Style.FILL);
            m_paint.setColor(night ? Color.WHITE : Color.BLACK);
            m_paint.setTextSize(28);
            // below the top bars that apps lay over a map's top edge
            canvas.drawText(String.format(Locale.US, "%.5f, %.5f  zoom %.1f", center.getLatitude(),
                    center.getLongitude(), map.getZoomLevel()), 16, 92, m_paint);
            canvas.drawText(map.getMapScheme() + (map.getTilt() > 0 ? String.format(Locale.US, "  tilt %.0f", map.getTilt()) : "")
                    + (map.isTrafficInfoVisible() ? "  traffic" : ""), 16, 128, m_paint);
            if (m_copyrightLogoVisibility == VISIBLE) {
                canvas.drawText("map stand-in", getWidth() - 200, getHeight() - 20, m_paint);
            }
        }
        long time = SystemClock.uptimeMillis() - start;
        for (OnMapRenderListener listener : m_renderListeners) {
            listener.onPostDraw(true, time);
        }
    }

    private void draw(Canvas canvas, Map map, MapObject object) {
        if (object instanceof MapRoute && ((MapRoute) object).getRoute() != null) {
            drawLine(canvas, map, ((MapRoute) object).getRoute().getRouteGeometry(), ((MapRoute) object).getColor(), 10);
        } else if (object instanceof MapPolyline) {
            MapPolyline polyline = (MapPolyline) object;
            drawLine(canvas, map, polyline.getPolyline().getAllPoints(), polyline.getLineColor(), polyline.getLineWidth());
        } else if (object instanceof MapCircle) {
            MapCircle circle = (MapCircle) object;
            PointF p = map.projectToPixel(circle.getCenter()).getResult();
            float radius = (float) (circle.getRadius() / map.getScaleFromZoomLevel(map.getZoomLevel()));
            m_paint.setStyle(Paint.Style.FILL);
            m_paint.setColor(circle.getFillColor());
            canvas.drawCircle(p.x, p.y, radius, m_paint);
            m_paint.setStyle(Paint.Style.STROKE);
            m_paint.setStrokeWidth(circle.getLineWidth());
            m_paint.setColor(circle.getLineColor());
            canvas.drawCircle(p.x, p.y, radius, m_paint);
        } else if (object.anchor() != null) {
            PointF p = map.projectToPixel(object.anchor()).getResult();
            Bitmap icon = object instanceof MapMarker && ((MapMarker) object).getIcon() != null
                    ? ((MapMarker) object).getIcon().getBitmap() : null;
            if (icon != null) {
                PointF anchor = ((MapMarker) object).getAnchorPoint();
                canvas.drawBitmap(icon, p.x - (anchor != null ? anchor.x : icon.getWidth() / 2f),
                        p.y - (anchor != null ? anchor.y : icon.getHeight()), m_paint);
            } else {
                m_paint.setStyle(Paint.Style.FILL);
                // a traffic event orange, other places red
                m_paint.setColor(object instanceof TrafficEventObject ? Color.rgb(255, 140, 0) : Color.rgb(220, 50, 50));
                canvas.drawCircle(p.x, p.y, 10, m_paint);
            }
        }
    }

    private void drawLine(Canvas canvas, Map map, List<GeoCoordinate> points, int color, int width) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = map.projectToPixel(points.get(i)).getResult();
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        m_paint.setStyle(Paint.Style.STROKE);
        m_paint.setStrokeWidth(width);
        m_paint.setColor(color);
        canvas.drawPath(path, m_paint);
    }
}
