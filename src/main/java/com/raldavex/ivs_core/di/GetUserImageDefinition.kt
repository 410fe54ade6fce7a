/*
 * Supplies Koin with GetUserImage, constructed around the scope's IvsRepository.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.GetUserImage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserImageDefinition : Function2<Scope, DefinitionParameters, GetUserImage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserImage {
        // The parameters are ignored, and resolution fails with a Koin error if IvsRepository is
        // unbound.
        return GetUserImage(scope.get<IvsRepository>())
    }
}
