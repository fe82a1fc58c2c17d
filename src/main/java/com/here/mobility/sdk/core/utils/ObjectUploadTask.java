package com.here.mobility.sdk.core.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.android.gms.gcm.Task;
import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.TaskScheduler;
import com.here.mobility.sdk.core.log.Logs;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Uploads objects in storage that is tied to a particular SDK feature. Implementors must specify
 * how to create the scheduled task, how to access feature-specific object storage and whether the
 * owning feature is active.
 */
public abstract class ObjectUploadTask<E> {
  public static final String LOG_TAG = "ObjectUploadTask";

  @NonNull
  public final String taskTag;

  /**
   * Instantiate a new ObjectUploadTask with the given tag.
   */
  public ObjectUploadTask(@NonNull String taskTag) {
    this.taskTag = CodeConditions.requireNonNull(taskTag, "taskTag");
  }

  /**
   * Get a task builder for this task, used when scheduling it.
   */
  public abstract Task.Builder createTask();

  /**
   * Return object storage given a context.
   */
  public abstract ObjectDiskBuffer<?, E> getObjectStorage(@NonNull Context context)
      throws FileNotFoundException;

  /**
   * @return whether this feature is enabled; if not then no uploads need to be attempted.
   */
  public abstract boolean isOwnerActive(@NonNull Context context);

  /** Schedules the task if the feature is active or there is stored data left to upload. */
  public void onInitializeTasks(@NonNull AppContext context) {
    Context androidContext = context.getContext();
    try {
      // Also schedules while the feature is inactive if data remains, so leftovers still get
      // uploaded. Storage is not opened when the feature is active.
      if (isOwnerActive(androidContext) || !getObjectStorage(androidContext).isEmpty()) {
        schedule(context);
      }
    } catch (IOException ioe) {
      // Also covers FileNotFoundException from getObjectStorage; the task is then left
      // unscheduled.
      Logs.e(LOG_TAG, "Unable to access object storage for " + taskTag, ioe);
    }
  }

  /**
   * Attempts object upload to the server.
   *
   * @param context App context
   * @param extra Optional object data, may be null
   */
  @NonNull
  @WorkerThread
  public TaskScheduler.TaskResult onRunTask(@NonNull AppContext context, E extra) {
    Context androidContext = context.getContext();
    try {
      ObjectDiskBuffer<?, E> objectStorage = getObjectStorage(androidContext);
      // Storage is still checked below whether or not this upload succeeded.
      boolean success = objectStorage.uploadAndDelete(extra);
      // Cancels only once the feature is off and nothing is left to upload.
      if (!isOwnerActive(androidContext) && objectStorage.isEmpty()) {
        cancel(androidContext);
      }
      // A failed upload asks for a reschedule rather than reporting failure.
      return success ? TaskScheduler.TaskResult.SUCCESS : TaskScheduler.TaskResult.RESCHEDULE;
    } catch (IOException ioe) {
      Logs.e(LOG_TAG, "Unable to access object storage for " + taskTag, ioe);
      return TaskScheduler.TaskResult.RESCHEDULE;
    }
  }

  /**
   * Schedules this task.
   *
   * @param context App context
   */
  public void schedule(@NonNull AppContext context) {
    TaskScheduler.schedule(context, taskTag, createTask());
  }

  /**
   * Cancel this task.
   */
  private void cancel(@NonNull Context context) {
    TaskScheduler.cancelTask(context, taskTag);
  }

  /**
   * Schedules this task if the owning feature is active.
   *
   * @param context App context
   */
  public void scheduleIfActive(@NonNull Context context) {
    if (isOwnerActive(context)) {
      // schedule needs an AppContext, so the plain Context is wrapped here.
      schedule(new AppContext(context));
    }
  }
}
