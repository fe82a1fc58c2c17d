/*
 * Holds a title and subtitle and converts them to and from a Pack under two fixed keys, and to and
 * from a Parcel, title first and subtitle second.
 */
package com.here.live.core.data.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Packable;

public class Nifty implements Parcelable, Packable {

    /**
     * Pack keys; pack and unpack must use the same pair.
     */
    private static final String PACKED_SUB_TITLE_KEY = "PACKED_SUB_TITLE_KEY";

    private static final String PACKED_TITLE_KEY = "PACKED_TITLE_KEY";

    /**
     * Shared empty instance that CategoryExtended uses as its default Nifty.
     */
    public static final Nifty   NULL             = new Nifty();

    /**
     * Both strings start empty, so a Nifty built without arguments packs and parcels two empty
     * strings.
     */
    private String              title            = "";
    private String              subtitle         = "";

    public Nifty() {
    }

    public Nifty(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public static final Parcelable.Creator<Nifty> CREATOR = new Parcelable.Creator<Nifty>() {

                                                   // Reads the title before the subtitle, the same
                                                   // order in which writeToParcel writes them.
                                                   public Nifty createFromParcel(Parcel in) {

                                                       String title = in.readString();
                                                       String subtitle = in.readString();

                                                       return new Nifty(title, subtitle);
                                                   }

                                                   public Nifty[] newArray(int size) {
                                                       return new Nifty[size];
                                                   }
                                               };

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds a fresh flat pack holding only the two strings; unlike CategoryExtended, there is no
     * base pack to extend.
     */
    public Packable.Pack pack() {
        Packable.Pack pack = new Packable.Pack();
        pack.put(PACKED_TITLE_KEY, title);
        pack.put(PACKED_SUB_TITLE_KEY, subtitle);

        return pack;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Overwrites both fields with whatever the pack holds under the two keys, with no empty
     * default applied here.
     */
    public void unpack(Packable.Pack pack) {
        title = (String) pack.get(PACKED_TITLE_KEY);
        subtitle = (String) pack.get(PACKED_SUB_TITLE_KEY);
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(subtitle);

    }
}
