/*
 * Wraps a Detailed for passing in an Android Parcel. The Parcel holds a null marker, then the
 * place id, ten lists as Serializable objects, and finally the subscription string. writeToParcel
 * leads to writeDetailed, and the Parcel constructor leads to readDetailed, which rebuilds the
 * value through Detailed's package-private constructor. The two methods must handle the fields in
 * the same sequence, since a Parcel stores no field names.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Detailed$$Parcelable
        implements Parcelable, ParcelWrapper<Detailed> {
    private Detailed detailed;
    /**
     * Android finds this public static field to recreate wrappers from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public Detailed$$Parcelable(Parcel parcel) {
        // -1 marks a null Detailed; any other value means the twelve fields follow.
        this.detailed = (parcel.readInt() == -1 ? null : this.readDetailed(parcel));
    }

    public Detailed$$Parcelable(Detailed detailed) {
        this.detailed = detailed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.detailed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDetailed(this.detailed, parcel, flags);
        }
    }

    private Detailed readDetailed(Parcel parcel) {
        String placeId = parcel.readString();
        // Each list comes back as a raw ImmutableList, so its element type is not checked at
        // runtime here.
        ImmutableList texts = (ImmutableList) parcel.readSerializable();
        ImmutableList images = (ImmutableList) parcel.readSerializable();
        ImmutableList timetables = (ImmutableList) parcel.readSerializable();
        ImmutableList actions = (ImmutableList) parcel.readSerializable();
        ImmutableList galleries = (ImmutableList) parcel.readSerializable();
        ImmutableList waypoints = (ImmutableList) parcel.readSerializable();
        ImmutableList tables = (ImmutableList) parcel.readSerializable();
        ImmutableList thirdPartyIds = (ImmutableList) parcel.readSerializable();
        ImmutableList channels = (ImmutableList) parcel.readSerializable();
        ImmutableList statuses = (ImmutableList) parcel.readSerializable();
        String subscription = parcel.readString();
        // Argument order must follow the constructor's parameter list; swapping two lists here
        // would still compile because they share the raw type.
        Detailed result = new Detailed(
                placeId,
                texts,
                images,
                timetables,
                actions,
                galleries,
                waypoints,
                tables,
                thirdPartyIds,
                channels,
                statuses,
                subscription);
        return result;
    }

    private void writeDetailed(Detailed value, Parcel parcel, int parcelableFlags) {
        parcel.writeString(value.placeId);
        parcel.writeSerializable(value.texts);
        parcel.writeSerializable(value.images);
        parcel.writeSerializable(value.timetables);
        parcel.writeSerializable(value.actions);
        parcel.writeSerializable(value.galleries);
        parcel.writeSerializable(value.waypoints);
        parcel.writeSerializable(value.tables);
        parcel.writeSerializable(value.thirdPartyIds);
        parcel.writeSerializable(value.channels);
        parcel.writeSerializable(value.statuses);
        // Written last and read last by readDetailed; a new field must take the same slot on both
        // sides.
        parcel.writeString(value.subscription);
    }

    @Override
    public int describeContents() {
        // 0 means the written contents carry no file descriptors.
        return 0;
    }

    @Override
    public Detailed getParcel() {
        return this.detailed;
    }

    private static final class ParcelableCreator implements Parcelable.Creator<Detailed$$Parcelable> {
        @Override
        public final Detailed$$Parcelable createFromParcel(Parcel parcel) {
            return new Detailed$$Parcelable(parcel);
        }

        @Override
        public final Detailed$$Parcelable[] newArray(int size) {
            return new Detailed$$Parcelable[size];
        }
    }
}
