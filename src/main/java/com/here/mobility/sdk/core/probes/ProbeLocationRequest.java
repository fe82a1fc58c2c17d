/*
 * Value type describing one location probe: a sampling interval, an optional max wait time, and
 * whether samples may be reported faster than the interval. It can be serialized with a versioned
 * coder and parcelled. Activating or deactivating it registers or unregisters it with the
 * ProbeLocationManager, which merges it with the other requests. shouldReportSample applies the
 * rate rule to a single sample.
 */
package com.here.mobility.sdk.core.probes;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.log.Logs;

import java.io.IOException;

@AutoValue
public abstract class ProbeLocationRequest extends ProbeRequest<ProbeLocationManager> implements Parcelable {
    @NonNull
    public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeLocationRequest.class, true);
    @NonNull
    public static final ObjectCoder<ProbeLocationRequest> CODER =
            new VersionedObjectCoder<ProbeLocationRequest>(0 /*currentVersion*/) {
                @NonNull
                @Override
                public ProbeLocationRequest readObject(@NonNull Input input, int objectVersion) throws IOException {
                    return ProbeLocationRequest.create(
                            input.readLong(),
                            input.readNullableLong(),
                            input.readBoolean());
                }

                @Override
                public void writeObject(
                        @NonNull ProbeLocationRequest object,
                        @NonNull Output output) throws IOException {
                    output.writeLong(object.getIntervalMs());
                    output.writeNullableLong(object.getMaxWaitTimeMs());
                    output.writeBoolean(object.getIsOkayToReportFaster());
                }
            };

    public static ProbeLocationRequest create(
            long intervalMs,
            @Nullable Long maxWaitTimeMs,
            boolean isOkayToReportFaster) {
        // AutoValue gives value equality, so two requests with the same three fields are one
        // element in the manager's set.
        return new AutoValue_ProbeLocationRequest(intervalMs, maxWaitTimeMs, isOkayToReportFaster);
    }

    @Override
    public void activate(@NonNull AppContext appContext, @NonNull ProbeLocationManager probeManager) {
        LOG.d("Activating location probe with interval: " + getIntervalMs() + " maxWaitTime: " + getMaxWaitTimeMs() + " OK to report faster: " + getIsOkayToReportFaster());
        // The boolean from register is ignored, so a request refused for lack of permission is
        // only logged and is not retried here.
        probeManager.register(this);
    }

    @Override
    public void deactivate(@NonNull AppContext appContext, @NonNull ProbeLocationManager probeManager) {
        LOG.d("Deactivating location probe with interval: " + getIntervalMs() + " maxWaitTime: " + getMaxWaitTimeMs() + " OK to report faster: " + getIsOkayToReportFaster());
        // Because equality is by value, this removes any equal request registered earlier, even
        // one held in a different instance.
        probeManager.unregister(this);
    }

    public abstract long getIntervalMs();

    @Nullable
    public abstract Long getMaxWaitTimeMs();

    @Override
    public abstract boolean getIsOkayToReportFaster();

    /**
     * Returns true when faster reporting is allowed, or when at least the interval has passed
     * since the last sample. Example: with a 1000 ms interval, 400 ms since the last sample gives
     * 600 > 0, so false; 1000 ms or more gives true.
     */
    @Override
    public boolean shouldReportSample(long sinceLastSampleMs) {
        // A negative sinceLastSampleMs only widens the gap, so it yields false unless faster
        // reporting is allowed.
        return getIsOkayToReportFaster() || (getIntervalMs() - sinceLastSampleMs) <= 0;
    }
}
