/*
 * A row made of an optional icon, an optional label and a SwitchCompat, inflated into a
 * RelativeLayout and configured from the cswIcon and cswText XML attributes. init colors the
 * switch thumb and track through Utils and hides the icon or label whose attribute is missing. It
 * also installs switchListener, which calls refresh on every toggle. refresh colors the label and
 * icon grey while unchecked, and darker grey and green while checked. setIsChecked and setIsEnable
 * call refresh directly.
 */
package com.quasatix.dkv.ui.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.quasatix.dkv.R;
import com.quasatix.dkv.general.utils.Utils;

public class CustomSwitch extends RelativeLayout {

    public ImageView mIcon;
    public SwitchCompat mSwitch;
    public TextView mText;
    /**
     * Kept in a field so setIsChecked can detach it and reattach the same instance.
     */
    public CompoundButton.OnCheckedChangeListener switchListener;

    public Drawable mDrawableIcon;
    /**
     * String resource id of the label, or -1 when cswText is absent.
     */
    public int mDrawableText;

    public CustomSwitch(Context context) {
        super(context);
        init(null);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        inflate(getContext(), R.layout.custom_switch, this);

        mIcon = findViewById(R.id.customSwitchIcon);
        mText = findViewById(R.id.customSwitchText);
        mSwitch = findViewById(R.id.customSwitchComponent);
        mSwitch.setThumbTintList(Utils.createWhiteColorStateList(getContext()));
        mSwitch.setTrackTintList(Utils.createToggleColorStateList(getContext()));

        TypedArray typed_array = getContext().obtainStyledAttributes(attrs,R.styleable.CustomSwitch);

        if (typed_array != null) {

            mDrawableIcon = typed_array.getDrawable(R.styleable.CustomSwitch_cswIcon);
            // -1 is the default so both the label hiding below and refresh can tell that the label
            // is missing.
            mDrawableText = typed_array.getResourceId(R.styleable.CustomSwitch_cswText, -1);
            typed_array.recycle();
        }

        if (mDrawableIcon == null) {

            mIcon.setVisibility(GONE);
        } else {

            DrawableCompat.setTint(mDrawableIcon, ContextCompat.getColor(getContext(), R.color.color_medium_grey));
            mDrawableIcon.setBounds(0, 0, mDrawableIcon.getIntrinsicWidth(), mDrawableIcon.getIntrinsicHeight());
            // Bounds and image are set here once; refresh repeats both after each retint.
            mIcon.setImageDrawable(mDrawableIcon);
        }

        if (mDrawableText == -1) {
            mText.setVisibility(GONE);
        } else {
            mText.setText(getContext().getString(mDrawableText));
        }
        refresh();

        switchListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                refresh();

            }
        };
        mSwitch.setOnCheckedChangeListener(switchListener);

    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setIsChecked(boolean isChecked) {
        // The listener is detached while the state is set, so a programmatic change does not go
        // through switchListener; refresh is called directly before the listener is reattached.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(isChecked);
        refresh();
        mSwitch.setOnCheckedChangeListener(switchListener);
    }

    public void setIsEnable(boolean isEnable) {
        // Both clickable and enabled are set; refresh colors only by checked state, so a disabled
        // switch keeps the colors of its checked state.
        mSwitch.setClickable(isEnable);
        mSwitch.setEnabled(isEnable);
        refresh();
    }

    // Private methods.
    // -------------------------------------------------

    private void refresh() {

         // The label color is set before the icon check, so a switch without an icon still
         // recolors its label before returning early.
         if (!mSwitch.isChecked()) {

             // isChecked = false

             if (mDrawableText != -1) {
                 mText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_medium_grey));
             }

             if (mDrawableIcon == null) {
                 return;
             }
             DrawableCompat.setTint(mDrawableIcon, ContextCompat.getColor(getContext(), R.color.color_medium_grey));
         }
         else {

             // isChecked = true.

             if (mDrawableText != -1) {
                 mText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_darker_grey));
             }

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
