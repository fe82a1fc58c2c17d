/*
 * Converts between the DTI SDK's DENM and coordinate models and the map SDK's geo types, and turns
 * DENM cause codes into the app's DtiEvent, analytics and voice-message values. It also builds the
 * SDK Configuration, either from the selected backend environment or from a JSON file on external
 * storage. It picks the first DTI marker from tapped map objects to build a detail state intent,
 * and matches free text to events by their localized titles. Every method is static and keeps no
 * state, so the methods can be called in any order.
 */
package com.here.automotive.dticlient;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.internal.Extras;
import com.here.automotive.dticlient.model.DtiEvent;
import com.here.automotive.dtisdk.base.Configuration;
import com.here.automotive.dtisdk.base.LogLevel;
import com.here.automotive.dtisdk.model.Coordinate;
import com.here.automotive.dtisdk.model.CoordinateBox;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.CauseCode;
import com.here.automotive.dtisdk.model.its.CauseCodeType;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.DecentralizedEnvironmentalNotificationMessage;
import com.here.automotive.dtisdk.model.its.ManagementContainer;
import com.here.automotive.dtisdk.model.its.SituationContainer;
import com.here.automotive.dtisdk.model.its.SubCauseCodeType;
import com.here.components.HereComponentsFeatures;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.audio.AudioInstruction;
import com.here.components.backends.DtiEnvironment;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.DtiLink;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StateIntent;
import com.here.components.units.DistanceFormatter;
import com.here.components.utils.FileUtils;
import com.here.components.utils.Strings;
import com.here.mapcanvas.mapobjects.DtiMarker;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Provides utility functions to be used through out the DTI client app.
 */

public class DtiUtils {

    private final static String TAG = "DtiUtils";

    /* Converts an SDK coordinate into a GeoCoordinate */
    public static GeoCoordinate fromCoordinate(Coordinate coordinate){
        // Only latitude and longitude are copied; altitude is dropped.
        return new GeoCoordinate(coordinate.getLatitude(), coordinate.getLongitude());
    }

    /**
     * Puts the box's max and min corners into a GeoBoundingBox in that order and lets the map SDK
     * compute the midpoint, then converts that midpoint back into an SDK Coordinate.
     */
    public static Coordinate getCenter(CoordinateBox coordinateBox) {
        GeoCoordinate max = fromCoordinate(coordinateBox.getMax());
        GeoCoordinate min = fromCoordinate(coordinateBox.getMin());
        GeoBoundingBox boundingBox = new GeoBoundingBox(max, min);
        GeoCoordinate center = boundingBox.getCenter();
        return new Coordinate(center.getLatitude(), center.getLongitude());
    }

    public static GeoCoordinate getPosition (DENM denm) {
        // Reading the position out of the DENM is left to the SDK's Coordinate constructor; only
        // latitude and longitude carry over.
        Coordinate coordinate = new Coordinate(denm);
        return new GeoCoordinate(coordinate.getLatitude(), coordinate.getLongitude());
    }

    public static String getMessageTitle(DENM denm) {
        DecentralizedEnvironmentalNotificationMessage message = denm.
                getDecentralizedEnvironmentalNotificationMessage();
        // Returns the enum constant name of the cause code. Unlike getCausecode, this chain has no
        // null checks, so the situation container and its event type must be present.
        return message.getSituationContainer().getEventType().getCauseCode().name();
    }

    public static boolean isValid (DENM denm) {
        // A DENM counts as valid only when getActionId's null-safe walk finds an ActionId, so a
        // null message or a missing container gives false.
        return getActionId(denm) != null;
    }

    /**
     * Returns the first found DtiEvent that matches the given cause and subcauses,
     * or null if not found.
     */
    public static DtiEvent getDtiEventFromCause(CauseCodeType cause, SubCauseCodeType subcause) {
        DtiEvent dtiEvent = null;
        // With best match on, an unknown subcause can fall back to another entry of the same
        // cause, and the cause.contains check below is bypassed. With it off, the pair must be one
        // the cause declares and must match exactly.
        boolean bestMatch = HereComponentsFeatures.isDtiSubcausesBestMatchEnabled();
        if (bestMatch || cause.contains(subcause)) {
            for (DtiEvent type : DtiEvent.values()) {
                if (type.getType().equals(cause)) {
                    // An exact subcause match always wins and ends the scan.
                    if (type.getSubcauseType().equals(subcause)) {
                        dtiEvent = type;
                        break;
                    } else if (bestMatch && (dtiEvent == null  ||
                            type.getSubcauseType().equals(SubCauseCodeType.UNAVAILABLE))) {
                        // Keeps the first entry of the cause as a fallback, but lets an
                        // UNAVAILABLE entry replace it. Example: entries (X,A), (X,UNAVAILABLE),
                        // (X,B) and requested subcause C give (X,A), then (X,UNAVAILABLE), and
                        // (X,B) is skipped, so UNAVAILABLE is returned.
                        dtiEvent = type;
                    }
                }
            }

            // Reached when no DtiEvent has this cause at all, or, without best match, when none
            // has this exact subcause; null is returned after logging.
            if (dtiEvent == null) {
                Log.e(TAG, "Unknown subcause for this cause: " + cause + " " + subcause);
            }
        } else {
            Log.e(TAG, "Unknown subcause for this cause: " + cause + " " + subcause);
        }
        return dtiEvent;
    }

