/*
 * Immutable value holding a name plus three resource values (a string id, a drawable id and a
 * color int) that can be passed between Android components in a Parcel. writeToParcel writes the
 * name and then the three ints in field order, and CREATOR reads them back in that same order
 * through the constructor.
 */
package com.here.components.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * What a DTI message reports (a cause or its category), as it is shown and read out: the name,
 * the voice description's string id, the icon and the color.
 */
public class DtiMapObject implements Parcelable {

    public static final Creator<DtiMapObject> CREATOR = new Creator<DtiMapObject>() {
        @Override
        public DtiMapObject createFromParcel(final Parcel source) {
            // Reads in exactly the order writeToParcel writes: name, description id, icon id,
            // color. A change to one order must be made to the other too, or fields come back
            // swapped.
            return new DtiMapObject(source.readString(), source.readInt(), source.readInt(),
                    source.readInt());
        }

        @Override
        public DtiMapObject[] newArray(final int size) {
            return new DtiMapObject[size];
        }
    };

    private final String m_name;
    @StringRes private final int m_descriptionId;
    @DrawableRes private final int m_iconId;
    @ColorInt private final int m_color;

    public DtiMapObject(final String name, @StringRes final int descriptionId,
            @DrawableRes final int iconId, @ColorInt final int color) {
        m_name = name;
        m_descriptionId = descriptionId;
        m_iconId = iconId;
        m_color = color;
    }

    public String getName() {
        return m_name;
    }

    @StringRes
    public int getDescriptionId() {
        return m_descriptionId;
    }

    @DrawableRes
    public int getIconId() {
        return m_iconId;
    }

    @ColorInt
    public int getColor() {
        return m_color;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(m_name);
        dest.writeInt(m_descriptionId);
        dest.writeInt(m_iconId);
        dest.writeInt(m_color);
    }
}
