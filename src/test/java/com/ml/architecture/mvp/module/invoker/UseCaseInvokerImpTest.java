/*
 * Checks UseCaseInvokerImp with a one-thread priority pool: a successful response reaches the
 * result callback on a pool thread and its value comes back from the future, while an error
 * response reaches the callback registered for its class, skips the result callback, and its
 * future yields null.
 */
package com.ml.architecture.mvp.module.invoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ml.architecture.mvp.usecase.UseCaseError;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.architecture.mvp.usecase.UseCaseResponse;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class UseCaseInvokerImpTest {

    /**
     * Error type whose class picks the error callback.
     */
    static class NotFoundError implements UseCaseError {
    }

    /**
     * One core and one maximum thread, so executions run one at a time on threads from
     * UseCaseOutputThreadFactory.
     */
    final UseCaseInvoker invoker = new UseCaseInvokerImp(
            new PriorityThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new UseCasePriorityBlockingQueue(10), new UseCaseOutputThreadFactory()),
            new LogExceptionHandler());

    @Test
    public void resultAndErrorReachTheirCallbacksOnAUseCaseThread() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<String> resultThread = new AtomicReference<>();
        // The timed get fails the test after 5 seconds instead of hanging when nothing completes.
        String value = invoker.execute(new UseCaseExecution<String>(() -> new UseCaseResponse<>("done"))
                .result(response -> {
                    result.set(response);
                    resultThread.set(Thread.currentThread().getName());
                })
                .priority(1))
                .get(5, TimeUnit.SECONDS);

        NotFoundError error = new NotFoundError();
        AtomicReference<NotFoundError> received = new AtomicReference<>();
        // Reaching the result callback would set "unexpected" and fail the check on result below.
        Object errorValue = invoker.execute(new UseCaseExecution<String>(() -> new UseCaseResponse<>(error))
                .result(response -> result.set("unexpected"))
                .error(NotFoundError.class, received::set))
                .get(5, TimeUnit.SECONDS);

        assertEquals("done", value);
        assertEquals("done", result.get());
        // The "UseCase-" prefix shows the callback ran on a pool thread, not on the test thread.
        assertTrue(resultThread.get().startsWith("UseCase-"));
        assertSame(error, received.get());
        assertNull(errorValue);
    }
}
