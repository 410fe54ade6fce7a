// Stand-in for a Koin member Koin 2.0.1 lacks: KoinApplication.useLogger() (its printLogger()).
package com.raldavex.ivs.utils

import org.koin.core.KoinApplication

fun KoinApplication.useLogger() = printLogger()
