/*
 * Runs one screen in one of three modes, chosen by two flags that must be set before the view is
 * created: changing the signed-in user's password, requesting a reset by username, or setting a
 * new password with a validation id. The commit menu item checks the fields for the current mode
 * and sends the request through ExternUserBO or ConfigurationBO. Replies arrive later on the
 * message bus, through subscriptions made in onResume and dropped in onPause, and processMessage
 * handles them. A validation reply restarts into MediktorNowActivity, a matching change reply goes
 * back, and a forgot-password reply shows a dialog.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.MediktorNowActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class ChangePasswordFragment extends GenericFragment {

	/**
	 * When true, the screen shows the username-recovery panel, but only while
	 * password_forgotten_validation is false.
	 */
	public boolean password_forgotten = false;

	/**
	 * Takes precedence over password_forgotten in both onCreateView and the commit handler.
	 */
	public boolean password_forgotten_validation = false;
	/**
	 * Must be non-null for a commit in validation mode; it is copied onto the shared ServerInfoVO.
	 */
	public String password_forgotten_validation_id;
	/**
	 * Holds the plain new password captured at the last validation-mode commit.
	 */
	public String newPassword;

	// Views
    public View layoutMain;
	public MenuItem menuButtonCommit;
	// Change password
    public LinearLayout lyChangePasswordChange;
	public TextInputLayout tilyChangePasswordNew;
	public EditText etChangePasswordNew;
    public EditText etChangePasswordOld;
	public TextView textView9;
	public CheckBox cbChangePasswordShowPasswords;

    // Forgotten password
    public LinearLayout lyChangePasswordForgotten;
	public TextInputLayout tilyChangePasswordForgotten;
	public EditText etChangePasswordForgottenUsername;

    /**
     * Loaded in onCreateView, so change mode needs the view to exist before a commit.
     * processMessage replaces it only with an incoming ExternUserVO that has the same id.
     */
    public ExternUserVO externUser;

    public boolean isPassword_forgotten() {
        return password_forgotten;
    }

    public boolean isPassword_forgotten_validation() {
        return password_forgotten_validation;
    }

    @Override
    public String getTitle() {
        // Only password_forgotten is checked, so validation mode alone gets the regular
        // change-password title.
        if (password_forgotten) {
            return Utils.getText("change_password_title_recovery");
        }

        return Utils.getText("change_password_title");
    }

    public void setPassword_forgotten(boolean password_forgotten) {
        this.password_forgotten = password_forgotten;
    }

    public void setPassword_forgotten_validation(boolean password_forgotten_validation) {
        this.password_forgotten_validation = password_forgotten_validation;
    }

    public void setPassword_forgotten_validation_id(String password_forgotten_validation_id) {
        this.password_forgotten_validation_id = password_forgotten_validation_id;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);		

        inflater.inflate(R.menu.menu_commit, menu);
        // Kept so enableControls can dim its icon, which means enableControls needs the menu to
        // have been created first.
        menuButtonCommit= menu.findItem(R.id.menu_commit);
        menuButtonCommit.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
                // Change mode runs only when both flags are false; otherwise the validation flag
                // picks between the two recovery paths.
                if (!password_forgotten && !password_forgotten_validation) {
                    // ChangePassword
                    // Validate new password
                    if (validFieldsChangePassword() && MediktorApp.getInstance().isAuthenticatedUser()) {
                        // Controls stay dimmed until a reply arrives; processMessage re-enables
                        // them only when an ExternUserVO comes back with an error.
                        enableControls(false);

                        externUser.setOldPassword(Utils.MD5(etChangePasswordOld.getText().toString()));
                        externUser.setNewPassword(etChangePasswordNew.getText().toString());

                        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(externUser);
                    }
                } else {
                    // ChangePassword Forgotten
                    if (password_forgotten_validation) {
                        // Validate new password
                        if (validFieldsChangePassword() && password_forgotten_validation_id != null) {
                            // The validation id and the new password are written onto the app-wide
                            // ServerInfoVO and saved, and that same object is then passed to
                            // doGetExternUserValidation.
                            newPassword = etChangePasswordNew.getText().toString();

                            ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();
                            serverInfo.setValidationId(password_forgotten_validation_id);
                            serverInfo.setNewPassword(newPassword);
                            serverInfo.saveToFile();

                            MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserValidation(serverInfo);
                        }
                    } else {
                        // Forgotten Password
                        if (password_forgotten && validFieldsForgottenPassword()) {
                            ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();
                            serverInfo.setNewUsername(etChangePasswordForgottenUsername.getText().toString());
                            serverInfo.saveToFile();

                            MediktorCoreApp.getBO(ConfigurationBO.class).doForgotPassword(serverInfo);
                        }
                    }
                }
			
				// Returning false does not consume the click, so the normal menu handling still
				// runs after this listener.
				return false;
			}
		});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {			
		layoutMain = inflater.inflate(R.layout.layout_change_password, container, false);

        lyChangePasswordChange = (LinearLayout) layoutMain.findViewById(R.id.lyChangePasswordChange);

        tilyChangePasswordNew = (TextInputLayout) layoutMain.findViewById(R.id.tilyChangePasswordNew);
		etChangePasswordNew = (EditText) layoutMain.findViewById(R.id.etChangePasswordNew);
        etChangePasswordOld = (EditText) layoutMain.findViewById(R.id.etChangePasswordOld);

		textView9 = (TextView) layoutMain.findViewById(R.id.textView9);

        cbChangePasswordShowPasswords = (CheckBox) layoutMain.findViewById(R.id.chChangePasswordShowPassword);

        // Both fields start masked; the checkbox listener below switches them between masked and
        // visible.
        etChangePasswordOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etChangePasswordNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        lyChangePasswordForgotten = (LinearLayout) layoutMain.findViewById(R.id.lyChangePasswordForgotten);
        tilyChangePasswordForgotten = (TextInputLayout) layoutMain.findViewById(R.id.tilyChangePasswordForgotten);
		etChangePasswordForgottenUsername = (EditText) layoutMain.findViewById(R.id.etChangePasswordForgottenUsername);

        textView9.setText(Utils.getText("change_password_forgotten_password_text"));
		
		cbChangePasswordShowPasswords.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbChangePasswordShowPasswords.isChecked()) {
                    etChangePasswordOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etChangePasswordNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
                    etChangePasswordOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etChangePasswordNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}

                // Each field's cursor is put back at the end of its text after its input type
                // changes.
                etChangePasswordOld.setSelection(etChangePasswordOld.getText().length());
                etChangePasswordNew.setSelection(etChangePasswordNew.getText().length());
			}
		});

        // Validation mode hides only the forgotten panel and leaves the change panel as the layout
        // defines it. The other modes show exactly one of the two panels.
        if (!password_forgotten_validation) {
            if (password_forgotten) {
                setForgottenVisible(true);
            } else {
                setForgottenVisible(false);
            }
        } else {
            if (password_forgotten_validation) {
                setForgottenValidationVisible();
            }
        }

        externUser = MediktorApp.getInstance().getExternUser();
				
		return layoutMain;
	}

    /**
     * Clears old errors first, so an earlier message never lingers. A new password must have at
     * least 6 characters: "abc12" has length 5, so it shows the error and returns false.
     */
    private boolean validFieldsChangePassword() {
        cleanErrors();

        if (etChangePasswordNew.getText().length() < 6) {
            tilyChangePasswordNew.setErrorEnabled(true);
            tilyChangePasswordNew.setError(Utils.getText("change_password_error_min_length"));
            return false;
        }

        return true;
    }

    /**
     * The username only has to be non-empty; the text is not trimmed, so a username of spaces
     * passes.
     */
    private boolean validFieldsForgottenPassword() {
        cleanErrors();

        if (etChangePasswordForgottenUsername.getText().length() == 0) {
            tilyChangePasswordForgotten.setErrorEnabled(true);
            tilyChangePasswordForgotten.setError(Utils.getText("change_password_forgotten_password_error_username_length"));
            return false;
        }

        return true;
    }

    private void cleanErrors() {
        tilyChangePasswordNew.setErrorEnabled(false);
        tilyChangePasswordForgotten.setErrorEnabled(false);
    }

	/**
	 * Dropping every subscription here means replies that arrive while the screen is paused never
	 * reach processMessage.
	 */
	@Override  
	public void onPause() {  
		RFMessageBus.getInstance().unsubscribeAll(this);  
		super.onPause();  
	}  

	@Override
	public void onResume() {		
		MediktorApp.getInstance().TrackPage("/ChangePassword");

		// Both reply types are subscribed on each resume, matching the unsubscribe in onPause.
		RFMessage.addSubscriberForClass(ExternUserVO.class, this);
		RFMessage.addSubscriberForClass(ServerInfoVO.class, this);
		
		super.onResume();
	}
	
	@Override
	public void updateData() {
		super.updateData();

	}
	
	@Override
	public void onSaveInstanceState(Bundle savedState) {
	    super.onSaveInstanceState(savedState);
	    
	}
	
	/**
	 * When a reply has an error, only ExternUserVO errors unblock the controls; a failed
	 * ServerInfoVO reply leaves the screen as it is.
	 */
	@Override
	public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message) {
		super.processMessage(notifyParams, message);
		
		// Check errors			
		if (message.hasError()) {
			// Unblock UI
            if (message instanceof ExternUserVO) {
                enableControls(true);
            }
		} else {
			if (message instanceof ExternUserVO) {
                ExternUserVO externUserNew = (ExternUserVO) message;

                // A reply is adopted only if its user id matches the one loaded in onCreateView.
                if(externUser.getExternUserId().equals(externUserNew.getExternUserId())) {
                    externUser = externUserNew;
                }
            }

			// Update the ExternUser Password
            if (WebServiceType.WEBSERVICE_EXTERNUSER_VALIDATION.equals(notifyParams.getNotificationType())) {
                openMediktorNow();
            } else {
                // Goes back only when this is an ExternUser reply and the saved password equals
                // MD5 of the text in the new-password field. For example, if the stored hash still
                // belongs to the old password, the screen stays open.
                if (message instanceof ExternUserVO && WebServiceType.WEBSERVICE_EXTERNUSER.equals(notifyParams.getNotificationType())
                        && MediktorApp.getInstance().getServerInfo().getPassword() != null
                        && MediktorApp.getInstance().getServerInfo().getPassword().equals(Utils.MD5(etChangePasswordNew.getText().toString()))) {
                    MediktorApp.getInstance().getCurrentActivity().onBackPressed();
                }
            }

			if (WebServiceType.WEBSERVICE_FORGOT_PASSWORD.equals(notifyParams.getNotificationType())) {
                // With no current activity there is nothing to host the dialog, so the reply is
                // ignored.
                if (MediktorApp.getInstance().getCurrentActivity() == null) {
                    return;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());

                    builder.setTitle(Utils.getText("change_password_forgotten_password_dialog"));

                    builder.setMessage(Utils.getText("change_password_forgotten_password_dialog_message"));

                    // Pressing OK goes back from whichever activity is current at that moment.
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MediktorApp.getInstance().getCurrentActivity().onBackPressed();
                        }
                    });

                    AlertDialog alert = builder.create();

                    alert.show();
                }
			}
		}
	}

    /**
     * CLEAR_TASK together with NEW_TASK starts the activity on a fresh task with nothing beneath
     * it. Finishing the current activity afterwards closes it; if the fragment is detached,
     * nothing happens.
     */
    private void openMediktorNow() {
        Activity activity = getActivity();

        if(activity != null) {
            Intent openMediktor = new Intent(activity, MediktorApp.getInstance().getExtendedClass(MediktorNowActivity.class));
            openMediktor.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(openMediktor);
            activity.finish();
        }
    }

    private void setForgottenValidationVisible() {
        lyChangePasswordForgotten.setVisibility(View.GONE);
    }

    /**
     * Exactly one of the change and recovery panels is visible after this call.
     */
    private void setForgottenVisible(boolean forgotten) {
        if(forgotten) {
            lyChangePasswordChange.setVisibility(View.GONE);
            lyChangePasswordForgotten.setVisibility(View.VISIBLE);
        } else {
            lyChangePasswordChange.setVisibility(View.VISIBLE);
            lyChangePasswordForgotten.setVisibility(View.GONE);
        }
    }

    /*
	 * Private methods
	*/
	private void enableControls(boolean value) {
		// Alpha 186 of 255 dims the commit icon; only its look changes, not whether it can be
		// clicked. Of the inputs, only the new-password field is turned on or off.
		if (value) {
			menuButtonCommit.getIcon().setAlpha(255);
            tilyChangePasswordNew.setEnabled(true);
        } else {
			menuButtonCommit.getIcon().setAlpha(186);
            tilyChangePasswordNew.setEnabled(false);
		}
	}

    /**
     * Pairs the full-opacity icon with a disabled new-password field, the reverse pairing of
     * enableControls.
     */
    private void enableCommit(boolean value) {
        if (value) {
            menuButtonCommit.getIcon().setAlpha(255);
            tilyChangePasswordNew.setEnabled(false);
        } else {
            menuButtonCommit.getIcon().setAlpha(186);
            tilyChangePasswordNew.setEnabled(true);
        }
    }

}
