// Stand-in for the map SDK's com.here.sdk.core.errors.InstantiationErrorCode (outside code that
// can't be had): why a native SDK object could not be made.
package com.here.sdk.core.errors;

public enum InstantiationErrorCode {
    ILLEGAL_ARGUMENTS(1),
    FAILED(2);

    public final int value;

    InstantiationErrorCode(int value) {
        this.value = value;
    }
}
