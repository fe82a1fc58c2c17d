/*
 * Application class that records a static self reference at construction and registers as an
 * observer of the process lifecycle in onCreate. The observer callbacks for start and stop keep
 * isPhoneAppInBackground up to date; the other callbacks only delegate to their defaults. Crash
 * reporting is set up once the observer is registered.
 */
package com.here.app.wego

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.UUID

internal class WegoApplication : Application(), DefaultLifecycleObserver {
    companion object {
        /**
         * A new random value is generated for each process start and passed to SDK initialization.
         */
        var sdkToken: String = UUID.randomUUID().toString()

        @SuppressLint("StaticFieldLeak")
        private var instance: WegoApplication? = null
        /**
         * The non-null assertion throws if this is called before the Application object has been
         * constructed.
         */
        fun applicationContext(): Context {
            return instance!!.applicationContext
        }

        /**
         * Null until the first start or stop event of the process lifecycle, so callers must
         * handle three states.
         */
        var isPhoneAppInBackground : Boolean? = null
            private set // private setters
    }
    private val tag = "WegoApplication"
    init {
        instance = this
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Both supertypes declare an onCreate, so the explicit super qualifier picks the interface
        // default.
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        isPhoneAppInBackground = false
        Log.d(tag,"Phone Android App came to foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        isPhoneAppInBackground = true
        Log.d(tag,"Phone Android App came to background")
    }

    override fun onCreate() {
        super<Application>.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        //CRASHLYTICS handler init
        CrashlyticsHelper.init(this)
    }
}
