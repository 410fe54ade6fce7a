/*
 * Produces a GetInitialQuestionary use case, wiring in the IvsRepository found in the supplied
 * Koin scope.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.GetInitialQuestionary
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetInitialQuestionaryDefinition : Function2<Scope, DefinitionParameters, GetInitialQuestionary> {
    /**
     * The definition parameters are ignored, and a new use case is built on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetInitialQuestionary =
        GetInitialQuestionary(scope.get<IvsRepository>())
}
