package com.ml.architecture.mvp.module.invoker;

import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;

/**
 * Writes to the log the exceptions that use cases throw while the invoker runs them.
 */
public class LogExceptionHandler {

    public void handleException(final Throwable throwable) {
        // Goes through LogcatWritter, so it must have been initialised (the app does it at start).
        LogcatWritter.getInstance().error(new LogInfo.Builder()
                .addMessage("Use case failed")
                .addShowThreadHeader(true)
                .addThrowable(throwable));
    }
}
