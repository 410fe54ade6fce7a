/*
 * Supplies Koin with a DeleteMedicalHistory use case whose only dependency, IvsRepository, is
 * looked up in the calling scope.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.DeleteMedicalHistory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteMedicalHistoryDefinition : Function2<Scope, DefinitionParameters, DeleteMedicalHistory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteMedicalHistory {
        // Koin throws here if no IvsRepository binding is reachable from this scope.
        return DeleteMedicalHistory(scope.get<IvsRepository>())
    }
}
