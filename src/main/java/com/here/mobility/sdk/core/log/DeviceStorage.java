/*
 * Captures a snapshot of device memory and storage sizes as an immutable value that can be
 * parcelled and serialized. getDeviceStorage fills it with totals and getFreeStorage fills it with
 * currently available amounts. Each of them combines ActivityManager memory info, StatFs figures
 * for the data directory and the external storage directory when that is mounted. Memory and
 * external are null when their source is unavailable, while internal is always filled. CODER
 * writes and reads the three fields in a fixed order: memory, internal, external.
 */
package com.here.mobility.sdk.core.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StatFs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;

import java.io.File;
import java.io.IOException;

/**
 * Dataclass for storing information about the device's storage
 */
@AutoValue
public abstract class DeviceStorage implements Parcelable {
  /**
   * ObjectCoder for serializing and deserializing DeviceStorage.
   */
  @NonNull
  public static final ObjectCoder<DeviceStorage> CODER = new VersionedObjectCoder<DeviceStorage>(0) {
    @NonNull
    @Override
    public DeviceStorage readObject(@NonNull Input input, int version) throws IOException {
      // Reads the fields in the same order writeObject writes them; the version argument is not
      // consulted.
      return create(
          input.readNullableLong(),
          input.readLong(),
          input.readNullableLong());
    }

    @Override
    public void writeObject(@NonNull DeviceStorage object, @NonNull Output output) throws IOException {
      // Memory and external may be null, so they use the nullable encoding; internal is never null
      // and uses the plain long form, which readObject must mirror.
      output.writeNullableLong(object.memory());
      output.writeLong(object.internal());
      output.writeNullableLong(object.external());
    }
  };

  /**
   * Generates DeviceStorage
   */
  @NonNull
  public static DeviceStorage create(@Nullable final Long memory, @NonNull final Long internal, @Nullable final Long external) {
    // Arguments follow the generated constructor, whose parameters take the declaration order of
    // the abstract accessors (external, internal, memory), not this method's parameter order.
    return new AutoValue_DeviceStorage(external, internal, memory);
  }

  /**
   * Bytes of external storage
   */
  @Nullable
  public
  abstract Long external();

  /**
   * Bytes of internal storage
   */
  @NonNull
  public
  abstract Long internal();

  /**
   * Bytes of memory
   */
  @Nullable
  public
  abstract Long memory();

  /**
   * Retrieves device free internal bytes space.
   * @return available internal storage size
   */
  @NonNull
  public static long getDeviceFreeInternalStorageBytes() {
    File deviceStorage = Environment.getDataDirectory();
    StatFs internalStorage = new StatFs(deviceStorage.getPath());
    // Both factors are int, so the cast to long before multiplying avoids overflow: 2,000,000
    // blocks of 4096 bytes give 8,192,000,000, well past the int maximum of about 2.1 billion.
    return (long) internalStorage.getAvailableBlocks() * internalStorage.getBlockSize();
  }

  /**
   * Retrieves device internal storage size in bytes.
   * @return device internal storage size
   */
  @NonNull
  public static long getDeviceInternalStorageBytes() {
    File deviceStorage = Environment.getDataDirectory();
    StatFs internalStorage = new StatFs(deviceStorage.getPath());
    // Uses the same long cast as above; getBlockCount counts every block, so this is capacity
    // rather than free space.
    return (long) internalStorage.getBlockCount() * internalStorage.getBlockSize();
  }

  /**
   * Returns device storage capacity.
   */
  @NonNull
  public static DeviceStorage getDeviceStorage(@NonNull Context context) {
    ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);

    Long memoryStorage = null;
    // getMemoryInfo yields null when the activity service is unavailable, which leaves memory null
    // in the result.
    if (memoryInfo != null) {
      memoryStorage = memoryInfo.totalMem;
    }
    long internalStorage = getDeviceInternalStorageBytes();

    Long externalStorage = null;
    File externalStorageDir = getExternalStorageDirectory();
    if (externalStorageDir != null) {
      externalStorage = externalStorageDir.getTotalSpace();
    }

    return DeviceStorage.create(memoryStorage, internalStorage, externalStorage);
  }

  @Nullable
  public static File getExternalStorageDirectory() {
    String extStorageState = Environment.getExternalStorageState();
    // Read-only mounts count as available too; any other state yields null, so callers leave the
    // external figure out.
    if (extStorageState.equals(Environment.MEDIA_MOUNTED) ||
        extStorageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
      return Environment.getExternalStorageDirectory();
    }
    return null;
  }

  /**
   * Returns the device's current free storage capacity.
   */
  @NonNull
  public static DeviceStorage getFreeStorage(@NonNull Context context) {
    ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);
    // availMem is the memory currently available, the counterpart of the totalMem used in
    // getDeviceStorage.
    Long memoryStorage = memoryInfo == null ? null : memoryInfo.availMem;
    long internalStorage = getDeviceFreeInternalStorageBytes();

    Long externalStorage = null;
    File externalStorageDir = getExternalStorageDirectory();
    if (externalStorageDir != null) {
      // getFreeSpace counts all unallocated bytes on the partition, which can exceed what this app
      // is able to write.
      externalStorage = externalStorageDir.getFreeSpace();
    }

    return DeviceStorage.create(memoryStorage, internalStorage, externalStorage);
  }

  @Nullable
  public static ActivityManager.MemoryInfo getMemoryInfo(@NonNull Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager != null) {
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      // MemoryInfo is an output parameter: the system fills the freshly created object in place.
      activityManager.getMemoryInfo(memoryInfo);
      return memoryInfo;
    } else {
      return null;
    }
  }
}
