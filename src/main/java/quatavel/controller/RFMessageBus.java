/*
 * Routes messages to receivers on one process-wide bus that holds each receiver only through a
 * weak reference. Receivers register under a key. When a message is sent, the bus gathers matches
 * from the global list, from hash keys equal to the message's hash, from keys equal to its bus
 * key, and from Class keys its class is assignable to. It drops duplicates, sorts by priority, and
 * runs each receiver on a background or main thread, waiting or not, as its params say. Collected
 * receivers are skipped and pruned on each lookup. Subscribe, prune and per-key unsubscribe are
 * synchronized on the bus, and readers copy lists before iterating.
 */
package quatavel.controller;

import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RFMessageBus {
    /**
     * Shared bus that getInstance hands out; the public constructor still allows separate buses
     * with their own subscriptions.
     */
    public static RFMessageBus instance = new RFMessageBus();

    /**
     * Sorts gathered subscriptions so that higher receiver priority runs first.
     */
    public RFMessageReceiverPriorityComparator priorityComparator = new RFMessageReceiverPriorityComparator();

    /**
     * Subscriptions collected for every message whatever its key; addGlobalReceivers,
     * cleanUpReferences and unsubscribeAll read or shrink this list.
     */
    public List<RFMessageSubscriptionInfo<RFMessageReceiver>> globalSubscriptions = new ArrayList<>();
    /**
     * Keys are Class objects matched by type, RFHashWrapper values matched by message hash, or any
     * other object matched by equals against the message's bus key; each list is a synchronized
     * list and is removed once it is empty.
     */
    public ConcurrentHashMap<Object, List<RFMessageSubscriptionInfo<RFMessageReceiver>>> subscriptionsByKey = new ConcurrentHashMap<>();

    public static RFMessageBus getInstance()
    {
        return instance;
    }


    /**
     * Prunes first, then concatenates the four match sources in a fixed order. A receiver reached
     * both through its hash key and its bus key, as subscribeToMessage sets up, appears twice
     * until the next step collapses it.
     */
    public List<RFMessageSubscriptionInfo<RFMessageReceiver>> getSubscribersFor(RFMessage message)
    {
        cleanUpReferences();

        List<RFMessageSubscriptionInfo<RFMessageReceiver>> result = new ArrayList<RFMessageSubscriptionInfo<RFMessageReceiver>>();
        addGlobalReceivers(result);
        addReceiversForMessageHash(message, result);
        addReceiversForMessageKey(message, result);
        addReceiversForMessageClass(message, result);
        // contains uses the referent-identity equals, so only the first entry per receiver
        // survives, and its params decide the threading.
        List<RFMessageSubscriptionInfo<RFMessageReceiver>> unique = new ArrayList<RFMessageSubscriptionInfo<RFMessageReceiver>>();
        for (RFMessageSubscriptionInfo<RFMessageReceiver> rec : result) {
            if (!unique.contains(rec)) {
                unique.add(rec);
            }
        }
        // Collections.sort is stable, so receivers of equal priority keep the global, hash, key,
        // class gathering order.
        Collections.sort(unique, priorityComparator);
        return unique;
    }

    /**
     * Matches with the receiver's own equals rather than identity, iterating a copy so that
     * concurrent adds do not break the loop; returns the first match or null.
     */
    public RFMessageSubscriptionInfo<RFMessageReceiver> findSubscriptionInfo(RFMessageReceiver handler, List<RFMessageSubscriptionInfo<RFMessageReceiver>> listeners)
    {
        List<RFMessageSubscriptionInfo<RFMessageReceiver>> snapshot = new ArrayList<>(listeners);
        for (RFMessageSubscriptionInfo<RFMessageReceiver> sub :snapshot)
        {
            RFMessageReceiver rec = sub.get();
            if (rec !=null) {
                if (rec.equals(handler)) {
                    return sub;
                }
            }
        }
        return null;
    }

    /**
     * Removes subscriptions whose receiver has been collected, from the global list and from every
     * key list, then drops keys left empty.
     */
    public synchronized void cleanUpReferences()
    {

        int deltaindex = 0;
        List<RFMessageSubscriptionInfo<RFMessageReceiver>> copyList = new ArrayList<>(globalSubscriptions);
        // Walks a copy while removing from the live list; each removal shifts later items left, so
        // index i maps to i - deltaindex. For example, [dead A, B, dead C] removes index 0, then
        // index 2 - 1 = 1, which is C.
        for (int i = 0; i<copyList.size(); i++) {
            RFMessageReceiver receiver = copyList.get(i).get();
            if (receiver == null) {
                globalSubscriptions.remove(i-deltaindex);
                deltaindex++;
            }
        }

        // Key snapshot lets entries be removed from the map inside the loop.
        Object[] keys = subscriptionsByKey.keySet().toArray();
        for (int i = 0; i<keys.length; i++) {
            Object key = keys[i];
            List<RFMessageSubscriptionInfo<RFMessageReceiver>> listeners = subscriptionsByKey.get(key);
            if (listeners != null) {
                List<RFMessageSubscriptionInfo<RFMessageReceiver>> listenersCopy = new ArrayList<>(listeners);
                int deltaIndex = 0;

                List<RFMessageSubscriptionInfo<RFMessageReceiver>> copy = new ArrayList<>(listenersCopy);

                for (int j = 0; j<copy.size(); j++) {
                    RFMessageSubscriptionInfo<RFMessageReceiver> sub = copy.get(j);
                    RFMessageReceiver receiver = null;
                    // If get throws, the error is logged with the key and receiver stays null, so
                    // the entry is removed like a collected one.
                    try {
                        receiver = sub.get();
                    }catch (Throwable e)
                    {
                        Log.e("RFMessageBusError", key.toString());
                    }
                    if (receiver == null) {
                        // Same index shift as the global pass: the copy keeps original positions
                        // while the live list shrinks.
                        listeners.remove(j-deltaIndex);
                        deltaIndex++;
                    }
                }
                // drop keys whose receivers have all been collected
                if (listeners.size() == 0)
                {
                    subscriptionsByKey.remove(key);
                }
            }
        }

    }

    /**
     * Uses the receiver's default threading params.
     */
    public void subscribeWithKey(Object key, RFMessageReceiver handler)
    {
        subscribeWithKeyAndParams(key, handler, handler.getDefaultSubscriptionParams());
    }

    /**
     * Runs under the bus monitor, so two subscribers cannot each create a list for the same new
     * key and lose one.
     */
    public synchronized void subscribeWithKeyAndParams(Object key, RFMessageReceiver handler, RFMessageSubscriptionParams params)
    {
        RFMessageSubscriptionInfo<RFMessageReceiver> sub = new RFMessageSubscriptionInfo<>(handler, params);

        List<RFMessageSubscriptionInfo<RFMessageReceiver>> listeners = null;
        if (subscriptionsByKey.containsKey(key)) {
            listeners = subscriptionsByKey.get(key);
        }
        if (listeners == null)
        {
            // Wrapped as synchronized because dispatch threads copy these lists while others add
            // to them.
            listeners = Collections.synchronizedList(new ArrayList<RFMessageSubscriptionInfo<RFMessageReceiver>>());
            subscriptionsByKey.put(key, listeners);
        }

        // Equality compares receivers, so subscribing the same receiver twice under one key is
        // ignored and keeps the first params.
        if (!listeners.contains(sub)) {
            listeners.add(sub);
        }
    }

    /**
     * Copies the list so that iteration does not clash with concurrent changes, and skips
     * collected receivers.
     */
    public void addGlobalReceivers(List<RFMessageSubscriptionInfo<RFMessageReceiver>> result) {
        List<RFMessageSubscriptionInfo<RFMessageReceiver>> snapshot = new ArrayList<>(globalSubscriptions);
        for (RFMessageSubscriptionInfo<RFMessageReceiver> sub :snapshot)
        {
            RFMessageReceiver rec = sub.get();
            if (rec !=null)
            {
                result.add(sub);
            }
        }
    }

    /**
     * Matches every Class key that is the message's class, a superclass of it, or an interface it
     * implements, so a subscription to a base type receives all its subtypes.
     */
    public void addReceiversForMessageClass(RFMessage message, List<RFMessageSubscriptionInfo<RFMessageReceiver>> result)
    {
        Class<?> messageClass = message.getClass();
        if (messageClass == null)
        {
            return;
        }
        Object[] keys = subscriptionsByKey.keySet().toArray();
        for (int i = 0; i<keys.length; i++) {
            Object key = keys[i];

            if (key instanceof Class<?>) {
                if (((Class) key).isAssignableFrom(messageClass)) {
                    List<RFMessageSubscriptionInfo<RFMessageReceiver>> listeners = subscriptionsByKey.get(key);
                    if (listeners != null) {
                        List<RFMessageSubscriptionInfo<RFMessageReceiver>> snapshot = new ArrayList<>(listeners);
                        for (RFMessageSubscriptionInfo<RFMessageReceiver> sub : snapshot) {
                            RFMessageReceiver rec = sub.get();
                            if (rec != null) {
                                result.add(sub);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Subscribes with the receiver's default params under both the message's bus key and its hash.
     */
    public void subscribeToMessage(RFMessage message, RFMessageReceiver handler)
    {
        subscribeToMessageWithParams(message, handler, handler.getDefaultSubscriptionParams());
    }

    public void subscribeToMessageWithParams(RFMessage message, RFMessageReceiver handler, RFMessageSubscriptionParams params)
    {
         // Registers the same receiver under two keys; getSubscribersFor later removes the
         // resulting duplicate.
         subscribeWithKeyAndParams(message.getMessageBusKey(), handler, params);

        // The hash key matches later messages whose hashCode is equal, and
        // addReceiversForMessageHash finds them.
        RFHashWrapper hash = new RFHashWrapper(message.hashCode());
        subscribeWithKeyAndParams(hash, handler, params);
    }

    /**
     * Sends one message to each live subscriber in priority order, using the thread and waiting
     * rule from that subscriber's own params.
     */
    public void dispatchMessage(final RFMessageNotifyParams notifyParams, final RFMessage message)
    {
        List<RFMessageSubscriptionInfo<RFMessageReceiver>> list = getSubscribersFor(message);
        for (RFMessageSubscriptionInfo<RFMessageReceiver> sub : list)
        {
            final RFMessageReceiver receiver = sub.get();
            if (receiver !=null)
            {
                // Checked before each receiver, so a receiver that clears the flag stops the rest.
                // Only receivers that have already finished can do so in time, which the blocking
                // modes ensure.
                if (notifyParams.isContinueNotification())
                {
                    try
                    {
                        // Any exception thrown on this thread, including an interrupt during the
                        // polling sleeps, is printed, and the loop goes on to the next receiver.
                        RFMessageSubscriptionParams prms = sub.getParams();
                        switch (prms.executionMode)
                        {
                            case BACKGROUND_BLOCKING:
                            {
                                // Starts a new thread for each message and receiver, and quits it
                                // afterwards.
                                final HandlerThread ht = new HandlerThread("QuataVelBackgroundBlocking");
                                try {
                                    ht.start();
                                    final RFMessageThreadHandler h = new RFMessageThreadHandler(ht.getLooper());
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // isActive is read on the target thread just before
                                                // handling, not when the message is dispatched.
                                                if (receiver.isActive() == true) {
                                                    receiver.processMessage(notifyParams, message);
                                                }
                                            } finally
                                            {
                                                // Set in finally, so the waiting loop ends even if
                                                // the receiver throws.
                                                h.finished = true;
                                            }
                                        }
                                    });

                                    // wait until the background thread has handled the message
                                    while (h.finished == false)
                                    {
                                        // Polls the volatile flag every 5 ms; the dispatching
                                        // thread is held until the receiver returns.
                                        Thread.yield();
                                        Thread.sleep(5);
                                    }
                                } finally
                                {
                                    // Quits the looper even if waiting was interrupted.
                                    ht.quit();
                                }
                                break;
                            }

                            case BACKGROUND_NONBLOCKING:
                            {
                                final HandlerThread ht = new HandlerThread("QuataVelBackgroundNonBlocking");
                                // The thread is not waited on; it quits itself from its own
                                // finally once the receiver has run.
                                ht.start();
                                final RFMessageThreadHandler h =  new RFMessageThreadHandler(ht.getLooper());
                                h.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (receiver.isActive() == true) {
                                                receiver.processMessage(notifyParams, message);
                                            }
                                        } finally
                                        {
                                            h.finished = true;
                                            ht.quit();
                                        }
                                    }
                                });
                                break;
                            }

                            case MAINTHREAD_BLOCKING:
                            {
                                // Already on the main thread: posting and then waiting would block
                                // the main looper on itself, so the receiver is called directly,
                                // and its exceptions reach the catch below.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    if (receiver.isActive() == true) {
                                        receiver.processMessage(notifyParams, message);
                                    }
                                } else {
                                    // From another thread the message is posted to the main looper
                                    // and this thread polls until it has been handled.
                                    final RFMessageThreadHandler h = new RFMessageThreadHandler(Looper.getMainLooper());
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (receiver.isActive() == true) {
                                                    receiver.processMessage(notifyParams, message);
                                                }
                                            } finally
                                            {
                                                h.finished = true;}
                                        }
                                    });

                                    // wait until the main thread has handled the message
                                    while (h.finished == false)
                                    {
                                        Thread.yield();
                                        Thread.sleep(5);
                                    }
                                }
                                break;
                            }

                            case MAINTHREAD_NONBLOCKING:
                            {
                                // Posts to the main looper and moves on at once; nothing sets
                                // finished here, because nothing waits.
                                final RFMessageThreadHandler h = new RFMessageThreadHandler(Looper.getMainLooper());
                                h.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (receiver.isActive() == true) {
                                            receiver.processMessage(notifyParams, message);
                                        }
                                    }
                                });

                                break;
                            }
                        }
                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Dispatches with fresh notify params: notification continues and the type is null.
     */
    public void post(RFMessage message)
    {
        RFMessageNotifyParams nprms = new RFMessageNotifyParams();
        dispatchMessage(nprms, message);
    }

    /**
     * Removes the receiver's global entry and then its entry under every key; the key snapshot is
     * needed because unsubscribeWithKey may remove keys from the map.
     */
    public void unsubscribeAll(RFMessageReceiver handler)
    {
        RFMessageSubscriptionInfo<RFMessageReceiver> globalSubscription = findSubscriptionInfo(handler, globalSubscriptions);
        if (globalSubscription != null)
        {
            globalSubscriptions.remove(globalSubscription);
        }


        Object[] keys = subscriptionsByKey.keySet().toArray();
        for (int i = 0; i<keys.length; i++) {
            Object key = keys[i];
            unsubscribeWithKey(key, handler);
        }
    }

    /**
     * Removes the first subscription whose receiver equals handler, and drops the key once its
     * list is empty so lookups stop visiting it.
     */
    public synchronized void unsubscribeWithKey(Object key, RFMessageReceiver handler)
    {
        if (subscriptionsByKey.containsKey(key)) {
            List<RFMessageSubscriptionInfo<RFMessageReceiver>> listeners = subscriptionsByKey.get(key);
            if (listeners != null) {
                RFMessageSubscriptionInfo<RFMessageReceiver> subs = findSubscriptionInfo(handler, listeners);
                if (subs != null) {
                    listeners.remove(subs);
                }
                if (listeners.size() == 0) {
                    subscriptionsByKey.remove(key);
                }
            }
        }
    }

    /**
     * Reverses subscribeToMessage by removing both the bus-key entry and the hash-key entry.
     */
    public void unsubscribeFromMessage(RFMessage message, RFMessageReceiver handler)
    {
        unsubscribeWithKey(message.getMessageBusKey(), handler);

        RFHashWrapper wrap = new RFHashWrapper(message.hashCode());
        unsubscribeWithKey(wrap, handler);
    }

    /**
     * Scans every key with equals against the message's bus key; a null bus key matches nothing.
     */
    public void addReceiversForMessageKey(RFMessage message, List<RFMessageSubscriptionInfo<RFMessageReceiver>> result)
    {
        Object key = message.getMessageBusKey();

        if (key == null)
        {
            return;
        }

        Object[] keys = subscriptionsByKey.keySet().toArray();
        for (int i = 0; i<keys.length; i++) {
            Object mkey = keys[i];
            if (key.equals(mkey))
            {
                List<RFMessageSubscriptionInfo<RFMessageReceiver>> listeners = subscriptionsByKey.get(mkey);
                if (listeners != null) {
                    List<RFMessageSubscriptionInfo<RFMessageReceiver>> snapshot = new ArrayList<>(listeners);
                    for (RFMessageSubscriptionInfo<RFMessageReceiver> sub : snapshot) {
                        RFMessageReceiver rec = sub.get();
                        if (rec != null) {
                            result.add(sub);
                        }
                    }
                }
            }
        }
    }
    /**
     * Collects subscribers registered through the hash of an equal message, by comparing wrappers
     * built from hashCode.
     */
    public void addReceiversForMessageHash(RFMessage message, List<RFMessageSubscriptionInfo<RFMessageReceiver>> result)
    {
        RFHashWrapper key = new RFHashWrapper(message.hashCode());

        Object[] keys = subscriptionsByKey.keySet().toArray();
        for (int i = 0; i<keys.length; i++) {
            Object mkey = keys[i];
            if (mkey instanceof RFHashWrapper) {
                if (key.equals((RFHashWrapper) mkey)) {
                    List<RFMessageSubscriptionInfo<RFMessageReceiver>> listeners = subscriptionsByKey.get(mkey);
                    if (listeners != null) {
                        List<RFMessageSubscriptionInfo<RFMessageReceiver>> snapshot = new ArrayList<>(listeners);
                        for (RFMessageSubscriptionInfo<RFMessageReceiver> sub : snapshot) {
                            RFMessageReceiver rec = sub.get();
                            if (rec != null) {
                                result.add(sub);
                            }
                        }
                    }
                }
            }
        }
    }

}
