/*
 * Carries the recommendation-specific details of an Extended item tagged "recommendation": a Nifty
 * and a double distance. Both move through an Android Parcel, where writeToParcel and CREATOR
 * handle the base fields first and then nifty before distance. They also move through a
 * Packable.Pack, where the Nifty is stored as a nested pack.
 */
package com.here.live.core.data.recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;
import com.here.live.core.data.category.Nifty;

public class RecommendationExtended extends Extended {
    public static final RecommendationExtended NULL = new RecommendationExtended();
    /** @see Parcelable */
    public static final Parcelable.Creator<RecommendationExtended> CREATOR =
            new Creator<RecommendationExtended>() {
                @Override
                public RecommendationExtended createFromParcel(Parcel p) {
                    RecommendationExtended v = new RecommendationExtended();
                    addCommonFields(p, v);
                    final Nifty nifty = p.readParcelable(Nifty.class.getClassLoader());
                    final double distance = p.readDouble();
                    v.nifty = nifty;
                    v.distance = distance;

                    return v;
                }

                @Override
                public RecommendationExtended[] newArray(int size) {
                    return new RecommendationExtended[size];
                }
            };
    Nifty nifty = Nifty.NULL;
    /**
     * NaN is the default until a distance is given; NaN compares unequal even to itself, so test
     * it with Double.isNaN rather than ==.
     */
    double distance = Double.NaN;

    public RecommendationExtended() {
        super("recommendation");
    }

    public RecommendationExtended(Nifty nifty, double distance) {
        // Chaining to the no-argument constructor applies the "recommendation" tag before the
        // fields are set.
        this();
        this.nifty = nifty;
        this.distance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getDistance() {
        return distance;
    }

    public Nifty getNifty() {
        return nifty;
    }

    @Override
    public Packable.Pack pack() {
        final Packable.Pack pack = super.pack();
        pack.put(PACKED_KEYS.DISTANCE, distance);
        pack.put(PACKED_KEYS.NIFTY, nifty.pack());

        return pack;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setNifty(Nifty nifty) {
        this.nifty = nifty;
    }

    @Override
    public void unpack(Packable.Pack pack) {
        super.unpack(pack);
        // The cast unboxes, so the value under DISTANCE must be a Double, as pack stores it from
        // the double field.
        distance = (double) pack.get(PACKED_KEYS.DISTANCE);
        // A fresh Nifty is filled rather than the current one, which may be the shared Nifty.NULL.
        nifty = new Nifty();
        pack.getAndUnpackPackage(PACKED_KEYS.NIFTY, nifty);
    }

    @Override
    public void writeToParcel(Parcel p, int arg1) {
        super.writeToParcel(p, arg1);
        p.writeParcelable(nifty, arg1);
        p.writeDouble(distance);
    }

    private static final class PACKED_KEYS {
        public static final String DISTANCE = "DISTANCE";
        public static final String NIFTY = "NIFTY";
    }
}
