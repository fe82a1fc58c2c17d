/*
 * Uploads recorded probes in the background through two persisted periodic tasks, one that needs
 * the device charging and one that does not. newInstance reads each task's period, flex and
 * required network from configuration parameters, and scheduleTask reads their values only when it
 * builds the tasks. scheduleIfActive schedules both tasks only while the probe repository is
 * active, and onInitializeTasks reaches it through the SdkInternal singleton's probe manager. When
 * a task fires, onRunTask uploads everything held by the probe recorder's upload manager, then
 * cancels tasks on an authentication failure or once nothing is left and the repository is
 * inactive.
 */
package com.here.mobility.sdk.core.probes;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.android.gms.gcm.PeriodicTask;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.TaskScheduler;
import com.here.mobility.sdk.core.auth.HMAuthException;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.utils.UploadableItemManager;

import com.google.android.gms.gcm.TaskParams;

/**
 * The intended use case is to upload recorded probes that have been persisted by
 * {@link UploadableItemManager}.
 *
 * <p>This class handles scheduling uploading of recorded probes that has been persisted via {@link
 * ProbeRecorder}.
 */
public class ProbeUploader {

  /**
   * Tag of the task that needs charging; an authentication failure in onRunTask cancels it
   * together with the other tag.
   */
  private static final String TASK_TAG = "probe_uploader";
  /**
   * Tag of the task that runs without charging, which has its own period and required network.
   */
  private static final String TASK_TAG_NON_REQUIRE_CHARGING = "probe_uploader_no_charge";

