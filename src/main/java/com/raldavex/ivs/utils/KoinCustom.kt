/*
 * Builds an isolated Koin application from the given modules, Android context and properties, with
 * logging on; the caller receives it, and it is not registered as the global instance.
 */
package com.raldavex.ivs.utils

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

object KoinCustom {

    fun startKoin(applicationContext:Context, properties:Map<String, Any>, allModules:List<Module>):KoinApplication{
        return koinApplication {
            modules(allModules)
            androidContext(applicationContext)
            useLogger()
            properties(properties)
        }
    }
}
