/*
 * Unit systems that the distance and speed formatters branch on.
 */
package com.here.components.units

enum class UnitSystem {
    METRIC,
    IMPERIAL,
    IMPERIAL_US
}
