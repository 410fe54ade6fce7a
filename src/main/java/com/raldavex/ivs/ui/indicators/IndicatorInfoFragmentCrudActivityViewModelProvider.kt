/*
 * Resolves CrudActivityViewModel through Koin each time it is invoked, using the lifecycle owner,
 * optional qualifier and optional parameters it was built with. It exposes the result as a plain
 * no-argument function returning ViewModel.
 */
package com.raldavex.ivs.ui.indicators

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.raldavex.ivs.viewmodel.CrudActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IndicatorInfoFragmentCrudActivityViewModelProvider(
     private val owner : LifecycleOwner,
     private val qualifier : Qualifier?,
     private val parameters : ParametersDefinition?
) : () -> ViewModel {
    /**
     * The concrete CrudActivityViewModel is widened to ViewModel. A null qualifier selects the
     * unqualified definition, and null parameters supply none.
     */
    override fun invoke() = owner.getViewModel<CrudActivityViewModel>(qualifier = qualifier,  parameters = parameters)
}
