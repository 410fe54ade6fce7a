/*
 * Builds the app's Koin dependency graph. Each screen's ViewModel is registered with its
 * constructor arguments filled by get(), which Koin resolves by parameter type from any definition
 * in the loaded modules. Adapters are bound to the scope of the fragment or activity that shows
 * them. The two local modules and coreModules are joined into one list at the end.
 */
package com.raldavex.ivs.di

import com.raldavex.ivs.ui.how_am_i.AllergiesAndBackGroundAdapter
import com.raldavex.ivs.ui.how_am_i.HowAmIFragment
import com.raldavex.ivs.ui.indicators.IndicatorInfoFragment
import com.raldavex.ivs.ui.indicators.adapters.QuestionaryAdapter
import com.raldavex.ivs.ui.initial_questionary.InitialQuestionaryActivity
import com.raldavex.ivs.ui.initial_questionary.adapters.InitialQuestionaryAdapter
import com.raldavex.ivs.viewmodel.CrudActivityViewModel
import com.raldavex.ivs.viewmodel.DetailFavoriteViewModel
import com.raldavex.ivs.viewmodel.DeviceSyncViewModel
import com.raldavex.ivs.viewmodel.GetActivitiesViewModel
import com.raldavex.ivs.viewmodel.GetDocumentViewModel
import com.raldavex.ivs.viewmodel.GetQuestionaryViewModel
import com.raldavex.ivs.viewmodel.HomeIvsViewModel
import com.raldavex.ivs.viewmodel.HowAmIViewModel
import com.raldavex.ivs.viewmodel.IndicatorInfoViewModel
import com.raldavex.ivs.viewmodel.IndicatorsViewModel
import com.raldavex.ivs.viewmodel.InitialQuestionaryViewModel
import com.raldavex.ivs.viewmodel.SendInitialQuestionaryViewModel
import com.raldavex.ivs.viewmodel.SendPersonalAndHistoryDataViewModel
import com.raldavex.ivs.viewmodel.SendQuestionaryViewModel
import com.raldavex.ivs_core.di.coreModules
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() stands for one constructor parameter, so adding a parameter to a ViewModel needs
 * another get() here; a parameter type with no matching definition fails only when that ViewModel
 * is first created, not at compile time.
 */
val presentationModule =
    module {
        // viewModel ties the instance to the Android ViewModel lifecycle, so the same owner asking
        // again receives the existing instance instead of running this lambda a second time.
        viewModel {
            HomeIvsViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            IndicatorsViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel { SendPersonalAndHistoryDataViewModel(get(), get()) }

        viewModel {
            InitialQuestionaryViewModel(
                get()
            )
        }

        viewModel {
            SendQuestionaryViewModel(
                get(),
                get()
            )
        }

        viewModel {
            SendInitialQuestionaryViewModel(
                get()
            )
        }

        viewModel {
            IndicatorInfoViewModel(
                get()
            )
        }

        viewModel {
            GetQuestionaryViewModel(get())
        }

        viewModel {
            HowAmIViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        viewModel {
            GetActivitiesViewModel(
                get()
            )
        }

        viewModel {
            CrudActivityViewModel(
                get(),
                get(),
                get(),
                )
        }

        viewModel {
            GetDocumentViewModel(get())
        }

        viewModel { DetailFavoriteViewModel(get(), get()) }

        viewModel { DeviceSyncViewModel(get(), get(), get()) }

    }

val applicationModule = module {
    // Definitions inside scope<T> resolve only from a scope linked to T; requesting them from
    // another component fails.
    scope<IndicatorInfoFragment> {
        // factory builds a new adapter on every request, so two injections within one fragment
        // receive separate instances.
        factory {
            QuestionaryAdapter()
        }
    }
    scope<HowAmIFragment> {
        factory {
            AllergiesAndBackGroundAdapter()
        }
    }
    scope<InitialQuestionaryActivity> {
        factory {
            InitialQuestionaryAdapter()
        }
    }
}

/**
 * Local modules come first, followed by coreModules; toList() returns the concatenation as a new
 * list.
 */
val modules = (listOf(presentationModule, applicationModule) + coreModules).toList()
