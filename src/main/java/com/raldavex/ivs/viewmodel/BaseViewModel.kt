/*
 * Gives view models a coroutine scope that logs uncaught failures and is cancelled when the view
 * model is cleared.
 */
package com.raldavex.ivs.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel() {

    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("", "CoroutineExceptionHandler handled crash $exception ->")
        val trace = exception.stackTrace.map { "\n${it.className}: ${it.methodName} at line ${it.lineNumber}" }
        Log.e("", "$trace")
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others; the work runs on the
     * Default pool.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + exceptionHandler)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
