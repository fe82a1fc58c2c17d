/*
 * Holds one sensed object around the vehicle as a mutable value: its relative position, velocity,
 * acceleration, bearing and orientation, type, confidence and motion, plus an optional lane index
 * and dimension. The constructor fills every field except those two optional ones, which stay null
 * until assigned directly. equals and hashCode walk the same eleven fields in the same order, so
 * objects that compare equal always hash alike.
 */
package com.here.sdk.surroundings;

/**
 * @brief Describes surrounding objects based on motion, position and physics.
 */
public final class SurroundingObject {
    /**
     * @brief Unique identifier of the object
     */
    public  int id;
    /**
     * @brief Lane on which object is located
     */
    public  Integer laneIndex;
    /**
     * @brief Position of object relative to "me"
     */
    public  SurroundingPositionRelative position;
    /**
     * @brief Velocity of the object
     */
    public  SurroundingLinearVelocity linearVelocity;
    /**
     * @brief Acceleration of the object
     */
    public  SurroundingLinearAcceleration linearAcceleration;
    /**
     * @brief Object's bearing in degrees
     */
    public  double bearingInDegrees;
    /**
     * @brief Object's orientation in degrees
     */
    public  double orientationInDegrees;
    /**
     * @brief Type of object
     */
    public  SurroundingObjectType type;
    /**
     * @brief Sensors' confidence level data
     */
    public  SurroundingObjectDataConfidence confidence;
    /**
     * @brief Motion of this object
     */
    public  SurroundingMotionStatus motion;
    /**
     * @brief Physical dimension of this object
     */
    public  SurroundingObjectDimension dimension;

    /**
     * Takes nine of the eleven fields. A caller that knows laneIndex or dimension must assign the
     * public field after construction; otherwise it stays null and is compared and hashed as null.
     */
    public SurroundingObject(int id,
                               SurroundingPositionRelative position,
                               SurroundingLinearVelocity linearVelocity,
                               SurroundingLinearAcceleration linearAcceleration,
                              double bearingInDegrees,
                              double orientationInDegrees,
                              SurroundingObjectType type,
                              SurroundingObjectDataConfidence confidence,
                              SurroundingMotionStatus motion) {
        this.id = id;
        // Integer rather than int so that an unknown lane can be null.
        this.laneIndex = null;
        this.position = position;
        this.linearVelocity = linearVelocity;
        this.linearAcceleration = linearAcceleration;
        this.bearingInDegrees = bearingInDegrees;
        this.orientationInDegrees = orientationInDegrees;
        this.type = type;
        this.confidence = confidence;
        this.motion = motion;
        this.dimension = null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SurroundingObject)) {
            return false;
        }
         SurroundingObject other = ( SurroundingObject)o;
        // Each reference field matches when both sides are the same reference, including both
        // null, or when this side's equals accepts the other; a null on one side only fails.
        // Doubles go through Double.compare, so NaN equals NaN while 0.0 and -0.0 differ, which
        // agrees with Double.hashCode. All fields are public and mutable, so changing one after
        // the object is placed in a hash-based collection makes it unfindable there.
        return (this.id == other.id)
                && (this.laneIndex == other.laneIndex
                        || (this.laneIndex != null && this.laneIndex.equals(other.laneIndex)))
                && (this.position == other.position
                        || (this.position != null && this.position.equals(other.position)))
                && (this.linearVelocity == other.linearVelocity
                        || (this.linearVelocity != null && this.linearVelocity.equals(other.linearVelocity)))
                && (this.linearAcceleration == other.linearAcceleration
                        || (this.linearAcceleration != null && this.linearAcceleration.equals(other.linearAcceleration)))
                && (Double.compare(this.bearingInDegrees, other.bearingInDegrees) == 0)
                && (Double.compare(this.orientationInDegrees, other.orientationInDegrees) == 0)
                && (this.type == other.type
                        || (this.type != null && this.type.equals(other.type)))
                && (this.confidence == other.confidence
                        || (this.confidence != null && this.confidence.equals(other.confidence)))
                && (this.motion == other.motion
                        || (this.motion != null && this.motion.equals(other.motion)))
                && (this.dimension == other.dimension
                        || (this.dimension != null && this.dimension.equals(other.dimension)));
    }

    @Override
    public int hashCode() {
        // Starts at 7, then for each field multiplies by 31 and adds that field's hash, using 0
        // for null; int overflow simply wraps. For id = 1 the first step gives 31 * 7 + 1 = 218,
        // and a null laneIndex then gives 218 * 31 + 0 = 6758.
        int hash = 7;
        hash = 31 * hash + Integer.valueOf(this.id).hashCode();
        hash = 31 * hash + (null == this.laneIndex ? 0 : this.laneIndex.hashCode());
        hash = 31 * hash + (null == this.position ? 0 : this.position.hashCode());
        hash = 31 * hash + (null == this.linearVelocity ? 0 : this.linearVelocity.hashCode());
        hash = 31 * hash + (null == this.linearAcceleration ? 0 : this.linearAcceleration.hashCode());
        hash = 31 * hash + Double.valueOf(this.bearingInDegrees).hashCode();
        hash = 31 * hash + Double.valueOf(this.orientationInDegrees).hashCode();
        hash = 31 * hash + (null == this.type ? 0 : this.type.hashCode());
        hash = 31 * hash + (null == this.confidence ? 0 : this.confidence.hashCode());
        hash = 31 * hash + (null == this.motion ? 0 : this.motion.hashCode());
        hash = 31 * hash + (null == this.dimension ? 0 : this.dimension.hashCode());
        return hash;
    }
}
