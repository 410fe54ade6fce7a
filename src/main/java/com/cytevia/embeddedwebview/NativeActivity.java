/*
 * Shows the activity_native layout and nothing else, with no tab, pager or bridge wiring.
 */
package com.cytevia.embeddedwebview;

import android.app.Activity;
import android.os.Bundle;

import com.quasatix.dkv.R;

public class NativeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native);
    }
}
