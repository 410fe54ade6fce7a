package com.ml.architecture.mvp.module.qualifiers.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the base URL of the main API.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Endpoint {
}
