package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The SDK's button (the wait room's wait button); a plain AppCompat button.
 */
public class GenericButton extends AppCompatButton {

    public GenericButton(Context context) {
        super(context);
    }

    public GenericButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
