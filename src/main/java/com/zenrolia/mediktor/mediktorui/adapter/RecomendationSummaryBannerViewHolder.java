/*
 * Shows the session's summary recommendation as plain text under a title, with a speaker button
 * that toggles text-to-speech. setAdapter stores the session and refreshData fills the text. The
 * button flips a text-to-speech setting kept on the app's server info, not on this row, and
 * comprobarSpeaker then updates the icon and reads the recommendation aloud when the setting is
 * on.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.graphics.Typeface;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class RecomendationSummaryBannerViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public RecyclerView rvSummaryList;

    public TextView recomendationTitle;
    public TextView recomendationText;
    public ImageView btspeaker;


    public RecomendationSummaryBannerViewHolder(View itemView) {
        super(itemView);

        recomendationTitle = (TextView) itemView.findViewById(R.id.recomendation_title);
        recomendationText = (TextView) itemView.findViewById(R.id.recomendation_text);
        btspeaker = (ImageView) itemView.findViewById(R.id.cuestionario_bt_microphone);
        rootView=itemView;
    }

    public SessionVO currentSession;
    public void setAdapter(SessionVO currentSession) {
        this.currentSession = currentSession;
        refreshData();
    }

    public void refreshData() {
        setRecomendation();
    }

    /**
     * Converts the recommendation HTML to a Spanned; comprobarSpeaker calls it again, so the
     * spoken text comes from the currently stored session.
     */
    private Spanned getRecomendation()
    {
        return Utils.fromHtml(this.currentSession.getSessionConclusions().getSummarySessionRecommendation());
    }

    private void setRecomendation() {

        recomendationTitle.setText(Utils.getText("tmk249"));
        recomendationText.setText(Utils.trimLF(getRecomendation()));

        // The typeface is loaded from the asset file on every bind.
        Typeface typeface = Typeface.createFromAsset(MediktorApp.getInstance().getAppContext().getAssets(), "fonts/Roboto-Light.ttf");
        recomendationText.setTypeface(typeface);

        // Round-tripping through String drops the spans from fromHtml and removes tab characters;
        // for example "a\tb" becomes "ab".
        String aux = recomendationText.getText().toString().replaceAll("\\t","");
        recomendationText.setText(aux);

        btspeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting is global, so toggling in one row also changes what later rows and
                // screens read.
                MediktorApp.getInstance().getServerInfo().setTexttospeech(!MediktorApp.getInstance().getServerInfo().isTexttospeech());
                comprobarSpeaker();
            }
        });

    }

    /**
     * Speech is ended before every check, so turning the setting off silences playback and turning
     * it on restarts reading from the beginning.
     */
    public void comprobarSpeaker() {
        Utils.endTTS();
        if (MediktorApp.getInstance().getServerInfo().isTexttospeech()) {
            btspeaker.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.speaker_on));
            Utils.textToSpeech(Utils.trimLF(getRecomendation()).toString());

        } else {
            btspeaker.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.speaker_off));
        }
    }
}
