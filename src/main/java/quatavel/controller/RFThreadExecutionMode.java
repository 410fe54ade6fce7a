/*
 * Sets where a receiver runs and whether dispatch waits for it.
 */
package quatavel.controller;

public enum RFThreadExecutionMode {
    BACKGROUND_NONBLOCKING,
    MAINTHREAD_NONBLOCKING,
    BACKGROUND_BLOCKING,
    MAINTHREAD_BLOCKING
}
