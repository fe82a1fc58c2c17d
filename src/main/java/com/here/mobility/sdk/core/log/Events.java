/*
 * Single entry point for recording SDK events, held in a static instance that init sets once. In
 * the agent process each event is saved straight into EventRecorder's disk buffer; elsewhere it
 * goes to an ObjectServiceRecorder bound to EventsService. record attaches the last known location
 * unless the event id is blocked, then passes the built event to the chosen consumer. Events
 * recorded before init are logged and dropped.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.utils.LocationClient;

import java.io.IOException;
import java.util.EnumSet;

/**
 * Events manager class and main entry point of the event system
 */
public class Events {
  public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(Events.class, true);

  /**
   * Events that don't get the last known location attached
   */
  public static final EnumSet<SdkEventId> LOCATION_EVENTS_BLOCK_LIST = EnumSet.of(SdkEventId.SDK_INIT);

  /**
   * Singleton instance of Events
   */
  @Nullable
  public static Events instance;

  /**
   * The actual function that will record the event.
   */
  @NonNull
  public final Functions.Consumer<SdkEvent> eventConsumer;

  /**
   * Creates Events with the given consumer and context
   */
  public Events(@NonNull Functions.Consumer<SdkEvent> eventConsumer, @NonNull AppContext appContext) {
    this.eventConsumer = eventConsumer;
    this.appContext = appContext;
  }

  @NonNull
  public final AppContext appContext;

  /**
   * Create a new object recorder with service configuration
   */
  @NonNull
  @VisibleForTesting
  public static ObjectServiceRecorder<SdkEvent> genEventsRecorder(@NonNull AppContext context) {
    // The adapter names EventsService as the service that receives the records, with a log tag
    // combining both class names.
    return new ObjectServiceRecorder<>(
        context,
        new RecordServiceAdapter<SdkEvent>(
            new Logs.TaggedAndScoped(Events.class.getSimpleName() + ":" + ObjectServiceRecorder.class.getSimpleName(), true)
        ) {
          @Override
          public Class<? extends ObjectRecordService> getServiceClass() {
            return EventsService.class;
          }
        });
  }

  @VisibleForTesting
  public static void initForUnitTest(@NonNull Functions.Consumer<SdkEvent> recorderConsumer, @NonNull AppContext context) {
    instance = new Events(recorderConsumer, context);
  }

  @VisibleForTesting
  public static void initForUnitTest(@NonNull AppContext context) {
    initForUnitTest((e) -> {}, context);
  }

  /**
   * Setups Events recorder
   */
  public static void init(@NonNull AppContext context) {
    if (instance != null) {
      LOG.w("Events already initialized");
      // Repeated calls keep the first instance and its consumer.
      return;
    }

    Functions.Consumer<SdkEvent> consumer;

    if (SdkInternal.getInstance().isHereAgentProcess()) {
      EventRecorder eventRecorder = EventRecorder.newInstance().initServiceState(context);
      consumer = event -> {
        try {
          // getManager may roll over to a new data directory on any save; an IOException drops
          // only this event.
          eventRecorder.getManager().saveItem(event);
        } catch (IOException e) {
          LOG.e("Failed to record event", e);
        }
      };
    } else {
      ObjectServiceRecorder<SdkEvent> recorder = genEventsRecorder(context);
      consumer = recorder::record;
    }

    instance = new Events(consumer, context);

    // Upload scheduling follows instance creation and takes effect only outside the agent process.
    EventUploader.init(context);
  }

  public static void record(@NonNull SdkEvent.Builder eventBuilder) {
    if (instance == null) {
      LOG.e("event " + eventBuilder.build().toString() + " is reported before init!");
      return;
    }

    // The builder is built once for this check and again at the end, so the location set here is
    // part of the final event.
    if (!LOCATION_EVENTS_BLOCK_LIST.contains(eventBuilder.build().getEventId())) {
      eventBuilder.setLocation(LocationClient.getLastKnownLocation(instance.appContext.getContext()));
    }

    instance.eventConsumer.accept(eventBuilder.build());
  }
}
