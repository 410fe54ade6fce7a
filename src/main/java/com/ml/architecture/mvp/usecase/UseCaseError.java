/*
 * Marker type: an execution registers and looks up its error callbacks by subtypes of it.
 */
package com.ml.architecture.mvp.usecase;

public interface UseCaseError {
}
