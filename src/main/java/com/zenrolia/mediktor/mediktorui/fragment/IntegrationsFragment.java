/*
 * Builds an integrations settings screen with a title, a description and an on/off switch.
 * onCreateView inflates the layout, caches the three views and a container view, and fills both
 * labels from the localized text table. It then attaches a click listener to the switch.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

/**
 * Configuración de integraciones
 */
public class IntegrationsFragment extends GenericFragment {

    public View mainLayout;
    public TextView tvIntegrationsTitle;

    public TextView tvIntegrationsDescription;

    public SwitchCompat swIntegrations;

    /**
     * Kept as a plain View, so no particular layout type is assumed for this container.
     */
    public View lyIntegrations;



    @Override
    public String getTitle() {
        return Utils.getText("tmk664");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned root.
        mainLayout=inflater.inflate(R.layout.layout_integrations,container,false);

        tvIntegrationsTitle =(TextView)mainLayout.findViewById(R.id.tvIntegrationsTitle);
        tvIntegrationsDescription=(TextView)mainLayout.findViewById(R.id.tvIntegrationsDescription);

        swIntegrations =(SwitchCompat) mainLayout.findViewById(R.id.swIntegrations);

        lyIntegrations = mainLayout.findViewById(R.id.lyIntegrations);

        // The label texts are set in code from the text table, replacing whatever the layout
        // defines.
        tvIntegrationsTitle.setText(Utils.getText("tmk651"));
        tvIntegrationsDescription.setText(Utils.getText("tmk652"));

        swIntegrations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swIntegrations.isChecked();
            }
        });

        return mainLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
