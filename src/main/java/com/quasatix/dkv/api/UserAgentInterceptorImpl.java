package com.quasatix.dkv.api;

import com.quasatix.dkv.general.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptorImpl implements Interceptor {

    /**
     * Final, so every request through one interceptor gets the same value; a different value needs
     * a new instance.
     */
    public final String userAgent;

    /**
     * OkHttp interceptor that sets the User-Agent and Accept-Language request headers.
     *
     * @param userAgent Name of your project or client.
     */
    public UserAgentInterceptorImpl(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The incoming request is left as it is and a copy is sent on. Utils.getLanguageTag() is
        // called again on every request.
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .header("User-Agent", userAgent)
                .header("Accept-Language", Utils.getLanguageTag())
                ;

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
