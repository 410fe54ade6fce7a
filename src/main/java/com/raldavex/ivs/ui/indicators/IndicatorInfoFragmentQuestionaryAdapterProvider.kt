/*
 * Looks up QuestionaryAdapter in a given Koin scope on each invocation, rather than through a
 * lifecycle owner. It returns the adapter type directly instead of a ViewModel.
 */
package com.raldavex.ivs.ui.indicators

import com.raldavex.ivs.ui.indicators.adapters.QuestionaryAdapter
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class IndicatorInfoFragmentQuestionaryAdapterProvider(
     private val scope : Scope,
     private val qualifier : Qualifier?,
     private val parameters : ParametersDefinition?
) : () -> QuestionaryAdapter {
    /**
     * Whether repeated calls share one adapter depends on how QuestionaryAdapter is defined within
     * this scope.
     */
    override fun invoke() = scope.get<QuestionaryAdapter>(qualifier = qualifier,  parameters = parameters)
}
