/*
 * Wraps an AutoCompleteTextView and an optional start icon in a RelativeLayout, and reads the icon
 * and hint from XML attributes. init inflates the layout and applies those attributes. It then
 * wires an item-click listener and a focus listener that update the selection fields and report to
 * the OnItemSelectedListener. refresh is the shared step: when the field is empty it restores the
 * hint and tints the icon grey, otherwise it tints the icon green. refresh runs after init, a
 * pick, a focus change and setText, but not on plain typing.
 */
package com.quasatix.dkv.ui.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.quasatix.dkv.R;

public class CustomAutoCompleteTextView extends RelativeLayout {

    /**
     * Callbacks fired from init's listeners: onClearSelection when the field gains focus and is
     * emptied, and onItemSelected after a suggestion is picked.
     */
    public interface OnItemSelectedListener {
        void onClearSelection();
        void onItemSelected();
    }

    public ImageView mIcon;
    public AutoCompleteTextView mAutoCompleteTextView;

    public Drawable mDrawableIcon;
    /**
     * String resource id of the hint, or -1 when the cactvHint attribute is absent.
     */
    public int mDrawableText;
    /**
     * Set only by the item-click listener, together with mSelectedText; both keep their last
     * values when focus later empties the field.
     */
    public int mSelectedPosition;
    public String mSelectedText;

    public OnItemSelectedListener listener;

    public CustomAutoCompleteTextView(Context context) {
        super(context);
        init(null);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        inflate(getContext(), R.layout.custom_autocomplete_textview, this);

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_edit_text));

        mIcon = findViewById(R.id.customAutocompleteTextViewIcon);
        mAutoCompleteTextView = findViewById(R.id.customAutocompleteTextView);

        TypedArray typed_array = getContext().obtainStyledAttributes(attrs,R.styleable.CustomAutoCompleteTextView);
        if (typed_array != null) {

            mDrawableIcon = typed_array.getDrawable(R.styleable.CustomAutoCompleteTextView_cactvIcon);
            mDrawableText = typed_array.getResourceId(R.styleable.CustomAutoCompleteTextView_cactvHint, -1);
            typed_array.recycle();
        }

        if (mDrawableIcon == null) {

            mIcon.setVisibility(GONE);
        }
        else {

            // mutate gives this view its own drawable state, so the tints set here and in refresh
            // do not recolor other users of the same icon resource.
            mDrawableIcon = mDrawableIcon.mutate();
            DrawableCompat.setTint(mDrawableIcon, ContextCompat.getColor(getContext(), R.color.color_medium_grey));
            mDrawableIcon.setBounds(0, 0, mDrawableIcon.getIntrinsicWidth(), mDrawableIcon.getIntrinsicHeight());
            mIcon.setImageDrawable(mDrawableIcon);
        }

        if (mDrawableText == -1) {
            mAutoCompleteTextView.setHint("");
        }
        else {
            mAutoCompleteTextView.setHint(getContext().getString(mDrawableText));
        }
        refresh();
        mAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {

            // The field text is read after the suggestion has been put into it, so mSelectedText
            // holds the picked entry.
            mSelectedPosition = position;
            mSelectedText = mAutoCompleteTextView.getText().toString();
            refresh();
            // listener is called without a null check, so setOnItemSelectedListener must run
            // before the user can pick a suggestion or focus the field.
            listener.onItemSelected();

        });
        mAutoCompleteTextView.setOnFocusChangeListener((v, hasFocus) -> {

            // Gaining focus always empties the field, so each new search starts blank and the
            // owner is told the previous choice is gone.
            if (hasFocus) {

                mAutoCompleteTextView.setText("");
                listener.onClearSelection();

            }
            refresh();
        });
    }

    @Override
    public void clearFocus() {
        mAutoCompleteTextView.clearFocus();
    }

    public String getText() {
        return mAutoCompleteTextView.getText().toString();
    }

    public void setAdapter(ArrayAdapterAutocomplete adapterAutocomplete) {

        // A threshold of 1 shows suggestions as soon as one character has been typed.
        mAutoCompleteTextView.setThreshold(1);
        mAutoCompleteTextView.setAdapter(adapterAutocomplete);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {

        this.listener = listener;
    }

    public void setText(String text) {

        mAutoCompleteTextView.setText(text);
        refresh();
    }

    // Private methods.
    // -------------------------------------------------

    private void refresh() {

        // An empty field gets its hint back and a grey icon, and a filled field gets a green icon;
        // without an icon only the hint step applies, hence the early returns.
        if (mAutoCompleteTextView.getText().toString().equalsIgnoreCase("")) {

            if (mDrawableText != -1) {
                mAutoCompleteTextView.setHint(getContext().getString(mDrawableText));
            }

            if (mDrawableIcon == null) {
                return;
            }
            DrawableCompat.setTint(mDrawableIcon, ContextCompat.getColor(getContext(), R.color.color_medium_grey));
        }
        else {

            if (mDrawableIcon == null) {
                return;
            }
            DrawableCompat.setTint(mDrawableIcon, ContextCompat.getColor(getContext(), R.color.primaryGreen));
        }

        // Bounds and setImageDrawable are applied again so the ImageView shows the retinted
        // drawable.
        mDrawableIcon.setBounds(0, 0, mDrawableIcon.getIntrinsicWidth(), mDrawableIcon.getIntrinsicHeight());
        mIcon.setImageDrawable(mDrawableIcon);
    }

}
