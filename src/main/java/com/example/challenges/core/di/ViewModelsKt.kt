/*
 * Registers Koin view model definitions for the three challenge screens, where each constructor
 * takes two arguments that Koin resolves by type when the view model is requested.
 */
@file:JvmName("ViewModelsKt")
package com.example.challenges.core.di

import com.example.challenges.feature.challenge.views.viewmodels.ChallengeDetailViewModel
import com.example.challenges.feature.challenge.views.viewmodels.ChallengeViewModel
import com.example.challenges.feature.challenge.views.viewmodels.MyChallengeDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { ChallengeViewModel(get(), get()) }
    viewModel { ChallengeDetailViewModel(get(), get()) }
    viewModel { MyChallengeDetailViewModel(get(), get()) }
}
