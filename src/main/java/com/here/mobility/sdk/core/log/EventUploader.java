/*
 * Uploads recorded events from the periodic event_uploader task, which is scheduled only outside
 * the agent process. Each run walks every metadata directory, reads its device metadata and sends
 * each data directory under it through EventsClient, deleting the directory on success. A data
 * directory is first renamed with a _tmp suffix and is renamed back when an upload fails for a
 * retryable reason, so its events are kept for a later run. Auth errors cancel the periodic task,
 * network or internal errors ask for a reschedule, and other response errors move on to the next
 * directory.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.android.gms.gcm.PeriodicTask;
import com.here.mobility.sdk.common.util.Pair;
import com.here.mobility.sdk.common.serialization.StreamInput;
import com.here.mobility.sdk.common.util.IoUtils;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.TaskScheduler;
import com.here.mobility.sdk.core.auth.HMAuthException;
import com.here.mobility.sdk.core.net.HMNetworkException;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.sdk.HMInternalStatusException;
import com.here.mobility.sdk.core.sdk.HMInvalidArgumentException;
import com.here.mobility.sdk.core.utils.EventsUtils;
import com.here.mobility.sdk.core.utils.ObjectDiskBufferManager;
import com.here.mobility.sdk.core.utils.UploadableItemManager;

import com.google.android.gms.gcm.TaskParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * EventUploader manages the upload of the recorded events to the backend
 */
public class EventUploader {

  public static final Logs.TaggedAndScoped LOG = new Logs.TaggedAndScoped(EventUploader.class.getSimpleName(), true);

  public static final long PERIODIC_TASK_SECONDS = CoreConfig.EVENT_UPLOADER_PERIODIC_TASK_SECONDS.getDefaultValue();
  public static final long FLEX_TASK_SECONDS = CoreConfig.EVENT_UPLOADER_FLEX_TASK_SECONDS.getDefaultValue();

  @NonNull
  public static List<File> getMetadataDirsOrRemove(@NonNull AppContext application) {
    // Stays empty when the directories cannot be listed, so the run then finds nothing and reports
    // FAILURE.
    List<File> metadataDirs = Collections.emptyList();

    try {
      metadataDirs = EventsUtils.getAllMetadataDirectories(application.getContext());
    } catch (FileNotFoundException e) {
      LOG.e("Can't read any metadata directory", e);
      // metadata can't be read, remove all cached event directories
      try {
        // Without readable metadata the stored events cannot be uploaded, so the whole events tree
        // is dropped.
        IoUtils.removeDirRecursively(EventsUtils.getEventsParentDir(application.getContext()));
      } catch (FileNotFoundException e2) {
        LOG.e("Error getting events parent dir for removing", e2);
      }
    }

    return metadataDirs;
  }

  public static void init(@NonNull AppContext context) {
    // The agent process records events through EventRecorder; the periodic upload is scheduled
    // only from the other processes.
    if (!SdkInternal.getInstance().isHereAgentProcess()) {
      scheduleTask(context);
    }
  }

  /**
   * Must be public. Called by reflection from Task Scheduler.
   */
  @Keep
  public static void onInitializeTasks(@NonNull AppContext ctx) {
    scheduleTask(ctx);
  }

  /**
   * Must be public. Called by reflection from Task Scheduler.
   */
  @Keep
  @NonNull
  @WorkerThread
  public static TaskScheduler.TaskResult onRunTask(@NonNull AppContext ctx, @NonNull TaskParams ignored) {
    // The client is shut down in finally whatever the result, including when an exception escapes.
    EventsClient eventsClient = EventsClient.newInstance();

    try {
      return onRunTaskInternal(ctx, eventsClient, EventRecorder.newInstance());
    } finally {
      eventsClient.shutdown();
    }
  }

