/*
 * Shows a card in a dialog fragment: a title, a description, an image loaded by Glide from a
 * string source, a close icon and an optional read-more link. Callers use Builder or newInstance,
 * which put the four strings into the fragment arguments. onCreateDialog inflates the layout,
 * binds the views with ButterKnife and only then runs init, which reads those arguments back.
 * Tapping read-more hands the URL to the listener set through addOnClickReadMoreListener and
 * closes the dialog.
 */
package com.quasatix.dkv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasatix.dkv.R;

public class CustomCardDialog extends DialogFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and getStringParam, which reads
     * them; renaming one side alone leaves that field null on screen.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String IMAGE = "image";
    public static final String URL = "url";
    @BindView(R.id.card_title)
    public TextView tvtTitle;
    @BindView(R.id.image_card)
    public ImageView ivCard;
    @BindView(R.id.card_description)
    public TextView tvDescription;
    @BindView(R.id.tvReadMore)
    public TextView tvReadMore;
    @BindView(R.id.iv_right)
    public ImageView ivClose;

    /**
     * Held only on this instance, not in the arguments; while it is null, tapping read-more
     * neither reports the URL nor closes the dialog.
     */
    public OnClickReadMoreListener listener;

    public static CustomCardDialog newInstance(String title, String message, String image, String url) {
        CustomCardDialog dialogFragment = new CustomCardDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(DESCRIPTION, message);
        bundle.putString(IMAGE, image);
        bundle.putString(URL, url);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void addOnClickReadMoreListener(OnClickReadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Returns "" only when the fragment has no arguments at all; with arguments but a missing key,
     * Bundle.getString gives null.
     */
    private String getStringParam(String param) {
        if (getArguments() != null) {
            return getArguments().getString(param);
        }

        return "";
    }

    private void init() {
        tvtTitle.setText(this.getStringParam(TITLE));
        tvDescription.setText(this.getStringParam(DESCRIPTION));
        // The img_card drawable stays shown while Glide loads the image.
        Glide.with(getActivity()).load(this.getStringParam(IMAGE)).placeholder(R.drawable.img_card).into(ivCard);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(v -> dismiss());

        // The link is shown only for a non-empty URL. A null URL counts as empty.
        tvReadMore.setVisibility(TextUtils.isEmpty(this.getStringParam(URL)) ? View.GONE : View.VISIBLE);

        this.setCancelable(true);
    }

    @OnClick(R.id.tvReadMore)
    public void onClicReadMore() {
        if (listener != null) {
            listener.onClickReadMore(this.getStringParam(URL));
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.rv_list_cards, null);
        builder.setView(view);
        // Binding must come before init, since init writes to the bound view fields, which are
        // null until then.
        ButterKnife.bind(this, view);
        init();

        return builder.create();
    }

    public interface OnClickReadMoreListener {
        void onClickReadMore(String url);
    }

    public static class Builder {
        public String title;
        public String description;
        public String image;
        public String url;

        public Builder() {
        }

        public CustomCardDialog build() {
            return CustomCardDialog.newInstance(title, description, image, url);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String message) {
            this.description = message;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setUrl(String url) {
            // A null URL is stored as "", so the dialog built from it hides read-more.
            this.url = (url == null) ? "" : url;
            return this;
        }
    }

}
