/*
 * Deprecated "liveMessage" variant of Extended that carries a distance, a score and one nested
 * ScbeMessageObject. Parcels hold the base fields, then the distance, the message object and the
 * score. MessageExtendedCreator reads them back in that order by assigning the package-private
 * fields directly. Packs nest the message object's own Pack under "SCBE_MESSAGE" next to the two
 * doubles.
 */
package com.here.live.core.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

@Deprecated
public class MessageExtended extends Extended {
    public static final Parcelable.Creator<MessageExtended> CREATOR = new MessageExtendedCreator();
    
    public static final MessageExtended NULL = new MessageExtended();
    
    /**
     * Members
     */
    
    double distance = -1.0;
    /**
     * The object defaults to the shared ScbeMessageObject.NULL and must be non-null for pack,
     * which calls object.pack().
     */
    ScbeMessageObject object = ScbeMessageObject.NULL;
    /**
     * NaN is the default until a score is set; since NaN compares unequal to everything, test it
     * with Double.isNaN.
     */
    double score = Double.NaN;
    
    
    /**
     * Constructor Details
     */
    
    public MessageExtended() {
        super("liveMessage");
    }
    
    /**
     * Chains to the no-arg constructor first so that the "liveMessage" tag is set before the three
     * fields.
     */
    public MessageExtended(double distance, ScbeMessageObject object, double score) {
        this();
        this.distance = distance;
        this.object = object;
        this.score = score;
    }
    
    
    /**
     * Implemented Methods
     */
    
    @Override
    public Packable.Pack pack() {
        Packable.Pack pack = super.pack();
        
        pack.put(PACKED_KEYS.DISTANCE, this.distance);
        pack.put(PACKED_KEYS.SCORE, this.score);
        // The message object is stored as its own nested Pack rather than being flattened into
        // this one.
        pack.put(PACKED_KEYS.SCBE_MESSAGE, this.object.pack());
        
        return pack;
    }
    
    @Override
    public void unpack(Packable.Pack pack) {
        super.unpack(pack);
        
        // Casting an Object to double unboxes it, so these keys must hold Double values.
        this.distance = (double) pack.get(PACKED_KEYS.DISTANCE);
        this.score = (double) pack.get(PACKED_KEYS.SCORE);
        // A fresh target keeps the shared ScbeMessageObject.NULL from being filled by
        // getAndUnpackPackage.
        this.object = new ScbeMessageObject();
        pack.getAndUnpackPackage(PACKED_KEYS.SCBE_MESSAGE, object);
    }
    
    
    /**
     * Implement Parcelable
     */
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        
        // After the base fields the order is distance, object, score, and MessageExtendedCreator
        // reads in that same order.
        out.writeDouble(this.distance);
        out.writeParcelable(this.object, flags);
        out.writeDouble(this.score);
    }
    
    
    /**
     * Getters and Setters
     */
    
    public double getDistance() {
        return distance;
    }
    
    public ScbeMessageObject getObject() {
        return object;
    }
    
    public double getScore() {
        return score;
    }
    
    public void setDistance(double distance) {
        this.distance = distance;
    }
    
    public void setObject(ScbeMessageObject object) {
        this.object = object;
    }
    
    public void setScore(double score) {
        this.score = score;
    }
    
    
    /**
     * Packed Keys
     */
    
    private static final class PACKED_KEYS {
        public static final String DISTANCE = "DISTANCE";
        public static final String SCORE = "SCORE";
        public static final String SCBE_MESSAGE = "SCBE_MESSAGE";
    }
    
}
