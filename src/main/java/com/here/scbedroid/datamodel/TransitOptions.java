/*
 * Mutable holder of transit routing settings, mixing boolean switches with integer limits; each
 * field starts false or 0 until set.
 */
package com.here.scbedroid.datamodel;

public class TransitOptions {
    public boolean combineChange;
    public boolean fewerTransfers;
    public int maxNumberOfChanges;
    public int walkSpeed;
    public boolean pedestrianOptimized;
    public boolean leastWalking;
    public boolean pedestrianStreet;
    public int maxWalkingDistance;
    public int minDurationForChange;
};
