/*
 * Subscribes two receivers to one channel under different ids and sends a message to id 2001,
 * checking that delivery follows the id: only that receiver gets it.
 */
package com.ml.comunication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComunicatorManagerTest {

    /**
     * Never blocked, and records each message's info in arrival order.
     */
    static class Receiver implements Comunicator {
        final List<Object> received = new ArrayList<>();

        @Override
        public boolean isBlocked() {
            return false;
        }

        @Override
        public void receiveMessage(Message message) {
            received.add(message.getMessageInfo());
        }
    }

    @Test
    public void messageReachesOnlyTheComunicatorItIsSentTo() throws ComunicatorSendException {
        // init comes before getInstance, and the channel must exist before anyone subscribes to
        // it.
        ComunicatorManager.init();
        ComunicatorManager.getInstance().createChannel(101);
        Receiver target = new Receiver();
        Receiver other = new Receiver();
        ComunicatorManager.getInstance().suscribeToChannel(101, 2001, target);
        ComunicatorManager.getInstance().suscribeToChannel(101, 2002, other);

        // The cast makes the lambda a Message whose info is "hello".
        ComunicatorManager.getInstance().sendMessage(2001, (Message<String>) () -> "hello");

        assertEquals(List.of("hello"), target.received);
        assertTrue(other.received.isEmpty());
    }
}
