/*
 * Shows a message as a Snackbar pinned to the top of the activity's content view, with a custom
 * inflated layout over the default text. getInstance builds a new object on each call from the
 * activity, message, background and parent id, and showMessage does all the work. It picks the
 * duration and background from the message, sets gravity and side margins, hides the built-in
 * text, and adds a view with the message and a close icon. Tapping the text opens the contact form
 * fragment in HomeActivity under the stored parent id.
 */
package com.quasatix.dkv.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;

/**
 * Permite crear un snackbar personalizado para informar al usuario sobre los errores ocurridos
 * al momento de consumir los servicios del API
 */
public class CustomSnackbar {

    /**
     * Not assigned by getInstance. Each getInstance call creates a new object with the given
     * activity, message, background and parent id.
     */
    public static CustomSnackbar ourInstance;
    public Context context;
    public String errorMessage;
    public Drawable backgroundDrawable;
    public View v;
    /**
     * -1 means no specific parent; the text tap then uses the main fragment as parent.
     */
    public int parentId;

    /**
     * Crea la instancia que se usa como objeto Singleton
     */
    public CustomSnackbar(Activity context, View view, String errorMessage, Drawable backgroundDrawable, int parentId) {
        this.context = context;
        // The Snackbar is anchored to the activity's content view.
        this.v = context.findViewById(android.R.id.content);
        this.errorMessage = errorMessage;
        this.backgroundDrawable = backgroundDrawable;
        this.parentId = parentId;
    }

    /**
     * Devuelve una instancia de la clase singleton
     */
    public static synchronized CustomSnackbar getInstance(Activity context, View rootView, String errorMessage, Drawable backgroundDrawable, int parentId) {
        return new CustomSnackbar(context, rootView, errorMessage, backgroundDrawable, parentId);
    }

    /**
     * Crea el snackbar y lo despliega en pantalla mediante un mensaje informativo
     */
    public void showMessage() {
        Snackbar snackbar;
        // Only this exact message, compared ignoring case, gets a 3000 ms duration and the warning
        // background; any other message stays until it is closed.
        if (errorMessage.equalsIgnoreCase("No ha sido posible recuperar la información, por favor intentelo de nuevo.")) {
            snackbar = Snackbar.make(v, errorMessage, 3000);
        } else {
            snackbar = Snackbar.make(v, errorMessage, Snackbar.LENGTH_INDEFINITE);
        }
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();

        ViewGroup.LayoutParams params = layout.getLayoutParams();

        // The layout params type depends on the parent the Snackbar found; both branches set the
        // same top gravity and 10-pixel side margins.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
            layoutParams.gravity = Gravity.TOP;
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
            layoutParams.gravity = Gravity.TOP;
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
        }
        layout.setLayoutParams(params);
        Drawable drawable = errorMessage.equalsIgnoreCase("No ha sido posible recuperar la información, por favor intentelo de nuevo.") ?
                ContextCompat.getDrawable(layout.getContext(), R.drawable.toast_background_warning)
                : backgroundDrawable;
        layout.setBackground(drawable);

        TextView textViewB = layout.findViewById(R.id.snackbar_text);
        // INVISIBLE keeps the built-in text's space in the layout while the custom view shows the
        // message.
        textViewB.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(this.v.getContext()).inflate(R.layout.custom_snackbar_view, null);
        TextView textViewTop = (TextView) snackView.findViewById(R.id.tv_text);
        ImageView imageViewClose = (ImageView) snackView.findViewById(R.id.ic_close);

        if (errorMessage != null && !errorMessage.isEmpty()) {
            textViewTop.setText(errorMessage);
        }
        // The activity behind the content view must be a HomeActivity, or this cast fails when the
        // text is tapped.
        textViewTop.setOnClickListener(view -> {
            if (parentId != -1) {
                ((HomeActivity) v.getContext()).changeFragmentWithDifferentParent(ChildGenerator.FRAGMENT_CONTACTFORM, parentId, true, R.anim.right_to_left_in, R.anim.right_to_left_out);
            } else {
                ((HomeActivity) v.getContext()).changeFragmentWithDifferentParent(ChildGenerator.FRAGMENT_CONTACTFORM, ChildGenerator.FRAGMENT_MAIN, true, R.anim.right_to_left_in, R.anim.right_to_left_out);
            }

        });
        imageViewClose.setOnClickListener(view -> snackbar.dismiss());
        // Index 0 places the custom view first among the Snackbar layout's children.
        layout.addView(snackView, 0);
        if (!snackbar.isShownOrQueued()) {
            snackbar.show();
        }
    }

}
