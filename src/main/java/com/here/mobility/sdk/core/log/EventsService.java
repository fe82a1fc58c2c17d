/*
 * Stores each SDK event it receives in a local store instead of sending it at once. onCreate
 * builds an EventRecorder bound to the app context. recordLocal hands each event to that
 * recorder's manager to save. onDestroy releases the recorder. The recorder has to be set through
 * onCreate or onCreateInternal before events arrive or the service is destroyed.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.SdkInternal;

import java.io.IOException;

/**
 * Service that records given events locally.
 */
public class EventsService extends ObjectRecordService<SdkEvent> {
    public static final String LOG_TAG = EventsService.class.getSimpleName();
    public EventRecorder eventRecorder;

    @Override
    public void onCreate() {
        onCreateInternal(EventRecorder.newInstance().initServiceState(
                SdkInternal.getInstance().getAppContext()));
    }

    /**
     * Lets tests inject a recorder in place of the one onCreate builds.
     */
    @VisibleForTesting
    public void onCreateInternal(@NonNull EventRecorder eventRecorder) {
        this.eventRecorder = eventRecorder;
    }

    /**
     * Relies on onCreate having set eventRecorder first, otherwise this throws
     * NullPointerException.
     */
    @Override
    public void onDestroy() {
        eventRecorder.onDestroy();
    }

    @Override
    public void recordLocal(@NonNull SdkEvent event) {
        Logs.i(LOG_TAG, "Event recorded with id: " + event.getId());
        Logs.d(LOG_TAG, "Reported event " + event.toString());

        // A failed save is only logged, so the event is dropped and the caller sees no error.
        try {
            eventRecorder.getManager().saveItem(event);
        } catch (IOException e) {
            Logs.e(LOG_TAG, "Failed to record event with id: " + event.getId(), e);
        }
    }
}
