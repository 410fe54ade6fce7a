/*
 * Draws a grey full ring and, over it, a coloured arc of progress / max × 360 degrees. The setters
 * store the value without clamping and call invalidate, so the next draw uses it.
 */
package com.quasatix.dkv.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to max (the health index of
 * the home screen).
 */
public class CircleProgressBar extends View {

    public int max = 100;
    public int progress = 0;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.LTGRAY);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setColor(Color.rgb(0x00, 0x96, 0x88));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side: a 200 by 300 view gets a 20 px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        backgroundPaint.setStrokeWidth(stroke);
        foregroundPaint.setStrokeWidth(stroke);
        // Inset by one stroke on each side. A 200 by 300 view gives an oval from (20, 20) to (180,
        // 280), not a circle.
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawOval(rect, backgroundPaint);
        // Progress 25 of max 100 gives 90 degrees. A max of 0 or less gives a zero sweep, and
        // progress above max sweeps past a full turn.
        float sweep = max <= 0 ? 0 : 360f * progress / max;
        // -90 degrees is the top, and a positive sweep runs clockwise.
        canvas.drawArc(rect, -90, sweep, false, foregroundPaint);
    }
}
