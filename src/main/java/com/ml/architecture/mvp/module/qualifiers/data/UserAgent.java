package com.ml.architecture.mvp.module.qualifiers.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the user-agent string sent with each request.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UserAgent {
}
