/*
 * Supplies Koin with SendPersonalAndHistoryData, whose single dependency, IvsRepository, comes
 * from the calling scope.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.SendPersonalAndHistoryData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendPersonalAndHistoryDataDefinition : Function2<Scope, DefinitionParameters, SendPersonalAndHistoryData> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendPersonalAndHistoryData {
        // The definition parameters are unused, and Koin throws if IvsRepository cannot be found
        // here.
        return SendPersonalAndHistoryData(scope.get<IvsRepository>())
    }
}
