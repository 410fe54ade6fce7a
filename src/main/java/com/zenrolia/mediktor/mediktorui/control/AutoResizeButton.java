/*
 * Shrinks a button's text in 2-pixel steps until the baseline of its last line fits inside the
 * area left after compound padding, stopping at a minimum size. The check runs after every draw
 * while fit is true, and setFitTextToBox and setMinTextSizePX change that behaviour. Nothing here
 * enlarges the text again.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

public class AutoResizeButton extends Button {

    public final float CNT_MIN_TEXT_SIZE = 12; //Min allowed text size in pixels.
    public static final String TAG = "TextFitTextView";
    public boolean fit = true;
    public float mMinTextSize = CNT_MIN_TEXT_SIZE;

    public AutoResizeButton(Context context) {
        super(context);
    }

    public AutoResizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void _shrinkToFit() {
        int cntViewHeight;
        int cntViewWidth;
        float fltTextSize;

        cntViewHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        cntViewWidth = getWidth() - getCompoundPaddingLeft() - this.getCompoundPaddingRight();
        // getLineBounds overwrites these values with the last line's bounds and returns that
        // line's baseline, measured from the top of the text area.
        Rect bounds = new Rect(0, 0, cntViewWidth, cntViewHeight);
        // Baseline of the last line
        int lineBaseline = this.getLineBounds(this.getLineCount() - 1, bounds);

        fltTextSize = this.getTextSize();

        if (lineBaseline > cntViewHeight) {
            if (fltTextSize > this.mMinTextSize) {
                // Sizes stay in pixels to match getTextSize. For example, 20 px with a minimum of
                // 12 steps through 18, 16, 14 and 12, and the recursion ends once the size is no
                // longer above the minimum.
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
