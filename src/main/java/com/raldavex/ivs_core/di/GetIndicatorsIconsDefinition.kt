/*
 * Creates GetIndicatorsIcons for Koin by resolving IvsRepository from the scope and handing it to
 * the constructor.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.GetIndicatorsIcons
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIndicatorsIconsDefinition : Function2<Scope, DefinitionParameters, GetIndicatorsIcons> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetIndicatorsIcons {
        // Nothing is read from parameters, so callers cannot pass extra arguments through it.
        return GetIndicatorsIcons(scope.get<IvsRepository>())
    }
}
