/*
 * Creates SendQuestionary for Koin by resolving IvsRepository from the given scope.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.SendQuestionary
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendQuestionaryDefinition : Function2<Scope, DefinitionParameters, SendQuestionary> {
    /**
     * Nothing is taken from the definition parameters, and each invocation builds a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendQuestionary =
        SendQuestionary(scope.get<IvsRepository>())
}
