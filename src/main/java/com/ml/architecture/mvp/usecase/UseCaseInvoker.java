/*
 * Runs a prepared execution and returns a Future for its outcome.
 */
package com.ml.architecture.mvp.usecase;

import java.util.concurrent.Future;

public interface UseCaseInvoker {

    <T> Future<T> execute(final UseCaseExecution<T> execution);
}
