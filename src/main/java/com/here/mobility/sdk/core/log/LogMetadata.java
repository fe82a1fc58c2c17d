/*
 * Immutable description of the device and SDK that produced logs: Android API level and release
 * name, device model, and SDK version code and name. LogRecorder produces it as the buffer's extra
 * data, uploadImpl receives it with each batch, and CODER persists it in a version-0 format.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;

import java.io.IOException;

/**
 * HERE Mobility SDK log upload meta data model.
 */
@AutoValue
@SuppressWarnings("ImmutableEnumChecker")
public abstract class LogMetadata {

  public static final ObjectCoder<LogMetadata> CODER = new VersionedObjectCoder<LogMetadata>(0) {
    @NonNull
    @Override
    public LogMetadata readObject(@NonNull Input in, int version) throws IOException {
      // Fields are read in exactly the order writeObject writes them, an int, two non-null
      // strings, an int and a non-null string; changing one side without the other, or without
      // bumping the version, breaks stored metadata.
      return LogMetadata.create(
          in.readInt(),
          in.readNonNullString(),
          in.readNonNullString(),
          in.readInt(),
          in.readNonNullString());
    }

    @Override
    public void writeObject(@NonNull LogMetadata object, @NonNull Output out)
        throws IOException {
      out.writeInt(object.getAndroidVersionCode());
      out.writeNonNullString(object.getAndroidVersionName());
      out.writeNonNullString(object.getDeviceModel());
      out.writeInt(object.getSdkVersionCode());
      out.writeNonNullString(object.getSdkVersionName());
    }
  };

  @NonNull
  public static LogMetadata create(int androidVersionCode,
      @NonNull String androidVersionName,
      @NonNull String deviceModel,
      int sdkVersionCode,
      @NonNull String sdkVersionName) {
    return new AutoValue_LogMetadata(
        androidVersionCode,
        androidVersionName,
        deviceModel,
        sdkVersionCode,
        sdkVersionName);
  }

  public abstract int getAndroidVersionCode();

  @NonNull
  public abstract String getAndroidVersionName();

  @NonNull
  public abstract String getDeviceModel();

  public abstract int getSdkVersionCode();

  @NonNull
  public abstract String getSdkVersionName();
}
