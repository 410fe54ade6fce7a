package com.ml.comunication;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton message exchange between the app's parts. A Comunicator is reachable under an int id:
 * either subscribed to a channel (suscribeToChannel) or added on its own (addComunicator).
 * sendMessage delivers to the one Comunicator with that id, sendMessageToAll to every one, in
 * every channel. Delivery is synchronous, on the sender's thread; a blocked Comunicator
 * (isBlocked) is skipped.
 */
public class ComunicatorManager {

    public static ComunicatorManager instance;

    /**
     * Channel id to its subscribers, by Comunicator id.
     */
    public final SparseArray<SparseArray<Comunicator>> channels = new SparseArray<>();
    /**
     * Comunicators added outside any channel, by id.
     */
    public final SparseArray<Comunicator> comunicators = new SparseArray<>();

    /**
     * Throws ComunicatorGenericException until init has run.
     */
    public static ComunicatorManager getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new ComunicatorGenericException(ComunicatorGenericException.COMUNICATOR_EXCEPTION_NOTCREATED);
    }

    /**
     * Each call replaces the instance, dropping every channel and Comunicator.
     */
    public static void init() {
        instance = new ComunicatorManager();
    }

    /**
     * Adds a Comunicator outside any channel. An id already used is taken over by the new one.
     */
    public synchronized void addComunicator(final int id, final Comunicator comunicator) {
        comunicators.put(id, comunicator);
    }

    /**
     * An existing channel is kept as it is, with its subscribers.
     */
    public synchronized void createChannel(final int channel) {
        if (channels.get(channel) == null) {
            channels.put(channel, new SparseArray<Comunicator>());
        }
    }

    /**
     * Subscribes comunicator under id to channel. A new subscriber with an id already in the
     * channel replaces the old one, e.g. a fragment made again. A channel that was never created
     * is created here.
     */
    public synchronized void suscribeToChannel(final int channel, final int id, final Comunicator comunicator) {
        createChannel(channel);
        channels.get(channel).put(id, comunicator);
    }

    /**
     * Delivers message to the Comunicator subscribed or added under id; when a channel and the
     * standalone ones both have the id, the first channel's wins.
     *
     * @throws ComunicatorSendException when no Comunicator has that id
     */
    public void sendMessage(final int id, final Message message) throws ComunicatorSendException {
        final Comunicator comunicator = findComunicator(id);

        if (comunicator == null) {
            throw new ComunicatorSendException(ComunicatorSendException.COMUNICATOR_EXCEPTION_FAILSEND_COMUNICATOR);
        }

        deliver(comunicator, message);
    }

    /**
     * Delivers message to every Comunicator, channel by channel and then the standalone ones; one
     * subscribed twice gets it twice.
     *
     * @throws ComunicatorSendException when there is no channel and no Comunicator to send to
     */
    public void sendMessageToAll(final Message message) throws ComunicatorSendException {
        final List<Comunicator> receivers = new ArrayList<>();

        synchronized (this) {
            if (channels.size() == 0 && comunicators.size() == 0) {
                throw new ComunicatorSendException(ComunicatorSendException.COMUNICATOR_EXCEPTION_FAILSEND_CHANNEL);
            }

            // Copied first, so receivers may subscribe or send while the message goes round.
            for (int i = 0; i < channels.size(); i++) {
                final SparseArray<Comunicator> channel = channels.valueAt(i);
                for (int j = 0; j < channel.size(); j++) {
                    receivers.add(channel.valueAt(j));
                }
            }
            for (int i = 0; i < comunicators.size(); i++) {
                receivers.add(comunicators.valueAt(i));
            }
        }

        for (Comunicator comunicator : receivers) {
            deliver(comunicator, message);
        }
    }

    public synchronized Comunicator findComunicator(final int id) {
        for (int i = 0; i < channels.size(); i++) {
            final Comunicator comunicator = channels.valueAt(i).get(id);
            if (comunicator != null) {
                return comunicator;
            }
        }
        return comunicators.get(id);
    }

    public void deliver(final Comunicator comunicator, final Message message) {
        if (!comunicator.isBlocked()) {
            comunicator.receiveMessage(message);
        }
    }
}
