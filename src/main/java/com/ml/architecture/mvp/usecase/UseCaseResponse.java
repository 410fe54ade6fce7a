package com.ml.architecture.mvp.usecase;

/**
 * What a use case returns: either its result or an error, never both. The invoker hands the
 * result to the execution's result callback, or the error to the callback registered for its
 * class.
 */
public class UseCaseResponse<T> {

    public final T result;
    public final UseCaseError error;

    public UseCaseResponse(final T result) {
        this.result = result;
        this.error = null;
    }

    public UseCaseResponse(final UseCaseError error) {
        this.result = null;
        this.error = error;
    }

    public UseCaseError getError() {
        return error;
    }

    public T getResult() {
        return result;
    }

    public boolean hasError() {
        return error != null;
    }
}
