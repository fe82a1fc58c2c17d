// Stand-in for the Amplitude analytics SDK's com.amplitude.core.Amplitude (an analytics service
// that can't be reached here): events are not sent; it keeps its plugins and the offline flag.
package com.amplitude.core

import com.amplitude.core.platform.Plugin

class Amplitude(val configuration: Configuration = Configuration()) {
    val timeline = Timeline()
    fun remove(plugin: Plugin) = apply { timeline.plugins.remove(plugin) }

    fun flush() {
    }

    class Configuration {
        var offline: Boolean? = false
    }

    class Timeline {
        internal val plugins = mutableListOf<Plugin>()

        fun applyClosure(closure: (Plugin) -> Unit) = plugins.toList().forEach(closure)
    }
}
