package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Locale;

/**
 * Preferences for the ride, included with booking
 */
@AutoValue
public abstract class RidePreferences implements Parcelable {

    /**
     * @return True is user subscribes for ride status messages from supplier, false otherwise
     */
    @Nullable
    public abstract Boolean getSubscribeToMessages();

    /**
     * @return User preferred locale for receiving notifications from supplier, null if not specified
     */
    @Nullable
    public abstract Locale getMessagesLocale();

    /**
     * Creates a new builder for RidePreferences.
     */
    @NonNull
    public static Builder builder() {
        // Both properties are nullable, so build() succeeds with nothing set. A null subscription
        // means no preference was given, which is not the same as false.
        return new $AutoValue_RidePreferences.Builder();
    }

    /**
     * Builder pattern for RidePreferences objects.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * @param subscribeToMessages  False is user does not subscribe for ride status messages from supplier, true otherwise
         */
        @NonNull
        public abstract Builder setSubscribeToMessages(@Nullable Boolean subscribeToMessages);

        /**
         * @param messagesLocale User preferred locale for receiving notifications
         */
        @NonNull
        public abstract Builder setMessagesLocale(@Nullable Locale messagesLocale);

        /**
         * Builder creates an instance of RidePreferences
         */
        @NonNull
        public abstract RidePreferences build();
    }

    /**
     * Preferences for the ride, included with booking
     * @param subscribeToMessages  True is user subscribes for ride status messages from supplier, false otherwise
     */
    @Deprecated
    @NonNull
    public static RidePreferences create(boolean subscribeToMessages) {
        // The primitive is boxed, so this path never gives a null subscription, and the locale is
        // always null here. Use the builder to set a locale.
        return new AutoValue_RidePreferences(subscribeToMessages, null);
    }
}
