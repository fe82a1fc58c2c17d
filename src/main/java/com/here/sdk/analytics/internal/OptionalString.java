package com.here.sdk.analytics.internal;

/** Optional string value */
public final class OptionalString {
    /**
     * value counts only when isSet is true. The constructor does not tie the two, so both (false,
     * "x") and (true, null) are accepted.
     */
    public final boolean isSet;

    /** Is string value set or not */

    public boolean getIsSet() {
        return isSet;
    }

    public final String value;

    /** String value */

    public String getValue() {
        return value;
    }

    /** Constructs a full instance */
    public OptionalString(
            boolean is_set,
            String value) {
        this.isSet = is_set;
        this.value = value;
    }

    @Override
    public String toString() {
        return "OptionalString{" +
                "isSet=" + isSet + "," +
                "value=" + value +
                "}";
    }

}
