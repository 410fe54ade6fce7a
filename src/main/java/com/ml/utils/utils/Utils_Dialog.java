package com.ml.utils.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Dialog and toast helpers.
 */
public class Utils_Dialog {

    /**
     * Shows message in a toast centred on the screen, as text of textColor on a backgroundColor
     * box (colour ints, e.g. -1 is white).
     *
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void centerCustomiczeToastMessage(final int textColor,
                                                    final int backgroundColor,
                                                    final String message,
                                                    final Context context,
                                                    final int duration) {
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());

        final TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setBackgroundColor(backgroundColor);
        text.setGravity(Gravity.CENTER);
        text.setPadding(padding, padding, padding, padding);

        final Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
