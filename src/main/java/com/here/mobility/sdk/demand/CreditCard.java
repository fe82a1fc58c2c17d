/*
 * An immutable AutoValue value type describing a card payment method: its brand, the holder's name
 * and the last four digits.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/** Object holding information about a credit card payment method. */
@AutoValue
public abstract class CreditCard extends PayMethod {

  public enum CreditCardBrand {
    OTHER,
    MASTERCARD,
    VISA,
    AMEX,
    DINERS,
    DISCOVER,
    MAESTRO
  }

  @NonNull
  public abstract CreditCardBrand getCreditCardBrand();
  @NonNull
  public abstract String getHolderName();
  @NonNull
  public abstract String getLast4Digits();

  /** @return the new credit card instance */
  public static CreditCard create(
      @NonNull CreditCardBrand brand,
      @NonNull String holderName,
      @NonNull String last4Digits
  ) {
    // The pay method type is fixed to CREDIT_CARD here, so every instance made through create
    // reports that type.
    return new AutoValue_CreditCard(
        PayMethod.PayMethodType.CREDIT_CARD,
        brand,
        holderName,
        last4Digits
    );
  }
}
