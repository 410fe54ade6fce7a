/*
 * OkHttp interceptor that rebuilds every outgoing request with five fixed headers, keeping its
 * method and body.
 */
package com.raldavex.ivs_core.data.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first four values must contain a colon, since only the text between the first and second
 * colons is sent; clientId goes out unchanged.
 */
class Headers(
    val contentType: String,
    val acceptCharset: String,
    val acceptLanguage: String,
    val brand: String,
    val clientId: String
) : Interceptor {
    private val contentTypeHeader = "Content-Type"
    private val acceptCharsetHeader = "Accept-Charset"
    private val acceptLanguageHeader = "Accept-Language"
    private val brandHeader = "BRAND"
    private val clientIdHeader = "CLIENT_ID"

    /**
     * For example, an acceptLanguage of "Accept-Language: es" becomes the header value "es" after
     * trimming, and .header replaces any existing value of that name.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
            .header(contentTypeHeader, contentType.split(":")[1])
            .header(acceptCharsetHeader, acceptCharset.split(":")[1].trim())
            .header(acceptLanguageHeader, acceptLanguage.split(":")[1].trim())
            .header(brandHeader, brand.split(":")[1].trim())
            .header(clientIdHeader, clientId)
            .method(request.method(), request.body())
            .build()
        return chain.proceed(newRequest)
    }
}
