/*
 * Produces SearchEquivalences for Koin, wiring in the DbRepository resolved from the scope.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.data.repository.DbRepository
import com.raldavex.ivs_core.domain.usecase.SearchEquivalences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchEquivalencesDefinition : Function2<Scope, DefinitionParameters, SearchEquivalences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchEquivalences {
        // The definition parameters go unused; every call constructs a separate use case.
        return SearchEquivalences(scope.get<DbRepository>())
    }
}
