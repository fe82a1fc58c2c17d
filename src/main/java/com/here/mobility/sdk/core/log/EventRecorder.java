/*
 * Stores SDK events on disk in a two-level layout. A metadata directory is written once with the
 * device metadata (time, logging id, version, storage totals) and holds data directories named
 * data_dir_ plus a timestamp. getManager hands out a buffer manager for the current data directory
 * and starts a new one once it grows past the size limit. As the creator passed to
 * ObjectDiskBufferManager, it builds the disk buffers and the device status extra, whose freshness
 * isExtraValid decides. The telephony listener keeps the last service state for that extra;
 * initServiceState registers it and onDestroy removes it.
 */
package com.here.mobility.sdk.core.log;

import android.Manifest;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.common.util.PermissionUtils;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.utils.EventsUtils;
import com.here.mobility.sdk.core.utils.ObjectDiskBufferCreatorInterface;
import com.here.mobility.sdk.core.utils.ObjectDiskBufferManager;
import com.here.mobility.sdk.core.utils.UploadableItemManager;

import java.io.File;
import java.io.IOException;

/**
 * Records SDK events into disk buffers grouped by device metadata
 */
public class EventRecorder implements ObjectDiskBufferCreatorInterface<SdkEvent, EventsDeviceStatus> {

  public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(EventRecorder.class, true);

  public static final String DATA_DIR_NAME_PREFIX = "data_dir_";

  /**
   * Provides EventDiskBuffer for given file
   */
  @NonNull
  public final Functions.Function<File, EventDiskBuffer> diskBufferProvider;

  /**
   * Maximum age of the extra device info before it is regenerated
   */
  public final ConfigParam<Long> infoUpdateTimeMs;

  /**
   * Listener for the TELEPHONY_SERVICE
   */
  @Nullable
  public PhoneStateListener listener;

  /**
   * Manager about service state
   */
  @Nullable
  @VisibleForTesting
  public TelephonyManager telephonyManager;

  /**
   * Saved service state
   */
  @Nullable
  public Integer serviceState;

  /**
   * Last recorder metadata directory
   */
  @Nullable
  @VisibleForTesting
  public static File metadataDirectory;

  /**
   * Whether the last extra info is still valid; false when it was forced to be dropped
   */
  public boolean extraValid = true;

  /**
   * Manager of the current data dir; replaced when it grows past the size limit.
   */
  @Nullable
  @VisibleForTesting
  public UploadableItemManager<SdkEvent, EventsDeviceStatus> manager;

  /**
   * Creates a new EventRecorder
   */
  @VisibleForTesting
  public EventRecorder(@NonNull Functions.Function<File, EventDiskBuffer> diskBufferProvider, @NonNull ConfigParam<Long> infoUpdateTime) {
    this.diskBufferProvider = diskBufferProvider;
    this.infoUpdateTimeMs = infoUpdateTime;
  }

  @NonNull
  private EventsDeviceMetadata getCurrentMetadata(@NonNull Context context) {
    return EventsDeviceMetadata.create(
        SdkInternal.getInstance().getSdkTime().currentTimeMillis(),
        SdkInternal.getInstance().getLoggingId(),
        SdkInternal.getInstance().getVersionName(),
        DeviceStorage.getDeviceStorage(context)
    );
  }

  @NonNull
  private File getDeviceMetadataDir(@NonNull Context context) throws IOException {
    // metadataDirectory is static, so every recorder in the process shares one metadata directory;
    // it is rebuilt only when unset or gone from disk, for example after EventUploader deleted it.
    if (metadataDirectory == null || !metadataDirectory.exists()) {
      File eventsParentDir = EventsUtils.getEventsParentDir(context);
      EventsDeviceMetadata currentMetadata = getCurrentMetadata(context);
      // The metadata's comparable value is passed along with it, and the returned directory
      // becomes the cached one.
      metadataDirectory = EventsUtils.writeCurrentMetadata(eventsParentDir, currentMetadata, currentMetadata.comparableValue(), EventsDeviceMetadata.CODER);
    }
    return metadataDirectory;
  }

