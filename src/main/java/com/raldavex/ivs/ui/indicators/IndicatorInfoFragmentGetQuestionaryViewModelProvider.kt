/*
 * Defers retrieval of GetQuestionaryViewModel from Koin until invoked. It carries the owner whose
 * lifecycle the view model is attached to, plus an optional qualifier and parameter source.
 */
package com.raldavex.ivs.ui.indicators

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.raldavex.ivs.viewmodel.GetQuestionaryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IndicatorInfoFragmentGetQuestionaryViewModelProvider(
     private val owner : LifecycleOwner,
     private val qualifier : Qualifier?,
     private val parameters : ParametersDefinition?
) : () -> ViewModel {
    /**
     * The parameters lambda is forwarded to Koin unevaluated, so it runs only if Koin builds a new
     * instance. The result is typed as plain ViewModel.
     */
    override fun invoke() = owner.getViewModel<GetQuestionaryViewModel>(qualifier = qualifier,  parameters = parameters)
}
