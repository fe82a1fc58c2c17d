package com.here.app.search;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapState;
import com.here.components.utils.TimeSource;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapEventDelegate;
import com.here.mapcanvas.MapEventDelegateAdapter;
import com.here.utils.Preconditions;

/**
 * Used to detect whether a Map transformation was manually initiated
 * by user (pan, zoom, etc.) or was a result of the app's internal logic,
 * due to the limitations of the current MapCanvasView APIs.
 */
public class ManualMapTransformDetector {

    public interface Listener {
        /**
         * Called when Map transformation ends
         *
         * @param mapState     the new Map state
         * @param manualPanEnd whether Map transformation was manually initiated by user
         */
        void onMapTransformEnd(@NonNull MapState mapState, boolean manualPanEnd);
    }

    public static final String LOG_TAG = ManualMapTransformDetector.class.getSimpleName();

    //max duration threshold for the transform start event to
    //be followed by the GoF focusOnRegion() calls
    public static final long MAX_GOFFOCUS_TO_TRANSFORM_START_TIME_MS = 600;

    //max duration threshold for the transform end event to
    //be preceded by the GoF focusOnRegion() calls, so they are
    //considered to belong to the same sequence of calls
    public static final long MAX_GOFFOCUS_TO_TRANSFORM_END_TIME_MS = 5000;

    //max delay between GoFs responsible for the same animation
    //note, that even if this is violated, the next Map transformation will be
    //correctly detected as GoF-issued, but only single GoF-issued Map
    //transformation will be detected then.
    public static final long MAX_GOF_INTER_TRANSFORM_TIME_MS = 400;

    /*Snapshot of time when MapEngine's focusOnRegion()
     * was triggered from the app code*/
    public long m_lastGOFFocusTime = 0;

    /*Snapshot of time when MapEngine's focusOnRegion()
     * transformation was completed*/
    public long m_lastGOFTransformEndTime = 0;

    public boolean m_inGOFTransform;

    public boolean m_inPan;

    @NonNull
    public final MapEventDelegate m_mapEventDelegate = new MapEventDelegateAdapter() {
        @Override
        public void onMapTransformStart() {
            final long now = m_timeSource.getCurrentTime();

            // A transform counts as app-triggered only outside a pan, and only if it starts within
            // 600 ms of the last reported focus or within 400 ms of the previous app-triggered
            // end. Example: focus at 1000, start at 1500, gap 500 < 600, so app-triggered.
            m_inGOFTransform = !m_inPan && ((now - m_lastGOFFocusTime < MAX_GOFFOCUS_TO_TRANSFORM_START_TIME_MS)
                    || ((now - m_lastGOFTransformEndTime < MAX_GOF_INTER_TRANSFORM_TIME_MS)));
            // Clearing the end time means a chain only links directly consecutive transforms.
            m_lastGOFTransformEndTime = 0;
        }

        @Override
        public void onMapTransformEnd(MapState mapState) {
            final long now = m_timeSource.getCurrentTime();
            // It stays app-triggered only if it also ends within 5000 ms of the focus report.
            // Example: focus at 1000, end at 6200, gap 5200, so it is reported as manual.
            final boolean inManualTransform = !(m_inGOFTransform &&
                    ((now - m_lastGOFFocusTime < MAX_GOFFOCUS_TO_TRANSFORM_END_TIME_MS)));
            if (!inManualTransform) {
                // Only app-triggered ends are recorded, so a following transform can chain onto
                // them.
                m_lastGOFTransformEndTime = now;
            }
            m_listener.onMapTransformEnd(Preconditions.checkNotNull(mapState), inManualTransform);
        }

        @Override
        public void onPanStart() {
            // A pan drops any pending focus report, so transforms during or after it are not
            // credited to the app.
            m_inPan = true;
            m_lastGOFFocusTime = 0;
            m_lastGOFTransformEndTime = 0;
        }


        @Override
        public void onPanEnd() {
            m_inPan = false;
            m_lastGOFFocusTime = 0;
            m_lastGOFTransformEndTime = 0;
        }
    };
    @NonNull
    public final TimeSource m_timeSource;
    @NonNull
    public final MapCanvasView m_mapCanvasView;
    @NonNull
    public final Listener m_listener;

    public ManualMapTransformDetector(@NonNull MapCanvasView mapCanvasView,
                                      @NonNull Listener listener) {
        this(mapCanvasView, new TimeSource(), listener);
    }

    public ManualMapTransformDetector(@NonNull MapCanvasView mapCanvasView,
                                      @NonNull TimeSource timeSource,
                                      @NonNull Listener listener) {
        m_mapCanvasView = mapCanvasView;
        m_timeSource = timeSource;
        m_listener = listener;
    }

    /**
     * Stores a snapshot of time, when some internal state transition causes a change
     * of GoF in the map_with_current_city state.
     * <p>
     * It is required that this method is "called" before the actual change
     * of GoF is poured down to the map_with_current_city state.
     */
    public void reportApplicationTriggeredMapTransform() {
        // Must be called before the app changes the map, or the next transform start is classified
        // as manual.
        m_lastGOFFocusTime = m_timeSource.getCurrentTime();
    }

    /**
     * One delegate receives both gesture and transform events; stop() removes both registrations.
     */
    public void start() {
        m_mapCanvasView.addMapGestureListener(m_mapEventDelegate);
        m_mapCanvasView.addMapTransformListener(m_mapEventDelegate);
    }

    public void stop() {
        m_mapCanvasView.removeMapGestureListener(m_mapEventDelegate);
        m_mapCanvasView.removeMapTransformListener(m_mapEventDelegate);
    }
}
