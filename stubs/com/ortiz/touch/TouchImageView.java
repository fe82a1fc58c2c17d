/*
 * Stand-in for the TouchImageView library (com.ortiz.touch, an ImageView that zooms by pinch and
 * double tap; not served on Maven Central): the zoom factor lives between 1 and the maximum zoom,
 * pinches and double taps change it and scale the view, and a listener hears zoom starts, ends
 * and double taps.
 */
package com.ortiz.touch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    /** Hears the zoom gestures. */
    public interface OnZoomListener {
        void doubleTap();

        void zoomStarted();

        void zoomEnded();
    }

    private float m_maxZoom = 3f;
    private float m_currentZoom = 1f;
    private OnZoomListener m_listener;
    private final ScaleGestureDetector m_scaleDetector;
    private final GestureDetector m_gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        if (m_listener != null) {
                            m_listener.zoomStarted();
                        }
                        return true;
                    }

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        setZoom(m_currentZoom * detector.getScaleFactor());
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        if (m_listener != null) {
                            m_listener.zoomEnded();
                        }
                    }
                });
        m_gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return performClick();
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (m_listener != null) {
                            m_listener.doubleTap();
                        }
                        setZoom(m_currentZoom > 1f ? 1f : m_maxZoom);
                        return true;
                    }
                });
    }

    public float getCurrentZoom() {
        return m_currentZoom;
    }

    /** Also brings the current zoom back within the new maximum. */
    public void setMaxZoom(float maxZoom) {
        m_maxZoom = maxZoom;
        setZoom(m_currentZoom);
    }

    public void setListener(OnZoomListener listener) {
        m_listener = listener;
    }

    /**
     * Scales the whole view about its centre with setScaleX and setScaleY, unlike the library,
     * which scales the image through its matrix inside the view, so here a zoomed view can spread
     * past its own bounds.
     */
    private void setZoom(float zoom) {
        m_currentZoom = Math.max(1f, Math.min(zoom, m_maxZoom));
        setScaleX(m_currentZoom);
        setScaleY(m_currentZoom);
    }

    /**
     * Only pinches and taps are handled; a zoomed image cannot be dragged or flung, unlike the
     * library, which pans it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        m_scaleDetector.onTouchEvent(event);
        m_gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
