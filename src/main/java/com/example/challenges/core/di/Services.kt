/*
 * Supplies a new ChallengeService on each injection, built from one dependency.
 */
package com.example.challenges.core.di

import com.example.challenges.feature.challenge.services.ChallengeService
import org.koin.dsl.module

val serviceModule = module {
    factory<ChallengeService> { ChallengeService(get()) }
}
