/*
 * Turns SdkFeature activation and deactivation into probe request registrations: features are
 * recorded in ProbeRepository, and each feature's sensor and location requests are activated
 * against a shared sensor manager and location manager. activateFeature and deactivateFeature
 * touch the requests only when the repository reports that the feature was newly added or actually
 * removed, so duplicate events just log a warning. recreateState activates the requests again for
 * every feature the repository still lists. deactivateAll tears the requests down but leaves the
 * features in the repository. newInstance builds both managers on one background handler thread.
 */
package com.here.mobility.sdk.core.probes;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.log.Logs;

import com.google.android.gms.location.LocationServices;

public class ProbeActivator {
    @NonNull
    public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeActivator.class, true);

    @NonNull
    public final ProbeSensorManager sensorManager;
    @NonNull
    public final ProbeLocationManager locationManager;
    @NonNull
    public final ProbeRepository probeRepository;
    @NonNull
    public final AppContext appContext;

    public ProbeActivator(@NonNull AppContext appContext,
                   @NonNull ProbeSensorManager sensorManager,
                   @NonNull ProbeLocationManager locationManager,
                   @NonNull ProbeRepository probeRepository) {
        this.appContext = appContext;
        this.sensorManager = sensorManager;
        this.locationManager = locationManager;
        this.probeRepository = probeRepository;
    }

    /**
     * Sensor requests are activated first, then location requests. Each request decides for itself
     * how to register with its manager.
     */
    private void activateRequestsForFeature(@NonNull SdkFeature feature) {
        LOG.i("Activating probes for feature " + feature.getName());
        for (ProbeSensorRequest sensor : feature.getSensorProbeRequests()) {
            sensor.activate(appContext, sensorManager);
        }

        for (ProbeLocationRequest location : feature.getLocationProbeRequests()) {
            location.activate(appContext, locationManager);
        }
    }

    /**
     * Mirrors activateRequestsForFeature and does not touch the repository, so callers keep the
     * repository bookkeeping in step.
     */
    private void deactivateRequestsForFeature(@NonNull SdkFeature feature) {
        LOG.i("Deactivating probes for feature " + feature.getName());
        for (ProbeSensorRequest sensor : feature.getSensorProbeRequests()) {
            sensor.deactivate(appContext, sensorManager);
        }

        for (ProbeLocationRequest location : feature.getLocationProbeRequests()) {
            location.deactivate(appContext, locationManager);
        }
    }

    @NonNull
    public static ProbeActivator newInstance(@NonNull AppContext appContext,
                                      @NonNull ProbeRecorder probeRecorder,
                                      @NonNull ProbeRepository probeRepository) {
        // One thread is started per instance, and its looper is shared by the sensor manager and
        // the location manager, so their callbacks run off the main thread on the same thread.
        HandlerThread handlerThread = new HandlerThread("ProbeSensorManager");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());

        return new ProbeActivator(
                appContext,
                new ProbeSensorManager(appContext.getContext(), probeRecorder, handler),
                new ProbeLocationManager(
                        appContext,
                        probeRecorder,
                        LocationServices.getFusedLocationProviderClient(appContext.getContext()),
                        handler),
                probeRepository);
    }

    /**
     * Adds the feature to the list of active features and activates its probe requests.
     *
     * @param activeFeature active feature
     * @param isStartedByCurrentCall passed on to the repository together with the feature
     * @return false if the feature was already active
     */
    public boolean activateFeature(
            @NonNull SdkFeature activeFeature,
            boolean isStartedByCurrentCall) {
        // The repository's boolean decides whether this is a new activation. A false return means
        // the feature was already recorded, so its requests are not activated a second time.
        if (probeRepository.addActiveFeature(activeFeature, isStartedByCurrentCall)) {
            activateRequestsForFeature(activeFeature);
            return true;
        } else {
            LOG.w("Received activation event for an active feature: " + activeFeature.getName());
            return false;
        }
    }

    public void deactivateAll() {
        // Features are not removed from the repository here, so a later recreateState can activate
        // them again.
        for (SdkFeature feature : probeRepository.getActiveFeatures()) {
            deactivateRequestsForFeature(feature);
        }
    }

    public void deactivateFeature(@NonNull SdkFeature feature) {
        // Only a feature the repository actually removed has its requests deactivated, which keeps
        // each deactivation paired with an earlier activation.
        if (probeRepository.removeActiveFeature(feature)) {
            deactivateRequestsForFeature(feature);
        } else {
            LOG.w("Received deactivation event for an inactive feature: " + feature.getName());
        }
    }

    /**
     * Registers the requests of every feature the repository lists without adding them again. It
     * does not check whether those requests are already active.
     */
    public void recreateState() {
        LOG.d("Recreating state");
        for (SdkFeature feature : probeRepository.getActiveFeatures()) {
            activateRequestsForFeature(feature);
        }
    }
}
