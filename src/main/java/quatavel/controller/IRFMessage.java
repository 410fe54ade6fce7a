package quatavel.controller;

/**
 * What beans passed around as messages offer: an error state and the notification of their
 * subscribers. RFMessage implements it.
 */
public interface IRFMessage {

    boolean hasError();

    Object getError();

    String getErrorCode();

    void clearError();

    void notifySubscribers(RFMessageNotifyParams notifyParams);
}
