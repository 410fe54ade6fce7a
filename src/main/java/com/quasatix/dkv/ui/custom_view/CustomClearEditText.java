/*
 * An EditText that shows an optional start icon and, while it holds text, an end close icon that
 * empties the field when tapped. setupIcons reads both drawables from XML attributes and falls
 * back to a grey default close icon. It then sizes the icons and installs a touch listener and a
 * text watcher. Those two listeners and the initial setup all go through
 * handleClearButtonAndIcons, which picks the compound drawables by whether the text is empty.
 */
package com.quasatix.dkv.ui.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.quasatix.dkv.R;

public class CustomClearEditText extends AppCompatEditText {

    public Drawable icCloseButton;
    public Drawable icText;
    public Drawable icEmptyText;
    public Drawable icFilledText;
    public Context context;
    public AttributeSet attributeSet;

    public CustomClearEditText(Context context) {
        super(context);
        this.context = context;
        setupIcons();
    }

    public CustomClearEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.attributeSet = attributeSet;
        setupIcons();
    }

    public CustomClearEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        this.attributeSet = attributeSet;
        setupIcons();
    }

    private void setupIcons() {

        this.setPadding(20, 20, 0, 20);
        this.setCompoundDrawablePadding(20);

        this.setBackground(ContextCompat.getDrawable(context, R.drawable.background_edit_text));
        TypedArray typed_array = context.obtainStyledAttributes(attributeSet,R.styleable.CustomClearEditText);

        if (typed_array != null) {

            this.icCloseButton =  typed_array.getDrawable(R.styleable.CustomClearEditText_ccetCloseIcon);
            icText = typed_array.getDrawable(R.styleable.CustomClearEditText_ccetTextIcon);
            typed_array.recycle();
        }
        if (this.icCloseButton == null) {

            this.icCloseButton = ContextCompat.getDrawable(context, R.drawable.icn_close_small);
            DrawableCompat.setTint(this.icCloseButton, ContextCompat.getColor(context, R.color.color_medium_grey));
        }

        // setCompoundDrawables uses each drawable's bounds as given, so every icon passed to it is
        // sized to its intrinsic size first.
        icCloseButton.setBounds(0, 0, icCloseButton.getIntrinsicWidth(), icCloseButton.getIntrinsicHeight());
        if (icText != null) {

            // icEmptyText and icFilledText point to the same drawable, so each tint in
            // handleClearButtonAndIcons recolors that one object.
            this.icEmptyText = icText;
            this.icFilledText = icText;
            icEmptyText.setBounds(0, 0, icEmptyText.getIntrinsicWidth(), icEmptyText.getIntrinsicHeight());
            icFilledText.setBounds(0, 0, icFilledText.getIntrinsicWidth(), icFilledText.getIntrinsicHeight());
        }

        handleClearButtonAndIcons();

        // Clears the text when the close icon at the end is tapped.
        this.setOnTouchListener((v, event) -> {
            // Index 2 is the end drawable, which handleClearButtonAndIcons sets only while there
            // is text, so taps on an empty field are ignored here.
            if (getCompoundDrawables()[2] == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // Hit test for the close icon: with a width of 500, end padding 0 and a 48-pixel icon,
            // a release at any x greater than 452 clears the text.
            if (event.getX() > getWidth() - getPaddingEnd() - icCloseButton.getIntrinsicWidth()) {

                setText("");
                handleClearButtonAndIcons();
            }
            // Returning false leaves the event unconsumed, so the EditText still processes the
            // touch itself.
            return false;
        });
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit, so the close icon and the start tint follow whether the
                // field is empty.
                handleClearButtonAndIcons();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    private void handleClearButtonAndIcons() {

        Drawable drawableStart;
        Drawable drawableEnd;

        if (getText().toString().equals("")) {

            if (icEmptyText != null) {
                DrawableCompat.setTint(icEmptyText, ContextCompat.getColor(context, R.color.color_medium_grey));
            }
            drawableStart = icEmptyText;
            drawableEnd = null;
        }
        else {

            if (icFilledText != null) {
                DrawableCompat.setTint(icFilledText, ContextCompat.getColor(context, R.color.primaryGreen));
            }
            drawableStart = icFilledText;
            drawableEnd = icCloseButton;
        }
        // Top and bottom drawables, at indices 1 and 3, are passed back unchanged so only the
        // start and end slots are replaced.
        this.setCompoundDrawables(drawableStart, this.getCompoundDrawables()[1], drawableEnd, this.getCompoundDrawables()[3]);
    }
}
