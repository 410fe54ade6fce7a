/*
 * A Fragment that shows help content passed in its arguments. onCreate sets a move transition for
 * shared-element enter and return. onCreateView inflates the data binding, and onViewCreated binds
 * the "data" argument and routes the exit button to the activity's back handling.
 */
package com.raldavex.ivs.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater

import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentHelpBinding
import com.raldavex.ivs.utils.BaseParcelable
import com.raldavex.ivs_core.domain.model.HelpData

class HelpFragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so the binding must be inflated first.
     */
    private lateinit var binding: FragmentHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val movedTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = movedTransition
        sharedElementReturnTransition = movedTransition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getParcelable<BaseParcelable>("data")?.getValue()
        // The cast throws if the argument is missing or unwraps to a type other than HelpData.
        binding.helpData = data as HelpData

        binding.exitButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
