/*
 * Applies the same fitting logic as the button to a plain TextView. After each draw, while fit is
 * true, the text size drops 2 px per step until the last line's baseline lies within the padded
 * height or the minimum size is reached.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoResizeTextView extends TextView {
    public final float CNT_MIN_TEXT_SIZE = 12; //Min allowed text size in pixels.
    public static final String TAG = "TextFitTextView";
    public boolean fit = true;
    public float mMinTextSize = CNT_MIN_TEXT_SIZE;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void _shrinkToFit() {
        int viewHeight;
        int cntViewWidth;
        float fltTextSize;

        viewHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        cntViewWidth = getWidth() - getCompoundPaddingLeft() - this.getCompoundPaddingRight();
        // Serves only as a holder, since getLineBounds replaces its contents with the last line's
        // bounds and returns that line's baseline.
        Rect cTextRect = new Rect(0, 0, cntViewWidth, viewHeight);
        // Baseline of the last line
        int lineBaseline = this.getLineBounds(this.getLineCount() - 1, cTextRect);

        fltTextSize = this.getTextSize();

        // A baseline below the padded height means the last line is clipped; for example, a padded
        // height of 100 with a baseline of 118 triggers another step down.
        if (lineBaseline > viewHeight) {
            if (fltTextSize > this.mMinTextSize) {
                // Math.max keeps odd gaps exact, so 13 px with a minimum of 12 becomes 12, not 11.
                // COMPLEX_UNIT_PX stops the pixel value from getTextSize being scaled again.
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(fltTextSize - 2, this.mMinTextSize));
                this._shrinkToFit();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fit) {
            this._shrinkToFit();
        }
    }

    public void setFitTextToBox(Boolean fitText) {
        fit = fitText;
    }

    public void setMinTextSizePX(float minSize) {
        mMinTextSize = minSize;
    }
}
