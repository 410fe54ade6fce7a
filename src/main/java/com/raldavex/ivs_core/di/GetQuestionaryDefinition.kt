/*
 * Builds GetQuestionary for Koin, injecting the IvsRepository that the given scope provides.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.GetQuestionary
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetQuestionaryDefinition : Function2<Scope, DefinitionParameters, GetQuestionary> {
    /**
     * The parameters argument is unused, and every invocation returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetQuestionary =
        GetQuestionary(scope.get<IvsRepository>())
}
