/*
 * Image variant of Extended that adds no fields of its own. The constructor sets the base type tag
 * "image", and packing, unpacking and parceling all pass straight to the superclass.
 * ImageExtendedCreator rebuilds instances from a parcel.
 */
package com.here.live.core.data.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

public class ImageExtended extends Extended {
    /**
     * Android looks up this static CREATOR field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<ImageExtended> CREATOR = new ImageExtendedCreator();
    
    public static final ImageExtended NULL = new ImageExtended();
    
    /**
     * Constructor Details
     */
    
    public ImageExtended() {
        super("image");
    }
    
    
    /**
     * Implemented Methods
     */
    
    @Override
    public Packable.Pack pack() {
        Packable.Pack pack = super.pack();
        
        return pack;
    }
    
    @Override
    public void unpack(Packable.Pack pack) {
        super.unpack(pack);
    }
    
    
    /**
     * Implement Parcelable
     */

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }
    
}