  @NonNull public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeManager.class, true);

  @NonNull public final AppContext appContext;
  @NonNull public final ProbeRepository probeRepository;
  /**
   * Multiplier applied to each task's period to get that task's flex window in scheduleTask.
   */
  public final ConfigParam<Double> flexPercents;
  public final ConfigParam<Long> sendPeriodSec;
  public final ConfigParam<Long> nonRequireChargingSendPeriod;
  public final ConfigParam<Integer> nonRequireChargingRequiredNetwork;
  public final ConfigParam<Integer> sendRequiredNetwork;

  public ProbeUploader(
      @NonNull final AppContext appContext,
      @NonNull final ProbeRepository probeRepository,
      @NonNull ConfigParam<Double> flexPercents,
      @NonNull ConfigParam<Long> sendPeriodSec,
      @NonNull ConfigParam<Long> nonRequireChargingSendPeriod,
      @NonNull ConfigParam<Integer> nonRequireChargingRequiredNetwork,
      @NonNull ConfigParam<Integer> sendRequiredNetwork) {
    this.appContext = appContext;
    this.probeRepository = probeRepository;
    this.flexPercents = flexPercents;
    this.sendPeriodSec = sendPeriodSec;
    this.nonRequireChargingSendPeriod = nonRequireChargingSendPeriod;
    this.nonRequireChargingRequiredNetwork = nonRequireChargingRequiredNetwork;
    this.sendRequiredNetwork = sendRequiredNetwork;
  }

  @NonNull
  public static ProbeUploader newInstance(@NonNull AppContext appContext,
      @NonNull ConfigurationManager config, @NonNull ProbeRepository probeRepository) {
    return new ProbeUploader(
        appContext,
        probeRepository,
        config.getParam(CoreConfig.PROBE_UPLOADER_FLEX_PERCENTS),
        config.getParam(CoreConfig.PROBE_UPLOADER_SEND_PERIOD_SEC),
        config.getParam(CoreConfig.PROBE_UPLOADER_NON_REQUIRE_CHARGING_SEND_PERIOD),
        config.getParam(CoreConfig.PROBE_UPLOADER_NON_REQUIRE_CHARGING_REQUIRED_NETWORK),
        config.getParam(CoreConfig.PROBE_UPLOADER_SEND_REQUIRED_NETWORK));
  }

  /**
   * Assumes SdkInternal already holds a probe manager with an uploader, since the chain
   * dereferences both results.
   */
  @Keep
  public static void onInitializeTasks(@NonNull AppContext appContext) {
    final SdkInternal sdkInternal = SdkInternal.getInstance();
    ProbeManager probeManager = sdkInternal.getProbeManager();
    probeManager.getProbeUploader().scheduleIfActive();
  }

  /**
   * Marked for a worker thread because uploadAll runs inline here and may throw ResponseException.
   */
  @Keep
  @NonNull
  @WorkerThread
  public static TaskScheduler.TaskResult onRunTask(
      @NonNull final AppContext appContext,
      @NonNull final TaskParams taskParams) {
    // Unverified users get SUCCESS without an upload, and neither task is cancelled.
    if (!SdkInternal.getInstance().isUserVerified()) {
      return TaskScheduler.TaskResult.SUCCESS;
    }

    final ProbeManager probeManager = SdkInternal.getInstance().getProbeManager();
    UploadableItemManager<ProbeCollectionEvent, ProbeEventsMetadata>
        probeUploadManager = probeManager.getProbeRecorder().getProbeUploadManager();
    boolean probesUploaded;
    // A null upload manager counts as uploaded, and the check below treats it like an empty queue.
    if (probeUploadManager != null) {
      try {
        probeUploadManager.uploadAll();
        probesUploaded = true;

      } catch (ResponseException e) {
        // An authentication failure cancels both periodic tasks, not only the one running, and
        // returns FAILURE; any other response error leaves probesUploaded false and ends in
        // RESCHEDULE.
        if (HMAuthException.isAuthException(e)) {
          TaskScheduler.cancelTask(appContext.getContext(), TASK_TAG);
          TaskScheduler.cancelTask(appContext.getContext(), TASK_TAG_NON_REQUIRE_CHARGING);
          return TaskScheduler.TaskResult.FAILURE;
        }
        probesUploaded = false;
      }
    } else {
      probesUploaded = true;
    }

    // Only the task that fired, taken by its tag from taskParams, is cancelled here; the other
    // task stays scheduled until its own run reaches this check.
    if ((probeUploadManager == null || probeUploadManager.isEmpty())
        && !probeManager.getProbeRepository().isActive()) {
      LOG.d("All events were uploaded and no feature is active, cancelling task");
      TaskScheduler.cancelTask(appContext.getContext(), taskParams.getTag());
    }

    return probesUploaded ? TaskScheduler.TaskResult.SUCCESS : TaskScheduler.TaskResult.RESCHEDULE;
  }

  private void scheduleTask(@NonNull AppContext appContext) {
    LOG.d("Scheduling events upload task");
    // The flex is the period times flexPercents, truncated to long; for example, a period of 3600
    // with 0.25 gives a flex of 900.
    PeriodicTask.Builder nonRequireChargingBuilder = new PeriodicTask.Builder();
    nonRequireChargingBuilder.setPeriod(nonRequireChargingSendPeriod.get());
    nonRequireChargingBuilder.setRequiredNetwork(nonRequireChargingRequiredNetwork.get());
    nonRequireChargingBuilder.setRequiresCharging(false);
    nonRequireChargingBuilder.setPersisted(true);
    nonRequireChargingBuilder.setFlex((long) (flexPercents.get() * nonRequireChargingSendPeriod.get()));

    PeriodicTask.Builder requireChargingBuilder = new PeriodicTask.Builder();
    requireChargingBuilder.setPeriod(sendPeriodSec.get());
    requireChargingBuilder.setRequiredNetwork(sendRequiredNetwork.get());
    requireChargingBuilder.setRequiresCharging(true);
    requireChargingBuilder.setPersisted(true);
    requireChargingBuilder.setFlex((long) (flexPercents.get() * sendPeriodSec.get()));

    // Both builders are persisted through GCM Network Manager, so the tasks are meant to survive a
    // device restart.
    TaskScheduler.schedule(appContext, TASK_TAG, requireChargingBuilder);
    TaskScheduler.schedule(appContext, TASK_TAG_NON_REQUIRE_CHARGING, nonRequireChargingBuilder);
  }

  /**
   * Nothing is cancelled here when the repository is inactive; cancelling is left to onRunTask.
   */
  public void scheduleIfActive() {
    if (probeRepository.isActive()) {
      scheduleTask(appContext);
    }
  }
}
