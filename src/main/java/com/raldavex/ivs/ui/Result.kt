package com.raldavex.ivs.ui

/** State of a request as the view models post it: loading, the data, or the error message. */
sealed class Result<out T> {
    object Loading : Result<Nothing>()
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val message: String) : Result<Nothing>() {
        /** Logs the failure (the PDF viewer shows nothing more than its cleared loading state). */
        fun handleError() = android.util.Log.e("Error", message)
    }
}
