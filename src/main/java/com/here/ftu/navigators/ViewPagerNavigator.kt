/*
 * Declares the two pager moves: toNext and toResult.
 */
package com.here.ftu.navigators

interface ViewPagerNavigator {
    fun toNext()
    fun toResult()
}
