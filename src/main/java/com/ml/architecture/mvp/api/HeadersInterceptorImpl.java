package com.ml.architecture.mvp.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every API call carries: the client's User-Agent and a JSON Accept header.
 */
public class HeadersInterceptorImpl implements Interceptor {

    public final String userAgent;

    public HeadersInterceptorImpl(final String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // header() replaces a header of the same name, so a value set by an earlier interceptor is
        // overwritten rather than sent twice.
        final Request request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .header("Accept", "application/json")
                .build();

        return chain.proceed(request);
    }
}