    /**
     * Returns a string with the distance between current position and the given event.
     * @return A string with the distance including the corresponding unit.
     */
    public static String getEventDistance(final DistanceFormatter distanceFormatter,
                                          final GeoCoordinate position) {
        GeoCoordinate currentCoordinate = PositioningManagerAdapter.getCurrentPosition();
        // Without a current position the formatter receives -1 rather than a real distance.
        double distance = (currentCoordinate != null) ? currentCoordinate.distanceTo(position) : -1;
        // The unit system comes from the persisted user setting, so the same distance is formatted
        // differently in metric and imperial.
        return distanceFormatter.formatDistance(distance,
                GeneralPersistentValueGroup.getInstance().UnitSystem.get());
    }

    /**
     * @return {@link ActionId} from as {@link DENM message} if possible.
     */
    public static ActionId getActionId(final DENM denm) {
        // Each level of the message can be absent, so every container is null-checked and any gap
        // yields null rather than an exception.
        if (denm != null) {
            DecentralizedEnvironmentalNotificationMessage decentralizedEnvironmentalNotificationMessage = denm.
                    getDecentralizedEnvironmentalNotificationMessage();
            if (decentralizedEnvironmentalNotificationMessage != null) {
                ManagementContainer managementContainer = decentralizedEnvironmentalNotificationMessage.getManagementContainer();
                if (managementContainer != null) {
                    return managementContainer.getActionID();
                }
            }
        }
        return null;
    }

    /**
     * @return {@link CauseCodeType} from a  {@link DENM message} if possible
     */
    public static CauseCodeType getCausecode(DENM denm) {
        if (denm != null) {
            DecentralizedEnvironmentalNotificationMessage decentralizedEnvironmentalNotificationMessage = denm.getDecentralizedEnvironmentalNotificationMessage();
            if (decentralizedEnvironmentalNotificationMessage != null) {
                SituationContainer situationContainer = decentralizedEnvironmentalNotificationMessage.getSituationContainer();
                if (situationContainer != null) {
                    CauseCode causeCode = situationContainer.getEventType();
                    if (causeCode != null) {
                        return causeCode.getCauseCode();
                    }
                }
            }
        }
        return null;
    }

    /**
     * @return the detection time from the management container of a {@link DENM message} if possible
     */
    public static Long getDetectionTime(DENM denm) {
        if (denm != null) {
            DecentralizedEnvironmentalNotificationMessage decentralizedEnvironmentalNotificationMessage = denm.getDecentralizedEnvironmentalNotificationMessage();
            if (decentralizedEnvironmentalNotificationMessage != null) {
                ManagementContainer managementContainer = decentralizedEnvironmentalNotificationMessage.getManagementContainer();
                if (managementContainer != null) {
                    return managementContainer.getDetectionTime();
                }
            }
        }
        return null;
    }

    /**
     * @return the sequence number from an action id of a {@link DENM message}. <br>
     *     Return -1 if there is no action id.
     */
    public static long getSequenceNumber(final DENM denm) {
        ActionId actionId = getActionId(denm);
        if (actionId == null) {
            // -1 marks a missing action id, so callers can compare numbers without a null check.
            return -1L;
        }
        return actionId.getSequenceNumber();
    }

    /**
     * @return the originating station id of an action id from a {@link DENM message}. <br>
     *     Return -1 if there is no action id.
     */
    public static long getOriginatingStationId(final DENM denm) {
        ActionId actionId = getActionId(denm);
        if (actionId == null) {
            return -1L;
        }
        return actionId.getOriginatingStationID();
    }