  private PhoneStateListener getPhoneStateListener() {
    // Created lazily and reused, so onDestroy unregisters the same listener instance that
    // initServiceState registered.
    if (listener == null) {
      listener = new PhoneStateListener() {
        @Override
        public void onServiceStateChanged(@NonNull ServiceState serviceState) {
          // The stored state is read later by genExtra and stays null until the first callback
          // arrives.
          EventRecorder.this.serviceState = serviceState.getState();
        }
      };
    }
    return listener;
  }

  @NonNull
  public static EventRecorder newInstance() {
    return new EventRecorder(
        EventDiskBuffer::new,
        SdkInternal.getInstance().getConfigurationManager().getParam(CoreConfig.EVENT_RECORDER_INFO_UPDATE_TIME_MS));
  }

  @NonNull
  @Override
  public EventDiskBuffer genDiskBuffer(@NonNull File dir) {
    return diskBufferProvider.apply(dir);
  }

  @NonNull
  @Override
  public EventsDeviceStatus genExtra(long reportInterval) {
    Context context = SdkInternal.getInstance().getAppContext().getContext();
    DeviceStorage deviceStorage = DeviceStorage
        .getFreeStorage(context);
    // Uses free storage rather than totals, plus the last phone service state, which is null when
    // READ_PHONE_STATE was not granted or no change has been reported yet.
    return EventsDeviceStatus.create(deviceStorage, DeviceNetwork.getCurrent(context, serviceState), BatteryStatus.create(context));
  }

  @NonNull
  @Override
  public ObjectCoder<EventsDeviceStatus> getExtraCoder() {
    return EventsDeviceStatus.CODER;
  }

  @NonNull
  public synchronized UploadableItemManager<SdkEvent, EventsDeviceStatus> getManager() throws IOException {
    Context context = SdkInternal.getInstance().getAppContext().getContext();
    // Start a new data dir once the current one exceeds 3 MB
    if (manager == null || manager.length() > 3145728L) {
      File metadataDir = getDeviceMetadataDir(context);
      // Each rollover gets a fresh directory named by the current time, such as
      // data_dir_1700000000000, inside the shared metadata directory.
      File dataDir = new File(metadataDir, DATA_DIR_NAME_PREFIX + SdkInternal.getInstance().getSdkTime().currentTimeMillis());
      manager = new ObjectDiskBufferManager<>(dataDir, this);
    }
    return manager;
  }

  public @NonNull
  EventRecorder initServiceState(@NonNull AppContext appContext) {
    // Without READ_PHONE_STATE no listener is registered and serviceState stays null.
    if (PermissionUtils.hasPermission(appContext.getContext(), Manifest.permission.READ_PHONE_STATE)) {
      telephonyManager = (TelephonyManager) appContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager != null) {
        telephonyManager.listen(getPhoneStateListener(), PhoneStateListener.LISTEN_SERVICE_STATE);
      }
    }

    return this;
  }

  /**
   * It forces the next call of {@link #isExtraValid(long)} return false
   */
  public void invalidateCurrentDiskBuffer() {
    // Only one check is affected, because isExtraValid sets the flag back to true.
    extraValid = false;
  }

  @Override
  public boolean isExtraValid(long reportInterval) {
    boolean isValid = extraValid &&
        reportInterval > SdkInternal.getInstance().getSdkTime().currentTimeMillis() - infoUpdateTimeMs.get();

    extraValid = true;

    return isValid;
  }

  public void onDestroy() {
    // getPhoneStateListener returns the instance registered earlier, which LISTEN_NONE
    // unsubscribes.
    if (telephonyManager != null) telephonyManager.listen(getPhoneStateListener(), PhoneStateListener.LISTEN_NONE);
  }
}
