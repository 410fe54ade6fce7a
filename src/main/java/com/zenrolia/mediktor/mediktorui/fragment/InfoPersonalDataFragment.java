/*
 * Shows the logged-in user's name, tracking code and username on a profile screen, and hides the
 * partner block unless the user is a partner. onCreateView inflates the layout, caches the views
 * in fields, makes the password row and its label open the password-change screen, and reads the
 * current user from the app singleton. The text fields are filled only by refreshData, which
 * updateData calls, so refreshData depends on onCreateView having set those fields first. onPause
 * drops every message-bus subscription this fragment holds.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ChangePasswordActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Visualización de los datos personales del usuario
 */
public class InfoPersonalDataFragment extends GenericFragment {
    /**
     * Referencia al Objeto GUI Raiz del fragmento
     */
    public View layoutMain;
    /**
     * Label con el nombre
     */
    public TextView tvInfoPersonalDataNameDescription;
    /**
     * Label con el código de usuario
     */
    public TextView tvInfoPersonalDataCodeDescription;
    /**
     * Label con el mail
     */
    public TextView tvInfoPersonalDataEmailDescription;
    /**
     * Label de la contraseña
     */
    public TextView tvInfoPersonalDataPasswordDescription;
    /**
     * Layout con los valores del socio
     */
    public LinearLayout lyInfoPersonalDataPartnerData;
    /**
     * Layout que contiene el cambio de contraseña
     */
    public RelativeLayout lyInfoPersonalDataPassword;
    /**
     * Usuario actual LOGADO
     */
    public ExternUserVO externUser;

    @Override
    public String getTitle() {
        // The title comes from the localized text table under this key, not from an Android string
        // resource.
        return Utils.getText("info_personal_data_title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        layoutMain = inflater.inflate(R.layout.layout_info_personal_data, container, false);

        // The views are kept in fields because refreshData and showPartnerProperties write to them
        // after creation; an id missing from the layout gives null here and fails at the first
        // setText or setVisibility.
        tvInfoPersonalDataNameDescription =(TextView)layoutMain.findViewById(R.id.tvInfoPersonalDataNameDescription);
        tvInfoPersonalDataCodeDescription =(TextView)layoutMain.findViewById(R.id.tvInfoPersonalDataCodeDescription);
        tvInfoPersonalDataEmailDescription =(TextView)layoutMain.findViewById(R.id.tvInfoPersonalDataEmailDescription);
        tvInfoPersonalDataPasswordDescription =(TextView)layoutMain.findViewById(R.id.tvInfoPersonalDataPasswordDescription);
        lyInfoPersonalDataPassword = (RelativeLayout) layoutMain.findViewById(R.id.lyInfoPersonalDataPassword);
        lyInfoPersonalDataPartnerData = (LinearLayout) layoutMain.findViewById(R.id.lyInfoPersonalDataPartnerData);

        // Seteo para abrir el cambio de password
        View.OnClickListener onClickListenerChangePassword = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangePassword();
            }
        };
        // The row and its label share one listener, so a tap on either opens the password-change
        // screen.
        lyInfoPersonalDataPassword.setOnClickListener(onClickListenerChangePassword);
        tvInfoPersonalDataPasswordDescription.setOnClickListener(onClickListenerChangePassword);

        // Datos del usuario
        externUser = MediktorApp.getInstance().getExternUser();

        // Si es socio mostrar los datos correspondientes
        if(externUser.isPartner()){
            // Partner users see the extra block, and any other user gets it removed.
            showPartnerProperties(true);
        }else{
            showPartnerProperties(false);
        }

        return layoutMain;
    }

    @Override
    public void onPause() {
        // Removes all of this fragment's bus subscriptions when it leaves the foreground, so a
        // paused screen gets no messages.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each return to the foreground records a page view under this path before the base resume
        // logic runs.
        MediktorApp.getInstance().TrackPage("/InfoPersonalData");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void processMessage(RFMessageNotifyParams notifyParams, RFMessage msg) {
        super.processMessage(notifyParams, msg);

        msg.hasError();
    }

    // region auxiliares
    private void showPartnerProperties(boolean showPartnerProperties){
        // GONE rather than INVISIBLE, so a non-partner sees no empty gap where the block was.
        lyInfoPersonalDataPartnerData.setVisibility(showPartnerProperties== true ?View.VISIBLE:View.GONE);
    }

    /**
     * Mostrar el activity de cambiar password
     */
    private void openChangePassword(){
        // Uses the application context rather than an activity, which is why the intent needs
        // FLAG_ACTIVITY_NEW_TASK; if the context is null, the tap does nothing.
        Context context = MediktorApp.getInstance().getAppContext();

        if (context!=null) {
            // The class started is whatever getExtendedClass returns for ChangePasswordActivity.
            Intent i =new Intent(context, MediktorApp.getInstance().getExtendedClass(ChangePasswordActivity.class));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    public void refreshData(){
        // Values are read from the cached externUser at call time; the email label is filled from
        // getUsername.
        tvInfoPersonalDataNameDescription.setText(externUser.getName());
        tvInfoPersonalDataCodeDescription.setText(externUser.getTrackingCode());
        tvInfoPersonalDataEmailDescription.setText(externUser.getUsername());
    }

    @Override
    public void updateData() {
        // The base update runs first, then the user fields are refreshed.
        super.updateData();
        // Refrescar datos del usuario
        refreshData();
    }
    // endregion auxiliares
}
