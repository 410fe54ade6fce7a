package com.ml.architecture.mvp.module.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the ThreadSpec that runs view calls on the main thread.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UiThread {
}
