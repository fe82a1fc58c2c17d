// Stand-in for the map SDK's com.here.sdk.navigation.TruckRestrictionsWarningOptions (outside code that can't be had): the options of one kind of navigation warning.
package com.here.sdk.navigation;

public final class TruckRestrictionsWarningOptions {
}
