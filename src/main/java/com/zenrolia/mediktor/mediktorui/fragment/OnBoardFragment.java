/*
 * Shows a single onboarding screen with two localized text lines, a fixed image and a continue
 * button that dismisses it by triggering the activity's back navigation. The texts are looked up
 * by key each time the view is created, and each resume reports the page to tracking.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

public class OnBoardFragment extends GenericFragment {

    public View mainLayout;
    /**
     * Localized strings filled in onCreateView; buttonText1 and buttonText2 label plain TextViews,
     * not buttons.
     */
    public String buttonText1, buttonText2, buttonContinue;

    public OnBoardFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mainLayout = inflater.inflate(R.layout.layout_fragment_onboard, container, false);

        buttonText1 = Utils.getText("tmk471");
        buttonText2 = Utils.getText("tmk472");
        buttonContinue = Utils.getText("tmk357");

        TextView text1 = mainLayout.findViewById(R.id.textView2);
        text1.setText(buttonText1);

        TextView text2 = mainLayout.findViewById(R.id.textView3);

        text2.setText(buttonText2);


        // This local Button shadows the buttonContinue string field, which is why the label is
        // read through this.buttonContinue.
        Button buttonContinue = mainLayout.findViewById(R.id.button1);
        buttonContinue.setText(this.buttonContinue);

        buttonContinue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }

        });


        ImageView ima = mainLayout.findViewById(R.id.ImageView1);
        // The image view is optional in the layout; when present, it is set to one fixed drawable.
        if (ima != null) {
            ima.setImageResource(R.drawable.popup_ok);
        }

        return mainLayout;
    }


    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/OnBoard");
        super.onResume();
    }
}
