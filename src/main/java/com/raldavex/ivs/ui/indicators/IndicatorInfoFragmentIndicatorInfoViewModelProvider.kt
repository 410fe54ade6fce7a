/*
 * Wraps a Koin request for IndicatorInfoViewModel as a callable returning ViewModel. The stored
 * owner, qualifier and parameters are passed unchanged on every invocation.
 */
package com.raldavex.ivs.ui.indicators

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.raldavex.ivs.viewmodel.IndicatorInfoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IndicatorInfoFragmentIndicatorInfoViewModelProvider(
     private val owner : LifecycleOwner,
     private val qualifier : Qualifier?,
     private val parameters : ParametersDefinition?
) : () -> ViewModel {
    /**
     * The instance is resolved against this owner, so a different owner may yield a different view
     * model. The caller receives the general ViewModel type.
     */
    override fun invoke() = owner.getViewModel<IndicatorInfoViewModel>(qualifier = qualifier,  parameters = parameters)
}
