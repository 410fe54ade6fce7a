/*
 * Builds a CheckInitialQuestionaryCompleted use case for Koin, passing it the IvsRepository that
 * the given scope resolves.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.CheckInitialQuestionaryCompleted
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckInitialQuestionaryCompletedDefinition :
    Function2<Scope, DefinitionParameters, CheckInitialQuestionaryCompleted> {
    /**
     * The definition parameters go unused, and each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckInitialQuestionaryCompleted =
        CheckInitialQuestionaryCompleted(scope.get<IvsRepository>())
}
