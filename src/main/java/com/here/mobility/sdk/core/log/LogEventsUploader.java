/*
 * Schedules and runs the upload of buffered log events under the task tag "log_uploader".
 * scheduleTask registers a one-off task; when it fires, onRunTask builds a fresh recorder manager
 * and onRunTaskInternal migrates the log directory and uploads everything, turning errors into a
 * TaskResult. forceLogsUpload runs the same path at once on a single-use background thread and
 * exposes success as a future.
 */
package com.here.mobility.sdk.core.log;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.gcm.OneoffTask;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.TaskScheduler;
import com.here.mobility.sdk.core.TaskScheduler.TaskResult;
import com.here.mobility.sdk.core.auth.HMAuthException;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureUtils;
import com.here.mobility.sdk.core.utils.LogUtils;
import com.here.mobility.sdk.core.utils.UploadableItemManager;

import com.google.android.gms.gcm.TaskParams;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.AbstractListeningExecutorService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Uploads log events to HERE Mobility.
 */
public class LogEventsUploader {
  public static final Logs.TaggedAndScoped LOG =
      new Logs.TaggedAndScoped(LogEventsUploader.class.getSimpleName(), true);

  public static ResponseFuture<Boolean> forceLogsUpload(@NonNull AppContext appContext) {
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    // Wrap the executor so that submitted tasks return listenable futures.
    ListeningExecutorService listeningExecutorService = executorService instanceof ListeningExecutorService
        ? (ListeningExecutorService) executorService
        : executorService instanceof ScheduledExecutorService
            ? MoreExecutors.listeningDecorator((ScheduledExecutorService) executorService)
            : MoreExecutors.listeningDecorator(executorService);

    // The future yields true only for SUCCESS, so both RESCHEDULE and FAILURE become false.
    Callable<Boolean> uploadTask = () -> {
      TaskResult result = onRunTask(appContext, null);
      return result == TaskResult.SUCCESS;
    };
    ListenableFuture future = listeningExecutorService.submit(uploadTask);
    // Shutdown after submit still lets the queued upload run; it only refuses new tasks, and the
    // thread ends once the upload finishes.
    executorService.shutdown();
    return new ResponseFutureUtils.ImmediateResponseFuture<>(future);
  }

  @Keep
  @SuppressWarnings("unused")
  public static void onInitializeTasks(@NonNull AppContext appContext) {
    new LogEventsUploader().scheduleTask(appContext);
  }

  @Keep
  @SuppressWarnings("unused")
  @NonNull
  @WorkerThread
  public static TaskResult onRunTask(@NonNull AppContext appContext,
      @Nullable TaskParams taskParams) {
    try {
      // A new LogRecorder is built per run, so its manager is separate from any recorder held
      // elsewhere; an IOException while resolving the logs directory fails the task without
      // rescheduling.
      return onRunTaskInternal(appContext, LogRecorder.newInstance().getManager());
    } catch (IOException e) {
      LOG.e("Error uploading log, cant create the manager: ", e);
      return TaskResult.FAILURE;
    }
  }

  @VisibleForTesting
  @NonNull
  public static TaskResult onRunTaskInternal(
      @NonNull AppContext appContext,
      @NonNull UploadableItemManager<LogEvent, LogMetadata> logEventDiskBufferManager) {
    LOG.d("Logs uploadAndDelete task running");

    Context context = appContext.getContext();
    try {
      // Migration of the logs directory completes before uploadAll reads from it; an IOException
      // from either step lands in the catch below.
      LogUtils.migrateFileSystemIfNeeded(LogRecorder.getLogsParentDir(context));
      logEventDiskBufferManager.uploadAll();
    } catch (IOException ex) {
      LOG.e("Error in the upload process", ex);
      // On an authentication error the task is cancelled under the same tag scheduleTask uses and
      // FAILURE is returned; any other IOException returns RESCHEDULE.
      if (HMAuthException.isAuthException(ex)) {
        TaskScheduler.cancelTask(appContext.getContext(), "log_uploader");
        return TaskResult.FAILURE;
      }
      return TaskResult.RESCHEDULE;
    }

    return TaskResult.SUCCESS;
  }

  public void init(@NonNull AppContext appContext) {
    // Scheduling is skipped inside the agent process.
    if (!SdkInternal.getInstance().isHereAgentProcess()) {
      scheduleTask(appContext);
    }
  }

  public void scheduleTask(@NonNull AppContext appContext) {
    OneoffTask.Builder taskBuilder = new OneoffTask.Builder();
    // Offsets are in seconds, 3600 to 7200; since the current task is replaced, each call moves
    // the window to one to two hours after the latest call.
    long windowStart = TimeUnit.HOURS.toSeconds(1); // Start between 1-2 hours from now
    long windowEnd = TimeUnit.HOURS.toSeconds(2);
    taskBuilder.setExecutionWindow(windowStart, windowEnd);
    taskBuilder.setRequiredNetwork(1); // Require network
    taskBuilder.setRequiresCharging(true); // Survive device restarts
    taskBuilder.setPersisted(false); // Don't carry over failed attempts onto the next schedule
    taskBuilder.setUpdateCurrent(true); // Always update if already exists
    TaskScheduler.schedule(appContext, "log_uploader", taskBuilder);
  }
}
