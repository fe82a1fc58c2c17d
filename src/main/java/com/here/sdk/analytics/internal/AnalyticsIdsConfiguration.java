/*
 * An immutable pair of optional identifiers, anonymous and user, each an OptionalString so that it
 * can be marked unset; the constructor stores the references given and toString prints both.
 */
package com.here.sdk.analytics.internal;

/** Config class for identifiers settings */
public final class AnalyticsIdsConfiguration {
    public final OptionalString anonymousId;

    /** Anonymous identifier */

    public OptionalString getAnonymousId() {
        return anonymousId;
    }

    public final OptionalString userId;

    /** User identifier */

    public OptionalString getUserId() {
        return userId;
    }

    /** Constructor of identifiers configuration instance */
    public AnalyticsIdsConfiguration(
            OptionalString anonymous_id,
            OptionalString user_id) {
        // There is no null check, so a null OptionalString is stored and toString prints it as
        // null.
        this.anonymousId = anonymous_id;
        this.userId = user_id;
    }

    @Override
    public String toString() {
        return "AnalyticsIdsConfiguration{" +
                "anonymousId=" + anonymousId + "," +
                "userId=" + userId +
                "}";
    }

}
