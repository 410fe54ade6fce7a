/*
 * Registers each challenge use case as a Koin factory, so every injection builds a fresh instance
 * whose one constructor argument Koin resolves from the graph by its declared type.
 */
package com.example.challenges.core.di

import com.example.challenges.feature.challenge.usecases.ChallengeDetailAndInfoDeviceParallelUseCase
import com.example.challenges.feature.challenge.usecases.ChallengeDetailUseCase
import com.example.challenges.feature.challenge.usecases.ChallengeUseCase
import com.example.challenges.feature.challenge.usecases.DeviceInfoUseCase
import com.example.challenges.feature.challenge.usecases.RankingUseCase
import com.example.challenges.feature.challenge.usecases.SignUpUseCase
import com.example.challenges.feature.challenge.usecases.UpdateIndicatorUseCase
import org.koin.dsl.module

val useCaseModule = module {
    factory<ChallengeUseCase> { ChallengeUseCase(get()) }
    factory<ChallengeDetailUseCase> { ChallengeDetailUseCase(get()) }
    factory<SignUpUseCase> { SignUpUseCase(get()) }
    factory<RankingUseCase> { RankingUseCase(get()) }
    factory<DeviceInfoUseCase> { DeviceInfoUseCase(get()) }
    factory<UpdateIndicatorUseCase> { UpdateIndicatorUseCase(get()) }
    // Each get() takes its type from the constructor parameter, so a missing binding shows up only
    // when that factory is first resolved, not at startup.
    factory<ChallengeDetailAndInfoDeviceParallelUseCase> { ChallengeDetailAndInfoDeviceParallelUseCase(get()) }
}
