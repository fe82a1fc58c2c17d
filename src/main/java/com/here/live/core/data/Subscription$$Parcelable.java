/*
 * Writes a Subscription into an Android Parcel and reads it back, together with its optional
 * Geolocation center and its optional Channel, which carries its own center and two IconSets; this
 * serves the Parceler ParcelWrapper interface. Each nullable object or boxed number is preceded by
 * an int marker, -1 for absent and 1 for present, and booleans travel as 1 or 0. The read methods
 * must consume values in exactly the order the write methods produce them, or every later read is
 * shifted. CREATOR lets the platform rebuild the wrapper from a parcel.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Subscription$$Parcelable implements Parcelable, ParcelWrapper<Subscription> {
    private Subscription subscription;

    /**
     * Android looks up this public static field by name when unmarshalling. It delegates to the
     * Parcel constructor.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    private static final class ParcelableCreator
            implements Parcelable.Creator<Subscription$$Parcelable> {
        @Override
        public Subscription$$Parcelable createFromParcel(Parcel parcel) {
            return new Subscription$$Parcelable(parcel);
        }

        @Override
        public Subscription$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new Subscription$$Parcelable[size];
        }
    }

    public Subscription$$Parcelable(Parcel parcel) {
        Subscription value;
        // Mirrors writeToParcel. A leading -1 means the wrapped subscription was null and nothing
        // else follows for it; any other value means its fields come next.
        if (parcel.readInt() == -1) {
            value = null;
        } else {
            value = readSubscription(parcel);
        }
        subscription = value;
    }

    public Subscription$$Parcelable(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (subscription == null) {
            // Example: a null subscription produces a parcel holding only -1, which the Parcel
            // constructor turns back into null.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSubscription(subscription, parcel, flags);
        }
    }

    /**
     * Reads in the order writeSubscription wrote: five strings, then center, tilt, radius,
     * sqliteId and the two sort indexes, then the channel. Reordering either side without the
     * other corrupts every later value.
     */
    private Subscription readSubscription(Parcel parcel) {
        // Read values

        String id = parcel.readString();
        String color = parcel.readString();
        String name = parcel.readString();
        String mapScheme = parcel.readString();
        String mapType = parcel.readString();
        Geolocation center = (parcel.readInt() == -1) ? null : readGeolocation(parcel);
        // The writer puts -1 or 1 before the boxed value, and any negative marker is read as null.
        // The float itself is read only when present, which keeps the parcel position aligned.
        Float tilt = (Float) ((parcel.readInt() < 0) ? null : parcel.readFloat());
        Double radius = (Double) ((parcel.readInt() < 0) ? null : parcel.readDouble());
        long sqliteId = parcel.readLong();
        long userSpecifiedSortIndex = parcel.readLong();
        long originalSortIndex = parcel.readLong();
        Channel channel = (parcel.readInt() == -1) ? null : readChannel(parcel);

        Subscription result = new Subscription(id, color, name, mapScheme, mapType, center, tilt, radius, sqliteId, userSpecifiedSortIndex, originalSortIndex, channel);

        return result;
    }

    /**
     * Exactly three doubles are read, latitude then longitude then altitude, matching
     * writeGeolocation.
     */
    private Geolocation readGeolocation(Parcel parcel) {
        // Read values
        double latitude = parcel.readDouble();
        double longitude = parcel.readDouble();
        double altitude = parcel.readDouble();

        Geolocation geoLocation = new Geolocation(latitude, longitude, altitude);

        return geoLocation;
    }

    /**
     * Counterpart of writeChannel. The 34 values are read in the same order and passed straight to
     * the Channel constructor, so a new Channel field needs matching changes in both methods and
     * in this constructor call.
     */
    private Channel readChannel(Parcel parcel) {
        // Read values
        String name = parcel.readString();
        String url = parcel.readString();
        String description = parcel.readString();
        String icon = parcel.readString();
        String image = parcel.readString();
        String color = parcel.readString();
        String developer = parcel.readString();
        // Booleans are stored as 1 or 0, and only 1 reads back as true.
        boolean configurable = parcel.readInt() == 1;
        int ranking = parcel.readInt();
        String id = parcel.readString();
        long sqliteId = parcel.readLong();
        String source = parcel.readString();
        String sourceUrl = parcel.readString();
        String sourceIcon = parcel.readString();
        String termsUrl = parcel.readString();
        boolean globalCoverage = parcel.readInt() == 1;
        boolean hasCoverage = parcel.readInt() == 1;
        // These lists travel by Java serialization and are cast back to ImmutableList unchecked.
        ImmutableList<String> countryCoverage = (ImmutableList<String>) parcel.readSerializable();
        String overlayUrl = parcel.readString();
        String overlayType = parcel.readString();
        long reloadInterval = parcel.readLong();
        int reloadCount = parcel.readInt();
        ImmutableList<String> capabilities = (ImmutableList<String>) parcel.readSerializable();
        ImmutableList<String> categories = (ImmutableList<String>) parcel.readSerializable();
        String type = parcel.readString();
        String mapScheme = parcel.readString();
        String mapType = parcel.readString();
        Float tilt = (Float) ((parcel.readInt() < 0) ? null : parcel.readFloat());
        Double radius = (Double) ((parcel.readInt() < 0) ? null : parcel.readDouble());
        Geolocation center = (parcel.readInt() == -1) ? null : readGeolocation(parcel);
        // Two IconSet slots follow the center, icons first and sourceIcons second, each behind its
        // own -1/1 marker.
        IconSet icons = (parcel.readInt() == -1) ? null : readIconSet(parcel);
        IconSet sourceIcons = (parcel.readInt() == -1) ? null : readIconSet(parcel);
        long lastModified = parcel.readLong();
        boolean local = parcel.readInt() == 1;

        Channel channel = new Channel(name, url, description, icon, image, color, developer, configurable, ranking, id, sqliteId, source, sourceUrl,
                sourceIcon, termsUrl, globalCoverage, hasCoverage, countryCoverage, overlayUrl, overlayType, reloadInterval, reloadCount, capabilities,
                categories, type, mapScheme, mapType, tilt, radius, center, icons, sourceIcons, lastModified, local);

        return channel;
    }

    private IconSet readIconSet(Parcel parcel) {
        // Read values
        String svg = parcel.readString();
        String small = parcel.readString();
        String large = parcel.readString();

        IconSet iconSet = new IconSet(svg, small, large);

        return iconSet;
    }

    /**
     * Writes the Subscription's public fields directly. Nullable values get a marker int first, so
     * the reader can tell an absent value from a stored one.
     */
    private void writeSubscription(Subscription value, Parcel parcel, int flags) {
        // Write fields

        parcel.writeString(value.id);
        parcel.writeString(value.color);
        parcel.writeString(value.name);
        parcel.writeString(value.mapScheme);
        parcel.writeString(value.mapType);
        if (value.center == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGeolocation(value.center, parcel, flags);
        }
        if (value.tilt == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Unboxes the Float here; the null check above keeps this from throwing
            // NullPointerException.
            parcel.writeFloat(value.tilt);
        }
        if (value.radius == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(value.radius);
        }
        parcel.writeLong(value.sqliteId);
        parcel.writeLong(value.userSpecifiedSortIndex);
        parcel.writeLong(value.originalSortIndex);
        if (value.channel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeChannel(value.channel, parcel, flags);
        }
    }

    private void writeGeolocation(Geolocation geolocation, Parcel parcel, int flags) {

        // Write fields
        parcel.writeDouble(geolocation.latitude);
        parcel.writeDouble(geolocation.longitude);
        parcel.writeDouble(geolocation.altitude);
    }

    private void writeChannel(Channel channel, Parcel parcel, int flags) {
        // Write fields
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
        // writeSerializable relies on the list's runtime class being Serializable. readChannel
        // casts the result back to ImmutableList.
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
        if (channel.tilt == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(channel.tilt);
        }
        if (channel.radius == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(channel.radius);
        }
        if (channel.center == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGeolocation(channel.center, parcel, flags);
        }
        if (channel.icons == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeIconSet(channel.icons, parcel, flags);
        }
        if (channel.sourceIcons == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeIconSet(channel.sourceIcons, parcel, flags);
        }
        parcel.writeLong(channel.lastModified);
        parcel.writeInt(channel.local ? 1 : 0);
    }

    /**
     * Three strings in svg, small, large order, matching readIconSet.
     */
    private void writeIconSet(IconSet iconSet, Parcel parcel, int flags) {
        // Write fields
        parcel.writeString(iconSet.svg);
        parcel.writeString(iconSet.small);
        parcel.writeString(iconSet.large);
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public Subscription getParcel() {
        // Returns the wrapped subscription. It is null when null was wrapped or when a -1 marker
        // was read.
        return subscription;
    }

}
