/*
 * Merges every active location probe request into a single fused location subscription. Requests
 * are kept in a set. Each register or unregister recomputes the shortest interval and the shortest
 * non-null max wait time, then requests high-accuracy updates on the shared handler's looper. When
 * no requests remain, it removes the updates instead. Every LocationResult delivered is forwarded
 * to the ProbeRecorder.
 */
package com.here.mobility.sdk.core.probes;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.PermissionUtils;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.log.Logs;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import java.util.HashSet;
import java.util.Set;

public class ProbeLocationManager {
    @NonNull
    public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeLocationManager.class, true);

    @NonNull
    public final ProbeRecorder probeRecorder;
    @NonNull
    public final AppContext appContext;
    public final FusedLocationProviderClient fusedLocationProviderClient;
    @NonNull
    public final Handler handler;

    /**
     * One callback instance is reused for every request and removal, so each
     * requestLocationUpdates call replaces the earlier subscription instead of adding another.
     */
    @VisibleForTesting
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            probeRecorder.onFusedLocationsReceived(locationResult);
        }
    };

    @NonNull
    public Set<ProbeLocationRequest> requests = new HashSet<>();

    public ProbeLocationManager(@NonNull AppContext appContext,
                                @NonNull ProbeRecorder probeRecorder,
                                @NonNull FusedLocationProviderClient fusedLocationProviderClient,
                                @NonNull Handler handler) {
        this.appContext = CodeConditions.requireNonNull(appContext, "appContext");
        this.probeRecorder = CodeConditions.requireNonNull(probeRecorder, "probeRecorder");
        this.handler = CodeConditions.requireNonNull(handler, "handler");
        // This argument, unlike the other three, is not null-checked.
        this.fusedLocationProviderClient = fusedLocationProviderClient;
    }

    private long mergeInterval() {
        // Integer.MAX_VALUE is only a starting bound. Callers run this only on a non-empty set, so
        // the result is the smallest interval; intervals of 5000 and 1000 give 1000.
        long min = Integer.MAX_VALUE;
        for (ProbeLocationRequest entry : requests) {
            min = Math.min(min, entry.getIntervalMs());
        }
        return min;
    }

    @Nullable
    private Long mergeMaxWaitTime() {
        // A null value puts no bound on the result. If every request has null, the result is null
        // and no max wait time is set; values of null and 30000 give 30000.
        Long min = null;
        for (ProbeLocationRequest entry : requests) {
            Long value = entry.getMaxWaitTimeMs();
            if (value == null) {
                continue;
            }
            min = min == null ? value : Math.min(min, value);
        }
        return min;
    }

    @SuppressLint("MissingPermission")
    private void mergeRequestsAndRegister() {
        // When the set is empty, updates are removed rather than building a request from nothing.
        if (requests.isEmpty()) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            return;
        }

        long interval = mergeInterval();
        Long maxWaitTime = mergeMaxWaitTime();

        LocationRequest request = new LocationRequest();
        request.setInterval(interval);
        // 100: high accuracy priority
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (maxWaitTime != null) {
            long maxWaitTimeMs = maxWaitTime;
            request.setMaxWaitTime(maxWaitTimeMs);
        }
        // This runs on every change and relies on the reused callback to replace the earlier
        // request.
        fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, handler.getLooper());
    }

    @SuppressLint("MissingPermission")
    public boolean register(@NonNull ProbeLocationRequest locationRequest) {
        // Any location permission is enough. Without one, the request is not stored, so later
        // merges will not pick it up either.
        if (PermissionUtils.hasAnyLocationPermissions(appContext.getContext())) {
            requests.add(locationRequest);
            mergeRequestsAndRegister();
            return true;
        }

        LOG.w("No permissions to activate locations probe");
        return false;
    }

    public boolean unregister(ProbeLocationRequest locationRequest) {
        // Registration is redone only if the request was present, so an unknown request changes
        // nothing.
        if (requests.remove(locationRequest)) {
            mergeRequestsAndRegister();
            return true;
        }
        return false;
    }
}
