/*
 * Disk buffer that stores SDK events under the name Events using SdkEvent.CODER, with
 * EventsDeviceStatus as its extra data; uploading from the buffer itself is not supported.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.utils.ObjectDiskBuffer;

import java.io.File;
import java.util.List;

/**
 * Disk buffer for SDK events
 */
public class EventDiskBuffer extends ObjectDiskBuffer<SdkEvent, EventsDeviceStatus> {

  public static final Logs.TaggedAndScoped LOG = new Logs.TaggedAndScoped(EventUploader.class.getSimpleName(), true);

  /**
   * Creates a new EventDiskBuffer
   *
   * @param dir directory for the files
   */
  public EventDiskBuffer(@NonNull File dir) {
    super("Events", dir, SdkEvent.CODER);
  }

  @Override
  public boolean uploadImpl(@NonNull List<SdkEvent> ob,
                            @NonNull EventsDeviceStatus extra) throws ResponseException {
    // Event uploads go through EventUploader and EventsClient, so this only logs an error and
    // reports failure by returning false.
    LOG.e("The event upload process shouldn't call this method.");
    return false;
  }
}
