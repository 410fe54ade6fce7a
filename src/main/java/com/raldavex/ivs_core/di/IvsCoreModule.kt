package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.usecase.AddActivity
import com.raldavex.ivs_core.domain.usecase.CalculateActivity
import com.raldavex.ivs_core.domain.usecase.CheckInitialQuestionaryCompleted
import com.raldavex.ivs_core.domain.usecase.DeleteActivity
import com.raldavex.ivs_core.domain.usecase.DeleteFavIndicator
import com.raldavex.ivs_core.domain.usecase.DeleteMedicalHistory
import com.raldavex.ivs_core.domain.usecase.DisconnectDevice
import com.raldavex.ivs_core.domain.usecase.GetActivities
import com.raldavex.ivs_core.domain.usecase.GetDimensions
import com.raldavex.ivs_core.domain.usecase.GetDocument
import com.raldavex.ivs_core.domain.usecase.GetEquivalenceIndicators
import com.raldavex.ivs_core.domain.usecase.GetFavIndicators
import com.raldavex.ivs_core.domain.usecase.GetIndicatorDetail
import com.raldavex.ivs_core.domain.usecase.GetIndicatorsByDimension
import com.raldavex.ivs_core.domain.usecase.GetIndicatorsIcons
import com.raldavex.ivs_core.domain.usecase.GetInitialQuestionary
import com.raldavex.ivs_core.domain.usecase.GetIvs
import com.raldavex.ivs_core.domain.usecase.GetPersonalDataAndBackgorund
import com.raldavex.ivs_core.domain.usecase.GetQuestionary
import com.raldavex.ivs_core.domain.usecase.GetUserData
import com.raldavex.ivs_core.domain.usecase.GetUserImage
import com.raldavex.ivs_core.domain.usecase.InfoDevices
import com.raldavex.ivs_core.domain.usecase.PostFavIndicator
import com.raldavex.ivs_core.domain.usecase.PostMedicalHistory
import com.raldavex.ivs_core.domain.usecase.PutPersonalData
import com.raldavex.ivs_core.domain.usecase.RetrieveIndicatorIcons
import com.raldavex.ivs_core.domain.usecase.SaveEquivalences
import com.raldavex.ivs_core.domain.usecase.SaveIndicatorsIcons
import com.raldavex.ivs_core.domain.usecase.SearchEquivalences
import com.raldavex.ivs_core.domain.usecase.SendIndicatorAnswer
import com.raldavex.ivs_core.domain.usecase.SendInitialQuestionary
import com.raldavex.ivs_core.domain.usecase.SendPersonalAndHistoryData
import com.raldavex.ivs_core.domain.usecase.SendQuestionary
import com.raldavex.ivs_core.domain.usecase.SyncDevices
import org.koin.core.module.Module
import org.koin.dsl.module

// Use case factories of the IVS domain layer
val domainModule: Module = module {
    // Each get() resolves the single constructor argument by its parameter type, so that type must
    // be bound in another loaded module; otherwise Koin throws only when this use case is first
    // requested, not when the module loads. Each factory builds a new use case on every injection,
    // so callers never share a use case instance or any state it keeps. Only the injected argument
    // can be shared, when its own definition is a single. Resolution is lazy, so the order of
    // these entries does not matter and a new one can go anywhere in the block.
    factory { GetIvs(get()) }
    factory { PostFavIndicator(get()) }
    factory { DeleteFavIndicator(get()) }
    factory { GetIndicatorDetail(get()) }
    factory { GetEquivalenceIndicators(get()) }
    factory { GetFavIndicators(get()) }
    factory { GetDimensions(get()) }
    factory { GetIndicatorsByDimension(get()) }
    factory { GetPersonalDataAndBackgorund(get()) }
    factory { PutPersonalData(get()) }
    factory { PostMedicalHistory(get()) }
    factory { DeleteMedicalHistory(get()) }
    factory { GetUserData(get()) }
    factory { GetUserImage(get()) }
    factory { SaveEquivalences(get()) }
    factory { SearchEquivalences(get()) }
    factory { CheckInitialQuestionaryCompleted(get()) }
    factory { GetInitialQuestionary(get()) }
    factory { GetQuestionary(get()) }
    factory { SendQuestionary(get()) }
    factory { SendInitialQuestionary(get()) }
    factory { GetIndicatorsIcons(get()) }
    factory { RetrieveIndicatorIcons(get()) }
    factory { SaveIndicatorsIcons(get()) }
    factory { SendPersonalAndHistoryData(get()) }
    factory { SendIndicatorAnswer(get()) }
    factory { GetActivities(get()) }
    factory { AddActivity(get()) }
    factory { DeleteActivity(get()) }
    factory { GetDocument(get()) }
    factory { InfoDevices(get()) }
    factory { SyncDevices(get()) }
    factory { DisconnectDevice(get()) }
    factory { CalculateActivity(get()) }
}
