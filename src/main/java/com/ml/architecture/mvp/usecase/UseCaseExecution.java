/*
 * Collects what one use case run needs: the use case, a success callback, callbacks per error
 * class and a priority. Callers chain result, error and priority, then call execute, which passes
 * the whole object to a UseCaseInvoker that reads it back through the getters.
 */
package com.ml.architecture.mvp.usecase;

import java.util.HashMap;
import java.util.Map;

public class UseCaseExecution<T> {

    public final UseCase<UseCaseResponse<T>> useCase;
    /**
     * Keyed by exact class in a HashMap, so registering the same class twice keeps only the last
     * callback.
     */
    public final Map<Class<? extends UseCaseError>, UseCaseResult<? extends UseCaseError>> errors = new HashMap<>(0);
    public UseCaseResult<T> useCaseResult;
    /**
     * Stays 0 unless priority is called.
     */
    public int priority;

    public UseCaseExecution(final UseCase<UseCaseResponse<T>> useCase) {
        this.useCase = useCase;
    }

    /**
     * Builder-style methods return this so registrations can be chained before execute. The
     * callback takes the registered error class, so it can use that class's members.
     */
    public <E extends UseCaseError> UseCaseExecution<T> error(final Class<E> useCaseError,
                                                              final UseCaseResult<E> onErrorCallback) {
        errors.put(useCaseError, onErrorCallback);
        return this;
    }

    public void execute(UseCaseInvoker invoker) {
        // The Future returned by the invoker is dropped here.
        invoker.execute(this);
    }

    public int getPriority() {
        return priority;
    }

    public UseCase<UseCaseResponse<T>> getUseCase() {
        return useCase;
    }

    public UseCaseResult<? extends UseCaseError> getUseCaseErrorResult(final Class<? extends UseCaseError> error) {
        // Returns null for an unregistered class, and a subclass of a registered class does not
        // match.
        return errors.get(error);
    }

    public UseCaseResult<T> getUseCaseResult() {
        return useCaseResult;
    }

    public UseCaseExecution<T> priority(int priority) {
        this.priority = priority;
        return this;
    }

    public UseCaseExecution<T> result(final UseCaseResult<T> callback) {
        useCaseResult = callback;
        return this;
    }
}
