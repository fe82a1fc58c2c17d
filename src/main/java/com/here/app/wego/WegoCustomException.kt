/*
 * Sealed exception hierarchy; PermissionError carries its message into Exception.
 */
package com.here.app.wego

sealed class WegoCustomException(message: String?) : Exception(message) {
    data class PermissionError(val errorMessage: String) : WegoCustomException(errorMessage)
}
