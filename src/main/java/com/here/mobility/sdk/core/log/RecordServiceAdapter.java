package com.here.mobility.sdk.core.log;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.NonNull;

/**
 * `RecordServiceAdapter` gives us all of the abstracted means to handle the service event.
 *
 * <p>The `RecordServiceAdapter` is handed to the `ObjectServiceRecorder` and provides these
 * methods:
 *
 * <p>- Send an object to the service. - Get the service's class, so we can refer to it. - Start
 * the service with an object, or bind to it.
 *
 * @param <T> the type of the event we're recording.
 */
public abstract class RecordServiceAdapter<T extends Parcelable> {
  @NonNull public final TaggedAndScopedLogsInterface log;

  public RecordServiceAdapter(@NonNull TaggedAndScopedLogsInterface log) {
    this.log = log;
  }

  /**
   * This class is the explicit target of both the start intent and the bind intent.
   */
  public abstract Class<? extends ObjectRecordService> getServiceClass();

  public void bindService(@NonNull Context context, @NonNull ServiceConnection conn) {
    Intent intent = new Intent(context, getServiceClass());
    // BIND_AUTO_CREATE creates the service if it is not running. BIND_NOT_FOREGROUND keeps the
    // binding from raising the service to foreground priority.
    context.bindService(intent, conn, Context.BIND_AUTO_CREATE | Context.BIND_NOT_FOREGROUND);
  }

  public void createService(@NonNull Context context, @NonNull T obj) {
    Intent intent = new Intent(context, getServiceClass());
    intent.putExtra(ObjectRecordService.LOG_EVENT_KEY, obj);
    // A RuntimeException from startService propagates; ObjectServiceRecorder catches it and queues
    // the object.
    context.startService(intent);
  }

  public void sendObject(@NonNull Messenger messenger, @NonNull T obj) {
    try {
      Bundle logEvent = new Bundle();
      logEvent.putParcelable(ObjectRecordService.LOG_EVENT_KEY, obj);
      Message msg = Message.obtain();
      msg.setData(logEvent);
      messenger.send(msg);
    } catch (RemoteException exc) {
      // The object is only logged and dropped here; it is never queued for retry.
      log.e("Error sending event", exc);
    }
  }
}
