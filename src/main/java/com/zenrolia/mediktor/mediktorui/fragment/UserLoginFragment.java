package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ChangePasswordActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * In the login screen, the user provides an email and password in order
 * to login in the application.
 */
public class UserLoginFragment extends GenericFragment { 
	public View layoutMain;
	public EditText etUserLoginEmail;
	public EditText etUserLoginPassword;
	public CheckBox cbUserLoginShowPassword;
	public TextView tvUserLoginForgottenPassword;
	public LinearLayout lyUserloginLogin;
	public TextView tvUserloginLoginButton;
	
	/**
	 * Called when user wants to recover the password.
	 */
	private void passwordRecoveryProcess() {
		Context oAC = MediktorApp.getInstance().getAppContext(); 
		Intent iProcessDes = new Intent(oAC, MediktorApp.getInstance().getExtendedClass(ChangePasswordActivity.class));
		// The extra marks this start of the change-password screen as a forgotten-password
		// request.
		iProcessDes.putExtra("password_forgotten", true);	
		iProcessDes.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		oAC.startActivity(iProcessDes);
	}
	
    /**
     * Stores the entered credentials and starts the login request.
     */
    private void doLoginProcess() {
    	ServerInfoVO oServer = MediktorApp.getInstance().getServerInfo();
    	oServer.setNewUsername(etUserLoginEmail.getText().toString());
    	oServer.setNewPasswordAndHashIt(etUserLoginPassword.getText().toString());
    	// The new credentials are persisted before doLogin is called; a failed login later
    	// overwrites them with nulls.
    	oServer.saveToFile();
    	MediktorCoreApp.getBO(ConfigurationBO.class).doLogin(oServer);
    }
	
    /**
     * Called after a successful login to close the current activity with a positive result.
     */
    private void openMediktorNow() {
    	// Acts on the activity the app reports as current, not on getActivity(), and hands it
    	// RESULT_OK with an empty Intent.
    	Activity oCurrent = MediktorApp.getInstance().getCurrentActivity();
		oCurrent.setResult(Activity.RESULT_OK, new Intent());
		oCurrent.finish();
    }
    
    /*  Obtain if the email is valid.
	 *	@return: @bvalid (true for valid, false for invalid).
	 */
	public boolean isEmailValid(CharSequence email) {
		boolean bvalid = true;
		// Only emptiness is checked; any non-empty text, in any format, passes.
		if (!(email.length() > 0 )){
			bvalid = false;			
	    }
		return bvalid;
	}
	
	/*  Obtain if the password is valid.
	 *  @return: @bvalid (true for valid, false for invalid).
	 */
	public boolean isPasswordValid(CharSequence pwd) {
		boolean bvalid = true;
		// The condition holds only for length 0, so any non-empty password counts as valid.
		if (!(pwd.length() > 0) && !(pwd.length() > 1)){
			bvalid = false;
	    }
		return bvalid;
	}
	
	/*  Control the valid or non valid fields and the error management.
	 *	@return:  Boolean indicating if the input data is valid(true) or invalid(false).
	 */
	private boolean validFields(){
		boolean bvalid = true;
		if (!isPasswordValid(etUserLoginPassword.getText().toString())){
			bvalid = false;
			showErrorPassword();
		}
		if (!isEmailValid(etUserLoginEmail.getText().toString())){
			bvalid = false;
			showErrorEmail();
		}
		return bvalid;
	}
	
	/*  Enable/disable login button.
	 *	@param value: Boolen to indicate if login button must be enabled or disabled.
	 */
	private void enableLoginButton(boolean value) {
		if (value) {
			tvUserloginLoginButton.setEnabled( true );
		} else {
			tvUserloginLoginButton.setEnabled( false );
		}
	}
	
	/*  Button colour toggle; currently has no effect.
	 *	@param value: Boolen to indicate if button colour must be enabled or disabled.
	 */
	private void enableColorButton(boolean value) {
	}
	
	private void showErrorEmail() {
	}
	
	private void showErrorPassword() {		
	}

	@Override
	public void updateData() {
		super.updateData();		
		refreshSessionData();
	}
	
