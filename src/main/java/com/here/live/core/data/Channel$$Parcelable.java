/*
 * Flattens a Channel into an Android Parcel and rebuilds it from one. writeToParcel writes a null
 * marker, then writeChannel emits every field in a fixed order and hands nested Geolocation and
 * IconSet values to their own writers. The Parcel constructor, reached through CREATOR, reads the
 * same sequence back with readChannel and its helpers, then calls Channel's positional
 * constructor. The read and write orders are the format: adding, removing or reordering a field on
 * one side but not the other corrupts every value after it. getParcel hands back the wrapped
 * channel.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

/**
 * Wrapper class that provides a generated {@code Parcelable}
 * implementation for class {@link Channel}.
 */
public class Channel$$Parcelable
        implements Parcelable, ParcelWrapper<Channel> {
    /**
     * Android looks this field up by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    /**
     * The wrapped value; it may be null, which is encoded as a single -1 int and nothing else.
     */
    private Channel channel;

    public Channel$$Parcelable(Channel channel) {
        this.channel = channel;
    }

    /**
     * Counterpart of writeToParcel: a -1 marker yields a null channel, and any other int means a
     * full Channel record follows.
     */
    public Channel$$Parcelable(Parcel parcel) {
        channel = (parcel.readInt() == -1) ? null : (readChannel(parcel));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (channel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeChannel(channel, parcel, flags);
        }
    }

    /**
     * Reads fields in exactly the order writeChannel writes them, then passes them positionally to
     * Channel's package-private constructor, so that constructor's parameter order must match as
     * well. Booleans come back as int == 1, and the three lists are Java-serialized ImmutableLists
     * cast back to the raw type.
     */
    private Channel readChannel(Parcel parcel) {
        String name = parcel.readString();
        String url = parcel.readString();
        String description = parcel.readString();
        String icon = parcel.readString();
        String image = parcel.readString();
        String color = parcel.readString();
        String developer = parcel.readString();
        boolean configurable = (parcel.readInt() == 1);
        int ranking = parcel.readInt();
        String id = parcel.readString();
        long sqliteId = parcel.readLong();
        String source = parcel.readString();
        String sourceUrl = parcel.readString();
        String sourceIcon = parcel.readString();
        String termsUrl = parcel.readString();
        boolean globalCoverage = (parcel.readInt() == 1);
        boolean hasCoverage = (parcel.readInt() == 1);
        ImmutableList countryCoverage = (ImmutableList) parcel.readSerializable();
        String overlayUrl = parcel.readString();
        String overlayType = parcel.readString();
        long reloadInterval = parcel.readLong();
        int reloadCount = parcel.readInt();
        ImmutableList capabilities = (ImmutableList) parcel.readSerializable();
        ImmutableList categories = (ImmutableList) parcel.readSerializable();
        String type = parcel.readString();
        String mapScheme = parcel.readString();
        String mapType = parcel.readString();
        Float tilt;
        // tilt and radius carry an int marker. A negative marker (writeChannel uses -1 for null)
        // means no value follows; otherwise a float or double is read. For example, marker 1
        // followed by 30.0f gives tilt 30.0.
        if ((parcel.readInt() < 0)) {
            tilt = null;
        } else {
            tilt = ((float) parcel.readFloat());
        }
        Double radius;
        if ((parcel.readInt() < 0)) {
            radius = null;
        } else {
            radius = ((double) parcel.readDouble());
        }
        // center and both icon sets use the same marker but are tested for exactly -1 before their
        // nested readers run.
        Geolocation center = (parcel.readInt() == -1) ? null : (readGeolocation(parcel));
        IconSet icons = (parcel.readInt() == -1) ? null : (readIconSet(parcel));
        IconSet sourceIcons = (parcel.readInt() == -1) ? null : (readIconSet(parcel));
        long lastModified = parcel.readLong();
        boolean local = (parcel.readInt() == 1);
        Channel channel = new Channel(name, url, description, icon, image, color, developer,
                configurable, ranking, id, sqliteId, source, sourceUrl, sourceIcon, termsUrl,
                globalCoverage, hasCoverage, countryCoverage, overlayUrl, overlayType, reloadInterval,
                reloadCount, capabilities, categories, type, mapScheme, mapType, tilt, radius, center,
                icons, sourceIcons, lastModified, local);
        return channel;
    }

    /**
     * Mirrors writeGeolocation: three doubles, read in the order latitude, longitude, altitude.
     */
    private Geolocation readGeolocation(Parcel parcel) {
        double latitude = parcel.readDouble();
        double longitude = parcel.readDouble();

        double altitude = parcel.readDouble();

        Geolocation geolocation = new Geolocation(latitude, longitude, altitude);
        return geolocation;
    }

    /**
     * Reads the three strings writeIconSet writes (svg, small, large) and passes them to IconSet
     * in that same order.
     */
    private IconSet readIconSet(Parcel parcel) {
        String empty = parcel.readString();

        String small = parcel.readString();

        String large = parcel.readString();

        IconSet iconSet = new IconSet(empty, small, large);
        return iconSet;
    }

    /**
     * Writes each field in the order readChannel expects. Booleans become 1 or 0, and the string
     * lists go through writeSerializable, so they must stay Serializable.
     */
    private void writeChannel(Channel channel, Parcel parcel, int flags) {
        parcel.writeString(channel.name);

        parcel.writeString(channel.url);

        parcel.writeString(channel.description);

        parcel.writeString(channel.icon);

        parcel.writeString(channel.image);

        parcel.writeString(channel.color);

        parcel.writeString(channel.developer);

        parcel.writeInt(channel.configurable ? 1 : 0);

        parcel.writeInt(channel.ranking);

        parcel.writeString(channel.id);

        parcel.writeLong(channel.sqliteId);

        parcel.writeString(channel.source);

        parcel.writeString(channel.sourceUrl);

        parcel.writeString(channel.sourceIcon);

        parcel.writeString(channel.termsUrl);

        parcel.writeInt(channel.globalCoverage ? 1 : 0);

        parcel.writeInt(channel.hasCoverage ? 1 : 0);

        parcel.writeSerializable(channel.countryCoverage);

        parcel.writeString(channel.overlayUrl);

        parcel.writeString(channel.overlayType);

        parcel.writeLong(channel.reloadInterval);

        parcel.writeInt(channel.reloadCount);

        parcel.writeSerializable(channel.capabilities);

        parcel.writeSerializable(channel.categories);

        parcel.writeString(channel.type);

        parcel.writeString(channel.mapScheme);

        parcel.writeString(channel.mapType);

        // Each nullable field gets -1 when null, or 1 followed by its value; the reader checks the
        // marker before it reads any payload.
        if ((channel.tilt == null)) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);

            parcel.writeFloat(channel.tilt);
        }
        if ((channel.radius == null)) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);

            parcel.writeDouble(channel.radius);
        }
        if ((channel.center == null)) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);

            writeGeolocation(channel.center, parcel, flags);
        }
        if ((channel.icons == null)) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);

            writeIconSet(channel.icons, parcel, flags);
        }
        if ((channel.sourceIcons == null)) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);

            writeIconSet(channel.sourceIcons, parcel, flags);
        }
        parcel.writeLong(channel.lastModified);

        parcel.writeInt(channel.local ? 1 : 0);
    }

    private void writeGeolocation(Geolocation geolocation, Parcel parcel, int flags) {
        parcel.writeDouble(geolocation.latitude);

        parcel.writeDouble(geolocation.longitude);

        parcel.writeDouble(geolocation.altitude);
    }

    private void writeIconSet(IconSet iconSet, Parcel parcel, int flags) {
        parcel.writeString(iconSet.svg);

        parcel.writeString(iconSet.small);

        parcel.writeString(iconSet.large);
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped channel, which is null if null was wrapped or a -1 marker was read.
     */
    @Override
    public Channel getParcel() {
        return channel;
    }

    /**
     * Builds wrappers from parcels for Android's Parcelable machinery; newArray returns an array
     * whose slots are all null.
     */
    private static final class ParcelableCreator
            implements Parcelable.Creator<Channel$$Parcelable> {
        @Override
        public final Channel$$Parcelable createFromParcel(Parcel parcel) {
            return new Channel$$Parcelable(parcel);
        }

        @Override
        public final Channel$$Parcelable[] newArray(int size) {
            return new Channel$$Parcelable[size];
        }
    }
}
