// Stand-in for a Koin member Koin 2.0.1 lacks: Module.scope<T> { } (a scope named after type T).
package com.raldavex.ivs.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeSet

inline fun <reified T> Module.scope(noinline scopeSet: ScopeSet.() -> Unit) = scope(named<T>(), scopeSet)
