/*
 * Shows a list of reasons that the presenter loads, lets the user accept the conditions and pick a
 * reason, then opens a coaching case and passes control to an embedded web chat. initUi asks the
 * presenter for the logged user and the reason list. The presenter answers through
 * showUserLoggedInfo and getOpenList, which fill the user data and two parallel lists. createCoach
 * sends the id at the selector's position. createSuccess keeps the response and has the presenter
 * open the web component. When that component calls componentReady, the base url is set first and
 * the OAuth login follows only on its success callback.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.cytevia.embeddedwebview.provided.CordovaBridgeFragment;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.di.component.DaggerCoachComponent;
import com.quasatix.dkv.di.module.CoachModule;
import com.quasatix.dkv.entity.CoachOpenCaseDataEntity;
import com.quasatix.dkv.entity.CoachReasonOpenCloseEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaReasonsPresenter;
import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaReasonsView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;

import javax.inject.Inject;

public class CoachMatronaReasonsFragment extends ToolbarMenu_Fragment implements Comunicator, CoachMatronaReasonsView, CordovaBridgeFragment.NativeApi {
	public static final String TAG = "CoachReasonsFragment";

	public CheckBox mCheckBoxAccept;

	public CustomSelectTextView mCustomTvReasonDate;

	public Button mButtonAccess;

	public ProgressBar mProgressBarCreate;

	public ImageView mImageMatrona;


	@Inject
	public CoachMatronaReasonsPresenter mCoachReasonsPresenter;

	/**
	 * The visible labels for the selector. Entry i always belongs to entry i of
	 * mReasonListReasonId, because one loop fills both lists.
	 */
	public ArrayList<String> mReasonListDescription = new ArrayList<String>();
	/**
	 * The ids sent to the server. They line up by index with mReasonListDescription, and the
	 * selector position picks from both.
	 */
	public ArrayList<String> mReasonListReasonId = new ArrayList<String>();
	public UserData mUserData;
	public DkvApp mApplication;
	public CoachOpenCaseDataEntity mCoachOpenCaseDataEntity;
	/**
	 * Set by createSuccess. componentReady reads the encounter id from it, so a case must be
	 * created before the web component reports ready.
	 */
	public CreateCoachResponse mCreateCoachResponse;
	public CordovaBridgeFragment mCordovaFragment;

	public CoachMatronaReasonsFragment() {
		// The subscription is made at construction, so connectivity messages can reach
		// receiveMessage before injection has run. This is why receiveMessage checks the presenter
		// for null.
		ComunicatorManager.getInstance().suscribeToChannel(101, 2040, this);
	}

	@Override
	public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
		// Reuses an inflated root view if the superclass still holds one. Only the first call
		// inflates the layout, and later calls rebind the same views.
		View rootView = this.rootView;
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_coach_matrona_reasons, container, false);
		}
		ButterKnife.bind(this, rootView);
		mApplication = (DkvApp) requireActivity().getApplication();
		// Fills mCoachReasonsPresenter. Every method that calls the presenter without a null check
		// needs this step to have run first.
		DaggerCoachComponent.builder().appComponent(mApplication.getAppComponent()).coachModule(new CoachModule()).build().injectCoachMatronaReasonsFragment(this);
		return super.createCustomView(inflater, container, savedInstanceState, rootView);
	}

	@Override
	public void initUi() {
		mCoachReasonsPresenter.getLoggedUserInfo(getContext());
		// Fresh lists keep a second initUi from appending a duplicate set of reasons to the old
		// entries.
		mReasonListDescription = new ArrayList<>();
		mReasonListReasonId = new ArrayList<>();
		mCoachReasonsPresenter.getOpenCaseList(getActivity());
	}

	/**
	 * Appends in server order. For example, reasons [A with id 7, B with id 9] give descriptions
	 * [A, B] and ids [7, 9].
	 */
	private void initializeListReasons(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity) {
		for (CoachReasonOpenCloseEntity reason :
				coachReasonsOpenCloseDataEntity.getListReasons()) {
			mReasonListDescription.add(reason.getDescription());
			mReasonListReasonId.add(reason.getmReasonId());
		}
	}

	@Override
	public boolean isBlocked() {
		return false;
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void initializeDependencyInjector() {
		mCoachReasonsPresenter.attachView(this);
	}

	@Override
	public void removeDependencyInjector() {
		mCoachReasonsPresenter.detachView();
	}

	public void acceptConditions() {
		Utils.sendAnalyticsEvent(mApplication, "Comadrona", "Check en botón de condiciones de uso", "check", "/mwconditions", "mwconditions_check");
		// The button is enabled exactly while the box is checked. Unchecking it disables the
		// button again.
		mButtonAccess.setEnabled(mCheckBoxAccept.isChecked());
	}

	public void createCoach() {
		// An empty id list means no reasons were loaded. The user sees an error snackbar and no
		// request is built.
		if (mReasonListReasonId.isEmpty()) {
			Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
			return;
		}

		// The button is disabled and the progress bar shown while the request runs, so a second
		// tap can't send the case twice.
		mButtonAccess.setEnabled(false);
		mProgressBarCreate.setVisibility(View.VISIBLE);
		// mUserData comes from showUserLoggedInfo. It has to arrive before the user taps the
		// button.
		final int bduId = mUserData.getBduId();

		CreateCaseCoachRequest createCaseCoachRequest = new CreateCaseCoachRequest();
		createCaseCoachRequest.setActId("COACHMATRONA");
		createCaseCoachRequest.setAppointmentDatetime(null);
		createCaseCoachRequest.setAppointmentId(null);
		createCaseCoachRequest.setBrandId("COVID");
		// The selector position indexes the id list. With the lists from the example above,
		// position 1 sends id 9. The position must be smaller than the list size.
		createCaseCoachRequest.setOpeningReasonId(mReasonListReasonId.get(mCustomTvReasonDate.getPosition()));
		createCaseCoachRequest.setOriginUserId(null);
		createCaseCoachRequest.setPatientData("");
		createCaseCoachRequest.setServiceId(getActivity().getResources().getString(R.string.serviceIdMatrona));
		// The patient id is the user's numeric id, encoded by Utils.encryptIdBase64.
		createCaseCoachRequest.setPatientId(Utils.encryptIdBase64(bduId));
		createCaseCoachRequest.setTerminalId(null);
		createCaseCoachRequest.setPreferredMediaType("voice");

		mCoachReasonsPresenter.createOpenCase(mUserData, getContext(), createCaseCoachRequest);
	}

	@Override
	public void createSuccess(CreateCoachResponse createCoachResponse) {
		mCreateCoachResponse = createCoachResponse;
		mProgressBarCreate.setVisibility(View.GONE);
		// Only the presenter moves to the web component. componentReady later continues the chat
		// setup with the stored response.
		mCoachReasonsPresenter.moveToOpenCordova(getActivity());
		mButtonAccess.setEnabled(false);
	}

	@Override
	public void createError(String error) {
		mProgressBarCreate.setVisibility(View.GONE);
		Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
		// The button stays disabled after a failure. The user must toggle the checkbox, which
		// calls acceptConditions, to try again.
		mButtonAccess.setEnabled(false);
	}


	@Override
	public void getOpenList(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity) {
		initializeListReasons(coachReasonsOpenCloseDataEntity);
		mCustomTvReasonDate.setData(mReasonListDescription);
		mCustomTvReasonDate.setTitle("Motivo de la Consulta");
		// Shows the entry at the selector's current position when the list has any entries.
		if (!mReasonListDescription.isEmpty()) {
			mCustomTvReasonDate.setText(mReasonListDescription.get(mCustomTvReasonDate.getPosition()));
			mCustomTvReasonDate.setEnabled(true);
		}
	}

	@Override
	public void getOpenListError(String error) {

	}


	@Override
	public void updateUiConnectivity(boolean isAvailable) {

	}

	@Override
	public String refreshToken(String token) {
		LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Refrescar token"));
		return null;
	}

	@Override
	public void refreshError(String error) {

	}

	@Override
	public void openHealthFolder() {
		LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Abrir Carpeta de salud"));
	}

	@Override
	public void videocallFinished(boolean error) {
		// A true flag shows a dialog with one OK button that can't be dismissed by cancelling. A
		// false flag goes straight back to the main screen.
		if (error) {
			CustomDialog.Builder dialogBuilder = new CustomDialog.Builder();
			dialogBuilder
					.setMessage("El profesional ha finalizado la llamada")
					.setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> dialog.dismiss())
					.setCancelable(false)
					.setIcon(R.drawable.icn_popup_alert);

			dialogBuilder.build().show(((AppCompatActivity)fatherActivity).getSupportFragmentManager(),null);
		} else {
			mCoachReasonsPresenter.moveToMain();
		}

	}

	@Override
	public void conversationClosed(boolean close) {
		LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Conversación Cerrada"));
		// A true flag goes to the close screen and a false flag goes to the main screen. The
		// message is logged in both cases.
		if (close) {
			mCoachReasonsPresenter.moveToClose();
		} else {
			mCoachReasonsPresenter.moveToMain();

		}

	}

	@Override
	public void sendAnalyticsEvent(String category, String action, String label, String screenName, String goal) {

	}

	@Override
	public void sendCallStats(String servicioId, Long minutes) {
		LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Send call stats"));
	}

	@Override
	public void componentReady() {
		LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Componente Listo"));
		// The encounter id of the case made in createCoach picks which conversation the chat
		// opens.
		setCordovaUrl("chat.service.example/video-collab", mCreateCoachResponse.getReturnValue().getData().getEncounterId());
	}

	/**
	 * Sets the base url of the Cordova fragment and, on success, launches the chat.
	 */
	private void setCordovaUrl(String baseUrl, String encounterId) {

		// On a JS error the user is sent back to the main screen. Only the success callback goes
		// on to login.
		mCordovaFragment.setBaseUrl(baseUrl, new CordovaBridgeFragment.OnSetBaseUrlCallback() {
			@Override
			public void error(String message) {
				Log.e(TAG, "<= setBaseUrl: Error callback from JS: " + message);
				mCoachReasonsPresenter.moveToMain();
			}

			@Override
			public void success() {
				Log.i(TAG, "<= setBaseUrl: Success callback from JS");
				launchCordovaChat(encounterId);

			}
		});
	}

	/**
	 * Log in using oauth.
	 *
	 * @param encounterId encounter to open the chat for
	 */
	private void launchCordovaChat(String encounterId) {
		try {
			// The "Bearer " prefix is stripped, so the bridge receives the raw token. For example,
			// "Bearer abc" becomes "abc". Any exception thrown here is printed and not shown to
			// the user.
			mCordovaFragment.loginWithOAuth(Utils.getBearerToken().replace("Bearer ", ""), encounterId, new CordovaBridgeFragment.OnLoginWithOAuthCallback() {
				@Override
				public void error(String code, String message) {
					Log.e(TAG, "<= loginWithOAuth: Error callback from JS: " + code + ", Message=" + message);
					// A failed login shows the bridge's message as a short toast and stays on this
					// screen.
					Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
				}

				// A successful login turns off the toolbar in the home activity's configuration.
				@Override
				public void success() {
					((HomeActivity) fatherActivity).getConfiguration().setWantToolbar(false);
					Log.i(TAG, "<= loginWithOAuth: Success callback from JS");
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void showUserLoggedInfo(com.quasatix.dkv.entity.UserData userData) {
		mUserData = userData;
		try {
			// The logged user goes out to the other subscribers of the communicator. A send
			// failure is only printed, and mUserData stays set.
			ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
		} catch (ComunicatorSendException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void navigateTo(int fragmentId) {
		((HomeActivity) getActivity()).changeFragment(fragmentId, true, R.anim.fade_in, R.anim.fade_out, true);
	}

	@Override
	public void onClickFirstButton() {

	}

	@Override
	public void onClickSecondButton() {

	}

	@Override
	public void onClickMainButton(int option) {

	}

	@Override
	public void receiveMessage(Message message) {
		// Only connectivity messages are handled. Anything else is ignored.
		if (message instanceof Connectivity_Message) {
			if (mCoachReasonsPresenter != null) {
				mCoachReasonsPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
			}
		}
	}

}
