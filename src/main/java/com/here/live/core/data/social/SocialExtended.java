/*
 * Extends Extended with a reason string and four nested objects: a PlaceExtended, a Social, a
 * Source and a Nifty. Both encodings write the Extended part first, through super.pack or
 * super.writeToParcel, then the local fields, and SocialExtendedCreator reads the Parcel back in
 * that same order. Each nested object encodes itself, and every field starts at an empty string or
 * at its class's shared NULL instance.
 */
package com.here.live.core.data.social;

import android.os.Parcel;

import com.here.live.core.data.Extended;
import com.here.live.core.data.category.Nifty;
import com.here.live.core.data.place.PlaceExtended;

public class SocialExtended extends Extended {

    public final static SocialExtended NULL = new SocialExtended();

    public static final Creator<SocialExtended> CREATOR = new SocialExtendedCreator();

    /**
     * Package-private so SocialExtendedCreator can assign these fields directly while reading a
     * Parcel.
     */
    String reason = "";
    PlaceExtended place = PlaceExtended.NULL;
    Social social = Social.NULL;
    Source source = Source.NULL;
    Nifty nifty = Nifty.NULL;

    public SocialExtended() {
        // Every instance passes the same fixed string to Extended, including those built by the
        // full constructor through this().
        super("friendPlace");
    }

    public SocialExtended(String reason, PlaceExtended place, Social social, Source source, Nifty nifty) {
        this();
        this.reason = reason;
        this.place = place;
        this.social = social;
        this.source = source;
        this.nifty = nifty;
    }


    public Nifty getNifty() {
        return nifty;
    }

    public PlaceExtended getPlace() {
        return place;
    }

    public String getReason() {
        return reason;
    }

    public Social getSocial() {
        return social;
    }

    public Source getSource() {
        return source;
    }

    @Override
    public Pack pack() {
        // Local entries go into the Pack returned by Extended, so the keys here share one Pack
        // with the entries Extended adds.
        final Pack pack = super.pack();
        pack.put(PACKED_KEYS.REASON, reason);
        pack.put(PACKED_KEYS.NIFTY, nifty.pack());
        pack.put(PACKED_KEYS.PLACE, place.pack());
        pack.put(PACKED_KEYS.SOCIAL, social.pack());
        pack.put(PACKED_KEYS.SOURCE, source.pack());
        return pack;
    }

    public void setNifty(Nifty nifty) {
        this.nifty = nifty;
    }

    public void setPlace(PlaceExtended place) {
        this.place = place;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSocial(Social social) {
        this.social = social;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    @Override
    public void unpack(Pack pack) {
        super.unpack(pack);
        this.reason = pack.get(PACKED_KEYS.REASON);
        // Each nested object is freshly created before filling, so the shared NULL defaults are
        // never written into.
        this.nifty = new Nifty();
        pack.getAndUnpackPackage(PACKED_KEYS.NIFTY, this.nifty);
        this.place = new PlaceExtended();
        pack.getAndUnpackPackage(PACKED_KEYS.PLACE, this.place);
        this.social = new Social();
        pack.getAndUnpackPackage(PACKED_KEYS.SOCIAL, this.social);
        this.source = new Source();
        pack.getAndUnpackPackage(PACKED_KEYS.SOURCE, this.source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, Extended fields then reason, place, social, source, nifty, is the order
        // SocialExtendedCreator reads; the Pack order differs, which is harmless because Pack
        // entries are keyed.
        super.writeToParcel(dest, flags);
        dest.writeString(this.reason);
        dest.writeParcelable(this.place, flags);
        dest.writeParcelable(this.social, flags);
        dest.writeParcelable(this.source, flags);
        dest.writeParcelable(this.nifty, flags);
    }

    private static final class PACKED_KEYS {
        public static final String REASON = "REASON";
        public static final String NIFTY = "NIFTY";
        public static final String PLACE = "PLACE";
        public static final String SOCIAL = "SOCIAL";
        public static final String SOURCE = "SOURCE";
    }

}
