/*
 * Models "mylocation" extended data: a Descriptor plus an address, a country code, a venue and an
 * airport distance, on top of the common fields managed by Extended. Like Descriptor, it converts
 * to a Pack, with the descriptor nested under DESCRIPTOR, and to a Parcel that SituationCreator
 * reads back. update merges a partial Situation into an existing one and hands the descriptor
 * merge to Descriptor.update. Defaults are Descriptor.NULL, empty strings and -1.
 */
package com.here.live.core.data.situation;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

public class Situation extends Extended {

    private static final class PACKED_KEYS {

        public static final String ADDRESS = "ADDRESS";
        public static final String COUNTRYCODE = "COUNTRYCODE";
        public static final String VENUE = "VENUE";
        public static final String AIRPORT_DISTANCE = "AIRPORT_DISTANCE";
        public static final String DESCRIPTOR = "DESCRIPTOR";
    }

    /**
     * Null object pattern implementation
     */
    public static final Situation NULL = new Situation();

    public static final Parcelable.Creator<Situation> CREATOR = new SituationCreator();

    /**
     * These fields are package-private so SituationCreator can assign them directly from the
     * Parcel.
     */
    Descriptor descriptor;
    String address;
    String countrycode;
    String venue;
    int airportDistance;

    public Situation() {
        super("mylocation");
        descriptor = Descriptor.NULL;
        address = "";
        countrycode = "";
        venue = "";
        airportDistance = -1;
    }

    /**
     * Delegates with a null venue, so instances made this way hold null rather than the empty
     * string the default constructor sets.
     */
    @Deprecated
    public Situation(
            final Descriptor descriptor, final String address, final String countrycode,
            final int airportDistance) {
        this(descriptor, address, countrycode, null, airportDistance);
    }

    public Situation(
            final Descriptor descriptor, final String address, final String countrycode,
            final String venue, final int airportDistance) {
        super("mylocation");

        this.descriptor = descriptor;
        this.address = address;
        this.countrycode = countrycode;
        this.venue = venue;
        this.airportDistance = airportDistance;
    }

    /**
     * Merges diff into src and returns the target: src itself, changed in place, or a new
     * Situation when src is null. The descriptor is always merged through Descriptor.update and
     * stored back. Address and venue are replaced whenever the diff's value is non-null, so an
     * empty string in diff does overwrite, unlike in Descriptor.update. Country code and airport
     * distance are never taken from diff.
     */
    public static Situation update(final Situation src, final Situation diff) {
        Situation updated;
        if (src == null) {
            updated = new Situation();
        } else {
            updated = src;
        }

        if (diff != null) {
            final Descriptor newDescr = Descriptor.update(updated.getDescriptor(),
                    diff.getDescriptor());
            // The merged descriptor must be stored back because Descriptor.update returns a new
            // Descriptor when the current one is null.
            updated.setDescriptor(newDescr);

            final String newAddress = diff.getAddress();
            if (null != newAddress) {
                updated.setAddress(newAddress);
            }

            final String newVenue = diff.getVenue();
            if (null != newVenue) {
                updated.setVenue(newVenue);
            }
        }

        return updated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return this.address;
    }

    /**
     * @return the airportDistance
     */
    public int getAirportDistance() {
        return this.airportDistance;
    }

    /**
     * @return the countrycode
     */
    public String getCountryCode() {
        return countrycode;
    }

    /**
     * @return the descriptor
     */
    public Descriptor getDescriptor() {
        return descriptor;
    }

    /**
     * @return the venue
     */
    public String getVenue() {
        return venue;
    }

    @Override
    public Pack pack() {
        final Pack packedSituation = super.pack();
        packedSituation.put(Situation.PACKED_KEYS.ADDRESS, address);
        packedSituation.put(Situation.PACKED_KEYS.COUNTRYCODE, countrycode);
        packedSituation.put(Situation.PACKED_KEYS.VENUE, venue);
        packedSituation.put(Situation.PACKED_KEYS.AIRPORT_DISTANCE, airportDistance);
        // The descriptor goes in as a nested pack; unpack reads it back into a fresh Descriptor.
        packedSituation.put(Situation.PACKED_KEYS.DESCRIPTOR, descriptor.pack());
        return packedSituation;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(final String address) {
        this.address = address;
    }

    /**
     * @param airportDistance the airportDistance to set
     */
    public void setAirportDistance(final int airportDistance) {
        this.airportDistance = airportDistance;
    }

    /**
     * @param countrycode the countrycode to set
     */
    public void setCountryCode(final String countrycode) {
        this.countrycode = countrycode;
    }

    /**
     * @param descriptor the descriptor to set
     */
    public void setDescriptor(final Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * @param venue the venue to set
     */
    public void setVenue(final String venue) {
        this.venue = venue;
    }

    @Override
    public void unpack(final Pack packedSituation) {
        super.unpack(packedSituation);
        address = packedSituation.getAsString(PACKED_KEYS.ADDRESS);
        countrycode = packedSituation.getAsString(PACKED_KEYS.COUNTRYCODE);
        venue = packedSituation.getAsString(PACKED_KEYS.VENUE);
        airportDistance = packedSituation.getAsInteger(PACKED_KEYS.AIRPORT_DISTANCE);

        // A fresh Descriptor is filled instead of the current one, which may be the
        // Descriptor.NULL instance.
        descriptor = new Descriptor();
        packedSituation.getAndUnpackPackage(PACKED_KEYS.DESCRIPTOR, descriptor);
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Parcel layout: common Extended fields, then descriptor, address, country code, venue and
        // airport distance; SituationCreator reads them in the same order.
        super.writeToParcel(out, flags);
        out.writeParcelable(descriptor, flags);
        out.writeString(address);
        out.writeString(countrycode);
        out.writeString(venue);
        out.writeInt(airportDistance);
    }
}