    /**
     * Returns null for a missing or invalid position, so callers never get a Location with unset
     * coordinates.
     */
    public static Location toLocation(GeoPosition geoPosition) {
        if (geoPosition == null || !geoPosition.isValid()) {
            return null;
        }
        // The provider name is the name of the positioning adapter's current location method.
        Location location = new Location(PositioningManagerAdapter.getLocationMethod().name());
        location.setLatitude(geoPosition.getCoordinate().getLatitude());
        location.setLongitude(geoPosition.getCoordinate().getLongitude());
        location.setAltitude(geoPosition.getCoordinate().getAltitude());
        // Heading and speed are narrowed from double to float because Location stores them as
        // floats.
        location.setBearing((float) geoPosition.getHeading());
        location.setSpeed((float) geoPosition.getSpeed());
        // The time is taken from the position's timestamp through getTime().
        location.setTime(geoPosition.getTimestamp().getTime());
        return location;
    }

    public static Extras.RequestCreator.ConnectivityMode getConnectivityMode() {
        GeneralPersistentValueGroup persistentValue = GeneralPersistentValueGroup.getInstance();
        boolean isOnlineConnectionAllowed = persistentValue.AllowOnlineConnection.get();

        // Maps the persisted allow-online preference straight onto the request mode, so turning it
        // off makes requests offline.
        return isOnlineConnectionAllowed
                ? Extras.RequestCreator.ConnectivityMode.ONLINE
                : Extras.RequestCreator.ConnectivityMode.OFFLINE;
    }

    /**
     * @return the formatted location string
     */
    public static String getFormattedAddress(Resources res, DtiLink dtiLink) {
        // A null address falls back to the localized unknown-address text, so the nearby string is
        // always filled.
        String address = dtiLink.getAddress();
        if (address == null) {
            address = res.getString(R.string.dtimod_event_address_unknown);
        }

        return res.getString(R.string.dtimod_nearby, address);
    }

    public static Configuration readConfiguration(Context context,
                                                  DtiEnvironment environment) {
        // The FILE environment reads every setting from a file on the device; every other
        // environment supplies its own values, with SDK logging turned off.
        if (environment == DtiEnvironment.FILE) {
            return readFileConfiguration();
        } else {
            return Configuration.newBuilder()
                    .withAppId(environment.getAppId(context))
                    .withAppCode(environment.getAppCode(context))
                    .withUserManagementAppId(environment.getUserManagementAppId())
                    .withUserManagementAppVersion(environment.getUserManagementAppVersion())
                    .withUserManagementEndpoint(environment.getUserManagementEndpoint())
                    .withIngestionEndpoint(environment.getIngestionEndpoint())
                    .withLocationCastEndpoint(environment.getLocationCastEndpoint())
                    .withLogLevel(LogLevel.NONE)
                    .withLayerName(environment.getLayerName())
                    .build();
        }
    }

    private static Configuration readFileConfiguration() {
        Configuration configuration;

        try {
            // Expects a JSON file named cdot_config.json at the root of external storage.
            File configurationFile = new File(Environment.getExternalStorageDirectory(),
                    "cdot_config.json");
            configuration = new Gson().fromJson(
                    FileUtils.readFile(configurationFile.getPath(), "UTF-8"), Configuration.class);
            // Gson yields null for empty input, and this turns that case into an explicit parse
            // failure.
            if (configuration == null) {
                throw new IllegalArgumentException("Could not parse the file configuration");
            }
            String userManagementAppId = configuration.getUserManagementAppId();
            String userManagementAppVersion = configuration.getUserManagementAppVersion();
            String layerName = configuration.getLayerName();

            // The parsed object is rebuilt through the builder so that defaults can fill in
            // missing fields: user management app id "cdot", version "1.0", and layer name "DTI".
            // Only the layer name also falls back when it is an empty string. The log level is
            // taken from the file, unlike the environment path, which always uses NONE.
            return Configuration.newBuilder()
                    .withAppId(configuration.getAppId())
                    .withAppCode(configuration.getAppCode())
                    .withUserManagementAppId(userManagementAppId != null
                            ? userManagementAppId : "cdot")
                    .withUserManagementAppVersion(userManagementAppVersion != null
                            ? userManagementAppVersion : "1.0")
                    .withUserManagementEndpoint(configuration.getUserManagementEndpoint())
                    .withIngestionEndpoint(configuration.getIngestionEndpoint())
                    .withLocationCastEndpoint(configuration.getLocationCastEndpoint())
                    .withLogLevel(configuration.getLogLevel())
                    .withLayerName(!TextUtils.isEmpty(layerName) ? layerName : "DTI")
                    .build();
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so a missing or unreadable file surfaces as
            // IllegalArgumentException to the caller of readConfiguration.
            throw new IllegalArgumentException("Could not load the file configuration", e);
        }
    }

