package quatavel.controller;

import java.io.Serializable;

/**
 * Something RFMessageBus delivers to RFMessageReceivers. A receiver subscribes to every message
 * of a class (addSubscriberForClass) or to one message (addSubscriber); notifySubscribers then
 * hands this message to them through the bus.
 *
 * A message also carries an error state, set by whoever filled it (e.g. a failed service call).
 * That state is transient: it is neither serialised nor written by Gson.
 */
public class RFMessage implements IRFMessage, Serializable {

    public transient Object error = null;
    public transient String errorCode = null;
    /**
     * Set by whoever has shown the error to the user, so it is shown once.
     */
    public transient boolean errorShown = false;

    //region subscriptions

    /**
     * receiver gets every message of messageClass or of a subclass of it.
     */
    public static void addSubscriberForClass(Class<?> messageClass, RFMessageReceiver receiver) {
        RFMessageBus.getInstance().subscribeWithKey(messageClass, receiver);
    }

    public static void removeSubscriberForClass(Class<?> messageClass, RFMessageReceiver receiver) {
        RFMessageBus.getInstance().unsubscribeWithKey(messageClass, receiver);
    }

    /**
     * receiver gets this message, and any other with the same bus key or hash code.
     */
    public void addSubscriber(RFMessageReceiver receiver) {
        RFMessageBus.getInstance().subscribeToMessage(this, receiver);
    }

    public void removeSubscriber(RFMessageReceiver receiver) {
        RFMessageBus.getInstance().unsubscribeFromMessage(this, receiver);
    }

    /**
     * Delivers this message with fresh notify params.
     */
    public void notifySubscribers() {
        RFMessageBus.getInstance().post(this);
    }

    @Override
    public void notifySubscribers(RFMessageNotifyParams notifyParams) {
        RFMessageBus.getInstance().dispatchMessage(notifyParams, this);
    }

    /**
     * With an id, class name and id, e.g. "x.SessionVO:1234", so a subscriber of one object also
     * hears about another copy of it; without an id, the message itself.
     */
    public Object getMessageBusKey() {
        final String id = getId_2();
        return id != null ? getClass().getName() + ":" + id : this;
    }

    //endregion

    //region id

    public Object getId() {
        return getId_2();
    }

    /**
     * Subclasses that stand for an entity return its id; null here.
     */
    public String getId_2() {
        return null;
    }

    //endregion

    //region error

    @Override
    public boolean hasError() {
        return getError() != null;
    }

    @Override
    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Clears the error, its code and whether it was shown.
     */
    @Override
    public void clearError() {
        error = null;
        errorCode = null;
        errorShown = false;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The error's text, or null without an error.
     */
    public String getErrorMessage() {
        return getError() != null ? getError().toString() : null;
    }

    public boolean isErrorShown() {
        return errorShown;
    }

    public void setErrorShown(boolean errorShown) {
        this.errorShown = errorShown;
    }

    //endregion
}
