/*
 * Header view shown above the specialist list. It inflates layout_specialists_header and keeps
 * references to a container view and a text field. Pausing, resuming, updating and message
 * handling go to GenericHeaderFragment.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericHeaderFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class SpecialistListHeaderFragment extends GenericHeaderFragment {

    public View mainLayout;

    /**
     * Both view references are assigned only in onCreateView, so they are null until the view has
     * been created.
     */
    public View vWhatIsTheMatterContainer;
    public EditText etWhatIsTheMatter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        // Inflated with attachToRoot false, so the container adds the returned view itself.
        mainLayout = inflater.inflate(R.layout.layout_specialists_header, container, false);

        vWhatIsTheMatterContainer = mainLayout.findViewById(R.id.vWhatIsTheMatterContainer);
        etWhatIsTheMatter = (EditText) mainLayout.findViewById(R.id.etWhatIsTheMatter);

        return mainLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void processMessage(RFMessageNotifyParams messageSource, RFMessage message) {
        super.processMessage(messageSource, message);

        if (!message.hasError()) {
            if (message instanceof ExternUserVL) {
            }
        }
    }

    @Override
    public void updateData() {

        super.updateData();
    }
}
