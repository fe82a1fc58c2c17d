package com.here.android.mpa.electronic_horizon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nokia.maps.PathTreeImpl;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.annotation.HybridPlusNative;

import java.util.Date;

/**
 * All fields are final and set once in the constructor.
 */
@HybridPlus
public final class Position
{
    public final int offsetCentimeters;
    public final PathTree pathTree;
    public final double speedMetersPerSecond;
    public final Date timestamp;

    @HybridPlusNative
    public Position(int offsetCentimeters, double speedMetersPerSecond,
                     long timestampMilliseconds, @Nullable PathTreeImpl pathTree) {
        this.offsetCentimeters = offsetCentimeters;
        this.speedMetersPerSecond = speedMetersPerSecond;
        // Milliseconds since the epoch; for example, 1500 gives a Date one and a half seconds
        // after it.
        this.timestamp = new Date(timestampMilliseconds);
        // The PathTreeImpl argument may be null, and getPathTree is marked nullable accordingly.
        this.pathTree = PathTreeImpl.create(pathTree);
    }

    /**
     * Returns the current user position offset in centimeters.
     *
     * @return The current user position offset in centimeters.
     */
    public int getOffsetCentimeters()
    {
        return offsetCentimeters;
    }

    /**
     * Returns the PathTree representing the current position.
     *
     * @return The PathTree representing the current position.
     */
    @Nullable
    public PathTree getPathTree()
    {
        return pathTree;
    }

    /**
     * Returns the current speed in meters per second.
     *
     * @return The current speed in meters per second.
     */
    public double getSpeedMetersPerSecond()
    {
        return speedMetersPerSecond;
    }

    /**
     * Returns the timestamp of the position.
     *
     * @return The timestamp of the position.
     */
    @NonNull
    public Date getTimestamp()
    {
        // Returns the stored Date itself, not a copy, so changing it changes this Position's
        // timestamp.
        return timestamp;
    }

}
