/*
 * Static helpers that set a view's visibility, text, colour or background from an urgency level, a
 * count, a flag or strings. Urgency runs from -1 to 2: 2 is the highest level and shows the
 * warning views, 1 is a middle level, 0 is low and -1 is unavailable. The Integer and Boolean
 * arguments are unboxed in comparisons and conditions, so callers must pass non-null values or get
 * a NullPointerException.
 */
package com.quasatix.dkv.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.quasatix.dkv.R;

public class BindingAdapter {
    public static void urgencyShowButton(Button button,
                                         Integer urgency) {
        // Only urgency 2 shows the button; any other value removes it from the layout with GONE.
        button.setVisibility(urgency == 2 ? View.VISIBLE : View.GONE);
    }

    public static void urgencyShow(AppCompatTextView view,
                                   Integer urgency) {
        view.setVisibility(urgency == 2 ? View.VISIBLE : View.GONE);
    }

    public static void urgencyLevel(AppCompatTextView view,
                                    Integer urgency) {
        int value;
        // Values outside -1 to 2 fall back to the unavailable label, the same one used for -1.
        switch (urgency) {
            case -1:
                value = R.string.unavailable;
                break;

            case 0:
                value = R.string.low;
                break;

            case 1:
                value = R.string.midle;
                break;

            case 2:
                value = R.string.high;
                break;

            default:
                value = R.string.unavailable;
                break;
        }
        view.setText(value);
    }

    public static void concat(AppCompatTextView textView,
                              String date,
                              String hour) {

        // Joins the two with a spaced dash, so date D and hour H become "D - H".
        textView.setText(date.concat(" - ").concat(hour));
    }

    public static void urgencyText(TextView textView,
                                   Integer urgency) {
        // For urgency 0, -1 or any other value, the text is left untouched, so a reused view keeps
        // whatever it showed before.
        if (urgency == 2) {
            textView.setText(textView.getContext().getString(R.string.warning));
        } else if (urgency == 1) {
            textView.setText(textView.getContext().getString(R.string.middle));
        }
    }

    public static void urgencyShowView(ConstraintLayout view,
                                       Integer urgency) {

        Drawable background;

        // 2 picks the red background, 1 the warning background, and 0 or -1 the plain button
        // background. Any other value hides the view and returns before a background is set.
        if (urgency == 2) {
            view.setVisibility(View.VISIBLE);
            background = ContextCompat.getDrawable(view.getContext(),
                    R.drawable.bg_red_urgency);
        } else if (urgency == 1) {
            view.setVisibility(View.VISIBLE);
            background = ContextCompat.getDrawable(view.getContext(),
                    R.drawable.bg_no_data_warning);
        } else if (urgency == 0 || urgency == -1) {
            view.setVisibility(View.VISIBLE);
            background = ContextCompat.getDrawable(view.getContext(),
                    R.drawable.bg_button);
        } else {
            view.setVisibility(View.GONE);
            return;
        }

        view.setBackground(background);
    }

    public static void noDataShowView(ConstraintLayout view,
                                      Integer count) {
        // Shows the empty-state view only when the count is exactly 0.
        view.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    public static void setLabelState(AppCompatTextView text,
                                     String state) {
        text.setText(state);
    }

    public static void setClickableColor(TextView view,
                                         Boolean state) {
        view.setEnabled(state);
        // Disabled views get the offline shade of green and enabled views the normal green, so the
        // colour tracks the enabled state.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(),
                state ? R.color.primaryGreen : R.color.primaryGreenOffline));
    }

    public static void showHtmlText(TextView view, String content){
        // Parses the content as HTML markup and shows the styled result rather than the raw tags.
        view.setText(Html.fromHtml(content));
    }

    public static void setVisibility(View view, Boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
