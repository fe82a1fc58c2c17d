/*
 * Wraps a ThirdPartyId for Android Parcels. writeToParcel writes a presence marker, then provider
 * and id. The Parcel constructor, which CREATOR invokes, reads them back in that order and calls
 * the package-private ThirdPartyId constructor.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ThirdPartyId$$Parcelable implements Parcelable, ParcelWrapper<ThirdPartyId> {
    private ThirdPartyId thirdPartyId;

    public ThirdPartyId$$Parcelable(ThirdPartyId thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel parcel, int flags) {
        if (thirdPartyId == null) {
            // -1 encodes a null ThirdPartyId; any other marker value is read as present.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeThirdPartyId(thirdPartyId, parcel, flags);
        }
    }

    private void writeThirdPartyId(ThirdPartyId thirdPartyId, Parcel parcel, int i) {
        parcel.writeString(thirdPartyId.provider);
        parcel.writeString(thirdPartyId.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this static field by name to create wrappers and arrays of them.
     */
    public static final Creator<ThirdPartyId$$Parcelable> CREATOR = new ThirdPartyIdParcelCreator();

    public ThirdPartyId$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1) {
            thirdPartyId = null;
        } else {
            thirdPartyId = readThirdPartyId(parcel);
        }
    }

    @SuppressWarnings({"unchecked"})
    private ThirdPartyId readThirdPartyId(Parcel parcel) {
        // Reading into locals fixes the order as provider then id, mirroring writeThirdPartyId.
        // Since both are strings, swapping either side would exchange them silently.
        String provider = parcel.readString();
        String id = parcel.readString();
        return new ThirdPartyId(provider, id);
    }

    @Override
    public ThirdPartyId getParcel() {
        return thirdPartyId;
    }

    private static final class ThirdPartyIdParcelCreator implements Creator<ThirdPartyId$$Parcelable> {
        @Override
        public final ThirdPartyId$$Parcelable createFromParcel(Parcel parcel) {
            return new ThirdPartyId$$Parcelable(parcel);
        }

        @Override
        public final ThirdPartyId$$Parcelable[] newArray(int i) {
            return new ThirdPartyId$$Parcelable[i];
        }
    }
}
