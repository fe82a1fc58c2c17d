/*
 * Stand-in for the map SDK's gesture handling of a map view (outside code that can't be had):
 * taps, double taps, long presses, pans and pinches on the view are handed to the listeners in
 * priority order (highest first) until one consumes them; unconsumed pans and pinches move and
 * zoom the map.
 */
package com.here.android.mpa.mapping;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.here.android.mpa.common.ViewObject;

import java.util.ArrayList;
import java.util.List;

public class MapGesture {
    /**
     * This stub never calls onMultiFingerManipulationStart, onMultiFingerManipulationEnd,
     * onPinchLocked, onRotateLocked, onRotateEvent, onTiltEvent or onTwoFingerTapEvent, unlike the
     * SDK, which calls them for the matching gestures; the return value of onLongPressEvent is
     * also ignored here.
     */
    public interface OnGestureListener {
        void onPanStart();

        void onPanEnd();

        void onMultiFingerManipulationStart();

        void onMultiFingerManipulationEnd();

        boolean onMapObjectsSelected(List<ViewObject> objects);

        boolean onTapEvent(PointF point);

        boolean onDoubleTapEvent(PointF point);

        void onPinchLocked();

        boolean onPinchZoomEvent(float scaleFactor, PointF point);

        void onRotateLocked();

        boolean onRotateEvent(float angle);

        boolean onTiltEvent(float angle);

        boolean onLongPressEvent(PointF point);

        void onLongPressRelease();

        boolean onTwoFingerTapEvent(PointF point);
    }

    private interface Call {
        boolean on(OnGestureListener listener);
    }

    private static final class Entry {
        final OnGestureListener listener;
        final int priority;

        Entry(OnGestureListener listener, int priority) {
            this.listener = listener;
            this.priority = priority;
        }
    }

    private final MapView m_view;
    private final List<Entry> m_listeners = new ArrayList<>();
    private final GestureDetector m_detector;
    private final ScaleGestureDetector m_scaleDetector;
    private boolean m_singleTap = true;
    private boolean m_doubleTap = true;
    private boolean m_longPress = true;
    private boolean m_panning = true;
    private boolean m_pinch = true;
    private boolean m_panStarted;
    private boolean m_longPressed;

    MapGesture(Context context, MapView view) {
        m_view = view;
        m_detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!m_singleTap) {
                    return false;
                }
                PointF point = new PointF(e.getX(), e.getY());
                Map map = m_view.getMap();
                List<ViewObject> objects = map != null ? map.getSelectedObjects(point) : new ArrayList<>();
                if (!objects.isEmpty() && dispatch(l -> l.onMapObjectsSelected(objects))) {
                    return true;
                }
                return dispatch(l -> l.onTapEvent(point));
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!m_doubleTap) {
                    return false;
                }
                PointF point = new PointF(e.getX(), e.getY());
                if (!dispatch(l -> l.onDoubleTapEvent(point)) && m_view.getMap() != null) {
                    m_view.getMap().setZoomLevel(m_view.getMap().getZoomLevel() + 1);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (m_longPress) {
                    m_longPressed = true;
                    PointF point = new PointF(e.getX(), e.getY());
                    dispatch(l -> l.onLongPressEvent(point));
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!m_panning || m_view.getMap() == null) {
                    return false;
                }
                if (!m_panStarted) {
                    m_panStarted = true;
                    dispatch(l -> {
                        l.onPanStart();
                        return false;
                    });
                }
                m_view.getMap().pan(new PointF(e2.getX() + dx, e2.getY() + dy), new PointF(e2.getX(), e2.getY()));
                return true;
            }
        });
        m_scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!m_pinch || m_view.getMap() == null) {
                    return false;
                }
                float factor = detector.getScaleFactor();
                PointF point = new PointF(detector.getFocusX(), detector.getFocusY());
                if (!dispatch(l -> l.onPinchZoomEvent(factor, point))) {
                    Map map = m_view.getMap();
                    map.setZoomLevel(map.getZoomLevel() + Math.log(factor) / Math.log(2));
                }
                return true;
            }
        });
    }

    /** Hands a touch event of the view to the detectors. */
    boolean onTouchEvent(MotionEvent event) {
        m_scaleDetector.onTouchEvent(event);
        boolean handled = m_detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (m_panStarted) {
                m_panStarted = false;
                dispatch(l -> {
                    l.onPanEnd();
                    return false;
                });
            }
            if (m_longPressed) {
                m_longPressed = false;
                dispatch(l -> {
                    l.onLongPressRelease();
                    return false;
                });
            }
        }
        return handled;
    }

    /** Calls the listeners, highest priority first, until one consumes the event. */
    private boolean dispatch(Call call) {
        List<Entry> entries;
        synchronized (m_listeners) {
            entries = new ArrayList<>(m_listeners);
        }
        for (Entry entry : entries) {
            if (call.on(entry.listener)) {
                return true;
            }
        }
        return false;
    }

    /**
     * deliverOnlyIfConsumed is ignored in this stub. A listener is reached only while no
     * higher-priority listener has consumed the event, whereas the SDK takes this flag into
     * account when delivering events.
     */
    public void addOnGestureListener(OnGestureListener listener, int priority, boolean deliverOnlyIfConsumed) {
        synchronized (m_listeners) {
            removeOnGestureListener(listener);
            int index = 0;
            while (index < m_listeners.size() && m_listeners.get(index).priority >= priority) {
                index++;
            }
            m_listeners.add(index, new Entry(listener, priority));
        }
    }

    public void removeOnGestureListener(OnGestureListener listener) {
        synchronized (m_listeners) {
            m_listeners.removeIf(entry -> entry.listener == listener);
        }
    }

    public void setAllGesturesEnabled(boolean enabled) {
        m_singleTap = m_doubleTap = m_longPress = m_panning = m_pinch = enabled;
    }

    public void setSingleTapEnabled(boolean enabled) {
        m_singleTap = enabled;
    }

    public void setDoubleTapEnabled(boolean enabled) {
        m_doubleTap = enabled;
    }

    public void setLongPressEnabled(boolean enabled) {
        m_longPress = enabled;
    }

    public void setPanningEnabled(boolean enabled) {
        m_panning = enabled;
    }

    public void setPinchEnabled(boolean enabled) {
        m_pinch = enabled;
    }

    /** The plain map neither flicks, rotates, tilts nor takes two-finger taps. */
    public void setKineticFlickEnabled(boolean enabled) {
    }

    public void setRotateEnabled(boolean enabled) {
    }

    public void setTiltEnabled(boolean enabled) {
    }

    public void setTwoFingerTapEnabled(boolean enabled) {
    }

    /** Pinches zoom about the centre in either case. */
    public void setFixedMapCenterOnMapRotateZoom(boolean fixed) {
    }
}
