/*
 * A TextView that acts as a picker: tapping it opens a dialog that lists the strings given to
 * setData. The chosen string becomes the view's text and its index is stored as the position. init
 * reads a select icon and an optional start icon from XML attributes, with a grey down arrow as
 * the default select icon, then installs the click listener. handleIcons runs after init and after
 * every setText call. It tints the start icon grey or green by whether the text is empty and
 * always keeps the select icon at the end.
 */
package com.quasatix.dkv.ui.custom_view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.quasatix.dkv.R;

import java.util.ArrayList;

public class CustomSelectTextView extends AppCompatTextView {

    public Drawable icSelect;
    public Drawable icText;
    public Drawable icEmptyText;
    public Drawable icFilledText;
    public String title;
    public Context context;
    public AttributeSet attributeSet;
    /**
     * Items shown in the dialog; the dialog's row index maps straight into this list.
     */
    public ArrayList<String> data;
    /**
     * Index of the last picked item; it reads 0 before any pick or setPosition call.
     */
    public int mPosition = 0;
    /**
     * Starts false, so the dialog opens only after setEnabled(true) has been called.
     */
    public boolean mIsEnabled = false;

    public CustomSelectTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomSelectTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.attributeSet = attributeSet;
        init();
    }

    public CustomSelectTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        this.attributeSet = attributeSet;
        init();
    }

    private void init() {

        this.setPadding(20, 20, 0, 20);
        this.setCompoundDrawablePadding(20);

        this.setBackground(ContextCompat.getDrawable(context, R.drawable.background_edit_text));
        TypedArray typed_array = context.obtainStyledAttributes(attributeSet,R.styleable.CustomSelectTextView);

        if (typed_array != null) {

            this.icSelect =  typed_array.getDrawable(R.styleable.CustomSelectTextView_cstvSelectIcon);
            this.icText =  typed_array.getDrawable(R.styleable.CustomSelectTextView_cstvTextIcon);
            typed_array.recycle();

        }
        if (this.icSelect == null) {

            this.icSelect = ContextCompat.getDrawable(context, R.drawable.icn_arrow_down);
            DrawableCompat.setTint(this.icSelect, ContextCompat.getColor(context, R.color.color_medium_grey));
        }

        this.icSelect.setBounds(0, 0, this.icSelect.getIntrinsicWidth(), this.icSelect.getIntrinsicHeight());

        if (this.icText != null) {

            // Both fields hold the same drawable, so the grey and green tints in handleIcons apply
            // to one shared object.
            this.icEmptyText = this.icText;
            this.icFilledText = this.icText;

            this.icEmptyText.setBounds(0, 0, this.icEmptyText.getIntrinsicWidth(), this.icEmptyText.getIntrinsicHeight());
            this.icFilledText.setBounds(0, 0, this.icFilledText.getIntrinsicWidth(), this.icFilledText.getIntrinsicHeight());
        }

        handleIcons();
        // Shows a dialog listing the data to pick from.
        this.setOnClickListener(v -> {

            // No dialog opens until setData has supplied a list and the view has been enabled.
            if (data != null) {

                if (mIsEnabled) {
                    // The dialog cannot be cancelled and has no buttons, so it closes only through
                    // an item pick.
                    new AlertDialog.Builder(context).setTitle(title)
                            .setCancelable(false)
                            .setAdapter(getAdapter(), (dialog, which) -> {
                                // which is the tapped row, used both to read the text from data
                                // and as the stored position.
                                this.setText(data.get(which));
                                handleIcons();
                                dialog.dismiss();
                                setPosition(which);
                            }).show();
                }
            }
        });
    }

    private void handleIcons() {

        Drawable drawableStart;
        Drawable drawableEnd;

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
        this.setCompoundDrawables(drawableStart, this.getCompoundDrawables()[1], drawableEnd, this.getCompoundDrawables()[3]);
    }

    /**
     * Returns null when no data is set; the click listener calls this only after checking data.
     */
    private ArrayAdapter<String> getAdapter() {

        if (data != null) {

            return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data);
        }
        else {

            return null;
        }
    }

    public void setPosition(int position){
        this.mPosition = position;
    }

    public int getPosition(){
        return this.mPosition;
    }

    public void setData(ArrayList<String> data) {
        this.data  = data;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
    }

    /**
     * Text set here also re-runs handleIcons so the start icon's tint matches the new text.
     */
    public void setText(String text) {

        super.setText(text);
        handleIcons();
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
