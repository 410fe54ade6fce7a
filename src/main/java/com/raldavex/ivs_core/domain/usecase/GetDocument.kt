/*
 * Turns a Document into a DocumentDetail by calling repository.downloadDocument with a token and
 * returns the repository's Either unchanged.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.Document
import com.raldavex.ivs_core.domain.model.DocumentDetail

class GetDocument(private val repository: IvsRepository) : UseCase<DocumentDetail, GetDocument.Params>() {

    class Params(val token: String, val document: Document)

    override fun execute(params: Params?): Either<Failure, DocumentDetail> {
        /**
         * Params is required: with null params the token expression yields an empty string, and
         * params!!.document then throws NullPointerException.
         */
        return repository.downloadDocument(params?.token ?:"", params!!.document)
    }
}
