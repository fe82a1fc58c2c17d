/*
 * Kinds of search result; each ResultItem reports one through type().
 */
package com.here.app.wego.auto.feature.search.data

enum class ResultType {
    PLACE,
    ROUTE
}
