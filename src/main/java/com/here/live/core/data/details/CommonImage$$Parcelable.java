/*
 * Moves a CommonImage across Android Parcels as a -1 or 1 presence marker followed by its four
 * strings; writeToParcel and the Parcel constructor must agree on that order, and CREATOR lets
 * Android reach the constructor.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CommonImage$$Parcelable implements Parcelable, ParcelWrapper<CommonImage> {
    /**
     * Android finds this static field by name to unmarshal instances and allocate arrays.
     */
    public static final CommonImageParcelCreator CREATOR = new CommonImageParcelCreator();
    private CommonImage commonImage;

    public CommonImage$$Parcelable(Parcel in) {
        // A -1 marker gives a null image and nothing more is read.
        this.commonImage = (in.readInt() == -1?null:this.readcom_here_live_core_data_details_CommonImage(in));
    }

    public CommonImage$$Parcelable(CommonImage commonImage) {
        this.commonImage = commonImage;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if(this.commonImage == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_here_live_core_data_details_CommonImage(this.commonImage, parcel, i);
        }

    }

    /**
     * Reads url, thumb, source, text in write order; swapping two lines here or in the writer
     * silently swaps those fields.
     */
    private CommonImage readcom_here_live_core_data_details_CommonImage(Parcel parcel) {
        String url = parcel.readString();
        String thumb = parcel.readString();
        String source = parcel.readString();
        String text = parcel.readString();

        CommonImage commonImage = new CommonImage(url,thumb,source,text);
        return commonImage;
    }

    /**
     * Writes the four strings with no markers of their own, so the reader relies on fixed
     * positions.
     */
    private void writecom_here_live_core_data_details_CommonImage(CommonImage commonImage, Parcel parcel, int i) {
        parcel.writeString(commonImage.url);
        parcel.writeString(commonImage.thumb);
        parcel.writeString(commonImage.source);
        parcel.writeString(commonImage.text);
    }

    public CommonImage getParcel() {
        return this.commonImage;
    }

    public int describeContents() {
        return 0;
    }

    private static final class CommonImageParcelCreator implements Creator<CommonImage$$Parcelable> {
        private CommonImageParcelCreator() {
        }

        public final CommonImage$$Parcelable createFromParcel(Parcel parcel) {
            return new CommonImage$$Parcelable(parcel);
        }

        public final CommonImage$$Parcelable[] newArray(int size) {
            return new CommonImage$$Parcelable[size];
        }
    }

}
