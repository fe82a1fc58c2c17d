// Stand-in for the map SDK's com.here.sdk.navigation.AspectRatio (outside code that can't be had): the aspect ratio of junction view and signpost images.
package com.here.sdk.navigation;

public enum AspectRatio { ASPECT_RATIO_3_X_4 }
