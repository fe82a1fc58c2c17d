/*
 * Rebuilds a MessageExtended from a parcel by reading the base fields through
 * Extended.addCommonFields and then its three own fields.
 */
package com.here.live.core.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;

final class MessageExtendedCreator implements Parcelable.Creator<MessageExtended> {
    @Override
    public final MessageExtended createFromParcel(Parcel in) {
        MessageExtended creation = new MessageExtended();
        
        Extended.addCommonFields(in, creation);
        
        // The reads must follow writeToParcel's order of distance, object, score; the class loader
        // lets readParcelable find ScbeMessageObject's CREATOR.
        creation.distance = in.readDouble();
        creation.object = in.readParcelable(ScbeMessageObject.class.getClassLoader());
        creation.score = in.readDouble();
        
        return creation;
    }
    
    @Override
    public final MessageExtended[] newArray(int size) {
        return new MessageExtended[size];
    }
}
