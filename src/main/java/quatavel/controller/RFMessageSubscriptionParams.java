/*
 * Threading mode for one subscription; the no-argument form defaults to a new background thread
 * that dispatch waits on.
 */
package quatavel.controller;

public class RFMessageSubscriptionParams {
    public RFThreadExecutionMode executionMode =  RFThreadExecutionMode.BACKGROUND_BLOCKING;

    public RFMessageSubscriptionParams() {
    }

    public RFMessageSubscriptionParams(RFThreadExecutionMode aExecutionMode) {
        executionMode = aExecutionMode;
    }
}
