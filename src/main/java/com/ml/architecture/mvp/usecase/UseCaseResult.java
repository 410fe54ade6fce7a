/*
 * Callback that receives one value of type T.
 */
package com.ml.architecture.mvp.usecase;

public interface UseCaseResult<T> {
    void onResult(T response);

}
