/*
 * Builds complete DENM messages for one station from a cause code, an Android Location and a
 * validity duration. The main method fills the header, management, situation and location
 * containers in order, creating each child object, setting it on its parent and then fetching it
 * back to fill its fields. Coordinates are scaled to tenths of a microdegree, speed and bearing
 * are scaled or replaced by fixed values when the location lacks them, and an optional location
 * history becomes an event history through DeltaReferencePositionBuilder. The two shorter
 * overloads feed the main method with defaults.
 */
package com.here.automotive.dtisdk.base.internal.denm;

import android.location.Location;

import com.here.automotive.dtisdk.base.internal.Preconditions;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.Altitude;
import com.here.automotive.dtisdk.model.its.AltitudeConfidence;
import com.here.automotive.dtisdk.model.its.CauseCode;
import com.here.automotive.dtisdk.model.its.CauseCodeType;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.DecentralizedEnvironmentalNotificationMessage;
import com.here.automotive.dtisdk.model.its.DeltaReferencePosition;
import com.here.automotive.dtisdk.model.its.EventHistory;
import com.here.automotive.dtisdk.model.its.EventPoint;
import com.here.automotive.dtisdk.model.its.Heading;
import com.here.automotive.dtisdk.model.its.InformationQuality;
import com.here.automotive.dtisdk.model.its.ItsPDUHeader;
import com.here.automotive.dtisdk.model.its.LocationContainer;
import com.here.automotive.dtisdk.model.its.ManagementContainer;
import com.here.automotive.dtisdk.model.its.MessageId;
import com.here.automotive.dtisdk.model.its.PathHistory;
import com.here.automotive.dtisdk.model.its.PathPoint;
import com.here.automotive.dtisdk.model.its.PosConfidenceEllipse;
import com.here.automotive.dtisdk.model.its.ReferencePosition;
import com.here.automotive.dtisdk.model.its.RelevanceTrafficDirection;
import com.here.automotive.dtisdk.model.its.RoadType;
import com.here.automotive.dtisdk.model.its.SituationContainer;
import com.here.automotive.dtisdk.model.its.Speed;
import com.here.automotive.dtisdk.model.its.StationType;
import com.here.automotive.dtisdk.model.its.SubCauseCodeType;
import com.here.automotive.dtisdk.model.its.Traces;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is bound to one station id, which it writes into both the header and the action id
 * of every message it builds.
 */
public class DENMFactory {

    /**
     * Heading value written when the event location carries no bearing.
     */
    public static final int HEADING_UNAVAILABLE = 3601;

    private static final String TAG = DENMFactory.class.getSimpleName();

    /**
     * Fixed at construction; every DENM from this factory reports this station as both sender and
     * originator.
     */
    private final long stationId;

    public DENMFactory(long stationId) {
        this.stationId = stationId;
    }

    public DENM createNewDENM(CauseCodeType causeCode, Location eventPosition, int validityDuration) {
        // Passing a null history means createEventHistory returns null, so the message carries no
        // event history.
        return createNewDENM(causeCode, SubCauseCodeType.UNAVAILABLE, eventPosition, validityDuration, null);
    }

