/*
 * Onboarding screen with an intro text and a continue button whose wording follows the device
 * language: Spanish strings when the language code is "es", English ones for any other language.
 * When the arguments contain a "settings" key, the button only goes back. Otherwise it asks the
 * hosting IntroActivity to run its permission step, so in that mode the fragment must be hosted by
 * IntroActivity.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.IntroActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

public class IntroFragment extends GenericFragment {
    public View mainLayout;
    public Boolean settings=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainLayout=inflater.inflate(R.layout.layout_fragment_intro,container,false);
        Bundle bundle = getArguments();
        // The language code is lowercased and cut to two letters for the comparison below, giving
        // for example "es" for a Spanish locale.
        String idioma = getActivity().getResources().getConfiguration().locale.getLanguage().toLowerCase().substring(0,2);

        // Only the presence of the key is checked and its value is ignored, so even a false value
        // turns settings mode on.
        if(bundle!=null && bundle.containsKey("settings")){
            settings =true;
        }
        TextView tvIntegrationsDescription=(TextView)mainLayout.findViewById(R.id.textView3);
        Button bnconti=(Button)mainLayout.findViewById(R.id.button1);
        // Any language other than Spanish falls back to the English resources.
        if(idioma.equals("es")) {
            bnconti.setText(getString(R.string.continuar_chatbot));
            tvIntegrationsDescription.setText(getString(R.string.intro_chatbot));
        }else
        {
            bnconti.setText(getString(R.string.continuar_chatbot_en));
            tvIntegrationsDescription.setText(getString(R.string.intro_chatbot_en));
        }
        bnconti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings mode returns to the previous screen; onboarding mode casts the host to
                // IntroActivity, which throws ClassCastException under any other activity.
                if(settings)
                    getActivity().onBackPressed();
                else {
                    ((IntroActivity) IntroFragment.this.getActivity()).permission();
                }
            }
        });
        return mainLayout;
    }
    @Override
    public void onResume() {
        // A page view is recorded on every resume.
        MediktorApp.getInstance().TrackPage("/OnBoard");
        super.onResume();
    }
}
