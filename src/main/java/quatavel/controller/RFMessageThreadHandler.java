/*
 * Handler on a given Looper; its volatile finished flag lets the dispatching thread poll for
 * completion.
 */
package quatavel.controller;

import android.os.Handler;
import android.os.Looper;

public class RFMessageThreadHandler extends Handler {
    public volatile boolean finished = false;
    public RFMessageThreadHandler(Looper looper)
    {
        super(looper);
    }
}
