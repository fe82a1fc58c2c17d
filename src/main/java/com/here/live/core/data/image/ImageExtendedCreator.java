/*
 * Rebuilds an ImageExtended from a parcel by starting from a default instance and letting
 * Extended.addCommonFields fill the shared fields.
 */
package com.here.live.core.data.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;

final class ImageExtendedCreator implements Parcelable.Creator<ImageExtended> {
    @Override
    public final ImageExtended createFromParcel(Parcel in) {
        ImageExtended creation = new ImageExtended();
        
        // This must read back exactly what super.writeToParcel wrote, since ImageExtended writes
        // nothing else.
        Extended.addCommonFields(in, creation);
        
        return creation;
    }
    
    @Override
    public final ImageExtended[] newArray(int size) {
        return new ImageExtended[size];
    }
}
