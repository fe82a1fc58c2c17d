package com.here.components.utils;

import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * A mutable vector. add, subtract, rotate and interpolate change this instance and return it for
 * chaining.
 */
public final class Vector2 extends PointF
{
    public Vector2() {
        super();
    }

    public Vector2(float x, float y) {
        super(x, y);
    }

    /**
     * Adds the 'other' vector to this vector.
     * @param other the other vector
     * @return this vector
     */
    @NonNull
    public Vector2 add(@NonNull Vector2 other) {
        x += other.x;
        y += other.y;
        return this;
    }

    /**
     * Calculates the absolute distance between this vector and the 'other' vector.
     * @param other the other vector
     * @return the distance
     */
    public double distanceTo(@NonNull Vector2 other) {
        float diffX = x - other.x;
        float diffY = y - other.y;
        return Math.sqrt(diffX*diffX + diffY*diffY);
    }

    /**
     * Performs subtraction on this vector's x and y values.
     * @param other the vector to subtract from this.
     * @return this vector after subtraction.
     */
    @NonNull
    public Vector2 subtract(@NonNull Vector2 other) {
        x -= other.x;
        y -= other.y;
        return this;
    }

    @NonNull
    public Vector2 rotate(double degrees) {
        final double radians = Math.toRadians(degrees);
        final double cosine = Math.cos(radians);
        final double sine = Math.sin(radians);
        // The copies keep the original x and y, so computing y before x is harmless. With y
        // pointing up, (1,0) rotated by 90 gives about (0,1).
        float xTemp = x;
        float yTemp = y;
        y = (float)(xTemp*sine + yTemp*cosine);
        x = (float)(xTemp*cosine - yTemp*sine);
        return this;
    }

    @NonNull
    public Vector2 interpolate(@NonNull Vector2 other, float multiplier) {
        // Moves this toward other: multiplier 1 keeps this, 0 gives other, 0.5 gives the midpoint.
        // Example: (4,0) with (0,0) at 0.5 gives (2,0).
        x = (x - other.x) * multiplier + other.x;
        y = (y - other.y) * multiplier + other.y;
        return this;
    }
}
