// Stand-in for the Amplitude analytics SDK's com.amplitude.core.platform.Plugin (see Amplitude.kt).
package com.amplitude.core.platform

interface Plugin
