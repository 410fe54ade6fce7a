/*
 * Produces PostMedicalHistory for Koin, with IvsRepository taken from the supplied scope as its
 * sole dependency.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.usecase.PostMedicalHistory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostMedicalHistoryDefinition : Function2<Scope, DefinitionParameters, PostMedicalHistory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PostMedicalHistory {
        // The definition parameters are ignored, so any values passed at injection time have no
        // effect.
        return PostMedicalHistory(scope.get<IvsRepository>())
    }
}
