/*
 * Preference action that opens MapVersionActivity from the context that runs it.
 */
package com.here.app.menu.preferences.dev

import android.content.Context
import android.content.Intent
import com.here.components.preferences.data.PersistentActionPreference

internal object MapVersionPreferenceAction : PersistentActionPreference.PreferenceAction {
    override fun execute(context: Context) {
        // Each execute call starts a new activity.
        context.startActivity(Intent(context, MapVersionActivity::class.java))
    }
}
