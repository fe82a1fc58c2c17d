package com.here.iot.dtisdk2.internal.filter.direction;

import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.Platform;

import java.util.concurrent.TimeUnit;

/**
 * Rank is 1 / arc length minus a speed penalty. Zero marks a message as irrelevant.
 */
class ArcDistanceRankingStrategy implements RelevanceStrategy {

    private static final float MIN_RADIUS_IN_METERS = 1_000;
    private static final float MAX_RADIUS_IN_METERS = 5_000;
    /**
     * 2 minutes gives 120 seconds.
     */
    private static final float LOOK_AHEAD_TIME_IN_SECONDS = (float) TimeUnit.MINUTES.toSeconds(2);
    private static final float FRICTION_CONSTANT = 7.3500004f; // Maximum static friction between wheel and road
    private static final float ARC_DISTANCE_PENALTY_WEIGHT = 0.01f;
    private static final float MAX_TURN_ANGLE_IN_RADIANS = 2.0f;

    private final Platform platform;

    ArcDistanceRankingStrategy(Platform platform) {
        this.platform = platform;
    }

    @Override
    public float getRelevanceRank(ReceivedMessage message, DtiLocation currentPosition) {
        DtiLocation messagePosition = message.eventLocation();

        // Distance from current position towards the message
        float distance = platform.getDistanceM(
                currentPosition.latitude(), currentPosition.longitude(),
                messagePosition.latitude(), messagePosition.longitude());

        float currentSpeed = 0f;
        float turnAngleInRadians = 0f;
        // With a speed of 1 m/s or less, or without speed or bearing, the vehicle is treated as
        // stationary. The rank then uses straight-line distance, no turn checks, and the 1000 m
        // minimum reach.
        if (currentPosition.hasSpeed() && currentPosition.hasBearing() && currentPosition.speed() > 1f) {
            currentSpeed = currentPosition.speed();
            turnAngleInRadians = getAngleInRadians(currentPosition, messagePosition);

            // 2 radians is about 115 degrees either side of the heading.
            if (Math.abs(turnAngleInRadians) > MAX_TURN_ANGLE_IN_RADIANS) {
                return 0f; // Turn too extreme
            }
        }

        return getRelevanceRank(currentSpeed, distance, turnAngleInRadians);
    }

    private float getAngleInRadians(DtiLocation currentPosition, DtiLocation messagePosition) {
        float bearingToMessage = platform.bearingDegrees(
                currentPosition.latitude(), currentPosition.longitude(),
                messagePosition.latitude(), messagePosition.longitude());
        float bearingSpread = bearingToMessage - currentPosition.bearing();

        // Always ensure that bearing calculation will be between -180 and 180 degrees
        if (bearingSpread > 180f) {
            // Wraps the difference into -180..180. For example, a bearing of 350 with a heading of
            // 10 gives 340, which becomes -20.
            bearingSpread -= 360f;
        } else if (bearingSpread < -180f) {
            bearingSpread += 360f;
        }

        // Above calculations are in degrees. Cosine function requires value to be put into radians
        return (float) Math.toRadians(bearingSpread);
    }

    private float getRelevanceRank(float currentSpeed, float distanceInMeters, float bearingSpreadInRadians) {
        float turnRadius;
        float curveLength;

        // Near zero the cosine below reaches 0 and the radius would divide by zero.
        if(bearingSpreadInRadians > -0.0005f && bearingSpreadInRadians < 0.0005f){
            // Event is dead ahead: straight line, no turn
            turnRadius = Float.POSITIVE_INFINITY;
            curveLength = distanceInMeters;
        }
        else {
            // calculate the turn radius and the arc distance from the present position to the message
            turnRadius = Math.abs( distanceInMeters / (2 * (float) Math.cos(Math.PI/2 - bearingSpreadInRadians)) );
            curveLength = 2 * Math.abs(bearingSpreadInRadians) * turnRadius;
        }

        float maxDistance = calculateMaxDistanceInMeters(currentSpeed);
        if (curveLength > maxDistance) {
            // Too far away
            return 0f;
        } else if (turnRadius < (currentSpeed * currentSpeed) / FRICTION_CONSTANT) {
            // Turn radius too tight
            return 0f;
        } else {
            // For a straight line the radius is infinite, so the penalty is 0. Example: 1000 m
            // straight ahead ranks 0.001.
            return 1f / curveLength - calculatePenalty(currentSpeed, turnRadius);
        }
    }

    /**
     * Calculate maximum look-ahead distance for events made based on [currentSpeed] and [LOOK_AHEAD_TIME_IN_SECONDS].
     * We define that the look-ahead distance should reach at least [MIN_RADIUS_IN_METERS] and
     * should not reach further than [MAX_RADIUS_IN_METERS].
     */
    private static float calculateMaxDistanceInMeters(float currentSpeed) {
        // For example, 25 m/s gives 3000 m, while 5 m/s gives 600 m, which is raised to 1000 m.
        float lookAheadDistance = currentSpeed * LOOK_AHEAD_TIME_IN_SECONDS;

        if (lookAheadDistance < MIN_RADIUS_IN_METERS) {
            lookAheadDistance = MIN_RADIUS_IN_METERS;
        } else if (lookAheadDistance > MAX_RADIUS_IN_METERS) {
            lookAheadDistance = MAX_RADIUS_IN_METERS;
        }

        return lookAheadDistance;
    }

    private static float calculatePenalty(float currentSpeed, float turnRadius) {
        return ARC_DISTANCE_PENALTY_WEIGHT * currentSpeed / turnRadius;
    }

}
