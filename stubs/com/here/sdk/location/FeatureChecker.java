// Stand-in for the map SDK's com.here.sdk.location.FeatureChecker (outside code that can't be had):
// tells the positioning client which device features it may use.
package com.here.sdk.location;

public final class FeatureChecker {
}
