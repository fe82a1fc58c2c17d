package com.here.app.wego.auto.feature.navigation.screen

/**
 * Adds an underscore between a lowercase and an uppercase letter, then uppercases, so "alertsOnly"
 * maps to ALERTS_ONLY; returns null when no constant matches.
 */
fun <E : Enum<E>> camelToEnumKey(name: String, enumValues: Array<E>): E? {
    val regexPattern = "([a-z])([A-Z])".toRegex()
    val snakeCaseString = regexPattern.replace(name, "$1_$2").uppercase()
    enumValues.forEach { enumValue ->
        if (enumValue.name == snakeCaseString) {
            return enumValue
        }
    }
    return null
}
