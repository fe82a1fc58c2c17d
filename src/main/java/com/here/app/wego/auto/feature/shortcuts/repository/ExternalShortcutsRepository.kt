/*
 * Fetches shortcuts over a Flutter method channel and keeps the last list returned by getShortcuts
 * as a cache. Each call names a channel method and passes getShortcutsList as the mapper for the
 * raw result. getShortcuts also stores the mapped list through onResult, so later calls can hand
 * it over before the channel answers.
 */
package com.here.app.wego.auto.feature.shortcuts.repository

import com.here.app.wego.auto.feature.shortcuts.data.Shortcut
import com.here.app.wego.auto.methodchannels.MethodChannelHandler
import io.flutter.plugin.common.BinaryMessenger

internal class ExternalShortcutsRepository(messenger: BinaryMessenger) : ShortcutsRepository {

    private val methodChannelHandler = MethodChannelHandler(messenger)
    private var shortcutsWithDistance = listOf<Shortcut>()

    /**
     * Fills the cache at construction with a no-op callback, so a later getShortcuts can return a
     * list at once.
     */
    init {
        getShortcuts {}
    }

    private fun getShortcutsList(result: Any?): List<Shortcut> {
        val list = mutableListOf<Shortcut>()
        (result as? List<Map<String, Any>>)?.forEach { e -> list.add(Shortcut.from(e)) }
        return list
    }

    private fun onResult(callback: (List<Shortcut>) -> Unit, list: List<Shortcut>) {
        shortcutsWithDistance = list
        callback(list)
    }

    /**
     * Skips onResult, so home lookups never change what getShortcuts replays from the cache.
     */
    override fun getHomeShortcut(callback: (List<Shortcut>) -> Unit) {
        methodChannelHandler.execute(
            "fetchHome",
            callback = callback,
            mapper = ::getShortcutsList
        )
    }

    override fun getShortcuts(callback: (List<Shortcut>) -> Unit) {
        // Hands over the cached list at once when it holds any shortcuts, then calls back
        // again with the fresh list.
        if (shortcutsWithDistance.isNotEmpty()) callback(shortcutsWithDistance)
        methodChannelHandler.execute(
            "getShortcuts",
            callback = { onResult(callback, it) },
            arguments = mapOf("updateDistance" to true),
            mapper = ::getShortcutsList
        )
    }
}