  @NonNull
  public static TaskScheduler.TaskResult onRunTaskInternal(@NonNull AppContext ctx, @NonNull EventsClient eventsClient, @NonNull EventRecorder eventRecorder) {
    LOG.i("Events upload task running");

    boolean uploadSuccessful = false;
    for (File metadataDir : getMetadataDirsOrRemove(ctx)) {
      EventsUtils.migratePreviousFileSystemIfNeeded(metadataDir);

      EventsDeviceMetadata currentMetadata;
      try {
        currentMetadata = readMetadata(metadataDir);
      } catch (IOException e) {
        // Unreadable metadata makes its data unusable, so the whole metadata directory is deleted;
        // EventRecorder writes a fresh one when it next finds its cached directory missing.
        IoUtils.removeDirRecursively(metadataDir);

        LOG.e("Error reading metadata", e);
        continue;
      }

      // Lists every subdirectory, including any _tmp directory left by an earlier run whose rename
      // back failed, so those events are sent again.
      File[] dataDirs = metadataDir.listFiles(File::isDirectory);
      for (File dataDir : dataDirs) {
        try {
          uploadAndDeleteEvent(metadataDir, currentMetadata, dataDir, eventRecorder, eventsClient);

          // Set whenever no exception escapes, which includes directories dropped as unreadable or
          // for invalid arguments; one such directory makes the run report SUCCESS.
          uploadSuccessful = true;
        } catch (ResponseException e) {
          if (HMAuthException.isAuthException(e)) {
            LOG.w("Error sending events due AuthException", e);

            // stop the periodic upload task
            TaskScheduler.cancelTask(ctx.getContext(), "event_uploader");

            // Returning here leaves the remaining directories on disk; any other ResponseException
            // is swallowed and the loop goes on with the next data directory.
            return TaskScheduler.TaskResult.FAILURE;
          } else if (e instanceof HMNetworkException || e instanceof HMInternalStatusException) {
            LOG.w("Trying to upload events with no network or internal exception", e);
            return TaskScheduler.TaskResult.RESCHEDULE;
          }
        }
      }
    }

    return uploadSuccessful
        ? TaskScheduler.TaskResult.SUCCESS
        : TaskScheduler.TaskResult.FAILURE;
  }

  @NonNull
  public static EventsDeviceMetadata readMetadata(@NonNull File metadataDir) throws IOException {
    return StreamInput.readFrom(
        IoUtils.newBufferedFileInputStream(EventsUtils.getMetadataFile(metadataDir)),
        EventsDeviceMetadata.CODER,
        true);
  }

  public static void scheduleTask(@NonNull AppContext context) {
    LOG.i("Scheduling events upload task");

    PeriodicTask.Builder task = new PeriodicTask.Builder();
    task.setPeriod(PERIODIC_TASK_SECONDS);
    task.setFlex(FLEX_TASK_SECONDS);
    task.setRequiredNetwork(1);
    task.setPersisted(false);
    // setUpdateCurrent replaces a task already scheduled under the same tag, so repeated
    // scheduleTask calls do not stack tasks.
    task.setUpdateCurrent(true);

    TaskScheduler.schedule(context, "event_uploader", task);
  }

  public static void uploadAndDeleteEvent(@NonNull File metadataDir,
                                          @NonNull EventsDeviceMetadata currentMetadata,
                                          @NonNull File dataDir,
                                          @NonNull EventRecorder eventRecorder,
                                          @NonNull EventsClient eventsClient) throws ResponseException {
    LOG.i("Upload events. data dir: " + dataDir);

    boolean isFileRenameSuccessful;
    File tempFile = new File(metadataDir, dataDir.getName() + "_tmp");
    // If the rename fails, the upload proceeds on the original directory, and
    // isFileRenameSuccessful prevents any rename back later.
    isFileRenameSuccessful = dataDir.renameTo(tempFile);
    if (!isFileRenameSuccessful) {
      LOG.e("file renaming wasn't successful, from: " + dataDir.getAbsolutePath() + " to: " + tempFile.getAbsolutePath());
      tempFile = dataDir;
    }

    // Reads all events from current temporal dir in buffer
    UploadableItemManager<SdkEvent, EventsDeviceStatus> objectDiskBufferManager = new ObjectDiskBufferManager<>(tempFile, eventRecorder);
    List<Pair<List<SdkEvent>, EventsDeviceStatus>> objectList;
    try {
      objectList = objectDiskBufferManager.getAllToUpload();
    } catch (IOException e) {
      // An unreadable buffer is deleted and the method returns normally, so the caller counts the
      // directory as handled.
      IoUtils.removeDirRecursively(tempFile);
      LOG.e("file reading wasn't successful, from: " + tempFile.getAbsolutePath());
      return;
    }

    LOG.i("Uploading " + objectList.size() + " events");

    // Try to upload the events
    try {
      // Failures surface as exceptions from getResponse and are sorted by the catch blocks below.
      eventsClient.uploadAllEvents(currentMetadata, objectList).getResponse();
    } catch (HMInvalidArgumentException e) {
      // nothing it can be done, clear current events
      LOG.e("file didn't uploaded as result of invalid argument, deleting." + e);
    } catch (ResponseException e) {
      // in case of any other type of exception, the events are kept for a later retry
      if (isFileRenameSuccessful && !tempFile.renameTo(dataDir)) {
        LOG.e("file revert renaming wasn't successful, from: " + tempFile.getAbsolutePath() + " to: " + dataDir.getAbsolutePath());
      }
      // Rethrown so onRunTaskInternal can cancel, reschedule or move on.
      throw e;
    }

    // In case of success, delete tempFile
    IoUtils.removeDirRecursively(tempFile);
  }
}
