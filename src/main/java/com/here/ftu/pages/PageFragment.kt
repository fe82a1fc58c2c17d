/*
 * Base for first-run pages that share one ViewPagerViewModel scoped to the host activity, so all
 * pages get the same instance. On attach it is fetched and passed to onViewModelAdded.
 */
package com.here.ftu.pages

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.here.ftu.viewmodels.ViewPagerViewModel

abstract class PageFragment : Fragment() {

    var viewModel: ViewPagerViewModel? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a FragmentActivity host supplies a view model; otherwise viewModel stays null.
        if (activity is FragmentActivity) {
            viewModel = ViewModelProvider(activity!!).get(ViewPagerViewModel::class.java)

            onViewModelAdded(viewModel!!)
        }
    }

    abstract fun onViewModelAdded(viewModel: ViewPagerViewModel)
}
