/*
 * Koin factory function that creates GetIvs on top of the scope's IvsRepository.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.GetIvs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIvsDefinition : Function2<Scope, DefinitionParameters, GetIvs> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetIvs {
        // The definition parameters are ignored; IvsRepository must already be registered.
        return GetIvs(scope.get<IvsRepository>())
    }
}
