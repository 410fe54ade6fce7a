/*
 * Lets a lifecycle owner observe LiveData with a plain lambda, wrapped in an Observer bound to the
 * owner's lifecycle.
 */
package com.example.challenges_core.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.example.challenges_core.core.exception.Failure

/**
 * Same as observeData but limited to LiveData of Failure.
 */
fun <L : LiveData<Failure>> LifecycleOwner.observeFailure(liveData: L, body: (Failure) -> Unit) =
    liveData.observe(this, Observer {
        body(it)
    })

fun <T, L : LiveData<T>> LifecycleOwner.observeData(liveData: L, body: (T) -> Unit) =
    liveData.observe(this, Observer {
        body(it)
    })
