/*
 * Builds RetrieveIndicatorIcons from the data-layer DbRepository, unlike the use cases above that
 * depend on IvsRepository.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.data.repository.DbRepository
import com.raldavex.ivs_core.domain.usecase.RetrieveIndicatorIcons
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RetrieveIndicatorIconsDefinition :
    Function2<Scope, DefinitionParameters, RetrieveIndicatorIcons> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RetrieveIndicatorIcons {
        // DbRepository must be registered in, or reachable from, this scope; parameters go unused.
        return RetrieveIndicatorIcons(scope.get<DbRepository>())
    }
}
