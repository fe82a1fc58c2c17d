package com.here.mobility.sdk.core.log;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Records objects to a service in one of two ways.
 *
 * <p>While no `Messenger` connection exists, each object is sent with an `Intent` that starts the
 * service, and a bind to the service is started.
 *
 * <p>Once bound, objects are sent through the `Messenger`. Objects whose `Intent` could not be
 * sent are queued and delivered when the connection is made.
 *
 * <p>To add a new pipeline, create a new subclass of `RecordServiceAdapter` and the service that
 * extends `ObjectRecordService`.
 *
 * @param <T> the type of event being recorded.
 */
public class ObjectServiceRecorder<T extends Parcelable> {
  public static final Logs.TaggedAndScoped LOG =
      new Logs.TaggedAndScoped(LogEventsUploader.class.getSimpleName(), true);

  @NonNull public final RecordServiceAdapter<T> serviceCreator;

  /**
   * True from bindService until onServiceConnected. It stops a second bind being issued while one
   * is pending.
   */
  public boolean isBinding = false;
  @Nullable @VisibleForTesting public Messenger messenger;
  @NonNull public final AppContext appContext;
  @NonNull public final List<T> queuedEvents = new ArrayList<>();

  @NonNull
  @VisibleForTesting
  public final ServiceConnection conn =
      new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
          // This is the same lock as record(), so the queue is drained before any new record call
          // can run.
          synchronized (ObjectServiceRecorder.this) {
            LOG.v("Connected to log service");
            messenger = new Messenger(service);
            isBinding = false;
            for (T event : queuedEvents) {
              // The monitor is reentrant and messenger is already set, so each queued event goes
              // through sendObject rather than being queued again.
              record(event);
            }
            queuedEvents.clear();
          }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
          synchronized (ObjectServiceRecorder.this) {
            LOG.v("Disconnected from log service");
            // isBinding was reset on connect, so the next record starts the service by intent and
            // binds again.
            messenger = null;
          }
        }
      };

  public ObjectServiceRecorder(
      @NonNull AppContext context, @NonNull RecordServiceAdapter<T> serviceCreator) {
    this.appContext = CodeConditions.requireNonNull(context, "context");
    this.serviceCreator = serviceCreator;
  }

  /**
   * Sends through the Messenger when bound. Otherwise it starts the service with the object and
   * makes sure a bind is under way.
   */
  public synchronized void record(@NonNull T obj) {
    if (messenger == null) {
      try {
        serviceCreator.createService(appContext.getContext(), obj);
      } catch (RuntimeException exc) {
        // Only objects whose start call threw are queued; objects delivered by intent are not sent
        // again.
        queuedEvents.add(obj);
      }
      if (!isBinding) {
        isBinding = true;
        // The bind is issued even when the start succeeded, so that later objects use the
        // Messenger.
        serviceCreator.bindService(appContext.getContext(), conn);
      }
    } else {
      serviceCreator.sendObject(messenger, obj);
    }
  }
}
