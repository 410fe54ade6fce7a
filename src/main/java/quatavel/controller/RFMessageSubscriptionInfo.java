/*
 * Weak reference to a receiver, together with the threading params it subscribed with.
 */
package quatavel.controller;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class RFMessageSubscriptionInfo<T> extends WeakReference<T> {

    public RFMessageSubscriptionParams params = new RFMessageSubscriptionParams(RFThreadExecutionMode.MAINTHREAD_BLOCKING);

    public RFMessageSubscriptionInfo(T referent, RFMessageSubscriptionParams sparams) {
        super(referent);
        params = sparams;
    }

    public RFMessageSubscriptionParams getParams() {
        return params;
    }

    /**
     * Equality compares referents by identity, so a second subscription of the same receiver
     * counts as a duplicate whatever its params, and an entry also equals the bare receiver.
     */
    @Override
    public boolean equals(Object o1) {
        if (o1 instanceof Reference) {
            return this.get()==((Reference) o1).get();
        } else {
            return this.get() == o1;
        }
    }

}
