/*
 * Supplies shortcut lists, including the home shortcut as a list, through callbacks instead of
 * return values.
 */
package com.here.app.wego.auto.feature.shortcuts.repository

import com.here.app.wego.auto.feature.shortcuts.data.Shortcut

interface ShortcutsRepository {
    fun getShortcuts(callback: (List<Shortcut>) -> Unit)
    fun getHomeShortcut(callback: (List<Shortcut>) -> Unit)
}
