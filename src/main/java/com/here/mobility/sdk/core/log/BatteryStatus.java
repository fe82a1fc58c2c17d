/*
 * Snapshot of battery charge and charging state taken from the sticky ACTION_BATTERY_CHANGED
 * broadcast. Both fields are nullable Integers, so an unknown value survives CODER, which writes
 * them as nullable ints, percentage first; Parcelable support goes through the same coder.
 */
package com.here.mobility.sdk.core.log;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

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

/** The battery's charge level and charging state when an event was recorded. */
public final class BatteryStatus implements Parcelable {

  /**
   * Version 0 layout: percentage, then charging status; readObject must read in this same order.
   */
  public static final ObjectCoder<BatteryStatus> CODER =
      new VersionedObjectCoder<BatteryStatus>(0) {
        @Override
        public void writeObject(@NonNull BatteryStatus status, @NonNull Output output) throws IOException {
          output.writeNullableInt(status.batteryPercentage);
          output.writeNullableInt(status.chargingStatus);
        }

        @Override
        public BatteryStatus readObject(@NonNull Input input, int version) throws IOException {
          Integer percentage = input.readNullableInt();
          return new BatteryStatus(percentage, input.readNullableInt());
        }
      };

  public static final Parcelable.Creator<BatteryStatus> CREATOR =
      new Parcelable.Creator<BatteryStatus>() {
        @Override
        public BatteryStatus createFromParcel(Parcel in) {
          return ParcelInput.readFrom(in, CODER);
        }

        @Override
        public BatteryStatus[] newArray(int size) {
          return new BatteryStatus[size];
        }
      };

  @Nullable private final Integer batteryPercentage;
  @Nullable private final Integer chargingStatus;

  /**
   * Package-private; outside code gets instances from create or from CODER.
   */
  BatteryStatus(@Nullable Integer batteryPercentage, @Nullable Integer chargingStatus) {
    this.batteryPercentage = batteryPercentage;
    this.chargingStatus = chargingStatus;
  }

  /** Reads the sticky battery broadcast; both values are null where the device gives none. */
  @NonNull
  public static BatteryStatus create(@NonNull Context context) {
    // Registering a null receiver for a sticky action returns the last such broadcast without
    // subscribing to later ones; null means none is held.
    Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    if (battery == null) {
      return new BatteryStatus(null, null);
    }
    // -1 marks an extra the intent lacks, which the checks below turn into null.
    int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    // Level is scaled to percent with integer division, e.g. level 45 on scale 50 gives 90; a
    // missing level or a scale of zero or less leaves the percentage null, which also keeps the
    // division from running with a zero scale.
    return new BatteryStatus(level >= 0 && scale > 0 ? level * 100 / scale : null,
        status >= 0 ? status : null);
  }

  /** Charge in percent, or null if unknown. */
  @Nullable
  public Integer getBatteryPercentage() {
    return batteryPercentage;
  }

  /** One of BatteryManager's BATTERY_STATUS_* values, or null if unknown. */
  @Nullable
  public Integer getChargingStatus() {
    return chargingStatus;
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
