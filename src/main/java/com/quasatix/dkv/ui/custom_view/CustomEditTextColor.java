package com.quasatix.dkv.ui.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.quasatix.dkv.R;

import java.util.ArrayList;

/**
 * Edit text with an optional start icon and an arrow that always sits at the end. T is the item
 * type held in data.
 */
public class CustomEditTextColor<T> extends AppCompatEditText {

    public Drawable icImage;
    public Drawable icSelect;
    public Drawable icEmptyText;
    public Drawable icFilledText;
    public String title;
    public Context context;
    public AttributeSet attributeSet;
    public ArrayList<T> data;
    /**
     * Starts at 0 whether or not any data was set.
     */
    public int mPosition = 0;

    public CustomEditTextColor(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomEditTextColor(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.attributeSet = attributeSet;
        init();
    }

    public CustomEditTextColor(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        this.attributeSet = attributeSet;
        init();
    }

    private void init() {

        this.setPadding(20, 20, 0, 20);
        this.setCompoundDrawablePadding(20);

        this.setBackground(ContextCompat.getDrawable(context, R.drawable.background_edit_text));
        // Index 1 is the end arrow and index 0 is the start icon, read from the
        // CustomTextViewColorChange styleable.
        TypedArray typed_array = context.obtainStyledAttributes(attributeSet,R.styleable.CustomTextViewColorChange);

        if (typed_array != null) {

            this.icSelect =  typed_array.getDrawable(R.styleable.CustomTextViewColorChange_ctvccSelect);
            this.icImage =  typed_array.getDrawable(R.styleable.CustomTextViewColorChange_ctvccIcon);
            typed_array.recycle();

        }
        // Only the fallback arrow is tinted grey. An arrow given as an attribute keeps its own
        // colours.
        if (this.icSelect == null) {

            this.icSelect = ContextCompat.getDrawable(context, R.drawable.icn_arrow_down);
            DrawableCompat.setTint(this.icSelect, ContextCompat.getColor(context, R.color.color_medium_grey));
        }

        // Bounds must be set here because setCompoundDrawables uses each drawable's bounds as they
        // are.
        this.icSelect.setBounds(0, 0, this.icSelect.getIntrinsicWidth(), this.icSelect.getIntrinsicHeight());

        if (this.icImage != null) {

            // Both fields share one Drawable, so the last tint applied is the one shown.
            this.icEmptyText = this.icImage;
            this.icFilledText = this.icImage;

            this.icEmptyText.setBounds(0, 0, this.icEmptyText.getIntrinsicWidth(), this.icEmptyText.getIntrinsicHeight());
            this.icFilledText.setBounds(0, 0, this.icFilledText.getIntrinsicWidth(), this.icFilledText.getIntrinsicHeight());
        }

        handleIcons();
        this.setOnClickListener(v -> {

        });

        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                handleIcons();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    private void handleIcons() {

        Drawable drawableStart;
        Drawable drawableEnd;

        // The end drawable is the arrow in both branches. Only the start icon's tint changes: grey
        // when empty, green otherwise.
        if (getText().toString().equals("")) {

            if (icEmptyText != null) {
                DrawableCompat.setTint(icEmptyText, ContextCompat.getColor(context, R.color.color_medium_grey));
            }
            drawableStart = icEmptyText;
            drawableEnd = icSelect;
        } else {

            if (icFilledText != null) {
                DrawableCompat.setTint(icFilledText, ContextCompat.getColor(context, R.color.primaryGreen));
            }
            drawableStart = icFilledText;
            drawableEnd = icSelect;
        }
        // The top and bottom compound drawables are passed through unchanged.
        this.setCompoundDrawables(drawableStart, this.getCompoundDrawables()[1], drawableEnd, this.getCompoundDrawables()[3]);
    }

    private ArrayAdapter<T> getAdapter() {

        if (data != null) {

            return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data);
        }
        else {

            return null;
        }
    }

    private void setPosition(int position){
        this.mPosition = position;
    }

    public int getPosition(){
        return this.mPosition;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }

    /**
     * This overloads setText(CharSequence) rather than overriding it. The superclass constructor
     * therefore never reaches it before context is assigned. It also refreshes the icons directly.
     */
    public void setText(String text) {

        super.setText(text);
        handleIcons();
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
