/*
 * Supplies shared fragment behavior: it inflates the layout that the subclass names, keeps the
 * host activity as a PopUpDelegator when the host implements that interface, and forwards pop-up
 * requests to it. Progress visibility is pushed to the host only when the host is a
 * ChallengeActivity or a DetailChallengeActivity. The delegator is set during attach, so showPopUp
 * does nothing before attachment or when the host is not a delegator.
 */
package com.example.challenges.core.plataform

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.davidups.starwars.core.navigation.PopUpDelegator
import com.example.challenges.feature.challenge.views.activities.ChallengeActivity
import com.example.challenges.feature.challenge.views.activities.DetailChallengeActivity
import org.koin.android.ext.android.inject
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment : Fragment() {



    private val viewModelFactory: ViewModelProvider.Factory by inject()

    private var viewCache: HashMap<Int, View>? = null
    var popUpDelegator: PopUpDelegator? = null

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is PopUpDelegator) {
            popUpDelegator = activity
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PopUpDelegator) {
            popUpDelegator = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @LayoutRes
    abstract fun layoutId(): Int

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId(), container, false)
    }

    fun setActivityVisibility(visibility: Int) {
        // There is no else branch, so hosts of any other type are left untouched.
        when (val activity = activity) {
            is ChallengeActivity -> activity.setProgressVisibility(visibility)
            is DetailChallengeActivity -> activity.setProgressVisibility(visibility)
        }
    }

    fun hideActivityContent(){
        setActivityVisibility(View.GONE)
    }

    fun showActivityContent(){
        setActivityVisibility(View.VISIBLE)
    }

    fun showPopUp(
        message: String,
        callback: () -> Unit
    ) {
        popUpDelegator?.showPopUp(message, callback)
    }
}
