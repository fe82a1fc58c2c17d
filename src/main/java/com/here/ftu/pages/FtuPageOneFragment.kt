/*
 * First-run page that advances the pager by itself after eight seconds as the visible page. The
 * advance is posted to a Handler and is scheduled or cancelled as the visible hint, resume and
 * pause change. When it fires, it calls onClickToNext on the shared view model.
 */
package com.here.ftu.pages

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.here.ftu.R
import com.here.ftu.viewmodels.ViewPagerViewModel
import java.util.concurrent.TimeUnit

class FtuPageOneFragment : PageFragment() {
    private val pageIdlingTimeout = TimeUnit.SECONDS.toMillis(8)
    /**
     * Handler() binds to the looper of the thread that creates the fragment.
     */
    private val mainThreadHandler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ftu_page_one, container, false)
    }

    override fun onViewModelAdded(viewModel: ViewPagerViewModel) {
        // no need to subscribe here
    }

    /**
     * The pager calls this as the page becomes or stops being current, so the timer runs only
     * while the page is shown.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            scheduleTimeoutTransition()
        } else {
            cancelTimeoutTransition()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared first so that resuming does not add a second pending advance next to one posted
        // by setUserVisibleHint.
        cancelTimeoutTransition()
        if (userVisibleHint) {
            scheduleTimeoutTransition()
        }
    }

    override fun onPause() {
        cancelTimeoutTransition()
        super.onPause()
    }

    private fun cancelTimeoutTransition() {
        // A null token removes every pending callback on this handler, which only this fragment
        // posts to.
        mainThreadHandler.removeCallbacksAndMessages(null)
    }

    private fun scheduleTimeoutTransition() {
        mainThreadHandler.postDelayed({
            // Does nothing if no view model was attached.
            viewModel?.onClickToNext()
        }, pageIdlingTimeout)
    }

    companion object {
        fun newInstance() = FtuPageOneFragment()
    }
}
