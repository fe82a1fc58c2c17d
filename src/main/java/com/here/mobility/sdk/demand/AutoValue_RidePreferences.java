/*
 * Parcels an optional Boolean and an optional Locale. Each sits behind an int null marker, where 1
 * means absent and 0 means a value follows, and both sides use the same order.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class AutoValue_RidePreferences extends $AutoValue_RidePreferences {
    public static final Parcelable.Creator<AutoValue_RidePreferences> CREATOR =
            new Parcelable.Creator<AutoValue_RidePreferences>() {
                @Override
                public AutoValue_RidePreferences createFromParcel(Parcel in) {
                    // The inner readInt() == 1 turns the stored 1 or 0 back into true or false.
                    // For example, the ints 0 then 1 give Boolean true, and a lone 1 gives null.
                    return new AutoValue_RidePreferences(in.readInt() == 0 ? in.readInt() == 1 : null, in.readInt() == 0 ? (Locale) in.readSerializable() : null);
                }

                @Override public AutoValue_RidePreferences[] newArray(int size) {
                    return new AutoValue_RidePreferences[size];
                }
            };
    public AutoValue_RidePreferences(@Nullable Boolean subscribeToMessages, @Nullable Locale messagesLocale) {
        super(subscribeToMessages, messagesLocale);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        if (getSubscribeToMessages() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The Boolean is written as an int, with true stored as 1 and false as 0.
            dest.writeInt(getSubscribeToMessages() ? 1 : 0);
        }
        if (getMessagesLocale() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Locale is Serializable, so it goes through writeSerializable and comes back from
            // readSerializable with a cast.
            dest.writeSerializable(getMessagesLocale());
        }
    }
}
