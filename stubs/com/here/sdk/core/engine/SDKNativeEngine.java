// Stand-in for the map SDK's com.here.sdk.core.engine.SDKNativeEngine (outside code that can't be
// had): the native SDK engine that the SDK's other objects are made from. No native engine runs here.
package com.here.sdk.core.engine;

public final class SDKNativeEngine {
}
