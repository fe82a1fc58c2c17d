/*
 * Rebuilds a SocialExtended from a Parcel: it starts from the no-arg constructor, lets
 * Extended.addCommonFields read the inherited fields, then reads the local ones in the order
 * SocialExtended.writeToParcel wrote them.
 */
package com.here.live.core.data.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.category.Nifty;
import com.here.live.core.data.place.PlaceExtended;

final class SocialExtendedCreator implements Parcelable.Creator<SocialExtended> {

    @Override
    public final SocialExtended createFromParcel(Parcel source) {
        final SocialExtended socialExtended = new SocialExtended();
        Extended.addCommonFields(source, socialExtended);
        socialExtended.reason = source.readString();
        // Each class loader belongs to the expected type so readParcelable can resolve the CREATOR
        // named in the Parcel.
        socialExtended.place = source.readParcelable(PlaceExtended.class.getClassLoader());
        socialExtended.social = source.readParcelable(Social.class.getClassLoader());
        socialExtended.source = source.readParcelable(Source.class.getClassLoader());
        socialExtended.nifty = source.readParcelable(Nifty.class.getClassLoader());
        return socialExtended;
    }

    @Override
    public final SocialExtended[] newArray(int size) {
        return new SocialExtended[size];
    }


}
