// Stand-in for a Koin member Koin 2.0.1 lacks: LifecycleOwner.getOrCreateScope() (its currentScope).
package org.koin.androidx.scope

import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope

fun LifecycleOwner.getOrCreateScope(): Scope = currentScope
