/*
 * Abstract, Parcelable identifier of an action made of an originating station id and a sequence
 * number; instances come from DENMFactory, and subclasses hold the values behind the abstract
 * getters and setters. Equality and hashing use only these two numbers, so any two subclasses with
 * the same pair compare equal.
 */
package com.here.automotive.dtisdk.model.its;

import android.os.Parcelable;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * The ActionId DE contains data concerning the Action ID.
 */
public abstract class ActionId implements Parcelable {

    /** Creates a new instance of {@link ActionId}. */
    public static ActionId create() {
        return DENMFactory.createActionId();
    }

    @Override
    public String toString() {
        return "ActionId{"
                + "Station ID: " + getOriginatingStationID()
                + ", Sequence Number: " + getSequenceNumber()
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionId)) return false;

        ActionId obj = (ActionId) o;

        if (getSequenceNumber() != obj.getSequenceNumber()) return false;
        return getOriginatingStationID() == obj.getOriginatingStationID();
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit value into 32 bits by XORing its high and low halves; for example
        // sequence 5 and station 7 give 31*5+7 = 162.
        int result = (int) (getSequenceNumber() ^ (getSequenceNumber() >>> 32));
        result = 31 * result
                + (int) (getOriginatingStationID() ^ (getOriginatingStationID() >>> 32));
        return result;
    }

    public abstract long getSequenceNumber();

    public abstract void setSequenceNumber(long sequenceNumber);

    public abstract long getOriginatingStationID();

    public abstract void setOriginatingStationID(long originatingStationID);

}
