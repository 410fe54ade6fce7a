/*
 * Orders subscriptions with higher receiver priority first, and puts null or collected entries
 * ahead of live ones.
 */
package quatavel.controller;

import java.util.Comparator;

public class RFMessageReceiverPriorityComparator implements Comparator<RFMessageSubscriptionInfo<RFMessageReceiver>> {
    @Override
    public int compare(RFMessageSubscriptionInfo<RFMessageReceiver> lhs, RFMessageSubscriptionInfo<RFMessageReceiver> rhs) {
        return comparePriority(lhs,rhs);
    }

    public final int comparePriority(RFMessageSubscriptionInfo<RFMessageReceiver> lhs, RFMessageSubscriptionInfo<RFMessageReceiver> rhs) {
        if (lhs == null || lhs.get() == null) {
            if (rhs == null || rhs.get() == null) {
                return 0;
            } else {
                return -1;
            }
        }
        if (rhs == null || rhs.get() == null) {
            return 1;
        }
        // Descending order: with priorities 5 and 2 this gives 2 - 5 = -3, so the receiver with
        // priority 5 runs first.
        return rhs.get().getPriority() - lhs.get().getPriority();
    }
}
