/*
 * Two shortcut kinds; Shortcut.from uppercases incoming type strings before valueOf matches them.
 */
package com.here.app.wego.auto.feature.shortcuts.data

enum class ShortcutsType { PLACE, HOME }
