package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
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

/**
 * Shows the legal terms. Accepting sends a request, and a successful reply stores the acceptance
 * locally, opens MediktorNow and asks for server info again.
 */
public class LegalTermsFragment extends GenericFragment {
	public GenericWebViewControl webV;
	public Button bAceptar;
	public Button bCancelar;
    public boolean skipTermsAccept=false;


    public View legalTermsAccept;
    public RelativeLayout mainLayout;
    public AcceptTermsResponse acceptTermsResponse;

    @Override
    public String getTitle() {
        return Utils.getText("titulo_condiciones_legales");
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root of layout_legalterms must be a RelativeLayout for this cast to work.
		mainLayout = (RelativeLayout) inflater.inflate(R.layout.layout_legalterms, container,
				false);

		webV = (GenericWebViewControl) mainLayout.findViewById(R.id.webViewLegalTerms);

        legalTermsAccept =mainLayout.findViewById(R.id.legalTermsAccept);

		bAceptar = (Button) mainLayout.findViewById(R.id.btnAceptarLegalTerms);
		bCancelar = (Button) mainLayout.findViewById(R.id.btnCancelarLegalTerms);

		
		// Cancel
		bCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickButtonCancelar(bCancelar);
			}
		});
		
		// Acept
		bAceptar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickButtonAceptar(bAceptar);
			}
		});
		
		// A failure here is only logged, and the screen stays up without the terms text.
		try {
            webV.getWebView().loadData(Utils.getText("tmk901"), "text/html", "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// COmprobar si se recibe el parámetro de saltar acepatación de términos
		// En caso que no sea así NO se saltan términos
		Bundle bundle=getArguments();
		// When the key is absent, skipTermsAccept keeps its default of false, so the terms are not
		// skipped.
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
		// Cancel only shows a message and never leaves the screen, so the user cannot continue
		// without accepting.
		Toast.makeText(getActivity(), Utils.getText("terminos_error"),Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Botón de aceptar
	 */
	public void clickButtonAceptar(View v){

        // Unsubscribes from the previous response before replacing it, so only the latest
        // request's reply reaches processMessage.
        if(this.acceptTermsResponse!=null){
            this.acceptTermsResponse.removeSubscriber(this);
        }

        this.acceptTermsResponse = new AcceptTermsResponse();
        this.acceptTermsResponse.addSubscriber(this);

        AcceptTermsRequest atr = new AcceptTermsRequest();
        this.acceptTermsResponse.setRequest(atr);

        // The reply arrives later through processMessage, not as a return value.
        MediktorCoreApp.getBO(ConfigurationBO.class).doRequestAcceptTerms(this.acceptTermsResponse);



	}

	@Override
	public void processMessage(RFMessageNotifyParams notifyParams, RFMessage msg) {
		super.processMessage(notifyParams, msg);

		// A failed request is ignored, which leaves the user on this screen to try again.
		if(msg.hasError()){
			return;
		}else if(msg instanceof AcceptTermsResponse){
			// Other messages may reach this fragment, so only an AcceptTermsResponse counts as
			// acceptance.
			acceptedTerms();
		}
	}

	/**
	 * Función llamada cuando se aceptan los términos legales correctamente
	 */
	public void acceptedTerms(){

		// Actualizar en una versión local que se han aceptado los términos
		acceptConditions();

		// Abrir un Activity
        openMediktorNow();


        // Volver a pedir la información del servidor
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


	}


    /**
     * Abrir activity de MediktorNow
     */
    public void openMediktorNow(){
        Context context = MediktorApp.getInstance().getAppContext();

        if (context!=null) {
            // Intent que abre MediktorNow en una tarea nueva
            Intent i =new Intent(context, MediktorApp.getInstance().getExtendedClass(MediktorNowActivity.class));
            // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to the terms.
            // NEW_TASK is also needed to start from the application context.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

            // finalizar la actividad
            Activity act = MediktorApp.getInstance().getCurrentActivity();
            // The current activity is finished as well. The cast assumes getCurrentActivity
            // returns an Activity.
            if(act!=null){act.finish();}
        }
    }

    public boolean isSkipTermsAccept() {
        return skipTermsAccept;
    }

    public void setSkipTermsAccept(boolean skipTermsAccept) {
        this.skipTermsAccept = skipTermsAccept;
    }

    @Override
    public void updateData() {
        // Mostrar posibilidad de atrás
        boolean enableHome = true;

        // The accept area is hidden when terms are skipped or the server does not require
        // agreement. The two cases are tracked as different pages.
        if(skipTermsAccept || !MediktorApp.getInstance().getServerInfo().isLegalAgreementNeeded()){
            MediktorApp.getInstance().TrackPage("/Condiciones");
            this.legalTermsAccept.setVisibility(View.GONE);
        }else{
            MediktorApp.getInstance().TrackPage("/CondicionesIniciales");
            this.legalTermsAccept.setVisibility(View.VISIBLE);
            // Estando condiciones Iniciales NO EXISTE posibilidad de atrás
            enableHome=false;
        }

        // Back navigation is turned off only while the initial mandatory terms are shown.
        setNavigationIconEnabled(enableHome);
        super.updateData();
    }
}
