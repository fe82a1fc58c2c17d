package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.animation.InterpolationUtils;
import com.here.sdk.utils.MapUtils;
import com.here.utils.MathUtils;

import java.util.Locale;

/**
 * MovementAnimation is responsible for the movement of the map.
 */
public class MovementAnimation extends MapBaseAnimation {
    public static final int MAX_DURATION = 7900;
    public static final int MIN_DURATION = 750;
    public static final int MIN_VELOCITY_MOVEMENT_DURATION = 700;
    public static final double ADJUSTED_MOVEMENT_THRESHOLD = 500;
    public static final double ACCELERATION_METERS_PER_MSEC = 0.00048;
    public static final int MIN_DURATION_2D = 250;
    public static final int MAX_DURATION_2D = 2250;

    /**
     * Index 0 of the normalized coordinates is used as the latitude delta and index 1 as the
     * longitude delta.
     */
    public double m_dx;
    public double m_dy;
    public GeoCoordinate m_animatedPos;
    public double m_startLatitude;
    public double m_startLongitude;
    public double m_distance;

    public double m_startCos;
    public double m_maxCosDelta;

    /**
     * Calculates the duration for this animator from the travelled distance.
     */
    public void calculateDuration() {
        // Logarithmic term plus a linear term in the distance, clamped to the allowed range.
        final double delta = m_distance / ADJUSTED_MOVEMENT_THRESHOLD;
        // Example: 3000 gives 3000 / 30000 + 1.5 * log10(6), about 1.267, times 1000 is 1267.
        // Distances under 500 make the log negative, and 0 gives negative infinity; both clamp to
        // MIN_DURATION.
        final double duration = (m_distance / 30000 + 1.5 * Math.log10(delta)) * 1000;
        final int clamped = (int)Math.min(MAX_DURATION,
                Math.max(MIN_DURATION, duration));

        setDuration(clamped);
    }

    /**
     * @return the calculated duration based on movement velocities and acceleration.
     */
    public int calculateDurationOnAcceleration() {
        // Example: a distance of 1200 gives sqrt(1200 / 0.00048) = sqrt(2,500,000), about 1581,
        // inside the 700 to 7900 range.
        final int duration = (int) MathUtils.clamp(
                Math.sqrt(m_distance / ACCELERATION_METERS_PER_MSEC), MIN_VELOCITY_MOVEMENT_DURATION, MAX_DURATION);

        setDuration(duration);
        return duration;
    }

    /**
     * @return current map position
     */
    @Nullable
    public GeoCoordinate getCurrentPosition() {
        return m_animatedPos;
    }

    /**
     * @return the P2P distance being traveled in this animator
     */
    public double getDistance() {
        return m_distance;
    }

    @Override
    public double getInterpolation(double input) {
        return InterpolationUtils.accelerateDecelerate(input);
    }

    /**
     * Sets the start and target positions of the movement.
     *
     * @param startPoint Start point.
     * @param endPoint End point.
     */
    public void setStartAndTarget(@NonNull GeoCoordinate startPoint, @NonNull GeoCoordinate endPoint) {
        final double[] startMercator = MapUtils.normalizeCoordinate(startPoint);
        final double[] endMercator = MapUtils.normalizeCoordinate(endPoint);
        m_dy = endMercator[0] - startMercator[0];
        m_dx = endMercator[1] - startMercator[1];
        // Choose the shorter way around in longitude, crossing the +-180 degree line if needed.
        if (Math.abs(m_dx) >= (Math.abs(m_dx - Math.signum(m_dx) * 360))) {
            // Example: a delta of 350 becomes -10. An exact 180 also flips, to -180.
            m_dx = m_dx - Math.signum(m_dx) * 360;
        }

        m_startLatitude = startPoint.getLatitude();
        m_startLongitude = startPoint.getLongitude();

        m_animatedPos = new GeoCoordinate(
            m_startLatitude,
            m_startLongitude);

        // The distance is taken between the given points, whichever way the longitude delta goes.
        m_distance = startPoint.distanceTo(endPoint);

        m_startCos = Math.cos(Math.toRadians(m_startLatitude));
        // This is positive only when cos(latitude) grows along the path. Then the longitude step
        // is scaled from 1 - m_maxCosDelta at the start up to 1 at the end; otherwise the scale
        // stays 1.
        m_maxCosDelta = Math.cos(Math.toRadians(m_startLatitude + m_dy)) - Math.cos(Math.toRadians(m_startLatitude));
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (duration %d, delay %d, distance %f)",
                MovementAnimation.class.getSimpleName(),
                getDuration(), getStartDelay(), m_distance);
    }

    @Override
    public void updateAnimationFrame(long systemTime) {
        if (m_animatedPos == null) {
            // No start and target have been set, so there is nothing to animate.
            stop();
            return;
        }

        final double ratio = getProgressAt(systemTime);
        final double latitude = m_startLatitude + ratio * m_dy;
        // Scale the longitude step by the change of cos(latitude) so the path curves.
        double angularShift = 1.0;
        double cosAtLatitude = Math.cos(Math.toRadians(latitude));
        double cosDelta = cosAtLatitude - m_startCos;
        if(m_maxCosDelta > 0){
            angularShift = (1.0 - m_maxCosDelta) + cosDelta;
        }

        // The instance returned by getCurrentPosition() is updated in place each frame.
        m_animatedPos.setLatitude(latitude);
        double longitude = m_startLongitude + ratio * m_dx * angularShift;
        if (longitude > 180) {
            longitude -= 360;
        } else if (longitude < -180) {
            longitude += 360;
        }
        m_animatedPos.setLongitude(longitude);
    }
}
