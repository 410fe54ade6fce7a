/*
 * OkHttp interceptor that rebuilds each outgoing request with fixed JSON, charset, brand and
 * client-id headers plus an Accept-Language taken from getLocaleTag, keeping the original method
 * and body. header() replaces any value already set under the same name.
 */
package com.example.challenges_core.core.platform

import com.example.challenges_core.core.utils.getLocaleTag
import okhttp3.Interceptor
import okhttp3.Response

class Headers : Interceptor {
    private val contentTypeHeader = "Content-Type"
    private val acceptCharsetHeader = "Accept-Charset"
    private val acceptLanguageHeader = "Accept-Language"
    private val brandHeader = "BRAND"
    private val clientIdHeader = "CLIENT_ID"

    private val jsonContentType = "application/json"
    private val utf8Charset = "utf-8"
    private val covidBrand = "COVID"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the request is altered; the response comes back unchanged.
        val response = chain.proceed(request.newBuilder()
            .header(contentTypeHeader, jsonContentType)
            .header(acceptCharsetHeader, utf8Charset)
            .header(acceptLanguageHeader, getLocaleTag())
            .header(brandHeader, covidBrand)
            .header(clientIdHeader, "YOUR_CLIENT_ID")
            .method(request.method(), request.body())
            .build())
        return response
    }

}
