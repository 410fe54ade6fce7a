/*
 * Turns Retrofit calls whose bodies follow the BaseApiResponse contract into an Either of Failure
 * or a mapped domain value. execute runs the call and passes the Response to parseResponse, which
 * needs an HTTP success and a non-null body before parseBaseResponse branches on the result field.
 * A "ko" result becomes a ServerFailure whose message is looked up by error code in the error list
 * cached under preferences_errors.
 */
package com.raldavex.ivs_core.data.network

import arrow.core.Either
import arrow.core.Try
import arrow.core.left
import arrow.core.right
import com.raldavex.ivs_core.data.network.model.ApiErrors
import com.raldavex.ivs_core.data.network.model.BaseApiResponse
import com.raldavex.ivs_core.domain.Failure
import com.google.gson.Gson
import com.ml.preference.PreferenceManager
import retrofit2.Call
import retrofit2.Response

abstract class IvsNetworkDatasource {

    /**
     * Parse an API response under the api contract
     * the service should implement the [BaseApiResponse]
     */
    fun <Api, Domain> parseBaseResponse(
        response: BaseApiResponse<Api>,
        function: (Api) -> Domain,
    ): Either<Failure, Domain> =
        when (response.result.lowercase()) {
            "ok" -> function(response.returnValue?.success as Api).right()
            "ko" -> toServerFailure(response.returnValue?.errorMessage ?: "").left()
            else -> Failure.GenericFailure().left()
        }

    /**
     * Exceptions thrown by the call become a GenericFailure carrying the exception message. Any
     * failure from parsing, including a ServerFailure, is replaced by a GenericFailure with no
     * message.
     */
    open fun <Api, Domain> execute(
        call: Call<BaseApiResponse<Api>>,
        parserSuccess: (Api) -> Domain,
    ): Either<Failure, Domain> = Try { call.execute() }.fold(
        { failure ->  //catch transport error
            Failure.GenericFailure(message = failure.message).left()
        },
        { response ->
            parseResponse(response, parserSuccess).fold(
                { Failure.GenericFailure().left() },
                { result -> result.right() },
            )
        }
    )

    /**
     * Parse an API [retrofit2.Response] under the api contract
     * the service should implement the [BaseApiResponse]
     */
    fun <Api, Domain> parseResponse(
        response: Response<BaseApiResponse<Api>>,
        function: (Api) -> Domain,
    ): Either<Failure, Domain> = if (response.isSuccessful) {
        // A successful status with an empty body still counts as a failure.
        response.body()?.let { baseResponse ->
            parseBaseResponse(baseResponse, function)
        } ?: Failure.GenericFailure().left()
    } else {
        Failure.GenericFailure().left()
    }

    /**
     * Looks up the message for an error code in the error list cached in the preferences.
     */
    fun getErrorMessage(errorCode: String): String{
        // Stays empty when no cached code matches.
        var response = ""
        val errorsResponse = PreferenceManager.getInstance().getJSON(
            "preferences_errors",
            BaseApiResponse::class.java,
        )
        val gson = Gson()
        // Round-trips the untyped success payload through JSON to read it as ApiErrors.
        val result = gson.fromJson(gson.toJson(errorsResponse.returnValue?.success), ApiErrors::class.java)

        // Compares numerically: a stored code "12.0" becomes 12 and matches the argument "12". If
        // several entries match, the last one wins.
        result?.codeError!!.forEach { errorCodes ->
            if (errorCodes.code.toFloat().toInt() == errorCode.toIntOrNull()) {
                // Takes the first language entry's message.
                response = errorCodes.lang[0].message
            }
        }

        return response
    }

    fun toServerFailure(errorCode: String): Failure = Failure.ServerFailure(getErrorMessage(errorCode))

}
