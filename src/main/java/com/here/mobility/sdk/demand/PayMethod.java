/*
 * AutoValue parcelable value holding a payment method type, whose only defined type is
 * CREDIT_CARD.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PayMethod implements Parcelable {

    @NonNull
    public abstract PayMethodType getType();

    public enum PayMethodType {
        CREDIT_CARD;
    }
}
