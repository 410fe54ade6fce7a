package com.ml.architecture.mvp.module.qualifiers.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the flag that turns HTTP logging on.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface RetrofitLog {
}
