/*
 * Converts the local event, metadata and device-status models into the proto messages sent to the
 * events collector. encodeAllEvents is the entry point. It builds one DeviceInfo from the metadata
 * and one StatusAndApi per batch, which pairs the encoded device status with the encoded API
 * calls. The remaining methods each encode one nested piece and call one another down to points
 * and storage. Values that may be absent are produced as null and passed through setOpt, while set
 * is used for values that are always present. Integer codes from Android are mapped to strings or
 * proto enums.
 */
package com.here.mobility.sdk.core.log;

import static com.here.mobility.sdk.core.utils.ProtoBuilder.protoBuilder;

import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.ServiceState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CollectionUtils;
import com.here.mobility.sdk.common.util.Pair;
import com.here.mobility.sdk.core.sdk.UserPreferences;
import com.here.mobility.sdk.core.util.LocaleUtils;
import com.here.mobility.sdk.core.utils.ProtoBuilder;
import com.here.mobility.sdk.events.v1.ApiCall;
import com.here.mobility.sdk.events.v1.CurrentDeviceStorage;
import com.here.mobility.sdk.events.v1.DeviceInfo;
import com.here.mobility.sdk.events.v1.DeviceLocation;
import com.here.mobility.sdk.events.v1.DeviceOS;
import com.here.mobility.sdk.events.v1.DeviceStatus;
import com.here.mobility.sdk.events.v1.MeasureType;
import com.here.mobility.sdk.events.v1.Point;
import com.here.mobility.sdk.events.v1.ReportEventsRequest;
import com.here.mobility.sdk.events.v1.SDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection of methods that translate local data models into EventCollector proto messages.
 */
public class EventsProtocol {
    /**
     * Tag used when logging an event id that has no proto mapping.
     */
    public static final String LOG_TAG = EventsProtocol.class.getSimpleName();
    /**
     * Constant OS name placed in every DeviceOS message.
     */
    public static final String OS_NAME = "Android";

    /**
     * Batches keep their input order in the request. An empty list yields a request with device
     * info and no StatusAndApi entries. A batch with an empty event list still produces an entry
     * carrying its status.
     */
    @NonNull
    public static ReportEventsRequest encodeAllEvents(@NonNull EventsDeviceMetadata metadata,
            @NonNull List<Pair<List<SdkEvent>, EventsDeviceStatus>> allEvents,
            UserPreferences userPreferences) {
        // Presized to the batch count, since each batch adds exactly one entry.
        List<ReportEventsRequest.StatusAndApi> statusAndApis = new ArrayList<>(allEvents.size());
        for (Pair<List<SdkEvent>, EventsDeviceStatus> pair : allEvents) {
            // current batch of events should share status update
            List<SdkEvent> sdkEvents = pair.getFirst();
            EventsDeviceStatus deviceStatus = pair.getSecond();

            statusAndApis.add(ProtoBuilder.protoBuilder(ReportEventsRequest.StatusAndApi.newBuilder())
                    .set(ReportEventsRequest.StatusAndApi.Builder::setStatus,
                            encodeEventsDeviceStatus(deviceStatus))
                    .set(ReportEventsRequest.StatusAndApi.Builder::addAllApiCalls,
                            CollectionUtils.mapToList(sdkEvents, EventsProtocol::encodeSdkEvent))
                    .build());
        }
        return protoBuilder(ReportEventsRequest.newBuilder())
                .set(ReportEventsRequest.Builder::setInfo, encodeDeviceInfo(metadata, userPreferences))
                .set(ReportEventsRequest.Builder::addAllStatusAndApi, statusAndApis)
                .build();
    }

