/*
 * Contract for bus receivers: default threading, handling, an active check made before each call,
 * and a priority.
 */
package quatavel.controller;

public interface RFMessageReceiver {
    RFMessageSubscriptionParams getDefaultSubscriptionParams();
    void processMessage(RFMessageNotifyParams notifyParams, RFMessage message);
    boolean isActive();
    int getPriority();
}
