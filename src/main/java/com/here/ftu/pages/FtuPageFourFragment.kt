/*
 * First-run page whose layout is data-bound to a ViewPagerHandler and to the view model shared
 * through the activity, and which has a text with links. PageFragment.onAttach runs before
 * onCreateView, so the model is already set when the binding is filled. onViewModelAdded then only
 * updates a binding that already exists.
 */
package com.here.ftu.pages

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.here.ftu.R
import com.here.ftu.databinding.FtuPageFourBinding
import com.here.ftu.handlers.ViewPagerHandler
import com.here.ftu.viewmodels.ViewPagerViewModel

class FtuPageFourFragment : PageFragment() {

    private var binding: FtuPageFourBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ftu_page_four, container, false)

        // The binding is made from the first inflated view only and kept for later calls.
        if (binding == null) {
            binding = FtuPageFourBinding.bind(view)
        }

        binding!!.run {
            handlers = ViewPagerHandler()
            model = viewModel
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LinkMovementMethod makes link spans in this text respond to taps; without it they are
        // not clickable.
        val learnMoreText = requireView().findViewById<TextView>(R.id.learn_more_text)!!
        learnMoreText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * On first attach this runs before onCreateView, so binding is still null and the call does
     * nothing.
     */
    override fun onViewModelAdded(viewModel: ViewPagerViewModel) {
        binding?.model = viewModel
    }

    companion object {
        fun newInstance() = FtuPageFourFragment()
    }
}
