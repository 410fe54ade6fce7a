/*
 * Holds state shared by all receivers of one dispatch: clearing continueNotification skips the
 * receivers not yet started, and notificationType is passed along without the bus reading it.
 */
package quatavel.controller;

public class RFMessageNotifyParams {
    public boolean continueNotification = true;
    public Object notificationType = null;

    public Object getNotificationType() {
        return notificationType;
    }

    public boolean isContinueNotification() {
        return continueNotification;
    }

    public void setContinueNotification(boolean continueNotification) {
        this.continueNotification = continueNotification;
    }

    public void setNotificationType(Object notificationType) {
        this.notificationType = notificationType;
    }
}
