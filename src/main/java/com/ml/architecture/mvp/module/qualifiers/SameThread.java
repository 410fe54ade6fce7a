package com.ml.architecture.mvp.module.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the ThreadSpec that runs its work on the calling thread.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SameThread {
}
