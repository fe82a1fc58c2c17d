/*
 * A data-lake event that wraps one non-null Android Location. The same versioned CODER serves
 * Parcel transport and the disk buffer's type-tagged coder, so both use one byte layout. accept
 * hands the event to the visitor's LocationEvent overload.
 */
package com.here.mobility.sdk.core.datalake;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.here.mobility.sdk.common.serialization.CommonCoders;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.ParcelInput;
import com.here.mobility.sdk.common.serialization.ParcelOutput;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.common.util.CodeConditions;

import java.io.IOException;

public class LocationEvent extends DlEvent implements Parcelable {
    private final Location location;

    public LocationEvent(Location location) {
        // Rejecting null here guarantees that getLocation never returns null, which is what lets
        // CODER use writeNonNullObject.
        this.location = CodeConditions.requireNonNull(location, "location");
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public <T> T accept(DlEvent.Visitor<T> visitor) {
        // This double dispatch lets visitors such as the publisher's encoder handle each event
        // type without casts.
        return visitor.visit(this);
    }

    @Override
    public int describeContents() {
        // Zero is returned because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcelling goes through CODER rather than writing fields directly, so parcel and stored
        // formats cannot drift apart.
        ParcelOutput.writeTo(dest, this, CODER);
    }

    /**
     * CREATOR is declared before CODER but reads it only when createFromParcel runs, after class
     * initialization has finished, so the order of the declarations does not matter.
     */
    public static final Parcelable.Creator<LocationEvent> CREATOR =
            new Parcelable.Creator<LocationEvent>() {
                @Override
                public final LocationEvent createFromParcel(Parcel in) {
                    return ParcelInput.readFrom(in, CODER);
                }

                @Override
                public final LocationEvent[] newArray(int size) {
                    return new LocationEvent[size];
                }
            };

    public static final ObjectCoder<LocationEvent> CODER =
            new VersionedObjectCoder<LocationEvent>(0) {
                @Override
                protected final void writeObject(LocationEvent data, Output out) throws IOException {
                    out.writeNonNullObject(data.location, CommonCoders.LOCATION_CODER);
                }

                // objectVersion is not consulted, so this assumes the layout written above: a
                // single non-null Location.
                @Override
                protected final LocationEvent readObject(Input in, int objectVersion)
                        throws IOException {
                    Location location = in.readNonNullObject(CommonCoders.LOCATION_CODER);
                    return new LocationEvent(location);
                }
            };
}