	/**
	 * Called to initialize the layout components and set actions for these ones.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutMain = inflater.inflate(R.layout.layout_userlogin, container, false);

        etUserLoginEmail = (EditText) layoutMain.findViewById(R.id.etUserLoginEmail);
        etUserLoginPassword = (EditText) layoutMain.findViewById(R.id.etUserLoginPassword);
        etUserLoginEmail = (EditText) layoutMain.findViewById(R.id.etUserLoginEmail);
        etUserLoginPassword = (EditText) layoutMain.findViewById(R.id.etUserLoginPassword);
        cbUserLoginShowPassword = (CheckBox) layoutMain.findViewById(R.id.chUserLoginShowPassword);
        tvUserLoginForgottenPassword = (TextView) layoutMain.findViewById(R.id.tvUserLoginForgottenPassword);
		lyUserloginLogin = (LinearLayout) layoutMain.findViewById(R.id.lyUserloginLogin);
		tvUserloginLoginButton = (TextView) layoutMain.findViewById(R.id.tvUserloginLoginButton);       
		        
        etUserLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		enableColorButton(true);
		
		// The button starts disabled and is enabled only by the key listener.
		enableLoginButton(false);
		
		final View.OnKeyListener keyListener = new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// onKey runs before the field applies the key, so validFields sees the text as it
				// was before this keystroke.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {					
					enableLoginButton(validFields());					
				}
				// Returning false lets the EditText still handle the key itself.
				return false; // Continue handling key events
			}
		};     
			      
        etUserLoginEmail.setHint( Utils.getText("sign_register_email_required") );
        etUserLoginPassword.setHint( Utils.getText("sign_register_password_required") );
    	cbUserLoginShowPassword.setText(Utils.getText("sign_register_password_visible"));
        tvUserLoginForgottenPassword.setText(Utils.getText("sign_userlogin_pass_forgotten"));
        tvUserloginLoginButton.setText(Utils.getText("sign_userlogin_login"));
        
        etUserLoginEmail.setOnKeyListener(keyListener);
        etUserLoginPassword.setOnKeyListener(keyListener);
        
        cbUserLoginShowPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if (cbUserLoginShowPassword.isChecked()) {
	            	// Changing the input type moves the cursor, so the selection is reset to the
	            	// end after either branch.
	            	etUserLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);	            	
            	} else {
	            	etUserLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);               
            	}
            	etUserLoginPassword.setSelection(etUserLoginPassword.getText().length());
             }
        });
        
        tvUserLoginForgottenPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	passwordRecoveryProcess();
            }
        });
        
		// Login starts from clicks on the container layout, and the fields are validated again at
		// that moment.
		lyUserloginLogin.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				if (validFields()) {
					doLoginProcess();
				}
			}
		});
        
        etUserLoginPassword.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			// The result of validFields is discarded here; only its error calls take effect, and
			// the button state is left unchanged.
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				validFields();		
			}
		});
        
        etUserLoginEmail.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				validFields();		
			}
		});
        
    	return layoutMain;
    }
    
	/**
	 * Called when the fragment is resumed.
	 */
	@Override
	public void onResume() {
		MediktorApp.getInstance().TrackPage("/UserLogin");
		// This subscription is dropped by unsubscribeAll in onPause, so a login reply arriving
		// while the fragment is paused is not handled here.
		RFMessage.addSubscriberForClass(ServerInfoVO.class, this);			
		// Restore the password input type to match the show-password checkbox
		try {
        	// Reapplies the checkbox state on resume; the cursor is moved to the end only when the
        	// password is hidden, and any exception is swallowed.
        	if (cbUserLoginShowPassword.isChecked()) {
            	etUserLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);               
        	} else {
            	etUserLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);               
            	etUserLoginPassword.setSelection(etUserLoginPassword.getText().length());
        	}
		} catch (Exception e) {}       
    	// The superclass is resumed only after the page is tracked and the subscription is added.
    	super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
	}

	/**
	 * Called to obtain the title text from configurations
	 */
	@Override
	public String getTitle() {
		return Utils.getText("sign_userlogin_title");
	}
	
	/**
	 * Called when RFMessage receives the notification after to send a message.
	 */
	@Override
	public void processMessage(RFMessageNotifyParams params, RFMessage msg){
		super.processMessage(params, msg);
		// Errors from any request other than login are ignored here; only a failed login clears
		// the pending credentials and shows the server's message.
		if (msg.hasError()){
			if (WebServiceType.WEBSERVICE_LOGIN.equals(params.getNotificationType())){
				// Nulling the new username and password and saving keeps the rejected credentials
				// out of the stored server info.
				ServerInfoVO oServer = MediktorApp.getInstance().getServerInfo();
		    	oServer.setNewUsername(null);
		    	oServer.setNewPassword(null);
		    	oServer.saveToFile();
				// Show toast
				Toast.makeText(getActivity(), msg.getErrorMessage(), Toast.LENGTH_LONG).show();	
			}
		} else {
			// Only a ServerInfoVO answering a login request closes the screen; other successful
			// notifications are passed to the superclass and nothing more.
			if (msg instanceof ServerInfoVO){
				if (WebServiceType.WEBSERVICE_LOGIN.equals(params.getNotificationType())){					
					((ServerInfoVO)msg).saveToFile();
					openMediktorNow();
				}	
			}
		}
	}
	/**
	 * Called when the fragment is paused.
	 */
	@Override
	public void onPause() {
		RFMessageBus.getInstance().unsubscribeAll(this);
		super.onPause();
	}
	
	public void refreshSessionData() {
		getActivity();
	}	   
}
