/*
 * Builds SendInitialQuestionary for Koin, handing it the IvsRepository found in the supplied
 * scope.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.SendInitialQuestionary
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendInitialQuestionaryDefinition : Function2<Scope, DefinitionParameters, SendInitialQuestionary> {
    /**
     * The parameters are ignored, so the result depends only on what the scope resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendInitialQuestionary =
        SendInitialQuestionary(scope.get<IvsRepository>())
}
