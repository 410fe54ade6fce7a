/*
 * Binds ChallengeRepository to a new Network instance per request, built from two injected
 * dependencies.
 */
package com.example.challenges.core.di

import com.example.challenges.feature.challenge.usecases.ChallengeRepository
import org.koin.dsl.module

val repositoryModule = module {
    factory<ChallengeRepository> { ChallengeRepository.Network(get(), get()) }
}
