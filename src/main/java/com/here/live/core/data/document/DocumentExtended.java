package com.here.live.core.data.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

/**
 * Extended for items of type "document", carrying one URL; it travels both as a Parcel and as a
 * Pack.
 */
public class DocumentExtended extends Extended {

    /**
     * Shared placeholder instance; setUrl would change it for every holder, so it is not meant to
     * be modified.
     */
    public static final DocumentExtended NULL = new DocumentExtended();
    /**
     * Creator that unparcels a DocumentExtended from Parcel strings.
     */
    public static final Parcelable.Creator<DocumentExtended> CREATOR =
            new Parcelable.Creator<DocumentExtended>() {
        /**
         * Unparcel a DocumentExtended from a Parcel.
         * @param p parcel
         * @return unparceled metadata
         */
        @Override
        public DocumentExtended createFromParcel(final Parcel p) {
            final DocumentExtended d = new DocumentExtended();
            // Reads the common Extended fields first because writeToParcel writes super's fields
            // before url; the two orders must stay identical.
            Extended.addCommonFields(p, d);
            d.url = p.readString();
            return d;
        }

        /**
         * Create an array of DocumentExtended instances.
         * @param size size of the array to create
         * @return array of the given size
         */
        @Override
        public DocumentExtended[] newArray(final int size) {
            return new DocumentExtended[size];
        }
    };

    String url = "";

    public DocumentExtended() {
        // The type string GsonExtendedDeserializer maps to this class.
        super("document");
    }

    public DocumentExtended(final String url) {
        this();
        this.url = url;
    }

    /**
     * Get URL to the document.
     * @return URL to the document
     */
    public String getUrl() {
        return url;
    }

    @Override
    public Pack pack() {
        final Pack pack = super.pack();
        pack.put(PACKED_KEYS.URL, url);
        return pack;
    }

    /**
     * Set document's URL.
     * @param url URL
     */
    public void setUrl(final String url) {
        this.url = url;
    }

    @Override
    public void unpack(final Pack pack) {
        super.unpack(pack);
        // Reads the key pack() wrote; the cast throws ClassCastException if another type is stored
        // there.
        url = (String) pack.get(PACKED_KEYS.URL);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(url);
    }

    /**
     * Internal class holding the pack keys.
     */
    private static final class PACKED_KEYS {
        public static final String URL = "URL";
    }
}
