/*
 * Carries taxi booking details as extras on a state intent with the taxi-booking display action: a
 * refresh flag, offer id, name, phone and phone prefix, ETA and an optional pickup time. Each
 * setter writes one extra under its key, and the matching getter reads it back. Dates travel as
 * epoch milliseconds and are rebuilt into Date objects on read.
 */
package com.here.routeplanner.intents;

import androidx.annotation.Nullable;

import com.here.components.states.StateIntent;

import java.util.Date;

public class BookTaxiIntent extends StateIntent {
    public static final String KEY_EXTRA_REFRESH = "KEY_EXTRA_REFRESH";
    public static final String KEY_EXTRA_OFFER_ID = "KEY_EXTRA_OFFER_ID";
    public static final String KEY_EXTRA_NAME = "KEY_EXTRA_NAME";
    public static final String KEY_EXTRA_PHONE = "KEY_EXTRA_PHONE";
    public static final String KEY_EXTRA_PHONE_PREFIX = "KEY_EXTRA_PHONE_PREFIX";
    public static final String KEY_EXTRA_ETA = "KEY_EXTRA_ETA";
    public static final String KEY_EXTRA_PICKUP_TIME = "KEY_EXTRA_PICKUP_TIME";

    public BookTaxiIntent() {
        super("com.here.intent.action.DISPLAY_TAXI_BOOKING");
    }

    public void setRefresh(boolean refresh) {
        putExtra(KEY_EXTRA_REFRESH, refresh);
    }

    public boolean shouldRefresh() {
        // Returns false when the refresh flag was never set.
        return getBooleanExtra(KEY_EXTRA_REFRESH, false);
    }

    public void setOfferId(String offerId) {
        putExtra(KEY_EXTRA_OFFER_ID, offerId);
    }

    public String getOfferId() {
        return getStringExtra(KEY_EXTRA_OFFER_ID);
    }

    public void setName(String name) {
        putExtra(KEY_EXTRA_NAME, name);
    }

    public String getName() {
        return getStringExtra(KEY_EXTRA_NAME);
    }

    public void setPhone(String phone) {
        putExtra(KEY_EXTRA_PHONE, phone);
    }

    public String getPhone() {
        return getStringExtra(KEY_EXTRA_PHONE);
    }

    public String getPhonePrefixCountryCode() {
        return getStringExtra(KEY_EXTRA_PHONE_PREFIX);
    }

    public void setPhonePrefixCountryCode(String prefix) {
        putExtra(KEY_EXTRA_PHONE_PREFIX, prefix);
    }

    public Date getEta() {
        // With no stored ETA this falls back to the time of the call, so the result is never null.
        return new Date(getLongExtra(KEY_EXTRA_ETA, new Date().getTime()));
    }

    public void setEta(Date eta) {
        putExtra(KEY_EXTRA_ETA, eta.getTime());
    }

    @Nullable
    public Date getPickupTime() {
        // -1 marks an absent pickup time, so an unset extra makes this return null.
        long pickupTime = getLongExtra(KEY_EXTRA_PICKUP_TIME, -1L);
        return pickupTime != -1 ? new Date(pickupTime) : null;
    }

    public void setPickupTime(@Nullable Date pickupTime) {
        // The conditional has type Long, so a null date stores a null extra, which the getter
        // reads as its -1 default and turns back into null.
        putExtra(KEY_EXTRA_PICKUP_TIME, pickupTime != null ? pickupTime.getTime() : null);
    }
}
