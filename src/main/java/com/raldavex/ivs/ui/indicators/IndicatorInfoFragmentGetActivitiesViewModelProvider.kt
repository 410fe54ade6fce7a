/*
 * Gives callers a function object that asks Koin for GetActivitiesViewModel bound to a fixed
 * lifecycle owner. The qualifier and parameters are captured once and reused on every call.
 */
package com.raldavex.ivs.ui.indicators

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.raldavex.ivs.viewmodel.GetActivitiesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IndicatorInfoFragmentGetActivitiesViewModelProvider(
     private val owner : LifecycleOwner,
     private val qualifier : Qualifier?,
     private val parameters : ParametersDefinition?
) : () -> ViewModel {
    /**
     * A null qualifier and null parameters fall back to Koin's default definition, which is built
     * with no injected arguments.
     */
    override fun invoke() = owner.getViewModel<GetActivitiesViewModel>(qualifier = qualifier,  parameters = parameters)
}
