package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** Supplier of this offer, e.g. a taxi company, car rental or airline. */
@AutoValue
public abstract class Supplier implements Parcelable {

  /** Creates an instance of {@link Supplier}. */
  @NonNull
  public static Supplier create(
      @NonNull String address,
      @NonNull String englishName,
      @Nullable String localName,
      @Nullable String logoUrl,
      @NonNull String phoneNumber,
      @NonNull String supplierId) {
    // Arguments follow the getters' declaration order, because the generated constructor takes
    // properties in that order. Only localName and logoUrl may be null; a null in any other
    // argument is rejected.
    return new AutoValue_Supplier(
        address,
        englishName,
        localName,
        logoUrl,
        phoneNumber,
        supplierId);
  }

  /** Registered address of the supplier, such as company headquarters. */
  @NonNull
  public abstract String getAddress();

  /** Supplier name in English. */
  @NonNull
  public abstract String getEnglishName();

  /** Supplier name in local script (optional). */
  @Nullable
  public abstract String getLocalName();

  /** URL of the supplier logo image. */
  @Nullable
  public abstract String getLogoUrl();

  /** Supplier phone number. */
  @NonNull
  public abstract String getPhoneNumber();

  /** Unique identifier for the supplier. */
  @NonNull
  public abstract String getSupplierId();
}
