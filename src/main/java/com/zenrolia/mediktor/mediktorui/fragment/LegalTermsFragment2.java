/*
 * Shows updated legal terms in a web view and lets the user accept them with a checkbox and a
 * continue button. Each acceptance goes through acceptTerms, which subscribes this fragment to a
 * new AcceptTermsResponse, sends it through ConfigurationBO, and saves and refetches the cached
 * user. A successful response reaches processMessage, which records the acceptance in the cached
 * server info and requests fresh server info. The button also writes "ACCEPTED" locally, then
 * restarts into MediktorNowActivity in a fresh task and finishes the host. The externUser field is
 * shared by these steps and is taken from the app singleton when the fragment object is built.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.ws.AcceptTermsRequest;
import com.zenrolia.mediktor.lib.model.ws.AcceptTermsResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.MediktorNowActivity;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class LegalTermsFragment2 extends GenericFragment {
    public GenericWebViewControl webV;
    public Button bAceptar;
    public Button bCancelar;
    public boolean skipTermsAccept=false;
    /**
     * Holds the response this fragment is subscribed to; acceptTerms unsubscribes from the old one
     * before replacing it, so only the latest request notifies this fragment.
     */
    public AcceptTermsResponse acceptTermsResponse=null;

    public View legalTermsAccept;
    public RelativeLayout mainLayout;
    /**
     * Read once, when the fragment object is constructed, so it holds the user the singleton had
     * at that moment, not at view creation.
     */
    public ExternUserVO externUser=MediktorApp.getInstance().getExternUser();
    public Button button1;
    public TextView textView11;
    /**
     * Typed as the CheckBox whose ticking enables button1.
     */
    public CheckBox textView1;

    @Override
    public String getTitle() {
        return Utils.getText("tmk896");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainLayout = (RelativeLayout) inflater.inflate(R.layout.layout_legalterms_update, container,
                false);

        webV = (GenericWebViewControl) mainLayout.findViewById(R.id.webViewLegalTerms);

        legalTermsAccept =mainLayout.findViewById(R.id.legalTermsAccept);
        button1=(Button)mainLayout.findViewById(R.id.button1);

        textView11 = (TextView) mainLayout.findViewById(R.id.textView11);
        textView1 = (CheckBox) mainLayout.findViewById(R.id.textView1);
        button1=(Button) mainLayout.findViewById(R.id.button1);

        // The button starts disabled and dimmed to 40% opacity until the checkbox is ticked.
        button1.setEnabled(false);
         button1.setAlpha(0.4f);
        button1.setText(Utils.getText("tmk357"));
        // The text is parsed as HTML, so tags in the localized string show as formatting.
        textView11.setText(Html.fromHtml(Utils.getText("tmk897")));

        textView1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking restores full opacity, enables the button, sends the accept request and
                // saves the server info; unticking only disables and dims the button again and
                // withdraws nothing already sent.
                if(isChecked)
                {
                    button1.setEnabled(true);
                    button1.setAlpha(1f);
                    acceptTerms();
                    ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();
                    serverInfo.saveToFile();

                }
                else
                {
                    button1.setEnabled(false);
                    button1.setAlpha(0.4f);
                }
            }
        });



        button1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The accept request is sent, and the cached server info is then marked and saved
               // right away, so the local record does not wait for the server reply.
               acceptTerms();
               ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();
               // Writes the fixed "ACCEPTED" value here, whereas acceptConditions prefers the
               // conditions' last-modified value when it exists.
               serverInfo.setConditionsLastAccepted("ACCEPTED");
               serverInfo.saveToFile();
               Context context = MediktorApp.getInstance().getAppContext();

               // Intent que abre MediktorNow en una tarea nueva
               Intent i =new Intent(context, MediktorApp.getInstance().getExtendedClass(MediktorNowActivity.class));
               // CLEAR_TASK combined with NEW_TASK replaces the whole back stack with the new
               // activity, so back does not return to the terms.
               i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                       | Intent.FLAG_ACTIVITY_NEW_TASK);
               // Started from the application context, which the NEW_TASK flag allows.
               MediktorApp.getInstance().getAppContext().startActivity(i);
               // Finishes the hosting activity directly rather than the one the app reports as
               // current.
               getActivity().finish();

           }
        });



        try {
            // The terms HTML comes from the localized text table; an exception here is only
            // printed, and the screen is still built.
            webV.getWebView().loadData(Utils.getText("tmk901"), "text/html", "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // COmprobar si se recibe el parámetro de saltar acepatación de términos
        // En caso que no sea así NO se saltan términos
        Bundle bundle=getArguments();
        // skipTerms is read only when it is present; without it skipTermsAccept stays false, and
        // updateData treats the terms as needing acceptance.
        if(bundle!=null && bundle.containsKey("skipTerms")){
            skipTermsAccept=bundle.getBoolean("skipTerms");
        }


        return mainLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Botón de cancelar
     */
    public void clickButtonCancelar(View v){
        // Only shows a short error toast; it neither leaves the screen nor changes any state.
        Toast.makeText(getActivity(), Utils.getText("terminos_error"),Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached from both the checkbox and the button; the server's reply comes back through
     * processMessage because of the subscription made here.
     */
    private void acceptTerms()
    {
        // Unsubscribing from the previous response keeps repeated triggers from delivering several
        // replies to this fragment.
        if(this.acceptTermsResponse!=null){
            this.acceptTermsResponse.removeSubscriber(this);
        }

        this.acceptTermsResponse = new AcceptTermsResponse();
        this.acceptTermsResponse.addSubscriber(this);

        AcceptTermsRequest atr = new AcceptTermsRequest();
        this.acceptTermsResponse.setRequest(atr);

        // The request carried by the response is an empty AcceptTermsRequest, and the response
        // carries this fragment as its subscriber.
        MediktorCoreApp.getBO(ConfigurationBO.class).doRequestAcceptTerms(this.acceptTermsResponse);

        externUser.save();
        // The cached user is saved, then passed back to ExternUserBO to be fetched again.
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(externUser);

        externUser.save();

    }

    @Override
    public void processMessage(RFMessageNotifyParams notifyParams, RFMessage msg) {
        super.processMessage(notifyParams, msg);

        // Error replies are dropped without feedback; only a successful AcceptTermsResponse leads
        // to acceptedTerms.
        if(msg.hasError()){
            return;
        }else if(msg instanceof AcceptTermsResponse){
            acceptedTerms();
        }
    }

    /**
     * Función llamada cuando se aceptan los términos legales correctamente
     */
    public void acceptedTerms(){

        // Actualizar en una versión local que se han aceptado los términos
        acceptConditions();


        // After the acceptance is stored locally, the server info is requested again.
        MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();

    }

    /**
     * Función que actualiza la versión local de los términos indicando que el usuario lo ha aceptado
     */
    public void acceptConditions(){
        // Actualizar en una versión local que se han aceptado los términos
        ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();

        // Indicar en el serverInfo que las condiciones han sido aceptadas
        serverInfo.setConditionsLastAccepted(serverInfo.getConditionsLastModified()!=null?serverInfo.getConditionsLastModified():"ACCEPTED");

        // Actualizar fichero con informaciones actualizadas de servidor
        serverInfo.saveToFile();
        // After the server info is saved with the last-modified value (or "ACCEPTED" when it is
        // null), the user is saved and refetched as in acceptTerms.
        externUser.save();
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(externUser);

    }

    /**
     * Abrir activity de MediktorNow
     */
    public void openMediktorNow(){
        Context context = MediktorApp.getInstance().getAppContext();

        // With a null application context nothing is started and nothing is finished.
        if (context!=null) {
            // Intent que abre MediktorNow en una tarea nueva
            Intent i =new Intent(context, MediktorApp.getInstance().getExtendedClass(MediktorNowActivity.class));
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

            // finalizar la actividad
            Activity act = MediktorApp.getInstance().getCurrentActivity();
            // The activity finished is whichever one the app reports as current.
            if(act!=null){act.finish();}
        }
    }

    public boolean isSkipTermsAccept() {
        return skipTermsAccept;
    }

    /**
     * Setting this to true before updateData runs keeps back navigation enabled and tracks the
     * page as "/Condiciones".
     */
    public void setSkipTermsAccept(boolean skipTermsAccept) {
        this.skipTermsAccept = skipTermsAccept;
    }

    @Override
    public void updateData() {
        // Mostrar posibilidad de atrás
        boolean enableHome = true;

        // Skipping, or a server that needs no agreement, tracks "/Condiciones" and leaves back
        // enabled; otherwise it tracks "/CondicionesIniciales" and disables the navigation icon.
        if(skipTermsAccept || !MediktorApp.getInstance().getServerInfo().isLegalAgreementNeeded()){
            MediktorApp.getInstance().TrackPage("/Condiciones");
        }else{
            MediktorApp.getInstance().TrackPage("/CondicionesIniciales");
            // Estando condiciones Iniciales NO EXISTE posibilidad de atrás
            enableHome=false;
        }

        // The navigation state is applied before the base update runs.
        setNavigationIconEnabled(enableHome);
        super.updateData();
    }


}
