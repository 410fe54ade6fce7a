/*
 * Builds PostFavIndicator for Koin by fetching IvsRepository from the scope and passing it in.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.PostFavIndicator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostFavIndicatorDefinition : Function2<Scope, DefinitionParameters, PostFavIndicator> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PostFavIndicator {
        // Nothing from the definition parameters is used; each call yields a new instance.
        return PostFavIndicator(scope.get<IvsRepository>())
    }
}
