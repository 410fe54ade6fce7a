/*
 * Builds a configurable alert dialog fragment with a title, a message, an optional icon and tint,
 * and a positive and a negative button. Builder collects text, visibilities, the cancelable flag
 * and listeners; build passes the plain values through newInstance into the arguments bundle and
 * sets the listeners directly on the instance. onCreateDialog inflates dialog_custom, binds the
 * views, and then init reads every argument back to set text, visibility, icon and cancelability.
 * Button taps are forwarded to the stored DialogInterface listeners with the shown Dialog and the
 * matching BUTTON_POSITIVE or BUTTON_NEGATIVE code.
 */
package com.quasatix.dkv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ml.comunication.Comunicator;
import com.ml.comunication.Message;
import com.quasatix.dkv.R;

public class CustomDialog extends DialogFragment implements Comunicator, DialogInterface {

    /**
     * Argument keys; each must match between newInstance and the getters used in init.
     */
    public static final String MESSAGE = "message";
    public static final String POSITIVE_BUTTON_TEXT = "positiveButtonText";
    public static final String NEGATIVE_BUTTON_TEXT = "negativeButtonText";
    public static final String IS_CANCELABLE = "isCancelable";
    public static final String ICON_RES_ID = "resId";
    public static final String BUTTON_VISIBILITY = "buttonVisibility";
    public static final String DIALOG_ICON_TINT = "dialogicontint";
    public static final String TITLE_VISIBILITY = "title_visibility";
    public static final String TITLE = "title";

    @BindView(R.id.tv_message)
    public TextView mTvDialogMessage;
    @BindView(R.id.tv_title)
    public TextView mTvDialogTitle;

    @BindView(R.id.btn_positive_button)
    public Button mButtonPositive;
    @BindView(R.id.btn_negative_button)
    public Button mButtonNegative;

    @BindView(R.id.iv_icon)
    public ImageView mIconDialog;

    /**
     * Set by Builder.build only when a listener was given; the click handlers skip a null
     * listener, so the button then does nothing.
     */
    public DialogInterface.OnClickListener mPositiveButtonListener;

    public DialogInterface.OnClickListener mNegativeButtonListener;

    /**
     * False when there are no arguments or no such key.
     */
    private boolean getBooleanParam(String param) {
        return getArguments() != null && getArguments().getBoolean(param);
    }

    /**
     * Falls back to the alert icon only when there are no arguments; a missing key still yields 0,
     * which init treats as no icon.
     */
    private int getDrawableParam(String param) {
        if (getArguments() != null) {
            return getArguments().getInt(param);
        }

        return R.drawable.icn_popup_alert;
    }

    /**
     * Gives -1 only when there are no arguments; a missing key yields 0.
     */
    private int getIntParam(String param) {
        if (getArguments() != null) {
            return getArguments().getInt(param);
        }
        return -1;
    }

    private String getStringParam(String param) {
        if (getArguments() != null) {
            return getArguments().getString(param);
        }

        return "";
    }

    private void init() {
        mTvDialogMessage.setText(this.getStringParam(MESSAGE));
        mTvDialogTitle.setText(this.getStringParam(TITLE));
        // The stored int goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE; Builder gives GONE unless setTitle was called.
        mTvDialogTitle.setVisibility(this.getIntParam(TITLE_VISIBILITY));
        // The positive button is shown only for non-null, non-empty text; its visibility has no
        // argument of its own.
        if (this.getStringParam(POSITIVE_BUTTON_TEXT) != null && !this.getStringParam(POSITIVE_BUTTON_TEXT).isEmpty()) {
            mButtonPositive.setText(this.getStringParam(POSITIVE_BUTTON_TEXT));
            mButtonPositive.setVisibility(View.VISIBLE);
        } else {
            mButtonPositive.setVisibility(View.GONE);
        }
        mButtonNegative.setText(this.getStringParam(NEGATIVE_BUTTON_TEXT));
        // Builder keeps the negative button INVISIBLE, still taking space, until setNegativeButton
        // switches it to VISIBLE.
        mButtonNegative.setVisibility(getIntParam(BUTTON_VISIBILITY));
        // Icon id 0, Builder's default, hides the icon; any other id is loaded as a drawable
        // resource.
        if (this.getDrawableParam(ICON_RES_ID) == 0) {
            mIconDialog.setVisibility(View.GONE);
        } else {
            mIconDialog.setImageResource(this.getDrawableParam(ICON_RES_ID));
        }
        // -1 means no tint; any other int is applied as a color filter, e.g. setTint(Color.RED)
        // tints the icon red.
        if (this.getIntParam(DIALOG_ICON_TINT) != -1) {
            mIconDialog.setColorFilter(this.getIntParam(DIALOG_ICON_TINT));

        }
        // Builder's default is true; with no arguments at all this becomes false.
        this.setCancelable(this.getBooleanParam(IS_CANCELABLE));


    }

