// Stand-in for the Amplitude analytics SDK's plugin that sets the offline flag from the device's
// connectivity (see com/amplitude/core/Amplitude.kt).
package com.amplitude.android.plugins

import com.amplitude.core.platform.Plugin

class AndroidNetworkConnectivityCheckerPlugin : Plugin