    /**
     * Returns a new DENM for each call; nothing is cached, and detection and reference times come
     * from the clock at call time.
     */
    public DENM createNewDENM(CauseCodeType causeCode, SubCauseCodeType dangerousSituationType,Location eventPosition, int validityDuration, List<Location> history) {
        Preconditions.checkNotNull(causeCode);
        Preconditions.checkNotNull(dangerousSituationType);
        Preconditions.checkNotNull(eventPosition);
        // Zero or a negative duration fails this check, so the smallest accepted validity is 1.
        Preconditions.checkState(validityDuration > 0, "Validity must be equal or bigger than 0");
        // The sub-cause must belong to the cause code type, which also applies when the sub-cause
        // is UNAVAILABLE.
        Preconditions.checkState(causeCode.contains(dangerousSituationType), "Invalid sub-cause for this cause code type");

        // Create new DENM object
        DENM denm = DENM.createDENM();

        // Header
        denm.setItsHeader(ItsPDUHeader.create());
        ItsPDUHeader header = denm.getItsHeader();
        // Protocol version, message id and station id make up the message header.
        header.setProtocolVersion(1L);
        header.setMessageId(MessageId.messageID_denm);
        header.setStationId(stationId);

        // Decentralized Environmental Notification Message
        denm.setDecentralizedEnvironmentalNotificationMessage(DecentralizedEnvironmentalNotificationMessage.create());
        final DecentralizedEnvironmentalNotificationMessage enm = denm.getDecentralizedEnvironmentalNotificationMessage();

        // ---- ManagementContainer
        enm.setManagementContainer(ManagementContainer.create());
        final ManagementContainer management = enm.getManagementContainer();
        // ---- ManagementContainer.ActionID
        management.setActionID(ActionId.create());
        final ActionId actionId = management.getActionID();
        actionId.setOriginatingStationID(stationId);
        // The sequence number always starts at 0, so this factory yields no distinct action ids
        // for one station.
        actionId.setSequenceNumber(0L);
        // ---- ManagementContainer:detectionTime, referenceTime, eventPosition, relevanceTrafficDirection, validityDuration, transmissionInterval, stationtype
        long now = System.currentTimeMillis();
        // Detection and reference time share one reading of the clock in milliseconds, so they are
        // always equal.
        management.setDetectionTime(now);
        management.setReferenceTime(now);
        // ---- ManagementContainer.eventPosition
        management.setEventPosition(ReferencePosition.createReferencePosition());
        final ReferencePosition evPosition = management.getEventPosition();
        // Degrees are scaled by 10^7 and truncated toward zero, e.g. 52.5 degrees becomes
        // 525000000.
        evPosition.setLatitude((long) (eventPosition.getLatitude() * 10000000));
        evPosition.setLongitude((long) (eventPosition.getLongitude() * 10000000));
        // ---- ManagementContainer.eventPosition.positionConfidenceEllipse TODO fixed values, should be provided
        evPosition.setPositionConfidenceEllipse(PosConfidenceEllipse.create());
        final PosConfidenceEllipse ellipse = evPosition.getPositionConfidenceEllipse();
        // The confidence ellipse is filled with fixed values, not derived from the location's
        // accuracy.
        ellipse.setSemiMajorConfidence(1L);
        ellipse.setSemiMinorConfidence(1L);
        ellipse.setSemiMajorOrientation(1L);
        // ---- ManagementContainer.eventPosition.altitude, altitudeConfidence TODO location might not contain altitude
        evPosition.setAltitude(Altitude.create());
        final Altitude altitude = evPosition.getAltitude();
        // Altitude is written as 0 with a fixed confidence even when the location carries an
        // altitude.
        altitude.setAltitudeValue(0L);
        altitude.setAltitudeConfidence(AltitudeConfidence.AltitudeConfidence_alt_000_01);
        management.setRelevanceTrafficDirection(RelevanceTrafficDirection.RelevanceTrafficDirection_allTrafficDirections);
        // The duration is copied unchanged, so its unit is whatever the caller passed.
        management.setValidityDuration(validityDuration);
        management.setTransmissionInterval(1L);
        management.setStationType(StationType.StationType_passengerCar);

        // ---- Situation container
        enm.setSituationContainer(SituationContainer.create());
        final SituationContainer situation = enm.getSituationContainer();
        // Information quality is set to unavailable for every message from this factory.
        situation.setInformationQuality(InformationQuality.unavailable);
        // ---- Situation container event type
        situation.setEventType(CauseCode.create());
        final CauseCode eventType = situation.getEventType();
        eventType.setCauseCode(causeCode);
        eventType.setSubCauseCode(dangerousSituationType);
        // ---- Situation container linked cause
        situation.setLinkedCause(CauseCode.create());
        final CauseCode linkedCause = situation.getLinkedCause();
        // The linked cause uses the cause code type with value 0 but repeats the event's
        // sub-cause.
        linkedCause.setCauseCode(CauseCodeType.byValue(0));
        linkedCause.setSubCauseCode(dangerousSituationType);
        // The event history is attached only when at least one history point could be delta
        // encoded; otherwise the field stays unset.
        final EventHistory eventHistory = createEventHistory(eventPosition, history);
        if (eventHistory != null) {
            situation.setEventHistory(eventHistory);
        }

        // ---- Location container
        enm.setLocationContainer(LocationContainer.create());
        final LocationContainer location = enm.getLocationContainer();
        // ---- Location container path history
        final Traces traces = Traces.createTraces();
        // Traces always carry one empty path history.
        traces.addPathHistory(PathHistory.create());
        location.setTraces(traces);
        // ---- Location container event speed /  speed confidence
        location.setEventSpeed(Speed.create());
        final Speed evSpeed = location.getEventSpeed();
        // Without speed in the location, speed is 0 with confidence 127; with speed, e.g. 13.5
        // from getSpeed, the stored value is 1350 with confidence 100.
        long speedConfidence = eventPosition.hasSpeed() ? 100 : 127;
        long speed = eventPosition.hasSpeed() ? (long) (eventPosition.getSpeed() * 100.0) : 0;
        evSpeed.setSpeed(speed);
        evSpeed.setSpeedConfidence(speedConfidence);
        // ---- Location container direction
        location.setEventPositionHeading(Heading.create());
        // Bearing is scaled by 10 and truncated, e.g. 90.55 becomes 905; without a bearing the
        // heading is HEADING_UNAVAILABLE with confidence 127.
        long direction = eventPosition.hasBearing() ? (long) (eventPosition.getBearing() * 10.0) : HEADING_UNAVAILABLE;
        long headingConfidence = eventPosition.hasBearing() ? 1 : 127;
        final Heading heading = location.getEventPositionHeading();
        heading.setHeading(direction);
        heading.setHeadingConfidence(headingConfidence);
        // ---- Location container road type
        location.setRoadType(RoadType.urban_NoStructuralSeparationToOppositeLanes);
        return denm;
    }

