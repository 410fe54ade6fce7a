/*
 * Shows a string resource as a long-duration toast through a dialog helper, using white and the
 * app's main_color as its colours.
 */
package com.quasatix.dkv.general;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import com.ml.utils.utils.Utils_Dialog;
import com.quasatix.dkv.R;

public class PopUp {

    public static void show(int messageResource, Context context){
        Utils_Dialog.centerCustomiczeToastMessage( Color.WHITE, context.getResources().getColor(R.color.main_color), context.getString(messageResource), context, Toast.LENGTH_LONG);
    }
}
