/*
 * Creates PutPersonalData for Koin, backed by the IvsRepository the scope resolves.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.PutPersonalData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PutPersonalDataDefinition : Function2<Scope, DefinitionParameters, PutPersonalData> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PutPersonalData {
        // The parameters argument is unused, and Koin throws if IvsRepository cannot be resolved.
        return PutPersonalData(scope.get<IvsRepository>())
    }
}
