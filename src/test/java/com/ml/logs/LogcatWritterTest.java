/*
 * Checks that a warning built with LogInfo.Builder reaches Logcat as one WARN entry under the tag
 * given to init, holding the message and the JSON text and carrying the same throwable instance.
 */
package com.ml.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogcatWritterTest {

    @Test
    public void builtLogInfoReachesLogcat() {
        LogcatWritter.init("TEST_TAG", 0);
        IllegalStateException failure = new IllegalStateException("boom");

        // With the thread header off, the logged text must begin with the message itself.
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("Refrescar token")
                .addJsonString("{\"a\":1}")
                .addThrowable(failure));

        // ShadowLog keeps the android.util.Log calls made during the test, grouped by tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TEST_TAG");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertTrue(logs.get(0).msg.startsWith("Refrescar token"));
        assertTrue(logs.get(0).msg.contains("{\"a\":1}"));
        assertSame(failure, logs.get(0).throwable);
    }
}