    /**
     * Latitude and longitude arrive already scaled by 10^7 and are turned back into degrees, e.g.
     * 525000000 becomes 52.5. The new Location has no speed or bearing, so the fallback values are
     * used, and the empty history list produces no event history.
     */
    public DENM createNewDENM(CauseCodeType causeCode, long latitude, long longitude, int validityDuration) {
        final Location currentPosition = new Location("gps");
        currentPosition.setLatitude(latitude * 1e-7);
        currentPosition.setLongitude(longitude * 1e-7);
        return createNewDENM(causeCode,SubCauseCodeType.UNAVAILABLE, currentPosition, validityDuration, new ArrayList<Location>());
    }

    /**
     * Returns null both for a null history and for a history whose first point already lies out of
     * delta range, because no event points result.
     */
    private EventHistory createEventHistory(Location position, List<Location> history) {
        final EventHistory eventHistory = EventHistory.createEventHistory();
        if (history != null) {
            final List<EventPoint> eventPoints = DeltaReferencePositionBuilder.locationsToEventPoints(position, history);
            for (EventPoint ep : eventPoints) {
                eventHistory.addEventPoint(ep);
            }
            // Points are added before the size check, but an empty history object is dropped by
            // returning null.
            if (eventPoints.size() > 0) {
                return eventHistory;
            }
        }
        return null;
    }

    private PathHistory createPathHistory(PathPoint... points ) {
        final PathHistory ph = PathHistory.create();

        for (PathPoint point : points) {
            ph.addPathPoint(point);
        }
        return ph;
    }

    private PathPoint createPathPoint(long deltaTime) {
        final PathPoint point = PathPoint.create();
        point.setPathPosition(DeltaReferencePosition.create());
        final DeltaReferencePosition pathPosition = point.getPathPosition();
        pathPosition.setDeltaLatitude(10L);
        pathPosition.setDeltaLongitude(10L);
        pathPosition.setDeltaAltitude(1L);
        point.setPathDeltaTime(deltaTime);
        return point;
    }
}
