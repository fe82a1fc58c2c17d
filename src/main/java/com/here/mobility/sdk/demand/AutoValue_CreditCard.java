/*
 * Moves a payment card through an Android Parcel: payment method type, card brand, holder name and
 * last4Digits. Both enums are written by constant name and the two strings follow, all in
 * constructor order. CREATOR reads them back in that same order.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_CreditCard extends $AutoValue_CreditCard {

    public static final Parcelable.Creator<AutoValue_CreditCard> CREATOR =
            new Parcelable.Creator<AutoValue_CreditCard>() {
                @Override public AutoValue_CreditCard createFromParcel(Parcel in) {
                    // Enum.valueOf throws if the parcel holds a name the reading side's enum
                    // lacks, and it also throws on a null name.
                    return new AutoValue_CreditCard(
                            Enum.valueOf(PayMethodType.class, in.readString()),
                            Enum.valueOf(CreditCardBrand.class, in.readString()),
                            in.readString(),
                            in.readString());
                }

                @Override public AutoValue_CreditCard[] newArray(int size) {
                    return new AutoValue_CreditCard[size];
                }
            };

    public AutoValue_CreditCard(
            PayMethodType type,
            CreditCardBrand creditCardBrand,
            String holderName,
            String last4Digits) {
        super(type, creditCardBrand, holderName, last4Digits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getType().name());
        dest.writeString(getCreditCardBrand().name());
        dest.writeString(getHolderName());
        dest.writeString(getLast4Digits());
    }

}
