/*
 * Sends data-lake events as one batch request to the publish service over a blocking gRPC stub.
 * createUploadRequest stamps the batch with user, app and device identifiers from HereMobilitySdk.
 * It then turns each event into an SdkEvent through a visitor that copies Android Location fields
 * into protobuf messages carrying shared metadata. sendEvents authenticates the stub for each call
 * and wraps any failure in ResponseException.
 */
package com.here.mobility.sdk.core.datalake;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.CollectionUtils;
import com.here.mobility.sdk.core.HereMobilitySdk;
import com.here.mobility.sdk.core.R;
import com.here.mobility.sdk.core.auth.NoAuth;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.protos.common.LatLonProto;
import com.here.mobility.sdk.protos.common.LocationProto;
import com.here.mobility.sdk.protos.common.MetaInfoProto;
import com.here.mobility.sdk.protos.common.UserInfoProto;
import com.here.mobility.sdk.protos.events.LocationEventProto;
import com.here.mobility.sdk.protos.events.SdkEventProto;
import com.here.mobility.sdk.protos.services.SdkPublishServiceGrpc;
import com.here.mobility.sdk.protos.services.SdkPublishServiceProto;

import java.util.ArrayList;
import java.util.Collection;

class DlEventPublisher extends NetworkClient {

    private final SdkPublishServiceGrpc.SdkPublishServiceBlockingStub sendLocationsStub;

    public DlEventPublisher(Context context) {
        super(context, true, R.string.yoel_hostname, NoAuth.getInstance());
        // The stub is built on the channel inherited from NetworkClient, so it can only be created
        // after the superclass constructor has run.
        sendLocationsStub = SdkPublishServiceGrpc.newBlockingStub(channel);
    }

    public static SdkPublishServiceProto.BatchRequest createUploadRequest(
            Collection<? extends DlEvent> events, MetaInfoProto.FeatureSource featureSource) {
        UserInfoProto.UserInfo userInfo =
                UserInfoProto.UserInfo.newBuilder()
                        .setUserId(HereMobilitySdk.getUserId())
                        .setAppId(HereMobilitySdk.getPackageName())
                        .setDeviceType(UserInfoProto.DeviceType.ANDROID)
                        .setDeviceId(HereMobilitySdk.getDeviceId())
                        .build();
        // One MetaInfo is built per batch, so every event in the request carries the same feature
        // source.
        MetaInfoProto.MetaInfo metaInfo = MetaInfoProto.MetaInfo.newBuilder().setFeature(featureSource).build();
        // One encoder serves the whole batch. It reuses its builders, clearing them for each
        // event, and it is local to this call so it is never shared.
        EventEncoder eventEncoder = new EventEncoder(metaInfo);
        // Each event's accept call dispatches to the encoder's visit overload for its own concrete
        // type.
        ArrayList<SdkEventProto.SdkEvent> protoEvents =
                CollectionUtils.mapToList(events, event -> event.accept(eventEncoder));

        return SdkPublishServiceProto.BatchRequest.newBuilder()
                .setUserInfo(userInfo)
                .addAllEvents(protoEvents)
                .build();
    }

    public void sendEvents(Collection<? extends DlEvent> events, MetaInfoProto.FeatureSource featureSource)
            throws ResponseException {
        try {
            // Building the request inside the try means errors there are wrapped in
            // ResponseException too, not only network or authentication failures.
            SdkPublishServiceProto.BatchRequest request = createUploadRequest(events, featureSource);
            (HereMobilitySdk.getUserAuth().authenticate(sendLocationsStub).get())
                    .publishEvents(request);
        } catch (Exception e) {
            // Catching Exception covers whatever the authentication get() and the blocking
            // publishEvents call throw, including unchecked gRPC errors. All of them reach callers
            // as a single ResponseException.
            throw new ResponseException(e);
        }
    }

    /**
     * Converts events into SdkEvent messages by reusing four builders that are cleared before each
     * use. Because the builders are shared, one instance must not encode events on several threads
     * at once.
     */
    private static class EventEncoder implements DlEvent.Visitor<SdkEventProto.SdkEvent> {
        private final LatLonProto.LatLon.Builder latLonBuilder = LatLonProto.LatLon.newBuilder();
        private final LocationProto.Location.Builder locationBuilder = LocationProto.Location.newBuilder();
        private final LocationEventProto.LocationEvent.Builder locationEventBuilder = LocationEventProto.LocationEvent.newBuilder();
        private final SdkEventProto.SdkEvent.Builder sdkEventBuilder = SdkEventProto.SdkEvent.newBuilder();
        private final MetaInfoProto.MetaInfo metaInfo;

        public EventEncoder(MetaInfoProto.MetaInfo metaInfo) {
            this.metaInfo = CodeConditions.requireNonNull(metaInfo, "metaInfo");
        }

        @Override
        public SdkEventProto.SdkEvent visit(LocationEvent event) {
            Location androidLocation = event.getLocation();
            // The lat/lon message is built first because it is nested as the geo field of the
            // location.
            LatLonProto.LatLon latLon =
                    latLonBuilder
                            .clear()
                            .setLat(androidLocation.getLatitude())
                            .setLon(androidLocation.getLongitude())
                            .build();
            locationBuilder
                    .clear()
                    .setGeo(latLon)
                    .setAlt(androidLocation.getAltitude())
                    .setBearing(androidLocation.getBearing())
                    .setSpeed(androidLocation.getSpeed())
                    .setHorizontalAccuracy(androidLocation.getAccuracy());
            // Bearing, vertical and speed accuracy getters exist only from API 26 (Android O). On
            // older devices these fields stay unset, because the builder was cleared above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                locationBuilder
                        .setBearingAccuracy(androidLocation.getBearingAccuracyDegrees())
                        .setVerticalAccuracy(androidLocation.getVerticalAccuracyMeters())
                        .setSpeedAccuracy(androidLocation.getSpeedAccuracyMetersPerSecond());
            }
            // The event timestamp is the fix time from Location.getTime, in milliseconds since the
            // epoch, not the time of upload.
            LocationEventProto.LocationEvent locationEvent =
                    locationEventBuilder
                            .clear()
                            .setMeta(metaInfo)
                            .setEventTimestamp(androidLocation.getTime())
                            .setLocation(locationBuilder.build())
                            .build();
            // Each SdkEvent wraps exactly one location event.
            return sdkEventBuilder.clear().setLocationEvent(locationEvent).build();
        }
    }
}
