/*
 * Records location and sensor readings as probe events in a disk buffer, and tags each event with
 * the recipients of active features whose sampling requests it satisfies. init must succeed first,
 * because it creates the ObjectDiskBufferManager that both handlers write to, and this class
 * supplies that manager's disk buffers and metadata through the callbacks at the end. Each batch
 * or event is checked against a byte cap derived from free storage. It is then matched against the
 * ProbeRepository's active features, with per-request maps of last reported times used to thin
 * samples.
 */
package com.here.mobility.sdk.core.probes;

import android.hardware.SensorEvent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.location.LocationResult;
import com.google.common.primitives.Floats;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.DeviceStorage;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.utils.ObjectDiskBufferCreatorInterface;
import com.here.mobility.sdk.core.utils.ObjectDiskBufferManager;
import com.here.mobility.sdk.core.utils.UploadableItemManager;
import com.here.mobility.sdk.probes.v2.Recipient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ProbeRecorder handles the collection and persistence of probe data.
 */
public class ProbeRecorder implements ObjectDiskBufferCreatorInterface<ProbeCollectionEvent, ProbeEventsMetadata> {

    @NonNull public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeRecorder.class, true);

    @NonNull public static final String PROBES_DISK_BUFFER_NAME = "probeDiskBuffer";

    @NonNull public final ProbeRepository probeRepository;
    /**
     * Stays null until init(File) runs; while it is null, both handlers and isAllowToSave return
     * without saving anything.
     */
    @Nullable public UploadableItemManager<ProbeCollectionEvent, ProbeEventsMetadata> manager;
    /**
     * Holds the previous isAllowToSave result, so a warning is logged only when the answer flips;
     * because it starts at true, the first warning appears only once the cap is reached.
     */
    public boolean recentAllowToSave = true;
    public long maxStorageAllowedBytes;

    // Last reported sample timestamp per request
    @NonNull public Map<ProbeSensorRequest, Long> sensorRequestMap = new HashMap<>();
    @NonNull public Map<ProbeLocationRequest, Long> locationRequestMap = new HashMap<>();
    /**
     * Builds the disk buffer for each output file the manager requests through genDiskBuffer;
     * newInstance's provider names every buffer PROBES_DISK_BUFFER_NAME.
     */
    @NonNull public final Functions.Function<File, ProbeCollectionEventDiskBuffer> diskBufferProvider;


    @NonNull
    public static ProbeRecorder newInstance(@NonNull ProbeRepository probeRepository,
                                     @NonNull ConfigurationManager configurationManager) {
        // Free internal storage is read once here, so the cap does not follow later changes in
        // free space.
        long deviceFreeStorage = DeviceStorage.getDeviceFreeInternalStorageBytes();
        return new ProbeRecorder(probeRepository, deviceFreeStorage,
                file -> new ProbeCollectionEventDiskBuffer(PROBES_DISK_BUFFER_NAME, file),
                configurationManager.getParam(CoreConfig.PROBE_RECORDER_MAX_PERCENTS_ALLOWED).get());
    }

    /**
     * creates a new ProbeRecorder
     */
    @VisibleForTesting
    public ProbeRecorder(@NonNull ProbeRepository probeRepository, long deviceFreeStorage,
                  @NonNull Functions.Function<File, ProbeCollectionEventDiskBuffer> diskBufferProvider,
                  double maxStoragePercentage) {
        this.probeRepository = probeRepository;
        // The configured value is used as a fraction and truncated: 0.05 with 2,000,000,000 free
        // bytes gives a cap of 100,000,000.
        this.maxStorageAllowedBytes = (long) (maxStoragePercentage * deviceFreeStorage);
        this.diskBufferProvider = diskBufferProvider;
    }

    /**
     * initializes the ProbeRecorder with a context. This performs IO.
     * @param appContext the application's context
     * @return true if initialized, false otherwise.
     */
    public boolean init(@NonNull AppContext appContext) {
        File probesDir;
        try {
            // A FileNotFoundException from the directory lookup makes init return false and leaves
            // manager null, so nothing is recorded.
            probesDir = probeRepository.getProbesDir(appContext);
        } catch (FileNotFoundException e) {
            LOG.w("Could not create file", e);
            return false;
        }
        init(probesDir);
        return true;
    }

    @VisibleForTesting
    public void init(@NonNull File probesDir) {
        // Passing this makes the recorder the manager's source of disk buffers and metadata,
        // through the overrides at the end of the class.
        manager = new ObjectDiskBufferManager<>(probesDir, this);
    }

    /**
     * Sets the maximum storage limit under which probes will be stored.
     * @param maxStorageLimit the new maximum storage limit.
     */
    public void setMaxStorageLimitBytes(long maxStorageLimit) {
        // Takes the minimum, so the cap only tightens: a cap of 100,000,000 with a limit of
        // 50,000,000 becomes 50,000,000, and a later call with Long.MAX_VALUE, ProbeManager's
        // default, leaves it at 50,000,000.
        maxStorageAllowedBytes = Math.min(maxStorageAllowedBytes, maxStorageLimit);
    }

    /**
     * handles incoming gps locations from the device.
     * @param locationResult incoming locations to yield a probe for.
     */
    public void onFusedLocationsReceived(@Nullable final LocationResult locationResult) {
        if (manager == null) {
            return;
        }
        if (locationResult == null){
            return;
        }
        List<Location> locations = locationResult.getLocations();
        LOG.v("Received " + locations.size() + " locations");
        // The storage check runs once per batch, so a batch that starts under the cap is saved in
        // full even if it crosses the cap.
        if (locations.isEmpty() || !isAllowToSave()) {
            return;
        }
        // One recipient set is computed for the whole batch and shared by every location saved
        // from it.
        final Set<Recipient> recipients = getLocationRecipients(locations);

        try {
            // An IOException ends the loop, so locations after the failing one in this batch are
            // not saved.
            for (final Location location : locations) {
                LocationEvent locationEvent = LocationEvent.create(location, recipients);
                manager.saveItem(locationEvent);
            }
        } catch (IOException e) {
            LOG.e("Error storing locations", e);
        }
    }

    /**
     * gets the corresponding probe recipient for each passed in location.
     * @param locations the locations to get the {@link Recipient }'s for.
     * @return the set of {@link Recipient}'s for the locations
     */
    @NonNull
    private Set<Recipient> getLocationRecipients(@NonNull List<Location> locations) {
        Set<Recipient> recipients = new HashSet<>();

        // For each active feature, the first of its location requests that accepts some location
        // in the batch records that location's time, adds the feature's recipient, and stops the
        // search for that feature. A request with no recorded time always accepts. For example,
        // with a stored time of 1000 and locations at 1500 and 3000, if shouldReportSample rejects
        // 500 but accepts 2000, the stored time becomes 3000.
        for (final SdkFeature probeFeature: probeRepository.getActiveFeatures()) {
            boolean shouldSample = false;
            for (final ProbeLocationRequest probeLocationRequest: probeFeature.getLocationProbeRequests()) {
                for (final Location location: locations) {
                    long locationTime = location.getTime();
                    Long previousLocationTime = this.locationRequestMap.get(probeLocationRequest);
                    if (previousLocationTime == null || probeLocationRequest.shouldReportSample(locationTime - previousLocationTime)) {
                        this.locationRequestMap.put(probeLocationRequest, locationTime);
                        recipients.add(probeFeature.getRecipient());
                        shouldSample = true;
                        break;
                    }
                }
                if (shouldSample) {
                    break;
                }
            }
        }
        return recipients;

    }

    /**
     * Handles a change in sensor values
     * @param sensorEvent the change in sensor values
     */
    public void onSensorChanged(@NonNull SensorEvent sensorEvent) {
        if (manager == null) {
            return;
        }
        LOG.v( "Received event: " + sensorEvent.toString());
        if (!isAllowToSave()) {
            return;
        }
        final Set<Recipient> recipients = getSensorRecipients(sensorEvent);
        try {
            // The saved timestamp comes from the SDK clock in milliseconds, not from
            // sensorEvent.timestamp, which only drives the rate check in getSensorRecipients.
            final long timeFromBoot =
                    SdkInternal.getInstance().getSdkTime().currentTimeMillis();
            ProbeSensorEvent newEvent =
                    ProbeSensorEvent.create(
                            Floats.asList(sensorEvent.values),
                            sensorEvent.sensor.getType(),
                            timeFromBoot,
                            sensorEvent.accuracy,
                            recipients);
            // The event is saved even when no feature accepted it; in that case its recipient set
            // is empty.
            manager.saveItem(newEvent);

        } catch (IOException e) {
            LOG.e("Error storing locations", e);
        }
    }

    /**
     * gets a Set of {@link Recipient} for a particular sensor event
     * @param sensorEvent the sensor event to get the recipient for
     * @return the set of recipients for the sensor event
     */
    @NonNull
    private Set<Recipient> getSensorRecipients(SensorEvent sensorEvent){
        final Set<Recipient> recipients = new HashSet<>();
        // Only requests whose sensor type matches the event are considered. Within a feature, the
        // first matching request that accepts the time elapsed since its own last report stores
        // the event timestamp, adds the recipient and ends that feature's loop. A matching request
        // that rejects lets later matching requests try.
        for (final SdkFeature probeFeature: probeRepository.getActiveFeatures()) {
            for (final ProbeSensorRequest probeSensorRequest: probeFeature.getSensorProbeRequests()) {
                if (probeSensorRequest.getSensorType() == sensorEvent.sensor.getType()) {
                    final Long previousValueTime = this.sensorRequestMap.get(probeSensorRequest);
                    if (previousValueTime == null || probeSensorRequest.shouldReportSample(sensorEvent.timestamp - previousValueTime)) {
                        this.sensorRequestMap.put(probeSensorRequest, sensorEvent.timestamp);
                        recipients.add(probeFeature.getRecipient());
                        break;
                    }
                }
            }
        }
        return recipients;
    }

    private boolean isAllowToSave() {
        if (manager == null) {
            return false;
        }
        // Compares the manager's current length in bytes with the cap, and equality already
        // disallows saving: a length of 100,000,000 under a cap of 100,000,000 stops recording
        // until the length drops.
        final long fileLength = manager.length();
        final boolean allowedToSave = maxStorageAllowedBytes > fileLength;
        if(recentAllowToSave != allowedToSave) {
            LOG.w("The Probe Collection state changed. " +
                    "therefore saving more data is" + (allowedToSave ? "allowed" : "disallowed") +
                    " file length: " + fileLength + ", maxStorageAllowedBytes: " + maxStorageAllowedBytes);
        }
        recentAllowToSave = allowedToSave;
        return allowedToSave;
    }
    @Nullable
    public UploadableItemManager<ProbeCollectionEvent, ProbeEventsMetadata> getProbeUploadManager() {
        return manager;
    }

    /**
     * Returns true for any oldestFileDate, so this recorder never reports existing metadata as
     * stale by age.
     */
    @Override
    public boolean isExtraValid(long oldestFileDate) {
        return true;
    }

    @NonNull
    @Override
    public ProbeEventsMetadata genExtra(long oldestFileDate) {
        LOG.i("Generating a new Metadata for the Probe collection");
        return ProbeEventsMetadata.getCurrent();
    }

    @NonNull
    @Override
    public ProbeCollectionEventDiskBuffer genDiskBuffer(@NonNull File outputFile) {
        return diskBufferProvider.apply(outputFile);
    }

    @NonNull
    @Override
    public ObjectCoder<ProbeEventsMetadata> getExtraCoder() {
        return ProbeEventsMetadata.CODER;
    }
}
