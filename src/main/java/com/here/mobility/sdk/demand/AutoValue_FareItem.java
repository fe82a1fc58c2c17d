/*
 * Carries one fare line through an Android Parcel: an amount in cents as a long, and a fare item
 * type. writeToParcel stores the long and then the type's constant name. CREATOR reads the same
 * two values in the same order and maps the name back with Enum.valueOf.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_FareItem extends $AutoValue_FareItem {

    public static final Parcelable.Creator<AutoValue_FareItem> CREATOR =
            new Parcelable.Creator<AutoValue_FareItem>() {
                @Override public AutoValue_FareItem createFromParcel(Parcel in) {
                    return new AutoValue_FareItem(
                            in.readLong(),
                            Enum.valueOf(FareItemType.class, in.readString()));
                }

                @Override public AutoValue_FareItem[] newArray(int size) {
                    return new AutoValue_FareItem[size];
                }
            };

    public AutoValue_FareItem(
            long amountInCents,
            FareItemType fareItemType) {
        super(amountInCents, fareItemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The amount goes first because the reader's first call is readLong, and the type name
        // follows as the only string.
        dest.writeLong(getAmountInCents());
        dest.writeString(getFareItemType().name());
    }

}
