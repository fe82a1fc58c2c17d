/*
 * Wraps a Choice for passing through an Android Parcel: a -1 or 1 presence flag, then value and
 * valueText as two strings, which the Parcel constructor reads back in the same order. CREATOR is
 * the factory Android uses to rebuild the wrapper and arrays of it.
 */
package com.here.live.core.data.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Choice$$Parcelable
    implements Parcelable, ParcelWrapper<Choice> {

  private Choice choice$$0;

  public Choice$$Parcelable(Parcel parcel) {
    // A -1 flag restores null without reading further; any other flag means both strings follow.
    choice$$0 = parcel.readInt() == -1 ? null : readcom_here_live_core_data_configuration_Choice(parcel);
  }

  public Choice$$Parcelable(Choice choice) {
    choice$$0 = choice;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (choice$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_here_live_core_data_configuration_Choice(choice$$0, parcel, flags);
    }
  }

  /**
   * Reads value before valueText, matching the write order below; both are strings, so a mismatch
   * would swap them without any error.
   */
  private Choice readcom_here_live_core_data_configuration_Choice(Parcel parcel) {

    String value = parcel.readString();
    String valueText = parcel.readString();

    return new Choice(
        value,
        valueText
    );
  }

  private void writecom_here_live_core_data_configuration_Choice(Choice choice, Parcel parcel, int flags) {
    parcel.writeString(choice.value);

    parcel.writeString(choice.valueText);
  }

  @Override
  public Choice getParcel() {
    return choice$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static final class ChoiceParcelableCreator implements Parcelable.Creator<Choice$$Parcelable> {

    @Override
    public final Choice$$Parcelable createFromParcel(Parcel parcel) {
      return new Choice$$Parcelable(parcel);
    }

    @Override
    public final Choice$$Parcelable[] newArray(int size) {
      return new Choice$$Parcelable[size];
    }
  }

  public static final ChoiceParcelableCreator CREATOR = new ChoiceParcelableCreator();
}
