package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.SdkInternal;

/**
 * A service for receiving log events from other processes and queuing them for upload.
 */
public class LogService extends ObjectRecordService<LogEvent> {
  public static final Logs.TaggedAndScoped LOG =
      new Logs.TaggedAndScoped(LogService.class.getSimpleName(), true);
  public static LogRecorder logRecorder;

  public LogEventsUploader uploader;
  public AppContext appContext;

  /**
   * Deferred initialization of {@link LogService}. The log recorder is injected to this class
   * before it is used.
   */
  public static void init(@NonNull LogRecorder logRecorder) {
    LogService.logRecorder = CodeConditions.requireNonNull(logRecorder, "logBuffer");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    onCreateInternal(SdkInternal.getInstance().getAppContext(), new LogEventsUploader());
  }

  @VisibleForTesting
  public void onCreateInternal(@NonNull AppContext appContext,
      @NonNull LogEventsUploader uploader) {
    this.appContext = appContext;
    this.uploader = uploader;
  }

  /**
   * Saves first, then reschedules the upload, so a failed save skips scheduling. Any exception,
   * including one from scheduling, is logged here and not rethrown.
   */
  @Override
  public void recordLocal(@NonNull LogEvent logEvent) {
    try {
      logRecorder.getManager().saveItem(logEvent);
      uploader.scheduleTask(appContext);
    } catch (Exception e) {
      LOG.e("Error writing to log file", e);
    }
  }
}
