/*
 * Starts the Koin dependency graph when the app process starts, loading the network, service,
 * use-case, repository and view-model modules so later injections can resolve them.
 */
package com.example.challenges

import android.app.Application
import com.example.challenges.core.di.repositoryModule
import com.example.challenges.core.di.serviceModule
import com.example.challenges.core.di.useCaseModule
import com.example.challenges.core.di.viewModelModule
import com.example.challenges_core.core.di.networkModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class ChallengeApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // startKoin sets up a single global container, and calling it again in the same process
        // throws, so it belongs here.
        startKoin {
            androidLogger()
            androidContext(this@ChallengeApp)
            modules(
                listOf(
                    networkModule,
                    serviceModule,
                    useCaseModule,
                    repositoryModule,
                    viewModelModule
                )
            )
        }
    }
}
