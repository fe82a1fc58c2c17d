package com.here.components.mock;

import android.content.Context;
import android.location.LocationManager;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

import java.io.File;

/**
 * Injects predefined trace recordings into the operating system.
 */
public class Mocker {
    public static final String LOG_TAG = Mocker.class.getSimpleName();

    /**
     * The currently started mocker
     */
    public static TracePlayer s_currentlyRunningMocker;

    /**
     * Notifications
     */
    public static Listener s_listener = null;

    /**
     * Receives notifications from the Mocker
     */
    public interface Listener {
        /**
         * Notify that the trace has finished normally
         */
        void onPlayTraceFinished();
    }

    /**
     * @param traceFile The track record to mock
     */
    public static synchronized void createNewMock(Context context, @NonNull File traceFile,
                                                  float speedFactor,
                                                  boolean useTraceTime) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // Only one playback runs at a time. A second request shows a toast and leaves the running
        // player untouched.
        if (s_currentlyRunningMocker == null) {
            final TracePlayer player = new TracePlayer(Preconditions.checkNotNull(locationManager));
            s_currentlyRunningMocker = player;

            // On finish the player is cleared before the external listener runs, so isMocking is
            // already false inside the callback.
            s_currentlyRunningMocker.setListener(new TracePlayer.Listener() {
                @Override
                public void playTraceFinished() {
                    synchronized (Mocker.class) {
                        if (s_currentlyRunningMocker == player) {
                            s_currentlyRunningMocker = null;
                        }
                    }
                    // The listener is read once, so a concurrent setListener cannot change it
                    // between the check and the call.
                    Listener listener = s_listener;
                    if (listener != null) {
                        listener.onPlayTraceFinished();
                    }
                }
            });

            // A failed start clears the player so a later request can try again.
            if (!s_currentlyRunningMocker.start(traceFile, speedFactor, useTraceTime)) {
                // Starting wasn't successful.. reset..
                s_currentlyRunningMocker = null;
            }
        } else {
            Toast toast = Toast.makeText(context,
                    "Please stop the current playback before to start a new one",
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }
    }

    /**
     * Same effect as stopCurrentMockIfRunning.
     */
    public static void disableMocking() {
        stopCurrentMockIfRunning();
    }

    public static synchronized boolean isMocking() {
        return s_currentlyRunningMocker != null;
    }

    /**
     * Reset the mocker: forgets the listener and the current mocker without stopping it.
     */
    public static void reset() {
        s_currentlyRunningMocker = null;
        s_listener = null;
    }

    public static void setListener(Listener listener) {
        s_listener = listener;
    }

    /**
     * Starts the mocker unless a playback is already running.
     *
     * @param traceFile    identifies the mock that should be started
     * @param playbackFreq The playback speed factor
     * @param useTraceTime Whether the time of the trace is used
     */
    public static void startMocking(Context context, @NonNull File traceFile, float playbackFreq,
                                    boolean useTraceTime) {
        String message = "enableMocking loading trace: " + traceFile;
        try {
            // Any Throwable from creation or start is swallowed, so callers get no failure signal.
            // Check isMocking afterwards.
            createNewMock(context, traceFile, playbackFreq, useTraceTime);
        } catch (Throwable t) {
            // Suppress exceptions to protect application stability.
        }
    }

    /**
     * Stops any currently running track player.
     */
    public synchronized static void stopCurrentMockIfRunning() {
        // Stops and forgets the player. Does nothing when none is running.
        if (s_currentlyRunningMocker != null) {
            s_currentlyRunningMocker.stop();
            s_currentlyRunningMocker = null;
        }
    }

}
