/*
 * Creates the GetUserData use case from the IvsRepository resolved out of the Koin scope.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.GetUserData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserDataDefinition : Function2<Scope, DefinitionParameters, GetUserData> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserData {
        // The definition parameters are not consulted, so only the scope affects the result.
        return GetUserData(scope.get<IvsRepository>())
    }
}
