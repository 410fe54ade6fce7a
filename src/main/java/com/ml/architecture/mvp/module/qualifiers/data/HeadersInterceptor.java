package com.ml.architecture.mvp.module.qualifiers.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the OkHttp interceptor that adds the common request headers.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HeadersInterceptor {
}
