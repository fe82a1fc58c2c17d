package com.here.ftu.communication

import android.app.Activity

interface FtuModule {

    /**
     * Used to set up event monitoring.
     */
    val analytics: Analytics

    /**
     * Defines if landscape mode is allowed for FTU.
     */
    fun allowLandscapeMode(): Boolean

    /**
     * This method informs the client about consents status changes.
     */
    fun onConsentsChanged(location: Boolean, traffic: Boolean)

    /**
     * This method is meant for further processing of FTU completion.
     */
    fun onFtuCompleted(activity: Activity)

    fun onFtuAborted(activity: Activity)


    /**
     * Hooks called at the start and finish of the FTU flow.
     */
    interface Analytics {
        fun onFtuStarted()
        fun onFtuFinished()
    }

    companion object {

        /**
         * This is shared process-wide, and getInstance throws IllegalStateException until it is
         * set.
         */
        private var INSTANCE: FtuModule? = null

        /**
         * Returns the current instance.
         */
        fun getInstance(): FtuModule = INSTANCE ?: error("Initialize FtuModule first with [Java] FtuModule.Companion.setInstance() or [Kotlin] FtuModule.setInstance()")

        /**
         * Sets the new instance.
         */
        fun setInstance(instance: FtuModule) {
            // Only the first instance is kept, and later calls are ignored.
            if (INSTANCE == null) {
                synchronized(this) {
                    INSTANCE = instance
                }
            }
        }
    }
}
