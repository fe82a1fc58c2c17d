// Stand-in for the map SDK's com.here.sdk.navigation.Navigator (outside code that can't be had): the turn-by-turn navigator.
package com.here.sdk.navigation;

public final class Navigator {
}
