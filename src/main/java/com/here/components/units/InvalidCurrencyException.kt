package com.here.components.units

/**
 * Thrown when a provided currency is invalid for one of the following reasons:
 * - The iso currency code is empty.
 * - The iso currency code is invalid.
 */
class InvalidCurrencyException(message: String) : Exception(message)
