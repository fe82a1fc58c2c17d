/*
 * Snapshot of the device's network state, built by getCurrent from the telephony, connectivity and
 * Wi-Fi services, with serviceState passed in by the caller. Operator names, network type and the
 * address stay null where the device gives none, while getCurrent always sets the two flags to
 * true or false. Storage and Parcelable support both go through CODER, so writeObject and
 * readObject must keep the same field order.
 */
package com.here.mobility.sdk.core.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.ParcelInput;
import com.here.mobility.sdk.common.serialization.ParcelOutput;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;

import java.io.IOException;
import java.util.Locale;

/** The device's network state when an event was recorded. */
public final class DeviceNetwork implements Parcelable {

  /**
   * Version 0 layout: two strings, two nullable ints, one string, two nullable booleans; adding a
   * field means changing writeObject and readObject in step.
   */
  public static final ObjectCoder<DeviceNetwork> CODER =
      new VersionedObjectCoder<DeviceNetwork>(0) {
        @Override
        public void writeObject(@NonNull DeviceNetwork network, @NonNull Output output) throws IOException {
          output.writeString(network.simOperator);
          output.writeString(network.currentOperator);
          output.writeNullableInt(network.networkType);
          output.writeNullableInt(network.serviceState);
          output.writeString(network.ipAddress);
          output.writeNullableBoolean(network.available);
          output.writeNullableBoolean(network.connectedWifi);
        }

        @Override
        public DeviceNetwork readObject(@NonNull Input input, int version) throws IOException {
          String simOperator = input.readString();
          String currentOperator = input.readString();
          Integer networkType = input.readNullableInt();
          Integer serviceState = input.readNullableInt();
          String ipAddress = input.readString();
          Boolean available = input.readNullableBoolean();
          // The last argument reads connectedWifi directly, after available was read into a local.
          return new DeviceNetwork(simOperator, currentOperator, networkType, serviceState, ipAddress,
              available, input.readNullableBoolean());
        }
      };

  public static final Parcelable.Creator<DeviceNetwork> CREATOR =
      new Parcelable.Creator<DeviceNetwork>() {
        @Override
        public DeviceNetwork createFromParcel(Parcel in) {
          return ParcelInput.readFrom(in, CODER);
        }

        @Override
        public DeviceNetwork[] newArray(int size) {
          return new DeviceNetwork[size];
        }
      };

  @Nullable private final String simOperator;
  @Nullable private final String currentOperator;
  @Nullable private final Integer networkType;
  @Nullable private final Integer serviceState;
  @Nullable private final String ipAddress;
  @Nullable private final Boolean available;
  @Nullable private final Boolean connectedWifi;

  /**
   * Package-private; outside code gets instances from getCurrent or from CODER.
   */
  DeviceNetwork(@Nullable String simOperator, @Nullable String currentOperator,
      @Nullable Integer networkType, @Nullable Integer serviceState, @Nullable String ipAddress,
      @Nullable Boolean available, @Nullable Boolean connectedWifi) {
    this.simOperator = simOperator;
    this.currentOperator = currentOperator;
    this.networkType = networkType;
    this.serviceState = serviceState;
    this.ipAddress = ipAddress;
    this.available = available;
    this.connectedWifi = connectedWifi;
  }

  /** Reads the operators, the active network and the Wi-Fi address; what the device won't tell stays null. */
  @NonNull
  public static DeviceNetwork getCurrent(@NonNull Context context, @Nullable Integer serviceState) {
    TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    ConnectivityManager connectivity =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing connectivity service or no active network leaves active null, which makes wifi
    // false and, below, available false.
    NetworkInfo active = connectivity == null ? null : connectivity.getActiveNetworkInfo();
    boolean wifi = active != null && active.getType() == ConnectivityManager.TYPE_WIFI;
    String ipAddress = null;
    WifiManager wifiManager =
        (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    if (wifi && wifiManager != null) {
      WifiInfo info = wifiManager.getConnectionInfo();
      // An address of 0 is taken as no address, so ipAddress stays null.
      if (info != null && info.getIpAddress() != 0) {
        int ip = info.getIpAddress();
        // The int holds the first octet in its lowest byte, so octets are taken from the low byte
        // upward: 0x0100A8C0 formats as 192.168.0.1. The & 0xff masks keep each octet in 0..255
        // although >> copies the sign bit, and Locale.US keeps the digits ASCII.
        ipAddress = String.format(Locale.US, "%d.%d.%d.%d",
            ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
      }
    }
    Integer networkType = null;
    if (telephony != null) {
      try {
        networkType = telephony.getNetworkType();
      } catch (SecurityException e) {
        // Without READ_PHONE_STATE the type stays unknown.
      }
    }
    // connectedWifi is evaluated only when wifi is true, which already implies active is not null,
    // so the short-circuit keeps isConnected from running on a null network.
    return new DeviceNetwork(
        telephony == null ? null : telephony.getSimOperatorName(),
        telephony == null ? null : telephony.getNetworkOperatorName(),
        networkType,
        serviceState,
        ipAddress,
        active != null && active.isAvailable(),
        wifi && active.isConnected());
  }

  @Nullable
  public String getSimOperator() {
    return simOperator;
  }

  @Nullable
  public String getCurrentOperator() {
    return currentOperator;
  }

  /** One of TelephonyManager's NETWORK_TYPE_* values, or null if unknown. */
  @Nullable
  public Integer getNetworkType() {
    return networkType;
  }

  /** One of ServiceState's STATE_* values, or null if unknown. */
  @Nullable
  public Integer getServiceState() {
    return serviceState;
  }

  @Nullable
  public String getIpAddress() {
    return ipAddress;
  }

  @Nullable
  public Boolean isAvailable() {
    return available;
  }

  @Nullable
  public Boolean isConnectedWifi() {
    return connectedWifi;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    ParcelOutput.writeTo(out, this, CODER);
  }
}
