/*
 * Gives view models one observable failure channel; postFailure sets LiveData.value, so callers
 * must be on the main thread.
 */
package com.example.challenges.core.plataform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.challenges_core.core.exception.Failure

abstract class BaseViewModel : ViewModel(){

    val failureLiveData = MutableLiveData<Failure>()

    fun postFailure(failure: Failure) {
        failureLiveData.value = failure
    }

}
