/*
 * Wraps a lambda as a ViewModel factory; the requested class is ignored, so the creator's result
 * must match it.
 */
package com.here.app.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>) = creator() as VM
}
