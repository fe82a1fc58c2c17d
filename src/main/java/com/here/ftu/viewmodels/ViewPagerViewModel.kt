/*
 * Keeps the first-time-use flags and sends next and result clicks to a navigator attached through
 * setNavigator; until one is attached, or after onActivityDestroyed clears it, the clicks are
 * silently ignored.
 */
package com.here.ftu.viewmodels

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.ViewModel
import com.here.ftu.navigators.ViewPagerNavigator

class ViewPagerViewModel : ViewModel() {
    private var navigator: ViewPagerNavigator? = null
    var isFtuRotated: Boolean = false
    var isTrafficAccepted: Boolean = false
    var isTosAccepted: Boolean = false

    fun setNavigator(navigator: ViewPagerNavigator) {
        this.navigator = navigator
    }

    fun onClickToNext() {
        navigator?.toNext()
    }

    fun onClickToResult() {
        navigator?.toResult()
    }

    fun onActivityDestroyed() {
        navigator = null
    }

    fun formatLink(textWithLink: String): CharSequence {
        // The flag argument to fromHtml exists only from Android N; older versions use the
        // single-argument call.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(textWithLink, Html.FROM_HTML_MODE_LEGACY)
        else Html.fromHtml(textWithLink)
        return spanned
    }
}
