// Stand-in for the map SDK's com.here.sdk.core.Metadata (outside code that can't be had): app data attached to an SDK object.
package com.here.sdk.core;

public final class Metadata {
}