    public static CustomDialog newInstance(String title, String message, String positivetext, String negativetext, boolean isCanceable, int icon, int visibilityNegativeButton, int visibilityTitle, int tint) {
        CustomDialog dialogFragment = new CustomDialog();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        bundle.putString(TITLE, title);
        bundle.putString(POSITIVE_BUTTON_TEXT, positivetext);
        bundle.putString(NEGATIVE_BUTTON_TEXT, negativetext);
        bundle.putBoolean(IS_CANCELABLE, isCanceable);
        bundle.putInt(ICON_RES_ID, icon);
        bundle.putInt(BUTTON_VISIBILITY, visibilityNegativeButton);
        bundle.putInt(TITLE_VISIBILITY, visibilityTitle);
        bundle.putInt(DIALOG_ICON_TINT, tint);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Reveals the negative button before notifying the listener, and only when a positive listener
     * is set.
     */
    @OnClick(R.id.btn_positive_button)
    public void onPositiveButtonClick() {
        if (mPositiveButtonListener != null) {
            mButtonNegative.setVisibility(View.VISIBLE);
            // The dialog is not dismissed here; the listener must close it if needed.
            mPositiveButtonListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
    }

    @OnClick(R.id.btn_negative_button)
    public void onNegativeButtonClick() {
        if (mNegativeButtonListener != null) {
            mNegativeButtonListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * ButterKnife.bind must precede init, which uses the bound views.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_custom, null);
        builder.setView(view);
        ButterKnife.bind(this, view);
        init();

        return builder.create();
    }

    /**
     * The Comunicator callbacks have no behavior: messages are ignored, and isBlocked always
     * reports false.
     */
    @Override
    public void receiveMessage(Message message) {

    }

    /**
     * Empty, so calling cancel() on this object leaves the dialog shown; dismiss() is what closes
     * it.
     */
    @Override
    public void cancel() {
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    public void setmPositiveButtonListener(DialogInterface.OnClickListener mPositiveButtonListener) {
        this.mPositiveButtonListener = mPositiveButtonListener;
    }

    public void setmNegativeButtonListener(DialogInterface.OnClickListener mNegativeButtonListener) {
        this.mNegativeButtonListener = mNegativeButtonListener;
    }

    /**
     * Holds values until build; defaults give a cancelable dialog with a hidden title, an
     * INVISIBLE negative button, no icon (0) and no tint (-1).
     */
    public static class Builder {
        public String messageText;
        public String positiveButtonText;
        public String negativeButtonText;
        public boolean isCancelable = true;
        public int resId;
        public DialogInterface.OnClickListener positiveButtonListener;
        public DialogInterface.OnClickListener negativeButtonListener;
        public int colorId = -1;
        public int visibility = View.INVISIBLE;
        public int titleVisibility = View.GONE;
        public String title;

        public Builder() {
        }

        /**
         * Listeners are set after newInstance because they go on the instance, not into the
         * bundle.
         */
        public CustomDialog build() {
            CustomDialog dialog = CustomDialog.newInstance(title, messageText, positiveButtonText, negativeButtonText, isCancelable, resId, visibility, titleVisibility, colorId);
            if (positiveButtonListener != null) {
                dialog.setmPositiveButtonListener(positiveButtonListener);
            }
            if (negativeButtonListener != null) {
                dialog.setmNegativeButtonListener(negativeButtonListener);
            }
            return dialog;
        }

        /**
         * Setting a title also makes it visible; without this call it stays GONE.
         */
        public Builder setTitle(String title) {
            this.title = title;
            this.titleVisibility = View.VISIBLE;
            return this;
        }

        public Builder setMessage(String message) {
            this.messageText = message;
            return this;
        }

        /**
         * Empty or null text hides the positive button even when a listener is given.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener click) {
            this.positiveButtonText = text;
            this.positiveButtonListener = click;
            return this;
        }


        public Builder setNegativeButton(String text, DialogInterface.OnClickListener click) {
            this.negativeButtonText = text;
            this.negativeButtonListener = click;
            this.visibility = View.VISIBLE;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
            return this;
        }

        public Builder setIcon(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setTint(int tint) {
            this.colorId = tint;
            return this;
        }

    }
}
