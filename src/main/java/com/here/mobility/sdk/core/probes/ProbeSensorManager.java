package com.here.mobility.sdk.core.probes;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.log.Logs;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/** A centralized {@link SensorEventListener} that is aware of all requested sensor events. */
public class ProbeSensorManager {

  @NonNull public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeSensorManager.class, true);

  @NonNull public final ProbeRecorder probeRecorder;

  /**
   * Requests grouped by the sensor they read. Each set compares by identity, so equal requests
   * from different features are both kept, and unregister must receive the same instance that was
   * registered. A set stays in the map after it empties.
   */
  @NonNull
  public final Map<Sensor, Set<ProbeSensorRequest>> requestsBySensor = new HashMap<>();

  /**
   * Null when the system provides no sensor service; register and unregister then return false and
   * do nothing.
   */
  @Nullable public final SensorManager sensorManager;

  @NonNull public final Handler handler;

  public ProbeSensorManager(
      @NonNull final Context context,
      @NonNull final ProbeRecorder probeRecorder,
      @NonNull final Handler handler) {
    this.sensorManager = getSensorManager(context);
    this.probeRecorder = CodeConditions.requireNonNull(probeRecorder, "probeRecorder");
    this.handler = CodeConditions.requireNonNull(handler, "handler");
  }

  @Nullable
  public static SensorManager getSensorManager(@NonNull final Context context) {
    return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  /**
   * Merge the max report latencies of the queued sensor requests into a single value. Use the
   * minimum max report latency.
   */
  private int mergeMaxReportingLatency(@NonNull final Set<ProbeSensorRequest> probeRequests) {
    // Starts at Integer.MAX_VALUE so the first request sets it; callers only pass non-empty sets.
    // Latencies 50000 and 10000 give 10000, so no request waits longer than it asked.
    int maxReportingLatency = Integer.MAX_VALUE;
    for (final ProbeSensorRequest request : probeRequests) {
      maxReportingLatency = Math.min(maxReportingLatency, request.getMaxReportLatencyUs());
    }
    return maxReportingLatency;
  }

  private void mergeRequestsAndRegister(
      @NonNull final Sensor sensor,
      @NonNull final Set<ProbeSensorRequest> sensorRequests,
      @NonNull final SensorManager sensorManager) {
    registerSensorListener(
        sensor,
        sensorManager,
        mergeSamplingPeriod(sensorRequests),
        mergeMaxReportingLatency(sensorRequests));
  }

  /** Merge sensor requests into a single sensor requests. Use the minimum sampling period. */
  private int mergeSamplingPeriod(@NonNull final Set<ProbeSensorRequest> probeRequests) {
    // The smallest period wins: periods 200000 and 20000 give 20000, the fastest rate any queued
    // request needs.
    int samplingPeriodUs = Integer.MAX_VALUE;
    for (final ProbeSensorRequest request : probeRequests) {
      samplingPeriodUs = Math.min(samplingPeriodUs, request.getSamplingPeriodUs());
    }
    return samplingPeriodUs;
  }

  /** Register a sensor to fetch samples at the provided times */
  private void registerSensorListener(
      @NonNull final Sensor sensor,
      @NonNull final SensorManager sensorManager,
      final int samplingPeriodUs,
      final int maxReportLatencyUs) {
    // Events for every sensor arrive through the one shared listener, on the handler's thread.
    sensorManager.registerListener(
        listener, sensor, samplingPeriodUs, maxReportLatencyUs, handler);
  }

  /**
   * Register a listener associated with a sensor request. Multiple requests of the same sensor type
   * will register a single SensorManager listener.
   *
   * <p>Given the possibility of many SdkFeatures reusing the same sensors, this will register the
   * merged sensor request. The flow is as follows:
   *
   * <p>1. A probe request is queued under its respective sensor in the requestsBySensor map. 2. It
   * merges all of the sensor requests queued up under this Sensor type. 3. The merged request is
   * registered by the sensorManager
   *
   * @return true if ProbeSensorRequest was registered successfully.
   */
  public boolean register(@NonNull final ProbeSensorRequest request) {
    if (sensorManager == null) {
      LOG.w( "sensor manager is null");
      return false;
    }

    final int sensorType = request.getSensorType();
    final Sensor sensor = sensorManager.getDefaultSensor(sensorType);
    if (sensor == null) {
      LOG.w("the sensor of type " + sensorType + " is null.");
      return false;
    }

    // Queue the new request with any other sensor requests of the same type
    Set<ProbeSensorRequest> requests = requestsBySensor.get(sensor);
    if (requests == null) {
      final Set<ProbeSensorRequest> requestSet =
          Collections.<ProbeSensorRequest>newSetFromMap(new IdentityHashMap<ProbeSensorRequest, Boolean>());
      requestsBySensor.put(sensor, requestSet);
      requests = requestsBySensor.get(sensor);
    }

    // Unregister previous request(s)
    if (!requests.isEmpty()) {
      // The listener is already registered for this sensor with the old merged values. It is
      // removed first so the sensor ends up registered once, with the new ones. An empty set means
      // nothing is registered yet.
      sensorManager.unregisterListener(listener, sensor);
    }

    // Adding an instance that is already present leaves the set unchanged, but the sensor is still
    // re-registered with the same merged values.
    requests.add(request);

    mergeRequestsAndRegister(sensor, requests, sensorManager);
    return true;
  }

  /**
   * De-registration of sensor request can cause the merged request to change. This flow is as
   * follows:
   *
   * <p>1. Unregister the SensorEventListener for the sensor. 2. Queue down this request. 3. If
   * there are no other requests queued down for this sensor, then return. 4. Otherwise, merge the
   * requests and register the merged requests
   */
  public boolean unregister(@NonNull final ProbeSensorRequest probeSensorRequest) {
    if (this.sensorManager == null) {
      LOG.w("sensor manager is null");
      return false;
    }

    final int sensorType = probeSensorRequest.getSensorType();
    final Sensor sensor = this.sensorManager.getDefaultSensor(sensorType);
    if (sensor == null) {
      LOG.w(
          "the sensor of type "
              + sensorType
              + " is null.");
      return false;
    }

    final Set<ProbeSensorRequest> probeSensorRequests = this.requestsBySensor.get(sensor);
    if (probeSensorRequests == null || probeSensorRequests.isEmpty()) {
      // Nothing is queued for this sensor, so there is no registration to remove.
      return false;
    }

    // Unregister the sensor listener
    sensorManager.unregisterListener(listener, sensor);

    // Remove the de-registered request
    probeSensorRequests.remove(probeSensorRequest);
    // With no requests left the sensor stays unregistered. A request that is not in the set, such
    // as an equal but different instance, still causes an unregister and re-register with
    // unchanged values.
    if (probeSensorRequests.isEmpty()) {
      return true;
    }

    // Re-register a listener using the new merged requests
    mergeRequestsAndRegister(sensor, probeSensorRequests, sensorManager);
    return true;
  }

  /**
   * One listener serves all sensors, and unregisterListener(listener, sensor) removes only that
   * sensor's registration. Every non-null event goes to probeRecorder, whatever sensor produced
   * it.
   */
  @NonNull
  public final SensorEventListener listener =
      new SensorEventListener() {
        @Override
        public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
          LOG.v(
              "Received onAccuracyChanged on sensor: " + sensor.toString());
        }

        @Override
        public void onSensorChanged(final SensorEvent event) {
          if (event != null) {
            probeRecorder.onSensorChanged(event);
          }
        }
      };
}
