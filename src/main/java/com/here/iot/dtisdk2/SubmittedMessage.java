package com.here.iot.dtisdk2;

import android.os.Parcelable;

import com.google.errorprone.annotations.Immutable;

/**
 * Represents a message that was just submitted to the cloud by this SDK instance.
 * It's main use case is for allowing application to self-visualize the event notifications
 * that are submitted by this client.
 */
@Immutable
public interface SubmittedMessage extends Parcelable {

    /**
     *
     * Returns the code and sub-code identifying the original trigger or detection reason
     * of an event that was submitted
     * @return code and sub-code identifying the original trigger or detection reason
     * of an event that was submitted
     */
    DtiCause cause();

    /**
     * Returns the center point of the area in which this message was intended to notify other subscribers
     * @return the center point of the area in which this message was intended to notify other subscribers
     */
    DtiLocation location();

    /**
     * Returns the Unix system time in milliseconds for which this event was submitted.
     * Note that since submission is a heavy and lengthy process, submission itself will take some seconds to complete.
     * Therefore the value returned here will be earlier than the true time of completion of this message.
     *
     * @return the Unix system time in milliseconds for which this event was submitted
     */
    long timeMs();
}
