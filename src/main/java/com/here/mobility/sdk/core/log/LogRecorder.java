/*
 * Serves as the callback factory that ObjectDiskBufferManager uses for log storage: it creates
 * LogEventDiskBuffer instances for folders, produces the LogMetadata extra and its coder, and
 * reports whether the current extra is still valid. getManager lazily builds one manager over the
 * "logs" directory under the SDK files directory and reuses it. invalidateCurrentDiskBuffer sets a
 * flag that the next isExtraValid call reports once.
 */
package com.here.mobility.sdk.core.log;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.SdkUtils;
import com.here.mobility.sdk.core.utils.ObjectDiskBufferCreatorInterface;
import com.here.mobility.sdk.core.utils.ObjectDiskBufferManager;
import com.here.mobility.sdk.core.utils.UploadableItemManager;

import java.io.File;
import java.io.IOException;

/**
 * Manages logs for the SDK.
 */
public class LogRecorder implements ObjectDiskBufferCreatorInterface<LogEvent, LogMetadata> {
  public static final Logs.TaggedAndScoped LOG =
      Logs.taggedAndScoped(LogRecorder.class, true);

  @NonNull
  public final Functions.Function<File, LogEventDiskBuffer> diskBufferProvider;
  @Nullable
  public UploadableItemManager<LogEvent, LogMetadata> manager;
  public boolean isExtraValid = true;

  @VisibleForTesting
  public LogRecorder(@NonNull Functions.Function<File, LogEventDiskBuffer> diskBufferProvider) {
    this.diskBufferProvider = diskBufferProvider;
  }

  @NonNull
  public static File getLogsParentDir(@NonNull Context context) throws IOException {
    return new File(SdkUtils.getSdkFilesDir(context), "logs");
  }

  @NonNull
  public static LogRecorder newInstance() {
    return new LogRecorder(LogEventDiskBuffer::newInstance);
  }

  @NonNull
  @Override
  public LogEventDiskBuffer genDiskBuffer(@NonNull File folder) {
    return diskBufferProvider.apply(folder);
  }

  @NonNull
  @Override
  public LogMetadata genExtra(long timestampMs) {
    // The SDK version code is a fixed literal, while the version name comes from SdkInternal.
    return LogMetadata.create(
        Build.VERSION.SDK_INT,
        Build.VERSION.RELEASE,
        Build.MODEL,
        71,
        SdkInternal.getInstance().getVersionName());
  }

  @Override
  public boolean isExtraValid(long timestampMs) {
    // The flag is returned and then reset, so after one invalidation only the first check reports
    // false; a later check with no new invalidation gets true.
    boolean res = isExtraValid;
    isExtraValid = true;
    return res;
  }

  @NonNull
  @Override
  public ObjectCoder<LogMetadata> getExtraCoder() {
    return LogMetadata.CODER;
  }

  @NonNull
  public UploadableItemManager<LogEvent, LogMetadata> getManager() throws IOException {
    File parentDir = LogRecorder.getLogsParentDir(SdkInternal.getInstance().getAppContext()
        .getContext());
    if (manager == null) {
      // Only the first call's directory is used; later calls still resolve the path, and can throw
      // IOException from it, but return the existing manager.
      manager = new ObjectDiskBufferManager<>(parentDir, this);
    }
    return manager;
  }

  public void invalidateCurrentDiskBuffer() {
    isExtraValid = false;
  }
}
