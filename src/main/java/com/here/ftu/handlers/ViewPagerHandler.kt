/*
 * Click handlers bound from page layouts. Each sets a consent flag on the given view model, then
 * calls onClickToResult for the improvement consent or onClickToNext for traffic.
 */
package com.here.ftu.handlers

import com.here.ftu.viewmodels.ViewPagerViewModel

class ViewPagerHandler {
    fun onClickOnImprovement(viewModel: ViewPagerViewModel, consent: Boolean) {
        viewModel.run {
            isTosAccepted = consent
            onClickToResult()
        }
    }

    fun onClickOnTraffic(viewModel: ViewPagerViewModel, consent: Boolean) {
        viewModel.run {
            isTrafficAccepted = consent
            onClickToNext()
        }
    }

    fun onClickToNext(viewModel: ViewPagerViewModel) {
        viewModel.onClickToNext()
    }
}
