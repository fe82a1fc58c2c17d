/*
 * Converts an Item to and from an Android Parcel and hands the wrapped Item to the Parceler
 * library through getParcel(). writeToParcel walks the Item graph through the writeX helpers, and
 * the Parcel constructor rebuilds it through the matching readX helpers. Both sides must therefore
 * visit the same fields, in the same order, with the same primitive types. Each nullable nested
 * object is preceded by an int marker: -1 for null, or 1 followed by its fields.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;

import org.parceler.ParcelWrapper;

public class Item$$Parcelable implements Parcelable, ParcelWrapper<Item> {

    /**
     * Android needs the static CREATOR to rebuild instances from a Parcel. newArray supplies typed
     * arrays of the requested size.
     */
    private static final class ParcelableCreator implements Creator<Item$$Parcelable> {

        public final Item$$Parcelable createFromParcel(Parcel parcel) {
            return new Item$$Parcelable(parcel);
        }

        public final Item$$Parcelable[] newArray(int size) {
            return new Item$$Parcelable[size];
        }
    }

    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private Item item;

    /**
     * Reads the leading marker from writeToParcel. A value of -1 means the wrapped Item was null
     * and nothing else follows.
     */
    public Item$$Parcelable(Parcel parcel) {
        Item item;
        if (parcel.readInt() == -1) {
            item = null;
        } else {
            item = this.readItem(parcel);
        }

        this.item = item;
    }

    public Item$$Parcelable(Item item) {
        this.item = item;
    }

    /**
     * The read order mirrors writeItem exactly: position, name, type, id, relevance, detailed,
     * marker, hash, inRange, addressLabel. Adding or reordering a field on only one side shifts
     * every later read onto the wrong data.
     */
    private Item readItem(Parcel parcel) {
        Geolocation position;
        if (parcel.readInt() == -1) {
            position = null;
        } else {
            position = this.readGeolocation(parcel);
        }

        String name = parcel.readString();
        String type = parcel.readString();
        long id = parcel.readLong();
        Relevance relevance;
        if (parcel.readInt() == -1) {
            relevance = null;
        } else {
            relevance = this.readRelevance(parcel);
        }

        Detailed detailed;
        if (parcel.readInt() == -1) {
            detailed = null;
        } else {
            detailed = this.readDetailed(parcel);
        }

        Marker marker;
        if (parcel.readInt() == -1) {
            marker = null;
        } else {
            marker = this.readMarker(parcel);
        }

        String hash = parcel.readString();
        boolean inRange;
        // inRange travels as an int written as 1 or 0. Any value other than 1 reads back as false.
        if (parcel.readInt() == 1) {
            inRange = true;
        } else {
            inRange = false;
        }

        String addressLabel = parcel.readString();
        return new Item(position, name, type, id, relevance, detailed, marker, hash, inRange, addressLabel);
    }

    /**
     * Reads three doubles in the order latitude, longitude, altitude, matching writeGeolocation.
     */
    private Geolocation readGeolocation(Parcel parcel) {
        double latitude = parcel.readDouble();
        double longitude = parcel.readDouble();
        double altitude = parcel.readDouble();
        return new Geolocation(latitude, longitude, altitude);
    }

    private Relevance readRelevance(Parcel parcel) {
        Double score;
        // The optional score and radius each have their own marker, and any negative marker is
        // treated as absent. The -1 written by writeRelevance therefore maps back to null.
        if (parcel.readInt() < 0) {
            score = null;
        } else {
            score = parcel.readDouble();
        }

        Integer radius;
        if (parcel.readInt() < 0) {
            radius = null;
        } else {
            radius = parcel.readInt();
        }

        long expires = parcel.readLong();
        return new Relevance(score, radius, expires);
    }

    private Detailed readDetailed(Parcel parcel) {
        String placeId = parcel.readString();
        // Each list comes back through Java serialization. The ImmutableList casts below succeed
        // only if the serialized object really is an ImmutableList; otherwise they throw
        // ClassCastException.
        Serializable texts = (Serializable) parcel.readSerializable();
        Serializable images = (Serializable) parcel.readSerializable();
        Serializable timetables = (Serializable) parcel.readSerializable();
        Serializable actions = (Serializable) parcel.readSerializable();
        Serializable galleries = (Serializable) parcel.readSerializable();
        Serializable waypoints = (Serializable) parcel.readSerializable();
        Serializable tables = (Serializable) parcel.readSerializable();
        Serializable thirdPartyIds = (Serializable) parcel.readSerializable();
        Serializable channels = (Serializable) parcel.readSerializable();
        Serializable statuses = (Serializable) parcel.readSerializable();
        String subscription = parcel.readString();
        return new Detailed(placeId, (ImmutableList) texts, (ImmutableList) images, (ImmutableList) timetables,
                (ImmutableList) actions, (ImmutableList) galleries, (ImmutableList) waypoints, (ImmutableList) tables,
                (ImmutableList) thirdPartyIds, (ImmutableList) channels, (ImmutableList) statuses, subscription);
    }

    /**
     * Reads two doubles and then six strings, in the same order writeMarker uses.
     */
    private Marker readMarker(Parcel parcel) {
        double heading = parcel.readDouble();
        double speed = parcel.readDouble();
        String color = parcel.readString();
        String shape = parcel.readString();
        String buildingId = parcel.readString();
        String imageUrl = parcel.readString();
        String iconUrl = parcel.readString();
        String text = parcel.readString();
        return new Marker(heading, speed, color, shape, buildingId, imageUrl, iconUrl, text);
    }

    /**
     * For each nested object, writes -1 when it is null, or 1 followed by its fields. readItem
     * tests these markers with == -1.
     */
    private void writeItem(Item item, Parcel parcel, int flags) {
        if (item.position == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeGeolocation(item.position, parcel, flags);
        }

        parcel.writeString(item.name);
        parcel.writeString(item.type);
        parcel.writeLong(item.id);
        if (item.relevance == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeRelevance(item.relevance, parcel, flags);
        }

        if (item.detailed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDetailed(item.detailed, parcel, flags);
        }

        if (item.marker == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeMarker(item.marker, parcel, flags);
        }

        parcel.writeString(item.hash);
        int inRangeValue;
        if (item.inRange) {
            inRangeValue = 1;
        } else {
            inRangeValue = 0;
        }

        parcel.writeInt(inRangeValue);
        parcel.writeString(item.addressLabel);
    }

    private void writeGeolocation(Geolocation geolocation, Parcel parcel, int flags) {
        parcel.writeDouble(geolocation.latitude);
        parcel.writeDouble(geolocation.longitude);
        parcel.writeDouble(geolocation.altitude);
    }

    /**
     * A null score or radius writes only the -1 marker. A present value writes 1 and then the
     * value; for example, radius 500 becomes the ints 1, 500.
     */
    private void writeRelevance(Relevance relevance, Parcel parcel, int flags) {
        if (relevance.score == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(relevance.score);
        }

        if (relevance.radius == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(relevance.radius);
        }

        parcel.writeLong(relevance.expires);
    }

    /**
     * The lists go through Java serialization instead of field-by-field writes. writeSerializable
     * can only succeed if they and their elements are Serializable.
     */
    private void writeDetailed(Detailed detailed, Parcel parcel, int flags) {
        parcel.writeString(detailed.placeId);
        parcel.writeSerializable(detailed.texts);
        parcel.writeSerializable(detailed.images);
        parcel.writeSerializable(detailed.timetables);
        parcel.writeSerializable(detailed.actions);
        parcel.writeSerializable(detailed.galleries);
        parcel.writeSerializable(detailed.waypoints);
        parcel.writeSerializable(detailed.tables);
        parcel.writeSerializable(detailed.thirdPartyIds);
        parcel.writeSerializable(detailed.channels);
        parcel.writeSerializable(detailed.statuses);
        parcel.writeString(detailed.subscription);
    }

    private void writeMarker(Marker marker, Parcel parcel, int flags) {
        parcel.writeDouble(marker.heading);
        parcel.writeDouble(marker.speed);
        parcel.writeString(marker.color);
        parcel.writeString(marker.shape);
        parcel.writeString(marker.buildingId);
        parcel.writeString(marker.imageUrl);
        parcel.writeString(marker.iconUrl);
        parcel.writeString(marker.text);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public Item getParcel() {
        return item;
    }

    /**
     * The outer marker lets a wrapper around a null Item round-trip back to null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeItem(this.item, parcel, flags);
        }
    }

}
