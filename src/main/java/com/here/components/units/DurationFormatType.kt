/*
 * Selects the short or long wording style for formatted durations.
 */
package com.here.components.units

/**
 * Formatter type
 */
enum class DurationFormatType {
    SHORT,
    LONG
}
