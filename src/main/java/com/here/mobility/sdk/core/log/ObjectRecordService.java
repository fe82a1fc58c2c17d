/*
 * Records Parcelable objects that arrive either as an extra on the Intent that starts the service
 * or as a Bundle inside a Message sent to the Messenger returned from onBind. Both paths end in
 * the subclass's recordLocal. One Messenger is made on the first bind and reused for later binds.
 */
package com.here.mobility.sdk.core.log;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CodeConditions;

import java.lang.ref.WeakReference;

public abstract class ObjectRecordService<T extends Parcelable> extends Service {
  // Receives objects sent through the bound Messenger and records them locally.
  public static class ServiceHandler<T extends Parcelable> extends Handler {
    /**
     * Held weakly so a queued Message does not keep a destroyed service alive; such messages are
     * dropped.
     */
    @NonNull
    public final WeakReference<ObjectRecordService<T>> serviceRef;

    public ServiceHandler(@NonNull ObjectRecordService<T> service) {
      serviceRef = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      ObjectRecordService<T> service = serviceRef.get();
      if (service == null) {
        return;
      }

      Bundle payload = msg.getData();
      // Lets the Bundle find the subclass's Parcelable type when it unparcels the payload.
      payload.setClassLoader(ObjectRecordService.class.getClassLoader());
      // A Message without the key fails here instead of passing null to recordLocal.
      service.recordLocal(CodeConditions.requireNonNull(payload.getParcelable(LOG_EVENT_KEY)));
    }
  }

  public static final String LOG_EVENT_KEY = "log_event";

  @Nullable public Messenger messenger;

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    if (messenger == null) {
      messenger = new Messenger(new ServiceHandler<>(ObjectRecordService.this));
    }
    return messenger.getBinder();
  }

  @Override
  public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
    if (intent != null) {
      recordLocal(intent.getParcelableExtra(LOG_EVENT_KEY));
    }
    // A killed service is not restarted, so events not yet recorded are not redelivered.
    return START_NOT_STICKY;
  }

  public abstract void recordLocal(@NonNull T obj);
}
