/*
 * Intent payload of four strings (action, uri, cta, app) plus an array of Extra pairs, convertible
 * to and from an Android parcel or a Pack. Parcels hold the strings followed by a typed array of
 * extras, which is rebuilt through Extra.CREATOR. Packs flatten the extras into numbered keys
 * alongside a count. PayloadCreator calls the Parcel constructor, and IntentExtended nests this
 * type in its own parcel and pack.
 */
package com.here.live.core.data.intent;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Packable;

public class Payload implements Parcelable, Packable {
    /**
     * Pack Keys
     */

    private static final class PACKED_KEYS {
        public static final String ACTION = "ACTION";
        public static final String URI = "URI";
        public static final String CTA = "CTA";
        public static final String APP = "APP";
        public static final String EXTRAS_LENGTH = "EXTRAS_LENGTH";
        public static final String EXTRAS = "EXTRAS";
    }

    public static Parcelable.Creator<Payload> CREATOR = new PayloadCreator();

    public static final Payload NULL = new Payload();

    /**
     * Members
     */

    private String action = "";
    private String uri = "";
    private String cta = "";
    private String app = "";
    /**
     * The array is empty by default rather than null, so the pack and unpack loops run zero times
     * for a fresh instance.
     */
    private Extra[] extras = new Extra[0];

    /**
     * Constructor Details
     */

    public Payload() {
        super();
    }

    /**
     * The field order here must match writeToParcel exactly: the four strings, then the extras
     * array.
     */
    Payload(Parcel in) {
        this.action = in.readString();
        this.uri = in.readString();
        this.cta = in.readString();
        this.app = in.readString();
        // Extra.CREATOR builds each element and its newArray sizes the result.
        this.extras = in.createTypedArray(Extra.CREATOR);
    }

    public Payload(String action, String uri, String cta, String app, Extra[] extras) {
        super();

        this.action = action;
        this.uri = uri;
        this.cta = cta;
        this.app = app;
        this.extras = extras;
    }


    /**
     * Parcelable Implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.action);
        out.writeString(this.uri);
        out.writeString(this.cta);
        out.writeString(this.app);
        out.writeTypedArray(this.extras, flags);
    }


    /**
     * Packable Implementation
     */

    @Override
    public Pack pack() {
        Pack pack = new Pack();

        pack.put(PACKED_KEYS.ACTION, this.action);
        pack.put(PACKED_KEYS.URI, this.uri);
        pack.put(PACKED_KEYS.CTA, this.cta);
        pack.put(PACKED_KEYS.APP, this.app);

        // The count is stored so unpack knows how many numbered keys to read; extras must be
        // non-null here because its length is read directly.
        pack.put(PACKED_KEYS.EXTRAS_LENGTH, this.extras.length);

        for (int i = 0; i < this.extras.length; i++) {
            // Each key is the prefix plus the index, so two extras become "EXTRAS0" and "EXTRAS1",
            // each holding that Extra's own Pack.
            pack.put(PACKED_KEYS.EXTRAS + i, this.extras[i].pack());
        }

        return pack;
    }

    @Override
    public void unpack(Pack pack) {
        this.action = (String) pack.get(PACKED_KEYS.ACTION);
        this.uri = (String) pack.get(PACKED_KEYS.URI);
        this.cta = (String) pack.get(PACKED_KEYS.CTA);
        this.app = (String) pack.get(PACKED_KEYS.APP);

        // The count is read back as an Integer; a count of 0 yields an empty array and reads no
        // numbered keys.
        int length = (Integer) pack.get(PACKED_KEYS.EXTRAS_LENGTH);
        this.extras = new Extra[length];

        for (int i = 0; i < length; i++) {
            // Each slot gets a fresh Extra before its numbered Pack is unpacked into it.
            this.extras[i] = new Extra();
            pack.getAndUnpackPackage(PACKED_KEYS.EXTRAS + i, this.extras[i]);
        }
    }


    /**
     * Getters and Setters
     */

    public String getAction() {
        return action;
    }

    public String getUri() {
        return uri;
    }

    public String getCta() {
        return cta;
    }

    public String getApp() {
        return app;
    }

    public Extra[] getExtras() {
        return extras;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setExtras(Extra[] extras) {
        this.extras = extras;
    }
}
