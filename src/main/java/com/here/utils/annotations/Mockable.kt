/*
 * Declares Mockable, a marker annotation with no parameters, kept at Kotlin's default runtime
 * retention.
 */
package com.here.utils.annotations

annotation class Mockable
