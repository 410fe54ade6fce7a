/*
 * A unit of work whose call returns a response without throwing a checked exception.
 */
package com.ml.architecture.mvp.usecase;

import java.util.concurrent.Callable;

public interface UseCase<T extends UseCaseResponse> extends Callable<T> {
    T call();
}
