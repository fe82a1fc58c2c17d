package com.here.mobility.sdk.core.auth;

/** Challenge type */
public enum ChallengeType {
    /** Used to provide challenge via email. */
    EMAIL,

    /** Used to provide challenge via phone number. */
    PHONE_NUMBER
}
