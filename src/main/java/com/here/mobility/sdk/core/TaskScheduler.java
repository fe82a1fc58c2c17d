/*
 * Runs scheduled background upload jobs through GcmNetworkManager by routing each job tag to an
 * uploader class and calling that class's static hooks by reflection. schedule and cancelTask add
 * or remove jobs under a tag for this service, and classNamesByTag decides which class handles
 * which tag. When the service calls back, onInitializeTasks asks every mapped class to set up its
 * tasks. onRunTask runs the class for the job's tag and turns its TaskResult into the GCM result
 * code. Neither callback reaches an uploader until SdkInternal has an instance.
 */
package com.here.mobility.sdk.core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.Task;
import com.here.mobility.sdk.core.log.EventUploader;
import com.here.mobility.sdk.core.log.LogEventsUploader;
import com.here.mobility.sdk.core.log.Logs;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

import java.util.HashMap;
import java.util.Map;

public class TaskScheduler extends GcmTaskService {
  public static final Logs.TaggedAndScoped LOG =
      Logs.taggedAndScoped(TaskScheduler.class, true);

  /**
   * Named by string, not by class literal; if that class can't be loaded, SdkUtils.invoke returns
   * null and its runs count as failures.
   */
  public static final String PROBE_UPLOADER_CLASS_NAME =
      "com.here.mobility.sdk.core.probes.ProbeUploader";
  public static final String LOG_UPLOADER_CLASS_NAME = LogEventsUploader.class.getName();
  public static final String EVENT_UPLOADER_CLASS_NAME = EventUploader.class.getName();

  public static final String PROBE_UPLOADER_TAG = "probe_uploader";
  public static final String PROBE_UPLOADER_NO_CHARGE_TAG = "probe_uploader_no_charge";

  public static final String LOG_UPLOADER_TAG = "log_uploader";
  public static final String EVENT_UPLOADER_TAG = "event_uploader";

  @VisibleForTesting
  public static final Map<String, String> classNamesByTag = new HashMap<>();

  static {
    classNamesByTag.put(PROBE_UPLOADER_TAG, PROBE_UPLOADER_CLASS_NAME);
    // Both probe tags map to the same class, so it appears twice in values() and its init hook
    // runs twice per onInitializeTasks call.
    classNamesByTag.put(PROBE_UPLOADER_NO_CHARGE_TAG, PROBE_UPLOADER_CLASS_NAME);
    classNamesByTag.put(LOG_UPLOADER_TAG, LOG_UPLOADER_CLASS_NAME);
    classNamesByTag.put(EVENT_UPLOADER_TAG, EVENT_UPLOADER_CLASS_NAME);
  }

  /**
   * Both names must match static methods declared on each mapped class, taking (AppContext) and
   * (AppContext, TaskParams) respectively.
   */
  @VisibleForTesting public static final String INITIALIZE_TASKS_METHOD_NAME = "onInitializeTasks";

  @VisibleForTesting public static final String RUN_TASK_METHOD_NAME = "onRunTask";

  public enum TaskResult {
    SUCCESS,
    FAILURE,
    RESCHEDULE
  }

  public static void cancelTask(@NonNull Context context, String tag) {
    LOG.i("Canceling task for " + tag);
    GcmNetworkManager.getInstance(context).cancelTask(tag, TaskScheduler.class);
  }

  /**
   * Schedules the GcmTask.
   *
   * @param tag Tag for the task
   * @return {@code false} if Google Play Services is not available
   */
  public static boolean schedule(@NonNull AppContext appContext, String tag, Task.Builder builder) {
    LOG.i("Scheduling task for " + tag);
    Context context = appContext.getContext();
    // Tag and service are set on the caller's builder before the availability check, so the
    // builder is changed even when false is returned.
    builder.setTag(tag);
    builder.setService(TaskScheduler.class);

    // Google Play Services availability check (0 means available)
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
      LOG.e("Can't schedule - Google Play Services is not available");
      return false;
    }
    GcmNetworkManager.getInstance(context).schedule(builder.build());
    return true;
  }

  @Override
  public void onInitializeTasks() {
    if (!SdkInternal.isInitialized()) {
      Log.w(LOG.TAG, "onInitializeTasks: HereMobilitySdk is not yet initialized");
      return;
    }
    LOG.i("Initializing tasks: " + classNamesByTag.keySet());
    // HashMap order is unspecified, so the classes are initialized in no fixed order; a class that
    // can't be loaded or invoked is skipped.
    for (String className : classNamesByTag.values()) {
      SdkUtils.invoke(
          className,
          INITIALIZE_TASKS_METHOD_NAME,
          AppContext.class,
          SdkInternal.getInstance().getAppContext());
    }
  }

  // GCM task results: 0 = success, 1 = reschedule, 2 = failure
  @Override
  public int onRunTask(TaskParams taskParams) {
    if (!SdkInternal.isInitialized()) {
      Log.w(LOG.TAG, "onRunTask: HereMobilitySdk is not yet initialized");
      return 2;
    }
    String tag = taskParams.getTag();
    if (tag == null) {
      LOG.w("No tag attached to a task; ignoring");
      // A task with no tag is reported as success, so it is not retried, while an unknown tag
      // counts as failure.
      return 0;
    }

    // Prepare receiver for given task
    String className = classNamesByTag.get(tag);
    if (className == null) {
      LOG.w("Unknown task tag: " + tag);
      return 2;
    }

    // Forward the task to the relevant service
    LOG.i("Running task for " + tag + " (class=" + className + ")");
    TaskResult taskResult =
        invokeTask(className, taskParams, SdkInternal.getInstance().getAppContext());

    return taskResultToGcmResult(taskResult);
  }

  @Nullable
  private TaskResult invokeTask(
      @NonNull String className, @NonNull TaskParams taskParams, @NonNull AppContext appContext) {
    // SdkUtils.invoke returns null on any reflection error or exception thrown by the hook, and
    // taskResultToGcmResult maps that null to failure.
    return (TaskResult)
        SdkUtils.invoke(
            className,
            RUN_TASK_METHOD_NAME,
            AppContext.class,
            appContext,
            TaskParams.class,
            taskParams);
  }

  /** Maps a task result to a GCM task result: 0 = success, 1 = reschedule, 2 = failure. */
  @VisibleForTesting
  public static int taskResultToGcmResult(@Nullable TaskResult taskResult) {
    // A null result, meaning the hook was missing or failed, counts as failure rather than
    // reschedule.
    if (taskResult == null) {
      return 2;
    }
    switch (taskResult) {
      case SUCCESS:
        return 0;
      case FAILURE:
        return 2;
      case RESCHEDULE:
        return 1;
      default:
        LOG.e("Unexpected task result " + taskResult);
        return 2;
    }
  }
}
