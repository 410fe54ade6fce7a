/*
 * Fetches the detail of one document for a token. It posts Loading and then an Error or Success
 * built from the use case's result into documentResult.
 */
package com.raldavex.ivs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.domain.model.Document
import com.raldavex.ivs_core.domain.model.DocumentDetail
import com.raldavex.ivs_core.domain.usecase.GetDocument
import kotlinx.coroutines.launch

class GetDocumentViewModel(
    val getdocument: GetDocument
) : BaseViewModel() {

    /**
     * Holds the latest state of the single document request. Each new call overwrites it, starting
     * with Loading.
     */
    val documentResult = MutableLiveData<Result<DocumentDetail>>()

    fun getDocument(token: String, document: Document) {
        scope.launch {

            documentResult.postValue(Result.Loading)

            val eitherResult =
                getdocument.execute(GetDocument.Params(token, document))

            // The first lambda handles a failure, using an empty string when the message is null.
            // The second wraps the detail as it was returned.
            val result = eitherResult.fold(
                ifLeft = { error -> Result.Error(error.message ?: "") },
                ifRight = { success -> Result.Success(success) }
            )
            documentResult.postValue(result)
        }
    }
}