    /**
     * Null input gives null, so the battery status field is left unset. Any code other than the
     * four listed gives "UNKNOWN".
     */
    @Nullable
    public static String encodeBatteryChargingStatus(@Nullable Integer batteryStatus) {
        if (batteryStatus != null) {
            switch (batteryStatus) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    return "CHARGING";
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    return "DISCHARGING";
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    return "NOT_CHARGING";
                case BatteryManager.BATTERY_STATUS_FULL:
                    return "FULL";
                default:
                    return "UNKNOWN";
            }
        }
        return null;
    }

    /**
     * Both fields may be null, so each goes through setOpt.
     */
    @NonNull
    public static com.here.mobility.sdk.events.v1.BatteryStatus encodeBatteryStatus(
            @NonNull BatteryStatus status) {
        return protoBuilder(com.here.mobility.sdk.events.v1.BatteryStatus.newBuilder())
                .setOpt(com.here.mobility.sdk.events.v1.BatteryStatus.Builder::setPercentage,
                        status.getBatteryPercentage())
                .setOpt(com.here.mobility.sdk.events.v1.BatteryStatus.Builder::setStatus,
                        encodeBatteryChargingStatus(status.getChargingStatus()))
                .build();
    }

    /**
     * Combines the metadata fields with the current OS build info. userPreferences is dereferenced
     * in encodeOs, so it must not be null here.
     */
    @NonNull
    public static DeviceInfo encodeDeviceInfo(
            @NonNull EventsDeviceMetadata metadata, UserPreferences userPreferences) {
        return protoBuilder(DeviceInfo.newBuilder())
                .set(DeviceInfo.Builder::setCreateTime, metadata.getCreationTimeMs())
                .set(DeviceInfo.Builder::setDeviceId, metadata.getDeviceId())
                .set(DeviceInfo.Builder::setOs, encodeOs(userPreferences))
                .set(DeviceInfo.Builder::setSdk,
                        SDK.newBuilder().setVersion(metadata.getSdkVersion()))
                .set(DeviceInfo.Builder::setStorage,
                        encodeEventsDeviceStorage(metadata.getTotalDeviceStorage()))
                .build();
    }

    /**
     * A null location gives null, and encodeSdkEvent then leaves the event's location unset.
     */
    @Nullable
    public static DeviceLocation encodeDeviceLocation(@Nullable Location location) {
        return location == null ? null
                                : protoBuilder(DeviceLocation.newBuilder())
                                          .set(DeviceLocation.Builder::setPoint, encodePoint(location))
                                          .set(DeviceLocation.Builder::setUpdateTime, location.getTime())
                                          .set(DeviceLocation.Builder::setHeadingTravel, (double) location.getBearing())
                                          .set(DeviceLocation.Builder::setMeasure,
                                                  encodeMeasureType(location.getProvider()))
                                          .build();
    }

    /**
     * Every network field is nullable, so all of them go through setOpt. Network type and service
     * state are first turned into strings, and either may become null.
     */
    @NonNull
    public static com.here.mobility.sdk.events.v1.DeviceNetwork encodeDeviceNetwork(
            @NonNull DeviceNetwork network) {
        return protoBuilder(com.here.mobility.sdk.events.v1.DeviceNetwork.newBuilder())
                .setOpt(com.here.mobility.sdk.events.v1.DeviceNetwork.Builder::setSimOperator,
                        network.getSimOperator())
                .setOpt(com.here.mobility.sdk.events.v1.DeviceNetwork.Builder::setCurrentOperator,
                        network.getCurrentOperator())
                .setOpt(com.here.mobility.sdk.events.v1.DeviceNetwork.Builder::setType,
                        encodeNetworkType(network.getNetworkType()))
                .setOpt(com.here.mobility.sdk.events.v1.DeviceNetwork.Builder::setServiceState,
                        encodeServiceStateType(network.getServiceState()))
                .setOpt(com.here.mobility.sdk.events.v1.DeviceNetwork.Builder::setIpAddr,
                        network.getIpAddress())
                .setOpt(com.here.mobility.sdk.events.v1.DeviceNetwork.Builder::setIsAvailable,
                        network.isAvailable())
                .setOpt(com.here.mobility.sdk.events.v1.DeviceNetwork.Builder::setIsConnectedWifi,
                        network.isConnectedWifi())
                .build();
    }

    /**
     * Each SdkEventId constant is mapped to the proto call type of the same name. The default
     * branch is reached only by a constant without a case here. It logs an error and returns
     * UNRECOGNIZED rather than throwing.
     */
    public static com.here.mobility.sdk.events.v1.ApiCallType encodeEventType(@NonNull SdkEventId sdkEventId) {
        switch (sdkEventId) {
            case SDK_INIT:
                return com.here.mobility.sdk.events.v1.ApiCallType.SDK_INIT;
            case SDK_CRASH:
                return com.here.mobility.sdk.events.v1.ApiCallType.SDK_CRASH;
            case SET_USER:
                return com.here.mobility.sdk.events.v1.ApiCallType.SET_USER;
            case USER_LOGOUT:
                return com.here.mobility.sdk.events.v1.ApiCallType.USER_LOGOUT;
            case GET_RIDE_OFFERS:
                return com.here.mobility.sdk.events.v1.ApiCallType.GET_RIDE_OFFERS;
            case CREATE_RIDE:
                return com.here.mobility.sdk.events.v1.ApiCallType.CREATE_RIDE;
            case GET_RIDE:
                return com.here.mobility.sdk.events.v1.ApiCallType.GET_RIDE;
            case GET_RIDES:
                return com.here.mobility.sdk.events.v1.ApiCallType.GET_RIDES;
            case CANCEL_RIDE:
                return com.here.mobility.sdk.events.v1.ApiCallType.CANCEL_RIDE;
            case REGISTER_FOR_RIDES_UPDATES:
                return com.here.mobility.sdk.events.v1.ApiCallType.REGISTER_FOR_RIDES_UPDATES;
            case UNREGISTER_FROM_RIDES_UPDATES:
                return com.here.mobility.sdk.events.v1.ApiCallType.UNREGISTER_FROM_RIDES_UPDATES;
            case VERTICAL_COVERAGE:
                return com.here.mobility.sdk.events.v1.ApiCallType.VERTICAL_COVERAGE;
            default:
                Logs.e(true, LOG_TAG, "Invalid event id " + sdkEventId.name());
                return com.here.mobility.sdk.events.v1.ApiCallType.UNRECOGNIZED;
        }
    }

    /**
     * Encodes the same DeviceStorage model as encodeEventsDeviceStorage, but fills the
     * available-bytes fields of the per-batch status. Internal storage is always set, while memory
     * and external may be absent.
     */
    @NonNull
    public static CurrentDeviceStorage encodeEventsCurrentDeviceStorage(
            @NonNull DeviceStorage storage) {
        return protoBuilder(CurrentDeviceStorage.newBuilder())
                .setOpt(CurrentDeviceStorage.Builder::setMemoryAvailableBytes, storage.memory())
                .set(CurrentDeviceStorage.Builder::setInternalAvailableBytes, storage.internal())
                .setOpt(CurrentDeviceStorage.Builder::setExternalAvailableBytes, storage.external())
                .build();
    }

    /**
     * All three parts are required here and are encoded by their own helpers.
     */
    @NonNull
    public static DeviceStatus encodeEventsDeviceStatus(@NonNull EventsDeviceStatus event) {
        return protoBuilder(DeviceStatus.newBuilder())
                .set(DeviceStatus.Builder::setBattery,
                        encodeBatteryStatus(event.getBatteryStatus()))
                .set(DeviceStatus.Builder::setCurrentStorage,
                        encodeEventsCurrentDeviceStorage(event.getAvailableDeviceStorage()))
                .set(DeviceStatus.Builder::setNetwork,
                        encodeDeviceNetwork(event.getDeviceNetwork()))
                .build();
    }

    /**
     * Fills the total-bytes fields of DeviceInfo from the metadata's total storage. It uses the
     * same optional rules as the available-storage encoder.
     */
    @NonNull
    public static com.here.mobility.sdk.events.v1.DeviceStorage encodeEventsDeviceStorage(
            @NonNull DeviceStorage storage) {
        return protoBuilder(com.here.mobility.sdk.events.v1.DeviceStorage.newBuilder())
                .setOpt(com.here.mobility.sdk.events.v1.DeviceStorage.Builder::setMemoryTotalBytes,
                        storage.memory())
                .set(com.here.mobility.sdk.events.v1.DeviceStorage.Builder::setInternalTotalBytes,
                        storage.internal())
                .setOpt(com.here.mobility.sdk.events.v1.DeviceStorage.Builder::setExternalTotalBytes,
                        storage.external())
                .build();
    }

    /**
     * The switch on a String throws NullPointerException for a null provider, so callers must pass
     * a non-null one. Any provider other than GPS or network maps to UNSPECIFIED_MEASURE.
     */
    @NonNull
    public static MeasureType encodeMeasureType(@NonNull String locationProvider) {
        switch (locationProvider) {
            case LocationManager.GPS_PROVIDER:
                return MeasureType.GPS;
            case LocationManager.NETWORK_PROVIDER:
                return MeasureType.NETWORK;
            default:
                return MeasureType.UNSPECIFIED_MEASURE;
        }
    }

    /**
     * Null gives null, so the type is left unset. Any code not listed, for example 0 or 17, gives
     * "UNKNOWN".
     */
    @Nullable
    public static String encodeNetworkType(@Nullable Integer networkType) {
        if (networkType != null) {
            switch (networkType) {
                case 1: // TelephonyManager.NETWORK_TYPE_GPRS:
                    return "GPRS";
                case 2: // TelephonyManager.NETWORK_TYPE_EDGE:
                    return "EDGE";
                case 3: // TelephonyManager.NETWORK_TYPE_UMTS:
                    return "UMTS";
                case 4: // TelephonyManager.NETWORK_TYPE_CDMA:
                    return "CDMA";
                case 5: // TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return "EVDO_0";
                case 6: // TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return "EVDO_A";
                case 7: // TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "1xRTT";
                case 8: // TelephonyManager.NETWORK_TYPE_HSDPA:
                    return "HSDPA";
                case 9: // TelephonyManager.NETWORK_TYPE_HSUPA:
                    return "HSUPA";
                case 10: // TelephonyManager.NETWORK_TYPE_HSPA:
                    return "HSPA";
                case 11: // TelephonyManager.NETWORK_TYPE_IDEN:
                    return "iDEN";
                case 12: // TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return "EVDO_B";
                case 13: // TelephonyManager.NETWORK_TYPE_LTE:
                    return "LTE";
                case 14: // TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "EHRPD";
                case 15: // TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "HSPAP";
                case 16: // TelephonyManager.NETWORK_TYPE_GSM:
                    return "GSM";
                default:
                    return "UNKNOWN";
            }
        }
        return null;
    }

    /**
     * Built with the plain proto builder because every value is taken as present. Version, model
     * and firmware come from Build, and the locale tag comes from the user's preferences.
     */
    public static DeviceOS encodeOs(UserPreferences userPreferences) {
        return DeviceOS.newBuilder()
                .setOsVersion(Build.VERSION.RELEASE)
                .setModel(Build.MODEL)
                .setLocale(LocaleUtils.getLanguageTag(userPreferences.getLocale()))
                .setFirmware(Build.DISPLAY)
                .setOs(OS_NAME)
                .build();
    }

    /**
     * Accuracy is a float on Location and is widened to double.
     */
    @NonNull
    public static Point encodePoint(@NonNull Location location) {
        return protoBuilder(Point.newBuilder())
                .set(Point.Builder::setLat, location.getLatitude())
                .set(Point.Builder::setLng, location.getLongitude())
                .set(Point.Builder::setAccuracy, (double) location.getAccuracy())
                .build();
    }

    /**
     * Event type and start time are always set. Latency, response code, request id and location
     * may be null and are set only through setOpt.
     */
    @NonNull
    public static ApiCall encodeSdkEvent(@NonNull SdkEvent event) {
        return protoBuilder(ApiCall.newBuilder())
                .set(ApiCall.Builder::setApiCall, encodeEventType(event.getEventId()))
                .set(ApiCall.Builder::setStartTime, event.getTimestampMs())
                .setOpt(ApiCall.Builder::setLatencyMs, event.getLatencyMs())
                .setOpt(ApiCall.Builder::setResponseCode, event.getResponseCode())
                .setOpt(ApiCall.Builder::setSdkRequestId, event.getId())
                .setOpt(ApiCall.Builder::setLocation, encodeDeviceLocation(event.getLocation()))
                .build();
    }

    /**
     * Unlike the other code mappers, an unlisted state gives null instead of "UNKNOWN", so the
     * field is left out entirely.
     */
    @Nullable
    public static String encodeServiceStateType(@Nullable Integer serviceState) {
        if (serviceState == null) {
            return null;
        }
        switch (serviceState) {
            case ServiceState.STATE_IN_SERVICE:
                return "STATE_IN_SERVICE";
            case ServiceState.STATE_OUT_OF_SERVICE:
                return "STATE_OUT_OF_SERVICE";
            case ServiceState.STATE_EMERGENCY_ONLY:
                return "STATE_EMERGENCY_ONLY";
            case ServiceState.STATE_POWER_OFF:
                return "STATE_POWER_OFF";
            default:
                return null;
        }
    }
}
