package com.ml.architecture.mvp.module.invoker;

import com.ml.architecture.mvp.usecase.UseCaseError;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.architecture.mvp.usecase.UseCaseResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs each use case on the executor, with the execution's priority, and hands the outcome to its
 * callbacks on that same worker thread: the result to the result callback, an error to the
 * callback registered for the error's exact class (none registered: the error is dropped). Views
 * reached from the callbacks are Decorated* wrappers, which move the calls to the UI thread.
 */
public class UseCaseInvokerImp implements UseCaseInvoker {

    public final ExecutorService executor;
    public final LogExceptionHandler logExceptionHandler;

    public UseCaseInvokerImp(final ExecutorService executor, final LogExceptionHandler logExceptionHandler) {
        this.executor = executor;
        this.logExceptionHandler = logExceptionHandler;
    }

    /**
     * The Future gives the result, or null when the use case answered with an error; when it
     * threw, the exception is logged and the Future fails with it.
     */
    @Override
    public <T> Future<T> execute(final UseCaseExecution<T> execution) {
        final PriorityThreadPoolExecutor.PriorityTask<T> task =
                new PriorityThreadPoolExecutor.PriorityTask<>(() -> run(execution), execution.getPriority());
        executor.execute(task);
        return task;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T run(final UseCaseExecution<T> execution) {
        try {
            final UseCaseResponse<T> response = execution.getUseCase().call();

            if (response.hasError()) {
                final UseCaseError error = response.getError();
                final UseCaseResult errorCallback = execution.getUseCaseErrorResult(error.getClass());
                if (errorCallback != null) {
                    errorCallback.onResult(error);
                }
                return null;
            }

            execution.getUseCaseResult().onResult(response.getResult());
            return response.getResult();
        } catch (RuntimeException exception) {
            logExceptionHandler.handleException(exception);
            throw exception;
        }
    }
}
