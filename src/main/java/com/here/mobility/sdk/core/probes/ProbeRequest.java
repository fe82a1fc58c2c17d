package com.here.mobility.sdk.core.probes;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.log.Logs;

/** Describes various aspects of probe collection sample frequency. */
public abstract class ProbeRequest<Manager> {

    /**
     * The unit of timeDiff depends on the caller. ProbeRecorder passes millisecond differences for
     * location requests and nanosecond differences for sensor requests, and it accepts a request's
     * first sample without calling shouldReportSample.
     */
    @NonNull public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeRequest.class, true);

    /**
     * Activates the sampling for this ProbeRequest
     */
    public abstract void activate(@NonNull AppContext appContext, @NonNull Manager manager);

    /**
     * Deactivates the sampling for this ProbeRequest
     */
    public abstract void deactivate(@NonNull AppContext appContext, @NonNull Manager manager);

    /**
     * Returns whether or not it is okay for listeners to report sensor events faster than the frequency requested.
     * @return true if it is okay to report events faster, false otherwise.
     */
    public abstract boolean getIsOkayToReportFaster();

    /**
     * Determines if the next probe should be collected based off of previous and current timestamp differences.
     * @param timeDiff the time difference between the current and the previously reported sample.
     * @return true if the next probe should be collected, false otherwise.
     */
    public abstract boolean shouldReportSample(long timeDiff);
}
