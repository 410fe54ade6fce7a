/*
 * Checks that a string, an int, a boolean and a JSON array written through the PreferenceManager
 * singleton can be read back after init is called a second time with the same preferences name.
 */
package com.ml.preference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    @Test
    public void valuesAreReadBackThroughANewInstance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.init(context, "test_preferences");
        PreferenceManager.getInstance().setString("name", "Ana");
        PreferenceManager.getInstance().setInt("age", 42);
        PreferenceManager.getInstance().setBoolean("consent", true);
        PreferenceManager.getInstance().setJSON("ids", new String[]{"a", "b"});

        // The second init uses the same name as the writes, so every read below goes through what
        // getInstance returns after init has run again.
        PreferenceManager.init(context, "test_preferences");
        PreferenceManager preferences = PreferenceManager.getInstance();

        assertEquals("Ana", preferences.getString("name"));
        assertEquals(42, preferences.getInt("age"));
        assertTrue(preferences.getBoolean("consent"));
        // getJSON is given the target type, so the array written as JSON comes back as a String[]
        // and is compared element by element.
        assertArrayEquals(new String[]{"a", "b"}, preferences.getJSON("ids", String[].class));
    }
}
