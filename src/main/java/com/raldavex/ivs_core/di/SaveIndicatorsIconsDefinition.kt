/*
 * Creates SaveIndicatorsIcons for Koin, injecting the DbRepository that the calling scope
 * provides.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.data.repository.DbRepository
import com.raldavex.ivs_core.domain.usecase.SaveIndicatorsIcons
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveIndicatorsIconsDefinition :
    Function2<Scope, DefinitionParameters, SaveIndicatorsIcons> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveIndicatorsIcons {
        // Parameters are not read, and Koin raises an error here if DbRepository has no binding.
        return SaveIndicatorsIcons(scope.get<DbRepository>())
    }
}
