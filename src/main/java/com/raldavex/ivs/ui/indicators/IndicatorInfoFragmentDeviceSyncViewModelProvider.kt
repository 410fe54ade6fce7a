/*
 * Packages the owner, qualifier and parameter definition needed to obtain DeviceSyncViewModel from
 * Koin. Any code expecting a function returning ViewModel can then fetch it on demand.
 */
package com.raldavex.ivs.ui.indicators

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.raldavex.ivs.viewmodel.DeviceSyncViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IndicatorInfoFragmentDeviceSyncViewModelProvider(
     private val owner : LifecycleOwner,
     private val qualifier : Qualifier?,
     private val parameters : ParametersDefinition?
) : () -> ViewModel {
    /**
     * Each call repeats the same Koin lookup with identical arguments. The instance is tied to
     * this owner, and the return type hides the DeviceSyncViewModel subtype.
     */
    override fun invoke() = owner.getViewModel<DeviceSyncViewModel>(qualifier = qualifier,  parameters = parameters)
}
