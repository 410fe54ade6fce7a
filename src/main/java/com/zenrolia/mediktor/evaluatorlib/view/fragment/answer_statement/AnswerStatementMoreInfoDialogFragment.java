/*
 * Manages two full-screen dialogs that show a statement's first image enlarged. The single-image
 * dialog is for the session's next statement. The multi-image dialog, for a given statement, also
 * has yes, no and unknown buttons. init must run first, through newInstance, to inflate both
 * layouts, wire the listeners and create the dialogs. openPopup stores the session and shows the
 * single-image dialog. A tap on the background, the text or a hide button dismisses both dialogs,
 * while an answer button writes the response into currentStatementResponse, broadcasts it with the
 * session id and closes the popup. The bigImageLoaded flag is shared by both dialogs and blocks
 * reloading until clearImageBig resets it.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.messages.AnswerStatementForSession;
import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.utils.CombinedImageLoaderListener;

public class AnswerStatementMoreInfoDialogFragment {
    //Ventana
    public Fragment fragment;
    public LinearLayout flImageViewContainer;
    public Dialog dlImageContainer;
    public Button btHideBigImage;
    public ImageView ivImagenBig;
    public ProgressBar pbImagenBig;
    public TextView textViewBig;
    public TextView textViewBigCopyright;
    /**
     * Set by openPopup and cleared by closePopup. answerStatementWithResponse and the no-argument
     * mostrarImagenBig dereference it, so they need a popup to be open.
     */
    public SessionVO currentSession = null;
    /**
     * Never assigned in this class; the caller must set it before any answer button is tapped.
     */
    public StatementResponseVO currentStatementResponse;
    /**
     * Shared by both dialogs: once either overload starts a load, neither loads again until
     * clearImageBig sets this back to false.
     */
    public boolean bigImageLoaded = false;

    //por si el statement es multi-imagen
    public LinearLayout flMultiImageViewContainer;
    public Dialog dlMultiImageContainer;
    public LinearLayout lyMultiBackground;
    public Button btHideBigMultiImage;
    public ImageView ivMultiImagenBig;
    public ProgressBar pbMultiImagenBig;
    public TextView textMultiViewBig;
    public ImageView ivMultiCheck;
    public TextView textMultiSelectBig;
    public Button popupBtSi;
    public Button popupBtNo;
    public Button popupBtUnk;

    public static AnswerStatementMoreInfoDialogFragment newInstance(LayoutInflater inflater, ViewGroup container, Fragment fragment) {
        AnswerStatementMoreInfoDialogFragment nav = new AnswerStatementMoreInfoDialogFragment();
        nav.init(inflater, container, fragment);
        return nav;
    }


    public void clearImageBig(String copyright) {
        Glide.clear(ivImagenBig);
        bigImageLoaded = false;
        ivImagenBig.setImageDrawable(null);
        if (copyright != null) {
            textViewBigCopyright.setText(copyright);
            textViewBigCopyright.setVisibility(View.VISIBLE);
        } else {
            textViewBigCopyright.setText("");
            textViewBigCopyright.setVisibility(View.GONE);
        }
    }

    public void openPopup(SessionVO sessionVO) {

        // A popup that is already open is closed first, which dismisses both dialogs before the
        // session is replaced.
        if (currentSession != null)
            closePopup();

        this.currentSession = sessionVO;

        mostrarImagenBig();
    }

    public void closePopup() {

        currentSession = null;

        esconderImagenBig();
    }

    /**
     * Needs the fragment attached, because both dialogs are built from fragment.getActivity().
     * Both layouts use the same view ids, so each lookup is made inside its own container.
     */
    public void init(LayoutInflater inflater, ViewGroup container, Fragment fragment) {
        this.fragment = fragment;
        //Layout de imagen
        flImageViewContainer = (LinearLayout) inflater
                .inflate(R.layout.layout_statement_image_container, container, false);

        btHideBigImage = (Button) flImageViewContainer.findViewById(R.id.btHideBigImage);
        ivImagenBig = (ImageView) flImageViewContainer.findViewById(R.id.imageViewBig);
        pbImagenBig = (ProgressBar) flImageViewContainer.findViewById(R.id.pbImagenBig);
        textViewBig = (TextView) flImageViewContainer.findViewById(R.id.textViewBig);
        textViewBigCopyright = (TextView) flImageViewContainer.findViewById(R.id.textViewBigCopyright);

        //Layout multiimagen
        flMultiImageViewContainer = (LinearLayout) inflater
                .inflate(R.layout.layout_statement_multi_image_container, container, false);

        btHideBigMultiImage = (Button) flMultiImageViewContainer.findViewById(R.id.btHideBigImage);
        ivMultiImagenBig = (ImageView) flMultiImageViewContainer.findViewById(R.id.imageViewBig);
        pbMultiImagenBig = (ProgressBar) flMultiImageViewContainer.findViewById(R.id.pbImagenBig);
        textMultiViewBig = (TextView) flMultiImageViewContainer.findViewById(R.id.textViewBig);
        textMultiSelectBig = (TextView) flMultiImageViewContainer.findViewById(R.id.textSelect);
        ivMultiCheck = (ImageView) flMultiImageViewContainer.findViewById(R.id.iv_check);

        lyMultiBackground = (LinearLayout) flMultiImageViewContainer.findViewById(R.id.linearLayoutMulti);

        popupBtSi = (Button) flMultiImageViewContainer.findViewById(R.id.btnPopupYes);
        popupBtNo = (Button) flMultiImageViewContainer.findViewById(R.id.btnPopupNo);
        popupBtUnk = (Button) flMultiImageViewContainer.findViewById(R.id.btnPopupUNK);


        //Escuchamos eventos
        flImageViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esconderImagenBig();
            }
        });

        textViewBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esconderImagenBig();
            }
        });

        btHideBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esconderImagenBig();
            }
        });

        flMultiImageViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esconderImagenBig();
            }
        });

        textMultiViewBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esconderImagenBig();
            }
        });

        btHideBigMultiImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esconderImagenBig();
            }
        });
        // Tapping the select text answers YES, the same as the yes button.
        textMultiSelectBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerStatementWithResponse(StatementResponseEnum.YES);
            }
        });

        popupBtSi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerStatementWithResponse(StatementResponseEnum.YES);
            }
        });

        popupBtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerStatementWithResponse(StatementResponseEnum.NO);
            }
        });

        popupBtUnk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerStatementWithResponse(StatementResponseEnum.UNK);
            }
        });

        dlImageContainer = new Dialog(fragment.getActivity(), R.style.ThemeTransparent);
        dlImageContainer.setContentView(flImageViewContainer);
        // Gives both dialogs the platform's standard dialog window animation.
        dlImageContainer.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        dlMultiImageContainer = new Dialog(fragment.getActivity(), R.style.ThemeTransparent);
        dlMultiImageContainer.setContentView(flMultiImageViewContainer);
        dlMultiImageContainer.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

    }

    public void mostrarImagenBig() {

        // With no next statement, nothing is shown. A null image list is skipped here,
        // as in the overload below.
        if (currentSession.getNextStatement() == null) {return;}

            if (
                    currentSession.getNextStatement() != null
                    && currentSession.getNextStatement().getImages() != null
                    && !currentSession.getNextStatement().getImages().isEmpty()
                    ) {
            // The dialog is shown on every call, but the image load below is skipped while
            // bigImageLoaded is true.
            dlImageContainer.show();

            try {
                if (!bigImageLoaded) {
                    bigImageLoaded = true;
                    DrawableRequestBuilder builder = Glide
                            .with(fragment)
                            .load(GlobalConstants.MEDIA_URL(currentSession.getNextStatement().getImages().get(0)));

                    // The listener receives the progress bar, which is handed over for the
                    // duration of the load.
                    builder.listener(new CombinedImageLoaderListener(pbImagenBig));

                    builder.into(ivImagenBig);

                }
            } catch (Exception e) {
                // Failures while setting up the load are only printed; the dialog stays open and
                // the flag stays true.
                e.printStackTrace();
            }
        }

    }

    /**
     * Uses the statement given by the caller instead of the session; a null statement or an empty
     * or null image list shows nothing.
     */
    public void mostrarImagenBig(StatementVO statement) {

        if (statement == null)
            return;


        if (
                statement.getImages() != null
                && !statement.getImages().isEmpty()
                ) {
            dlMultiImageContainer.show();

            try {
                // Shares the flag with the other overload, so an image already loaded there blocks
                // this load too.
                if (!bigImageLoaded) {
                    bigImageLoaded = true;
                    DrawableRequestBuilder builder = Glide
                            .with(fragment)
                            .load(GlobalConstants.MEDIA_URL(statement.getImages().get(0)));

                    builder.listener(new CombinedImageLoaderListener(pbMultiImagenBig));

                    builder.into(ivMultiImagenBig);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Dismisses both dialogs, whichever one is open.
     */
    public void esconderImagenBig() {
        dlImageContainer.dismiss();
        dlMultiImageContainer.dismiss();
    }

    /**
     * Responder al satement
     */
    public void answerStatementWithResponse(StatementResponseEnum response) {

        //guardar la respuesta del usuario;
        currentStatementResponse.setResponse(response);

        //mandar un mensaje con el usuario activo
        AnswerStatementForSession answerStatementForSession = new AnswerStatementForSession();
        // Needs currentSession to be non-null, that is, a popup opened through openPopup.
        answerStatementForSession.sessionId = currentSession.getSessionId();
        answerStatementForSession.statementResponse = currentStatementResponse;
        answerStatementForSession.notifySubscribers();

        // Clears the session and dismisses both dialogs, so a second tap after this finds no
        // session.
        closePopup();
    }
}
