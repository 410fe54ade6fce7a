/*
 * Turns a Koin lookup of SendQuestionaryViewModel into a no-argument function returning ViewModel.
 * The lifecycle owner, qualifier and parameter definition are fixed at construction and applied on
 * each call.
 */
package com.raldavex.ivs.ui.indicators

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.raldavex.ivs.viewmodel.SendQuestionaryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IndicatorInfoFragmentSendQuestionaryViewModelProvider(
     private val owner : LifecycleOwner,
     private val qualifier : Qualifier?,
     private val parameters : ParametersDefinition?
) : () -> ViewModel {
    /**
     * No lookup result is cached here, so every invocation goes back to Koin. The
     * SendQuestionaryViewModel type is hidden behind ViewModel.
     */
    override fun invoke() = owner.getViewModel<SendQuestionaryViewModel>(qualifier = qualifier,  parameters = parameters)
}
