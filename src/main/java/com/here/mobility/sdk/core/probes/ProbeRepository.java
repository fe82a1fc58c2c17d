package com.here.mobility.sdk.core.probes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.SdkUtils;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.probes.v2.Recipient;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A registry for the available Probe Features and active probe features.
 */
public class ProbeRepository {

    @NonNull public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeRepository.class, true);
    @NonNull public final AppContext appContext;
    @NonNull public static final String PROBES_DIR_NAME = "probes";
    @NonNull public static final String ALGOLIB_FEATURE_NAME = "algolib_feature";
    @NonNull public static final String CUSTOM_LOCATION_FEATURE_NAME = "internal_location_feature";
    @NonNull public static final String CUSTOM_SENSOR_FEATURE_NAME = "internal_sensor_feature";

    // This field must only ever be touched by getActiveFeatures()
    @Nullable public PersistentFeatureSet activeFeatures = null;

    /**
     * Built empty and unmodifiable, so getFeatureByName returns null for every name.
     */
    @NonNull public final Map<String, SdkFeature> FEATURES_BY_NAME;

    public ProbeRepository(@NonNull AppContext appContext) {
        this.appContext = appContext;
        // The anonymous subclass adds no entries.
        FEATURES_BY_NAME = Collections.unmodifiableMap(new HashMap<String, SdkFeature>(){});
    }

    /**
     * Creates a new SdkFeature to report Internal API sensor data as probes.
     *
     * @param sensorRequestProbes sensor request probes.
     * @return a new SdkFeature to report a list of sensors.
     */
    @NonNull
    public SdkFeature createInternalApiSensorFeature(@NonNull List<ProbeSensorRequest> sensorRequestProbes) {
        // Every request is copied with the report-faster flag set to true.
        List<ProbeSensorRequest> probeSensorRequestsModified = mergeProbeSensorRequests(sensorRequestProbes);
        return SdkFeature.builder(CUSTOM_SENSOR_FEATURE_NAME, Recipient.SENSORS)
                .setSensorProbeRequests(probeSensorRequestsModified)
                .build();
    }

    /**
     * Creates a new instance of the AlgoLib SDLC feature.
     * @param sensorRequestProbes List of sensors requests which should be utilized by this feature.
     * @return SdkFeature for AlgoLib.
     */
    @NonNull
    public SdkFeature createAlgoLibFeature(@NonNull List<ProbeSensorRequest> sensorRequestProbes) {
        List<ProbeSensorRequest> mergedRequests = mergeProbeSensorRequests(sensorRequestProbes);
        return SdkFeature.builder(ALGOLIB_FEATURE_NAME, Recipient.SENSORS)
                .setSensorProbeRequests(mergedRequests)
                .build();
    }

    /**
     * Merges a list of probe sensor requests by setting the isOkayToReportFaster field to true.
     * @param sensorRequestProbes probe requests that should merged.
     * @return List of merged ProbeSensorRequests.
     */
    @NonNull
    private List<ProbeSensorRequest> mergeProbeSensorRequests(@NonNull List<ProbeSensorRequest> sensorRequestProbes) {
        // Copies in input order and keeps duplicates. An empty input gives an empty list.
        List<ProbeSensorRequest> probeSensorRequestsModified = new ArrayList<>();
        for (ProbeSensorRequest probeRequest : sensorRequestProbes) {
            ProbeSensorRequest probeRequestWithOkayToReportFaster =
                    ProbeSensorRequest.create(probeRequest.getSensorType(), probeRequest.getSamplingPeriodUs(),
                            probeRequest.getMaxReportLatencyUs(), true);
            probeSensorRequestsModified.add(probeRequestWithOkayToReportFaster);
        }
        return probeSensorRequestsModified;
    }

    /**
     * Creates a new ProbeFeatureModel to report our custom information.
     *
     * @param frequency the sampling frequency of the location collection.
     * @return a new ProbeFeatureModel to report our custom information.
     */
    @NonNull
    public SdkFeature createInternalApiLocationFeature(int frequency) {
        // This feature always holds exactly one location request.
        List<ProbeLocationRequest> probeLocationRequests = new ArrayList<>();
        ProbeLocationRequest probeLocationRequest = ProbeLocationRequest.create(frequency,
                (long) frequency, true);
        probeLocationRequests.add(probeLocationRequest);

        return SdkFeature.builder(CUSTOM_LOCATION_FEATURE_NAME, Recipient.SENSORS)
                .setLocationProbeRequests(probeLocationRequests)
                .build();
    }

    /**
     * gets a Feature Model by name
     * @param probeFeatureName name of desired Probe features
     * @return the corresponding ProbeFeature or null if the probeFeatureName does not exist
     */
    @Nullable
    public SdkFeature getFeatureByName(@NonNull String probeFeatureName){
        return FEATURES_BY_NAME.get(probeFeatureName);
    }

    /**
     * activates a probe feature
     * @param feature the feature model to activate.
     * @return true if enabled, false otherwise
     */
    public boolean addActiveFeature(@NonNull SdkFeature feature, boolean persistent) {
        // Goes through getActiveFeatures so the set is created on first use. Whether the feature
        // is persisted depends on the caller's flag.
        return getActiveFeatures().add(feature, persistent);
    }

    /**
     * removes a probe feature
     * @param feature the feature to remove from the active set
     * @return true if enabled, false otherwise
     */
    public boolean removeActiveFeature(@NonNull SdkFeature feature) {
        return getActiveFeatures().remove(feature);
    }

    /**
     *
     * @return the currently active probe features
     */
    @NonNull
    public synchronized PersistentFeatureSet getActiveFeatures() {
        // Synchronized so that concurrent first calls create only one set. Later calls return the
        // same instance.
        if (activeFeatures == null) {
            File activeFeaturesFile = null;
            try {
                // If the probes directory cannot be resolved, the set is created with a null file.
                activeFeaturesFile = new File(getProbesDir(appContext), "probe_manager.dat");
            } catch (FileNotFoundException e) {
                LOG.e("Unable to create file(s) for active features store", e);
            }
            activeFeatures = new PersistentFeatureSet(activeFeaturesFile);
        }
        return activeFeatures;
    }

    /**
     *
     * @param featureName the feature name to get the Feature by
     * @return the feature the feature name corresponds to, or null if there is no active feature.
     */
    @Nullable
    public SdkFeature getActiveFeatureByName(@NonNull String featureName) {
        // Linear scan that returns the first active feature with a matching name.
        for (final SdkFeature feature : getActiveFeatures()) {
            if (feature.getName().equals(featureName)) {
                return feature;
            }
        }
        return null;
    }

    /**
     * Returns whether or not the manager is accepting probes.
     *
     * @return true if the manager is accepting probes, false otherwise.
     */
    public boolean isActive() {
        // True while at least one feature is active.
        return !getActiveFeatures().isEmpty();
    }

    @NonNull
    public File getProbesDir(@NonNull AppContext appContext) throws FileNotFoundException {
        // Only builds the path under the SDK files directory; the directory is not created here.
        return new File(SdkUtils.getSdkFilesDir(appContext.getContext()), PROBES_DIR_NAME);
    }
}
