/*
 * Has exactly two values, ANDROID_AUTO and MAIN_ACTIVITY.
 */
package com.here.app.wego

enum class ExecutionType {
    ANDROID_AUTO,
    MAIN_ACTIVITY
}
