/*
 * Wraps an Authentication so Android can pass it through a Parcel. writeToParcel writes a presence
 * flag, -1 for null or 1 followed by text and url, and the Parcel constructor reads that same
 * layout back in the same order. CREATOR is the static factory Android looks up to rebuild the
 * wrapper, and getParcel hands back the wrapped value.
 */
package com.here.live.core.data.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Authentication$$Parcelable
    implements Parcelable, ParcelWrapper<Authentication> {

  private Authentication authentication$$0;

  public Authentication$$Parcelable(Parcel parcel) {
    // Reads the flag written by writeToParcel: -1 yields a null Authentication, and any other
    // value means the two strings follow.
    authentication$$0 = parcel.readInt() == -1 ? null : readcom_here_live_core_data_configuration_Authentication(parcel);
  }

  public Authentication$$Parcelable(Authentication authentication) {
    authentication$$0 = authentication;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (authentication$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_here_live_core_data_configuration_Authentication(authentication$$0, parcel, flags);
    }
  }

  /**
   * The read order here must match the write method below, text then url; swapping either side
   * would silently put the url into text on unparcel.
   */
  private Authentication readcom_here_live_core_data_configuration_Authentication(Parcel parcel) {

    String text = parcel.readString();
    String url = parcel.readString();

    return new Authentication(
        text,
        url
    );
  }

  private void writecom_here_live_core_data_configuration_Authentication(Authentication authentication, Parcel parcel, int flags) {
    parcel.writeString(authentication.text);

    parcel.writeString(authentication.url);
  }

  @Override
  public Authentication getParcel() {
    return authentication$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static final class AuthenticationParcelableCreator implements Parcelable.Creator<Authentication$$Parcelable> {

    @Override
    public final Authentication$$Parcelable createFromParcel(Parcel parcel) {
      return new Authentication$$Parcelable(parcel);
    }

    @Override
    public final Authentication$$Parcelable[] newArray(int size) {
      return new Authentication$$Parcelable[size];
    }
  }

  public static final AuthenticationParcelableCreator CREATOR = new AuthenticationParcelableCreator();
}
