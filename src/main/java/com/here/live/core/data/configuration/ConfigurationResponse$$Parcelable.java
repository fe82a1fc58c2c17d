/*
 * Carries a ConfigurationResponse through an Android Parcel. The outer presence flag (-1 for null,
 * 1 otherwise) is followed by the configuration list as one Java-serialized object, then the
 * authentication. The authentication gets its own -1/1 flag and, when present, its text and url
 * strings. The read and write helpers mirror each other step for step, and the Authentication
 * layout matches the one used by Authentication$$Parcelable.
 */
package com.here.live.core.data.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class ConfigurationResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ConfigurationResponse> {

  private ConfigurationResponse configurationResponse$$0;

  public ConfigurationResponse$$Parcelable(Parcel parcel) {
    configurationResponse$$0 = parcel.readInt() == -1 ? null : readcom_here_live_core_data_configuration_ConfigurationResponse(parcel);
  }

  public ConfigurationResponse$$Parcelable(ConfigurationResponse configurationResponse) {
    configurationResponse$$0 = configurationResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (configurationResponse$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_here_live_core_data_configuration_ConfigurationResponse(configurationResponse$$0, parcel, flags);
    }
  }

  private ConfigurationResponse readcom_here_live_core_data_configuration_ConfigurationResponse(Parcel parcel) {

    // The whole list, including every Field and its Choices, comes back through Java
    // serialization, so each element type must stay Serializable; the cast is not checked against
    // the Field element type.
    ImmutableList configuration = (ImmutableList) parcel.readSerializable();
    Authentication authentication;
    // A null authentication is restored as null rather than replaced with NO_AUTHENTICATION.
    if(parcel.readInt() == -1) {
      authentication = null;
    } else {
      authentication = readcom_here_live_core_data_configuration_Authentication(parcel);
    }

    return new ConfigurationResponse(
        configuration,
        authentication
    );
  }

  private Authentication readcom_here_live_core_data_configuration_Authentication(Parcel parcel) {

    String text = parcel.readString();
    String url = parcel.readString();

    return new Authentication(
        text,
        url
    );
  }

  private void writecom_here_live_core_data_configuration_ConfigurationResponse(ConfigurationResponse configurationResponse, Parcel parcel, int flags) {
    // Written before the authentication flag, because the reader expects exactly this order.
    parcel.writeSerializable(configurationResponse.configuration);

    // This nested presence flag lets a null authentication be written without dereferencing its
    // text.
    if (configurationResponse.authentication == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_here_live_core_data_configuration_Authentication(configurationResponse.authentication, parcel, flags);
    }

  }

  private void writecom_here_live_core_data_configuration_Authentication(Authentication authentication, Parcel parcel, int flags) {
    parcel.writeString(authentication.text);

    parcel.writeString(authentication.url);
  }

  @Override
  public ConfigurationResponse getParcel() {
    return configurationResponse$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static final class ConfigurationResponseParcelableCreator implements Parcelable.Creator<ConfigurationResponse$$Parcelable> {

    @Override
    public final ConfigurationResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new ConfigurationResponse$$Parcelable(parcel);
    }

    @Override
    public final ConfigurationResponse$$Parcelable[] newArray(int size) {
      return new ConfigurationResponse$$Parcelable[size];
    }
  }

  public static final ConfigurationResponseParcelableCreator CREATOR = new ConfigurationResponseParcelableCreator();
}
