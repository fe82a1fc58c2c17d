package com.here.mapcanvas;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.here.android.mpa.mapping.OnMapRenderListener;
import com.here.android.mpa.mapping.MapView;

/**
 * An utility class for counting and displaying a current frame rate of
 * a given {@link MapView}. The fps value is counted every frame and
 * displayed only in a given interval. Interval settings are not configurable.
 */
class FpsCollector {

    /** UI handler */
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    /** View where text is displayed */
    private final TextView m_textView;
    /**
     * Volatile because the render callback writes it and the UI-thread runnable reads it.
     */
    private volatile int m_fps;
    private MapView m_mapUi;

    private int m_counter;
    private long m_accuTime;

    /**
     * Ui update is done only in an interval for performance reasons
     */
    private final Runnable m_updateTextRunnable = new Runnable() {
        @Override
        public void run() {
            m_textView.setText(
                    (int)m_mapUi.getMap().getZoomLevel() + ":" + m_fps);
        }
    };

    /**
     * Collects the delay, since frames are not always the same size.
     */
    private final OnMapRenderListener m_mapRenderListener = new OnMapRenderListener.OnMapRenderListenerAdapter() {
        @Override
        public void onPostDraw(boolean invalidated, long time) {
            // The average is taken over 60 frames. For example, 60 frames totalling 1200 ms
            // average 20 ms, which gives 50 fps.
            final int avgFrameCount = 60; // 60 for one second on every device
            m_accuTime += time;
            m_counter++;
            if (m_counter == avgFrameCount) {
                m_counter = 0;
                // Cast to double so the division keeps the fraction before fps is truncated to an
                // int.
                final double avgTime = m_accuTime / (double)avgFrameCount;
                m_accuTime = 0;
                m_fps = (int)(1000 / avgTime);

                // m_fps will be updated in other thread, so updating view is posted back to UI thread
                m_handler.post(new Runnable() {
                    @Override
                    public void run() {
                        m_handler.post(m_updateTextRunnable);
                    }
                });
            }
        }
    };

    public FpsCollector(TextView textView) {
        m_textView = textView;
    }

    /**
     * A null map turns display off. A non-null map first detaches any previous map, then attaches
     * the new one.
     */
    public void setEnabled(MapView mapUi) {
        if (m_mapUi != null) {
            m_mapUi.removeOnMapRenderListener(m_mapRenderListener);
            m_handler.removeCallbacksAndMessages(null); // stop updating ui
            m_mapUi = null;
            m_textView.setVisibility(View.GONE);
        }
        // The counters reset on every call, so a newly attached map starts with a fresh 60-frame
        // window.
        m_fps = 0;
        m_counter = 0;
        m_accuTime = 0;

        if (mapUi != null) {
            m_mapUi = mapUi;
            // Shows empty text until the first 60-frame average is posted.
            m_textView.setText("");
            m_textView.setVisibility(View.VISIBLE);
            m_mapUi.addOnMapRenderListener(m_mapRenderListener);
        }
    }
}
