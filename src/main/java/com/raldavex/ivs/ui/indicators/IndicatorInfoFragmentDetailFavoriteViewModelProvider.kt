/*
 * Acts as a deferred Koin lookup of DetailFavoriteViewModel, scoped to the stored lifecycle owner.
 * Nothing is resolved at construction; the lookup happens only when the object is called as a
 * function.
 */
package com.raldavex.ivs.ui.indicators

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.raldavex.ivs.viewmodel.DetailFavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IndicatorInfoFragmentDetailFavoriteViewModelProvider(
     private val owner : LifecycleOwner,
     private val qualifier : Qualifier?,
     private val parameters : ParametersDefinition?
) : () -> ViewModel {
    /**
     * Koin creates or reuses the view model for this owner. The caller sees only the ViewModel
     * type, so it must cast to reach DetailFavoriteViewModel members.
     */
    override fun invoke() = owner.getViewModel<DetailFavoriteViewModel>(qualifier = qualifier,  parameters = parameters)
}
