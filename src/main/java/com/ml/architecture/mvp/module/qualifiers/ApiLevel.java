package com.ml.architecture.mvp.module.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the int that holds the device's API level.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiLevel {
}
