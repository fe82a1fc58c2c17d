/*
 * Starts or stops route recording when its dashboard button is clicked, then swaps the button's
 * image to match. Two trace recorders, NMEA and aptrace, are obtained from TraceRecorder for the
 * activity and are always started and stopped together.
 */
package com.here.guidance.drive.dashboard;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.guidance.R;
import com.here.components.mock.TraceRecorder;

public class RouteRecordingDriveDrawerButtonHandler implements View.OnClickListener {
    @NonNull
    public final TraceRecorder m_nmeaRecorder;

    @NonNull
    public final TraceRecorder m_aptraceRecorder;

    public RouteRecordingDriveDrawerButtonHandler(@NonNull Activity activity) {
        m_nmeaRecorder = TraceRecorder.getNmeaRecorder(activity);
        m_aptraceRecorder = TraceRecorder.getAptraceRecorder(activity);
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view type are ignored, since the image update needs a
        // DriveDashboardButton.
        if (view instanceof DriveDashboardButton) {
            DriveDashboardButton button = (DriveDashboardButton) view;
            toggleRecording();
            // The image is picked after toggling, so it shows the stop image while recording and
            // the start image otherwise.
            setUpRouteRecordingImage(button);
        }
    }

    private boolean isRecording() {
        return m_nmeaRecorder.isStarted() || m_aptraceRecorder.isStarted();
    }

    private void setUpRouteRecordingImage(DriveDashboardButton button) {
        if (isRecording()) {
            button.setImageResource(R.drawable.route_recording_stop);
        } else {
            button.setImageResource(R.drawable.route_recording_start);
        }
    }

    private void toggleRecording() {
        // Recording counts as on if either recorder runs, so a click with only one recorder
        // running stops both.
        if (isRecording()) {
            m_nmeaRecorder.stop();
            m_aptraceRecorder.stop();
        } else {
            m_nmeaRecorder.start();
            m_aptraceRecorder.start();
        }
    }
}
