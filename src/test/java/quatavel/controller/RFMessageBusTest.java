/*
 * Robolectric tests of the message bus. One test checks that a message reaches only the receivers
 * subscribed to its own class. The other checks that cleanUpReferences drops an emptied
 * subscription under a key and keeps the live one. Receiver records each message it is handed and
 * always reports itself active, so its list shows what was delivered.
 */
package quatavel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RFMessageBusTest {

    public static class PingMessage extends RFMessage {
    }

    public static class OtherMessage extends RFMessage {
    }

    static class Receiver implements RFMessageReceiver {
        final List<RFMessage> received = new ArrayList<>();

        @Override
        public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
            // Main-thread blocking mode is asked for because the asserts read the received list
            // right after notifySubscribers returns, with no wait.
            return new RFMessageSubscriptionParams(RFThreadExecutionMode.MAINTHREAD_BLOCKING);
        }

        @Override
        public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message) {
            received.add(message);
        }

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public int getPriority() {
            return 0;
        }
    }

    @Test
    public void notifySubscribersReachesTheSubscribersOfTheMessageClass() {
        Receiver pingReceiver = new Receiver();
        Receiver otherReceiver = new Receiver();
        RFMessage.addSubscriberForClass(PingMessage.class, pingReceiver);
        RFMessage.addSubscriberForClass(OtherMessage.class, otherReceiver);

        PingMessage ping = new PingMessage();
        ping.notifySubscribers();

        assertEquals(1, pingReceiver.received.size());
        assertSame(ping, pingReceiver.received.get(0));
        assertTrue(otherReceiver.received.isEmpty());

        // Class subscriptions live in static state shared by every test, so each test removes its
        // receivers to leave the bus as it found it.
        RFMessage.removeSubscriberForClass(PingMessage.class, pingReceiver);
        RFMessage.removeSubscriberForClass(OtherMessage.class, otherReceiver);
    }

    @Test
    public void cleanUpDropsACollectedReceiverFromItsKey() {
        Receiver kept = new Receiver();
        Receiver gone = new Receiver();
        RFMessageBus bus = RFMessageBus.getInstance();
        bus.subscribeWithKey("cleanUpKey", kept);
        bus.subscribeWithKey("cleanUpKey", gone);
        // Index 1 is the second subscription added under the key, the one for gone, assuming the
        // list keeps subscribe order.
        bus.subscriptionsByKey.get("cleanUpKey").get(1).clear(); // as the collector leaves it once the receiver is gone

        bus.cleanUpReferences();

        // Two subscriptions minus the one emptied above leaves 1.
        assertEquals(1, bus.subscriptionsByKey.get("cleanUpKey").size());
        // The bus is a shared singleton, so the remaining subscription is removed too.
        bus.unsubscribeWithKey("cleanUpKey", kept);
    }
}
