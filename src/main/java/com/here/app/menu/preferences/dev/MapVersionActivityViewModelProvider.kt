/*
 * Returns the map version ViewModel scoped to the given activity. The factory seeds it from the
 * stored DevMapVersion setting only when that activity has no instance yet.
 */
package com.here.app.menu.preferences.dev

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.here.app.utils.BaseViewModelFactory
import com.here.components.core.GeneralPersistentValueGroup

internal class MapVersionActivityViewModelProvider {
    companion object {
        fun from(activity: AppCompatActivity): MapVersionActivityViewModel {
            return ViewModelProvider(activity, BaseViewModelFactory {
                // Runs only on first creation, so later calls keep any version already changed in
                // the ViewModel.
                return@BaseViewModelFactory MapVersionActivityViewModel(GeneralPersistentValueGroup.getInstance().DevMapVersion.get())
            }).get(MapVersionActivityViewModel::class.java)
        }
    }
}
