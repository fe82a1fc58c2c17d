// Stand-in for MoPub's native ad error codes (see MoPubNative here).
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL,
    CONNECTION_ERROR
}
