/*
 * Draws an optional bitmap stretched across the whole canvas, and draws nothing when no bitmap is
 * set. The bitmap comes through setBackgroundBitmap, and a change shows only on the next draw
 * because the setter does not request one.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {

    public Bitmap backgroundBitmap;
    public Bitmap bmp;


    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(Bitmap bmp) {
        backgroundBitmap = bmp;
    }

    public BackgroundView(Context context) {
        super(context);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // When the aspect ratios differ, the image is distorted rather than cropped; for example,
        // a 100x50 bitmap on a 300x300 canvas is scaled 3x horizontally and 6x vertically.
        if(backgroundBitmap != null){
            Paint paint = new Paint();
            // Stretches the whole bitmap over the whole canvas.
            canvas.drawBitmap(backgroundBitmap,
                    new Rect(0,0,backgroundBitmap.getWidth(),backgroundBitmap.getHeight()),
                    new Rect(0,0, canvas.getWidth(),canvas.getHeight()), paint);
        }
 }
}
