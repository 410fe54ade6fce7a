package com.ml.logs;

import android.util.Log;

/**
 * Singleton that writes LogInfo entries to logcat under one tag. Each entry is one logcat record:
 * an optional thread header, the calling method's stack lines, the message, then the JSON and XML
 * parts when set; a throwable is passed on to logcat with it.
 */
public class LogcatWritter {

    public static LogcatWritter instance;

    public final String tag;
    /**
     * Stack lines shown for an entry whose LogInfo leaves stackTraceDeep at -1.
     */
    public final int stackTraceDeep;

    public LogcatWritter(final String tag, final int stackTraceDeep) {
        this.tag = tag;
        this.stackTraceDeep = stackTraceDeep;
    }

    /**
     * Throws LogWritterGenericException until init has run.
     */
    public static LogcatWritter getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new LogWritterGenericException(LogWritterGenericException.LOGWRITTER_EXCEPTION_NOTCREATED);
    }

    /**
     * Each call replaces the instance.
     *
     * @param tag            logcat tag of every entry
     * @param stackTraceDeep stack lines of the caller shown by default
     */
    public static void init(final String tag, final int stackTraceDeep) {
        instance = new LogcatWritter(tag, stackTraceDeep);
    }

    public void debug(final LogInfo.Builder builder) {
        write(Log.DEBUG, builder.create());
    }

    public void error(final LogInfo.Builder builder) {
        write(Log.ERROR, builder.create());
    }

    public void info(final LogInfo.Builder builder) {
        write(Log.INFO, builder.create());
    }

    public void warning(final LogInfo.Builder builder) {
        write(Log.WARN, builder.create());
    }

    public void write(final int priority, final LogInfo logInfo) {
        final String text = format(logInfo);

        switch (priority) {
            case Log.DEBUG:
                Log.d(tag, text, logInfo.getThrowable());
                break;
            case Log.INFO:
                Log.i(tag, text, logInfo.getThrowable());
                break;
            case Log.WARN:
                Log.w(tag, text, logInfo.getThrowable());
                break;
            default:
                Log.e(tag, text, logInfo.getThrowable());
                break;
        }
    }

    public String format(final LogInfo logInfo) {
        final StringBuilder text = new StringBuilder();

        if (logInfo.isShowThreadHeader()) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }

        final int deep = logInfo.getStackTraceDeep() >= 0 ? logInfo.getStackTraceDeep() : stackTraceDeep;
        for (StackTraceElement element : callerStack(deep)) {
            text.append("at ").append(element).append('\n');
        }

        text.append(logInfo.getMessage());

        if (logInfo.getJson() != null && !logInfo.getJson().isEmpty()) {
            text.append('\n').append(logInfo.getJson());
        }
        if (logInfo.getXml() != null && !logInfo.getXml().isEmpty()) {
            text.append('\n').append(logInfo.getXml());
        }

        return text.toString();
    }

    /**
     * The first deep frames below the ones of this class, i.e. the method that logged and its
     * callers.
     */
    public StackTraceElement[] callerStack(final int deep) {
        final StackTraceElement[] stack = new Throwable().getStackTrace();

        int first = 0;
        while (first < stack.length && stack[first].getClassName().equals(LogcatWritter.class.getName())) {
            first++;
        }

        final int count = Math.max(0, Math.min(deep, stack.length - first));
        final StackTraceElement[] caller = new StackTraceElement[count];
        System.arraycopy(stack, first, caller, 0, count);
        return caller;
    }
}
