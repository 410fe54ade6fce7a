/*
 * Supplies Koin with SaveEquivalences, constructed on the DbRepository resolved from the given
 * scope.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.data.repository.DbRepository
import com.raldavex.ivs_core.domain.usecase.SaveEquivalences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveEquivalencesDefinition : Function2<Scope, DefinitionParameters, SaveEquivalences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveEquivalences {
        // The definition parameters are ignored, and each invocation returns a new instance.
        return SaveEquivalences(scope.get<DbRepository>())
    }
}
