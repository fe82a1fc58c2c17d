/*
 * Declares Resetter, a parameterless marker annotation applicable only to functions.
 */
package com.here.utils.annotations

/**
 * Source retention drops the marker at compile time, so reflection cannot see it.
 */
@Retention(value = AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.FUNCTION])
annotation class Resetter
