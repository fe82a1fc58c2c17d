/*
 * Holds the map version picked on screen, starting from the given value.
 */
package com.here.app.menu.preferences.dev

import androidx.lifecycle.ViewModel

internal class MapVersionActivityViewModel(initialVersion: String?) : ViewModel() {
    var version = initialVersion
}
