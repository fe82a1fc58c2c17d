/*
 * Common contract that lets callers tell place results from route results.
 */
package com.here.app.wego.auto.feature.search.data

interface ResultItem {
    fun type(): ResultType
}
