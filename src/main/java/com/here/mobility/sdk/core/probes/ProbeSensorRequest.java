package com.here.mobility.sdk.core.probes;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.log.Logs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A set of parameters used by {@link ProbeSensorManager} to determine which {@link
 * android.hardware.SensorEventListener}(s) to register.
 *
 * <p>See {@link android.hardware.SensorManager#registerListener} for further documentation.
 */
@AutoValue
public abstract class ProbeSensorRequest extends ProbeRequest<ProbeSensorManager> implements Parcelable {

  @NonNull public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeSensorRequest.class, true);

  /**
   * @param sensorType The type of sensor to subscribe to a feed of sensor events.  Sensor types
   *     are defined by the android.hardware.Sensor.TYPE_XYZ constants.
   * @param samplingPeriodUs The desired time between each sample, in microseconds. See {@link
   *     android.hardware.SensorManager#SENSOR_DELAY_FASTEST} for reasonable defaults.
   * @param maxReportLatencyUs The desired max latency between the sampling, and delivery of the
   *     sensor event samples `maxReportLatencyUs`.  When maxReportLatencyUs is set to a value
   *     greater than 0 events will be batched and delivered after the maxReportLatencyUs time
   *     expires. Setting maxReportLatencyUs to 0 will cause events to be delivered immediately
   *     after sampling.
   * @param isOkayToReportFaster === true describes the abilitiy of the Android system to negotiate
   *     an appropriate sample-rate and delivery rate with other registered sensor subscribers.
   *     === true will result in `samplingPeriodUs` and `maxReportLatencyUs` that are appropriate
   *     for this subscription being potentially overridden by the Android system.
   *     === false will result in `samplingPeriodUs` and `maxReportLatencyUs` appropriate for this
   *     subscription even if another subscription request asks for faster sample-rates or
   *     delivery.  This option will minimize interference with other sensor subscriptions.
   */
  @NonNull
  public static ProbeSensorRequest create(
      final int sensorType,
      final int samplingPeriodUs,
      final int maxReportLatencyUs,
      final boolean isOkayToReportFaster) {
    // The generated constructor takes the boolean third, so these arguments are not in the order
    // of create's parameters.
    return new AutoValue_ProbeSensorRequest(
        sensorType, samplingPeriodUs, isOkayToReportFaster, maxReportLatencyUs);
  }

  /**
   * @param sensorType See {@link #create(int, int, int, boolean)}.
   * @param samplingPeriodUs See {@link #create(int, int, int, boolean)}.
   * @param isOkayToReportFaster See {@link #create(int, int, int, boolean)}.
   * @return A {@link ProbeSensorRequest}: {@code samplingPeriodUs} & {@code maxReportLatencyUs}
   *     are set to the same value.
   */
  @NonNull
  public static ProbeSensorRequest create(
      final int sensorType, final int samplingPeriodUs, final boolean isOkayToReportFaster) {
    // Latency equals the period: a period of 20000 µs also lets events be batched for up to 20000
    // µs.
    return create(sensorType, samplingPeriodUs, samplingPeriodUs, isOkayToReportFaster);
  }

  /**
   * Fields are written in the order type, period, latency, flag, and read back in that same order
   * into create. Changing one side alone breaks stored requests. The version code is not consulted
   * when reading.
   */
  @NonNull public static final ObjectCoder<ProbeSensorRequest> CODER =
      new VersionedObjectCoder<ProbeSensorRequest>(0) {

        @NonNull
        @Override
        public ProbeSensorRequest readObject(
            @NonNull final Input input, final int versionCode) throws IOException {
          return ProbeSensorRequest.create(
                  input.readInt(), input.readInt(), input.readInt(), input.readBoolean());
        }

        @Override
        public void writeObject(
            @NonNull final ProbeSensorRequest sensorRequest,
            @NonNull final Output output) throws IOException {
          output.writeInt(sensorRequest.getSensorType());
          output.writeInt(sensorRequest.getSamplingPeriodUs());
          output.writeInt(sensorRequest.getMaxReportLatencyUs());
          output.writeBoolean(sensorRequest.getIsOkayToReportFaster());
        }
      };

  public abstract int getSensorType();

  public abstract int getSamplingPeriodUs();

  public abstract int getMaxReportLatencyUs();

  @Override
  public abstract boolean getIsOkayToReportFaster();

  @Override
  public void activate(@NonNull AppContext appContext, @NonNull final ProbeSensorManager sensorManager) {
    LOG.d("Activating sensor probe with request " + this);
    // Passes this instance. The manager matches requests by identity, so deactivate must be called
    // on the same object to remove it.
    sensorManager.register(this);
  }

  @Override
  public void deactivate(@NonNull final AppContext appContext, @NonNull final ProbeSensorManager sensorManager) {
    LOG.d( "Deactivating sensor probe with request " + this);
    sensorManager.unregister(this);
  }

  @Override
  public boolean shouldReportSample(final long sinceLastReportUs) {
    // The elapsed time arrives in nanoseconds, so the period is converted before comparing.
    return (getIsOkayToReportFaster()
        || (sinceLastReportUs >= TimeUnit.MICROSECONDS.toNanos(getSamplingPeriodUs())));
  }
}