    public static AnalyticsEvent.CauseCode getAnalyticCause(CauseCodeType cause) {
        // Linear scan comparing each analytics value to the cause's enum name, ignoring case;
        // returns null when no analytics cause has that name.
        for (AnalyticsEvent.CauseCode analyticsCause : AnalyticsEvent.CauseCode.values()) {
            if (analyticsCause.getValue().equalsIgnoreCase(cause.name())) {
                return analyticsCause;
            }
        }
        return null;
    }

    /**
     * Only the first DtiMarker in the list is used, and null is returned when the list holds none.
     * The intent carries the marker's data and whether leaving it should finish the state.
     */
    public static StateIntent getDtiDetailIntent(List<MapObjectView<?>> mapObjectList,
            boolean isLeadingToStateFinished) {
        DtiEventDetailStateIntent stateIntent = null;
        DtiMarker dtiMarker = getFirstDtiMarker(mapObjectList);
        if (dtiMarker != null) {
            stateIntent = new DtiEventDetailStateIntent(
                    dtiMarker.getData(), isLeadingToStateFinished);
            stateIntent.addStateFlags(512);
        }
        return stateIntent;
    }

    /**
     * Same as the overload above, but the intent carries the route waypoint instead of the finish
     * flag.
     */
    public static StateIntent getDtiDetailIntent(List<MapObjectView<?>> mapObjectList,
            RouteWaypointData dtiWaypoint) {
        DtiEventDetailStateIntent stateIntent = null;
        DtiMarker dtiMarker = getFirstDtiMarker(mapObjectList);
        if (dtiMarker != null) {
            stateIntent = new DtiEventDetailStateIntent(dtiMarker.getData(), dtiWaypoint);
            stateIntent.addStateFlags(512);
        }
        return stateIntent;
    }

    public static DtiMarker getFirstDtiMarker(List<MapObjectView<?>> mapObjectList) {
        // Follows list order, so when several DTI markers were hit, the earliest one wins; an
        // empty list gives null.
        for (MapObjectView<?> mapObjectView: mapObjectList) {
            if (mapObjectView instanceof DtiMarker) {
                return (DtiMarker) mapObjectView;
            }
        }
        return null;
    }

    public static AudioInstruction buildAudioInstruction(Context context, DtiLink link) {
        DtiLink.DtiObject dtiObject = link.getDtiObject();
        // Only links whose object is a DtiEvent produce speech; any other DTI object returns null.
        if (dtiObject instanceof DtiEvent) {
            DtiEvent event = (DtiEvent) dtiObject;
            int resId = event.getVoiceMessageId();

            String confidence = getConfidenceMessage(context.getResources(),
                    link.getConfidenceLevel());
            // Fills the voice-message template with the confidence phrase followed by the event's
            // own voice text.
            String message = context.getString(R.string.dtimod_event_voice_message,
                    confidence, context.getString(resId));
            return new AudioInstruction(link, message);
        }

        return null;
    }

    public static String getConfidenceMessage(Resources resources, DtiLink.ConfidenceLevel level) {
        String confidenceResId;
        // LOW maps to an empty string, while MODERATE and HIGH map to localized phrases. Any other
        // level throws, and a null level fails on the enum switch itself.
        switch (level) {
            case LOW:
                confidenceResId = "";
                break;
            case MODERATE:
                confidenceResId = resources.getString(
                        R.string.dtimod_event_voice_confidence_moderate);
                break;
            case HIGH:
                confidenceResId = resources.getString(
                        R.string.dtimod_event_voice_confidence_high);
                break;
            default:
                throw new IllegalArgumentException("Confidence level not recognized");
        }
        return confidenceResId;
    }

    public static DtiEvent matchTextToDtiEvent(Resources res, String text, List<DtiEvent> dtiEvents)
    {
        for (DtiEvent event: dtiEvents) {
            String eventTitle = res.getString(event.getTitleId());
            // Both strings are stripped of accents and lower-cased in the default locale before a
            // substring test, so case and accents are ignored. The input text is normalized again
            // on each pass of the loop.
            if (Strings.normalizeAndRemoveAccents(text).
                    toLowerCase(Locale.getDefault()).
                    contains(Strings.normalizeAndRemoveAccents(eventTitle).
                    toLowerCase(Locale.getDefault()))) {
                // The first event in list order whose title occurs in the text is returned.
                // Example: titles "Jam" and "Traffic jam" with text "traffic jam ahead" both
                // match, so whichever comes first in the list is chosen.
                return event;
            }
        }
        return null;
    }
}
