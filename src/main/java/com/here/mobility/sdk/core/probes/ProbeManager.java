package com.here.mobility.sdk.core.probes;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;

import java.util.List;

/**
 * ProbeManager provides the means to facilitate probe data collection and ingest.
 */
public class ProbeManager {

    /**
     * All four collaborators built in newInstance share one ProbeRepository. The recorder,
     * activator and uploader therefore see the same active feature set.
     */
    @NonNull public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeManager.class, true);

    @NonNull public ProbeRecorder probeRecorder;
    @NonNull public ProbeUploader probeUploader;
    @NonNull public ProbeActivator probeActivator;
    @NonNull public ProbeRepository probeRepository;

    /**
     * Long.MAX_VALUE means no extra cap. The recorder keeps the smaller of this and its own
     * free-storage budget, so the default leaves that budget unchanged.
     */
    public long maxStorageLimit = Long.MAX_VALUE;

    @NonNull
    public static ProbeManager newInstance(@NonNull AppContext appContext, @NonNull ConfigurationManager configurationManager) {
        // This single repository is passed to every collaborator, so all of them read the same
        // lazily created active feature set.
        ProbeRepository probeRepository = new ProbeRepository(appContext);
        ProbeRecorder probeRecorder = ProbeRecorder.newInstance(probeRepository, configurationManager);
        ProbeActivator probeActivator = ProbeActivator.newInstance(appContext, probeRecorder, probeRepository);
        ProbeUploader probeUploader = ProbeUploader.newInstance(appContext, configurationManager, probeRepository);
        return new ProbeManager(probeUploader, probeRepository, probeRecorder, probeActivator);
    }

    @VisibleForTesting
    public ProbeManager(@NonNull ProbeUploader probeUploader, @NonNull ProbeRepository probeRepository,
                 @NonNull ProbeRecorder probeRecorder, @NonNull ProbeActivator probeActivator) {
        this.probeUploader = probeUploader;
        this.probeRepository = probeRepository;
        this.probeRecorder = probeRecorder;
        this.probeActivator = probeActivator;
    }

    public void init(@NonNull AppContext appContext) {
        // Restoring the activator state and scheduling uploads happen only once the recorder has a
        // disk buffer. If the probes directory cannot be resolved, both are skipped and the
        // recorder ignores all samples.
        if (probeRecorder.init(appContext)) {
            probeActivator.recreateState();
            probeUploader.scheduleIfActive();
        }
    }

    /**
     * Activates a feature.
     * @param probeFeatureModel the feature to be activated.
     * @param persist whether this activation should be persisted.
     * @return true if the feature was activated, false otherwise.
     */
    private boolean activateFeature(@NonNull SdkFeature probeFeatureModel, boolean persist) {
        LOG.i("activateFeature: feature = " + probeFeatureModel.toString() + " persistent = " + persist);
        // The cap is pushed before activation so the first samples after activation already
        // respect it. The recorder keeps the minimum, so a larger cap set later has no effect.
        probeRecorder.setMaxStorageLimitBytes(maxStorageLimit);
        boolean isActivated = probeActivator.activateFeature(probeFeatureModel, persist);
        // Upload scheduling runs whether or not the activation succeeded.
        probeUploader.scheduleIfActive();
        return isActivated;
    }

    /**
     * Activates the AlgoLib feature. AlgoLib feature contains only sensors.
     * @param probeSensorRequestList list of probe requests for sensors
     * @return true if the feature was activated, false otherwise.
     */
    public boolean activateAlgoLibFeature(@NonNull final List<ProbeSensorRequest> probeSensorRequestList) {
        SdkFeature algolibFeature = probeRepository.createAlgoLibFeature(probeSensorRequestList);
        // AlgoLib activations are never persisted.
        return activateFeature(algolibFeature, false);
    }

    /**
     * Activates a feature with the given name.
     * @param featureName the name of the feature to be activated.
     * @param persist whether this activation should be persisted.
     * @return true if the feature was activated, false otherwise.
     */
    public boolean activateFeature(@NonNull String featureName, boolean persist){
        // FEATURES_BY_NAME is built empty and unmodifiable, so this lookup finds nothing and the
        // call returns false.
        SdkFeature probeFeatureModel = probeRepository.getFeatureByName(featureName);
        if (probeFeatureModel != null) {
            return activateFeature(probeFeatureModel, persist);
        }
        return false;
    }

    /**
     * Activates the Internal API location collection feature.
     * @param persist if this activation should be peristed
     * @param frequency the desired sampling frequency of the location collection.
     * @return true if the feature was activated, false otherwise.
     */
    public boolean activateInternalApiLocation(boolean persist, int frequency) {
        // A zero frequency is rejected before a feature is built or the storage cap is applied.
        if (frequency == 0) {
            LOG.e("The intent action is:" + ProbeRepository.CUSTOM_LOCATION_FEATURE_NAME + " and the intent is not contains frequency");
            return false;
        }
        SdkFeature probeFeatureModel = probeRepository.createInternalApiLocationFeature(frequency);
        return activateFeature(probeFeatureModel, persist);
    }

    /**
     * Activates the Internal API sensor collection feature.
     * @param probeSensorRequestList list of sensor requests
     * @param persist whether this activation should be persisted.
     * @return true if the feature was activated, false otherwise.
     */
    public boolean activateInternalApiSensor(@NonNull final List<ProbeSensorRequest> probeSensorRequestList, boolean persist) {
        SdkFeature probeFeatureModelSensor = probeRepository.createInternalApiSensorFeature(probeSensorRequestList);
        return activateFeature(probeFeatureModelSensor, persist);
    }

    /**
     * Deactivates a feature with the given active feature name.
     * @param activeFeatureName name of the feature to deactivate.
     */
    public void onFeatureDeactivated(@NonNull String activeFeatureName) {
        // Looks in the active set rather than the registry, so deactivateFeature receives the
        // exact instance that was activated.
        SdkFeature probeFeatureModel = probeRepository.getActiveFeatureByName(activeFeatureName);
        LOG.i("onFeatureDeactivated: " + activeFeatureName);
        if (probeFeatureModel != null) {
            probeActivator.deactivateFeature(probeFeatureModel);
        } else {
            LOG.w("trying to deactivate a feature that is not activated. featureName: " + activeFeatureName);
        }
    }

    /**
     * Deactivates the AlgoLib feature. @see{@link ProbeManager#activateAlgoLibFeature}
     */
    public void deactivateAlgoLib() {
        onFeatureDeactivated(ProbeRepository.ALGOLIB_FEATURE_NAME);
    }

    /**
     * Stops the Internal API location collection @see{@link ProbeManager#activateInternalApiLocation}
     */
    public void stopLocationProbeCollection() {
        onFeatureDeactivated(ProbeRepository.CUSTOM_LOCATION_FEATURE_NAME);
    }

    /**
     * Stops the Internal API sensor collection @see{@link ProbeManager#activateInternalApiSensor}
     */
    public void stopSensorProbeCollection() {
        onFeatureDeactivated(ProbeRepository.CUSTOM_SENSOR_FEATURE_NAME);
    }

    public void setMaxStorageLimit(long maxStorageLimit) {
        // Takes effect only on the next activation, when it is pushed to the recorder. It does not
        // change the recorder's current budget by itself.
        this.maxStorageLimit = maxStorageLimit;
    }

    @NonNull
    public ProbeRepository getProbeRepository() {
        return probeRepository;
    }

    @NonNull
    public ProbeUploader getProbeUploader() {
        return probeUploader;
    }

    @NonNull
    public ProbeActivator getProbeActivator() {
        return probeActivator;
    }

    @NonNull
    public ProbeRecorder getProbeRecorder() {
        return probeRecorder;
    }
}
