/*
 * Carries a Field through an Android Parcel. After a -1/1 presence flag it writes key, keyText and
 * type as strings, required as 1 or 0, the Choice list as one serialized object, multiple as 1 or
 * 0, the default value string, and maxCount behind its own flag. The Parcel constructor reads
 * these back in exactly that order, so any change must be made on both sides.
 */
package com.here.live.core.data.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Field$$Parcelable
    implements Parcelable, ParcelWrapper<Field> {

  private Field field$$0;

  public Field$$Parcelable(Parcel parcel) {
    field$$0 = parcel.readInt() == -1 ? null : readcom_here_live_core_data_configuration_Field(parcel);
  }

  public Field$$Parcelable(Field field) {
    field$$0 = field;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (field$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_here_live_core_data_configuration_Field(field$$0, parcel, flags);
    }
  }

  private Field readcom_here_live_core_data_configuration_Field(Parcel parcel) {

    String key = parcel.readString();
    String keyText = parcel.readString();
    String type = parcel.readString();
    // Only 1 reads as true, matching the writer, which emits 1 or 0.
    boolean required = parcel.readInt() == 1;
    ImmutableList values = (ImmutableList) parcel.readSerializable();
    boolean multiple = parcel.readInt() == 1;
    String defaultValue = parcel.readString();
    Integer maxCount;
    // The writer puts -1 before a null maxCount and 1 before a present one, so a negative flag
    // means no count follows. For example, flag 1 then 5 gives maxCount 5.
    if(parcel.readInt() < 0) {
      maxCount = null;
    } else {
      maxCount = parcel.readInt();
    }

    return new Field(
        key,
        keyText,
        type,
        required,
        values,
        multiple,
        defaultValue,
        maxCount
    );
  }

  private void writecom_here_live_core_data_configuration_Field(Field field, Parcel parcel, int flags) {
    parcel.writeString(field.key);

    parcel.writeString(field.keyText);

    parcel.writeString(field.type);

    parcel.writeInt(field.required ? 1 : 0);

    parcel.writeSerializable(field.values);

    parcel.writeInt(field.multiple ? 1 : 0);

    parcel.writeString(field.defaultValue);

    if (field.maxCount == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // Unboxes the Integer; the null case is already handled above.
      parcel.writeInt(field.maxCount);
    }
  }

  @Override
  public Field getParcel() {
    return field$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static final class FieldParcelableCreator implements Parcelable.Creator<Field$$Parcelable> {

    @Override
    public final Field$$Parcelable createFromParcel(Parcel parcel) {
      return new Field$$Parcelable(parcel);
    }

    @Override
    public final Field$$Parcelable[] newArray(int size) {
      return new Field$$Parcelable[size];
    }
  }

  public static final FieldParcelableCreator CREATOR = new FieldParcelableCreator();
}
