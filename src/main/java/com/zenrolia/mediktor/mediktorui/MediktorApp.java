/*
 * Extends the core application object with the UI reactions to messages arriving on the app's
 * notification bus, with processMessage as the central entry point. Web-socket operations may
 * raise a shared loading dialog that is reference counted across requests and released as their
 * results come back, while connection-change messages start or cancel a delayed full-screen
 * no-connection overlay. Chat-line notifications pass through an optional alert and a price
 * confirmation before payment or a direct chat request, and the pending line is held in the
 * inherited chatLine field throughout. Other methods route deeplinks to activities, open or finish
 * call screens as call flags change, show error dialogs and replace the default typefaces at
 * startup.
 */
package com.zenrolia.mediktor.mediktorui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.appevents.AppEventsLogger;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.GoogleInAppBillingBO;
import com.zenrolia.mediktor.lib.business.PaymentBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.libconfig.IAppConfigManager;
import com.zenrolia.mediktor.lib.model.support.GenericBusParams;
import com.zenrolia.mediktor.lib.model.support.WebSocketOperation;
import com.zenrolia.mediktor.lib.model.vl.CategoryVL;
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vl.LanguagesVL;
import com.zenrolia.mediktor.lib.model.vl.LocalizationVL;
import com.zenrolia.mediktor.lib.model.vl.ProductVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.DialogVO;
import com.zenrolia.mediktor.lib.model.vo.ErrorVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.helper.ConnectionChangeVO;
import com.zenrolia.mediktor.lib.model.ws.ConclusionListResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.activity.ActivityListActivity;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDetailActivity;
import com.zenrolia.mediktor.mediktorui.activity.DialerActivity;
import com.zenrolia.mediktor.mediktorui.activity.EvaluationsActivity;
import com.zenrolia.mediktor.mediktorui.activity.GlosaryActivity;
import com.zenrolia.mediktor.mediktorui.activity.LegalTermsActivity;
import com.zenrolia.mediktor.mediktorui.activity.LegalTermsActivity2;
import com.zenrolia.mediktor.mediktorui.activity.NotificationsActivity;
import com.zenrolia.mediktor.mediktorui.activity.PatientsActivity;
import com.zenrolia.mediktor.mediktorui.activity.RegOrLoginActivity;
import com.zenrolia.mediktor.mediktorui.activity.SpecialistDetailActivity;
import com.zenrolia.mediktor.mediktorui.activity.ValuatedSessionActivity;
import com.zenrolia.mediktor.mediktorui.activity.ValuationActivity;
import com.zenrolia.mediktor.mediktorui.activity.VideoConfActivity;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.fragment.LoadingDialogFragment;
import com.zenrolia.mediktor.mediktorui.fragment.PermanentDialogFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericRTCActivity;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.lang.reflect.Field;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Methods that touch dialogs read the current activity at call time, so they act on whatever
 * screen is in front and mostly do nothing when none is tracked.
 */
public class MediktorApp extends MediktorCoreApp {

	/**
	 * Fragment tag of the no-connection overlay; show and hide both look the fragment up by this
	 * value, so the two must use the same constant.
	 */
	public static final String DIALOG_FRAGMENT_NO_CONNECTION_TAG = "DIALOG_FRAGMENT_NO_CONNECTION_TAG";
	/**
	 * Fragment tag of the loading dialog; openLoadingScreen uses it to avoid adding a second
	 * dialog and closeLoadingScreen uses it to find every copy to dismiss.
	 */
	public static final String DIALOG_FRAGMENT_PROGRESS_TAG = "DIALOG_FRAGMENT_PROGRSS_TAG";

	/**
	 * Set when a disconnection is reported and cleared when the connection is back. The delayed
	 * show and hideDisconnectionDialog both test it, so the overlay appears only while it is true
	 * and is hidden only once it is false.
	 */
	public volatile boolean dialogActive = false;
	/**
	 * Count of outstanding reasons to show the loading dialog, changed only inside synchronized
	 * methods. Example: two blocking requests raise it to 2; the first result drops it to 1 and
	 * the dialog stays, and the second drops it to 0 and the dialog closes.
	 */
	public volatile int loadingScreenAccumulative = 0;

	/**
	 * One runnable instance is kept because Handler.removeCallbacks matches by identity, so only
	 * this exact object can cancel the pending delayed show.
	 */
	private final Runnable disconnectionDialogRunnable = new Runnable() {
		@Override
		public void run() {
			showDisconnectionDialog();
		}
	};

	/**
	 * Created lazily by getEventLogger; reading the public field directly can give null before the
	 * first call.
	 */
	public AppEventsLogger mEventLogger = null;

	//------------------------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------------------------

	public MediktorApp(Application application, IAppConfigManager appConfigManager) {
		super(application, appConfigManager);
		// Records the launch page as soon as the app object is built; the overriding TrackPage
		// below also forwards it to the event logger when the config enables it.
		TrackPage("/IniciApp");
	}

	//-----------------------------------------------------------
	// Own static methods
	//-----------------------------------------------------------

	/**
	 * Returns the application singleton object
	 * @return Application
	 */
	public static MediktorApp getInstance() {
		// Gives the core singleton only when it is this subclass; any other subclass yields null,
		// so callers that chain calls on the result depend on this class being the one installed.
		if (MediktorCoreApp.getInstance() instanceof MediktorApp) {
			return (MediktorApp)MediktorCoreApp.instance;
		}
		else {
			return null;
		}
	}

	//------------------------------------------------------------------------------
	// Own methods
	//------------------------------------------------------------------------------

	@Override
	public void TrackPage(String nomPagina) {
		// The base tracking always runs. When enabled, the event logger also receives the page
		// name with every slash removed, e.g. "/IniciApp" becomes "IniciApp".
		super.TrackPage(nomPagina);

		if (getAppConfigManager().usesFacebookSdk()) {
			getEventLogger().logEvent(nomPagina.replace("/", ""));
		}
	}

	/**
	 * Displays a message whose content will be sent in the server initialization message if needed
	 * @param genericVo
	 */
	public void checkAndOpenServerHtmlMessage (GenericVO genericVo) {
		try {
			// A dialog needs a title and at least one body source; inline HTML wins over the page
			// URL when both are set. Nothing is shown when no activity is in front, since the
			// dialog needs an activity window.
			if (genericVo.getHtmlTitle() != null && (genericVo.getHtmlMessage() != null || genericVo.getHtmlPage() != null)) {
				if (getCurrentActivity() != null) {
					// Any earlier server message dialog is closed before the shared messageDialog
					// field is replaced, so only one stays open.
					dismissMessageDialog();
					messageDialog = new Dialog (getCurrentActivity());
					messageDialog.setTitle(genericVo.getHtmlTitle());
					messageDialog.setContentView(R.layout.dialog_webview);

					GenericWebViewControl webViewControl = ((GenericWebViewControl) messageDialog.findViewById(R.id.webViewGeneric));
					// With the wide viewport off, the page is laid out to the dialog's own width.
					webViewControl.getWebView().getSettings().setUseWideViewPort(false);
					if (genericVo.getHtmlMessage() != null) {
						// The base URL is null, so relative links inside the HTML have nothing to
						// resolve against.
						webViewControl.getWebView().loadDataWithBaseURL(null, genericVo.getHtmlMessage(), "text/html", "UTF-8", null);
					} else {
						webViewControl.getWebView().loadUrl(genericVo.getHtmlPage());
					}
					messageDialog.show();
				}
			}
		} catch (Exception e) {
			// do nothing
		}
	}

	/**
	 * Returns a flag indicating if the registration or login screen should be shown
	 */
	public boolean checkAndShowRegOrLoginIfNeeded() {
		ServerInfoVO serverInfoVO = getServerInfo();
		// Only answers the question; showing the screen is left to the caller. True only when the
		// user is not authenticated, server info says the general info has not been shown, and the
		// registration screen is not already in front.
		return (!isAuthenticatedUser() && !serverInfoVO.isShownGeneralInfo() &&	!(currentActivity instanceof RegOrLoginActivity));
	}

	/**
	 * Builds the price confirmation for the pending chatLine inside a runnable posted to
	 * uiHandler. By the time it runs, chatLine may already have been cleared, which is why the
	 * null check comes first.
	 */
	private void askChatLineConfirmation() {
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				final Activity act = getCurrentActivity();
				if (act != null) {
					if (chatLine == null) {
						return;
					}

					Integer priceTier = chatLine.getChatLinePriceTier();
					Integer priceTierShown = chatLine.getChatLinePriceTierShown();

					// Without both price tiers there is nothing to quote, so no dialog is shown.
					if (priceTier == null || priceTierShown == null) {
						return;
					}

					// Two formatted prices are fetched: the tier shown to the user and the tier
					// actually charged.
					String pricePaypal = MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(priceTier.intValue());
					String priceShow = MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(priceTierShown.intValue());

					android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder (act);
					// The dialog cannot be cancelled, so the two buttons are the only ways out.
					dialog.setCancelable(false);
					dialog.setTitle(chatLine.getChatLineProduct().getProductName());

					String message;
					// A user with active groups gets the upgrade text and anyone else the
					// new-consultation text. Both templates first receive the extern user's full
					// name.
					if (chatLine.getChatLineExternUser().getActiveGroups().size() > 0) {
						message = Utils.replaceText(Utils.getText("consultation_upgrade_body"), "%@", chatLine.getChatLineExternUser().getFullName());
					} else {
						message = Utils.replaceText(Utils.getText("consultation_new_body"), "%@", chatLine.getChatLineExternUser().getFullName());
					}
					// The remaining placeholders are filled in this order: product description,
					// shown price, then charged price.
					message = Utils.replaceText(message, "%@", chatLine.getChatLineProduct().getProductDescription());
					message = Utils.replaceText(message, "%@", priceShow);
					message = Utils.replaceText(message, "%@", pricePaypal);
					dialog.setMessage(message);

					dialog.setNegativeButton(Utils.getText("no"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							chatLine = null;
						}
					});

					dialog.setPositiveButton(Utils.getText("si"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// A positive charged tier starts the payment for a service ticket,
							// using the activity that hosted the dialog. A tier of zero or below
							// skips payment: the line is marked for creation and requested
							// directly.
							if (chatLine.getChatLinePriceTier() > 0) {
								MediktorCoreApp.getBO(PaymentBO.class).doStartPaymentProcess("SERVICE_TICKET", chatLine.getChatLinePriceTier(), act);
							} else {
								chatLine.setChatLineCreate(true);
								MediktorCoreApp.getBO(ExternUserGroupBO.class).doRequestChatLine(chatLine);
							}
							// Cleared after either branch so a later notification can start a
							// fresh flow.
							chatLine = null;
						}
					});
					dialog.show();

				} else {
					// With no activity to host the dialog, the pending line is dropped.
					chatLine = null;
				}
			}
		});

	}

	/**
	 * Check if loading dialog must be closed when webservice result received
	 * If it must be closed, calls checkCloseLoadingScreen()
	 * @param wsOp
	 */
	private void checkCloseLoadingScreen(WebSocketOperation wsOp) {
		// The triggeredLoading flag records that this operation raised the loading count. It is
		// cleared before the decrement, so a second result for the same operation cannot lower the
		// count twice. Operations that never raised the count leave it alone.
		if (wsOp.isTriggeredLoading()) {
			wsOp.setTriggeredLoading(false);
			checkCloseLoadingScreen();
		}
	}

	/**
	 * Check if loading dialog must be displayed during webservice call
	 * If it must be displayed, it is opened
	 * @param wsOp
	 */
	private void checkOpenLoadingScreen(WebSocketOperation wsOp) {

		// Decides from the web-service method and its payload whether the request should block the
		// screen. The branches are tested in order and the first match wins. List requests block
		// only when the list in the payload is empty, while login, register, new session, revert
		// statement and payment check always block.
		boolean loading = false;
		if (WebServiceType.WEBSERVICE_OBLIGATORY_STATEMENTS.toString().equals(wsOp.getMethod())) {
			if ((wsOp.getObject() instanceof CategoryVL) && ((CategoryVL) wsOp.getObject()).size()<=0) {
				loading = true;
			}
		} else if ((WebServiceType.WEBSERVICE_SERVER_INFO.toString().equals(wsOp.getMethod()))) {
			// Server info blocks only on the first fetch, when no previous response is stored.
			if (getServerInfo().getLastServerInfo() == null) {
				loading = true;
			}
		} else if (WebServiceType.WEBSERVICE_SPECIALTY_LIST.toString().equals(wsOp.getMethod()) ||	WebServiceType.WEBSERVICE_CATEGORY_LIST.toString().equals(wsOp.getMethod())) {
			// Both the specialty-list and category-list methods are tested against a SpecialtyVL
			// payload.
			if ((wsOp.getObject() instanceof SpecialtyVL) && ((SpecialtyVL) wsOp.getObject()).size()<=0) {
				loading = true;
			}
		} else if (WebServiceType.WEBSERVICE_PRODUCT_LIST.toString().equals(wsOp.getMethod())) {
			if ((wsOp.getObject() instanceof ProductVL) && ((ProductVL) wsOp.getObject()).size()<=0) {
				loading = true;
			}
		} else if (WebServiceType.WEBSERVICE_LOGIN.toString().equals(wsOp.getMethod()) || WebServiceType.WEBSERVICE_REGISTER.toString().equals(wsOp.getMethod()) || WebServiceType.WEBSERVICE_NEW_SESSION.toString().equals(wsOp.getMethod())) {
			loading = true;
		} else if (WebServiceType.WEBSERVICE_SIGUIENTE_PREGUNTA.toString().equals(wsOp.getMethod())) {
			if ((wsOp.getObject() instanceof SessionVO)) {
				SessionVO session = (SessionVO) wsOp.getObject();
				// A next-question request blocks only when the session carries an explicit false
				// input validation; null or true leaves the screen free.
				if (session.getInputValidation() != null && !session.getInputValidation()) {
					loading = true;
				}
			}
		} else if (WebServiceType.WEBSERVICE_REVERTSTATEMENT.toString().equals(wsOp.getMethod()) || WebServiceType.WEBSERVICE_PAYMENT_CHECK.toString().equals(wsOp.getMethod())) {
			loading = true;
		} else if (WebServiceType.WEBSERVICE_CONCLUSION_LIST.toString().equals(wsOp.getMethod())) {
			// Don't show loading screen if cached list is received
			if ((wsOp.getObject() instanceof ConclusionListResponse)) {
				ConclusionListResponse conclusionList = (ConclusionListResponse) wsOp.getObject();
				if (conclusionList.getConclusions() == null || conclusionList.getConclusions().size() <= 0) {
					loading = true;
				}
			}
		} else if (WebServiceType.WEBSERVICE_PAYMENT_CHECK.toString().equals(wsOp.getMethod()) || WebServiceType.WEBSERVICE_SESSION_CONCLUSION.toString().equals(wsOp.getMethod()) || WebServiceType.WEBSERVICE_SESSION_INFO.toString().equals(wsOp.getMethod()) || WebServiceType.WEBSERVICE_CONCLUSION_DETAIL.toString().equals(wsOp.getMethod())) {
			loading = true;
		} else if (WebServiceType.WEBSERVICE_LOCALIZATION_LIST.toString().equals(wsOp.getMethod())) {
			// Don't show loading screen if cached list is received
			if ((wsOp.getObject() instanceof LocalizationVL)) {
				LocalizationVL locVl = (LocalizationVL) wsOp.getObject();
				if (locVl.isEmpty()) {
					loading = true;
				}
			}
		} else if (WebServiceType.WEBSERVICE_LANGUAGE_LIST.toString().equals(wsOp.getMethod())) {
			// Don't show loading screen if cached list is received
			if ((wsOp.getObject() instanceof LanguagesVL)) {
				LanguagesVL langVl = (LanguagesVL)wsOp.getObject();
				if (langVl.isEmpty()) {
					loading = true;
				}
			}
		} else if (WebServiceType.WEBSERVICE_MESSAGE.toString().equals(wsOp.getMethod())
				&& wsOp.getObject() instanceof MessageVO
				&& "RESTART".equals(((MessageVO)wsOp.getObject()).getBody())) {
			// Reached only for a message operation whose body is exactly "RESTART".
			loading = true;
		}

		// With no activity in front, nothing opens and the flag stays false, so the matching
		// result will not lower the count.
		if (loading && getCurrentActivity() != null) {
			// Open the loading screen
			String text = Utils.getText(WebServiceType.WEBSERVICE_PAYMENT_CHECK.toString().equals(wsOp.getMethod()) ? "payment_loading" : "cargando");
			// Payment checks use the payment text key and everything else uses the generic loading
			// key. The flag is set before the count rises, so the later result knows to release
			// it.
			wsOp.setTriggeredLoading(true);
			checkOpenLoadingScreen(text);
		}
	}

	/**
	 * Increases the gloabl loading screen pending messages, then tries to show it
	 */
	public synchronized void checkOpenLoadingScreen(String title) {
		// Increments first, then opens. openLoadingScreen skips adding a dialog when one with the
		// tag already exists, so repeated calls with different titles keep the first dialog's
		// text.
		loadingScreenAccumulative++;
		if (loadingScreenAccumulative > 0) {
			openLoadingScreen(title);
		}
	}

	/**
	 * Decreases the gloabl loading screen pending messages, then tries to hide it
	 */
	public synchronized void checkCloseLoadingScreen() {
		// Any value at or below zero closes the dialog. Example: from 0, an unmatched close leaves
		// -1, and the next open only brings the count to 0, which does not reopen the dialog.
		loadingScreenAccumulative--;
		if (loadingScreenAccumulative <= 0) {
			// Close the loading screen
			closeLoadingScreen();
		}
	}

	/**
	 * Checks if the global loading screen must be open or closed true to number of messages
	 * pending actions
	 */
	public synchronized void checkLoadingScreen() {
		// Re-applies the stored count to whatever activity is now in front. While requests are
		// pending, it opens the dialog without a custom title.
		if (loadingScreenAccumulative <= 0) {
			closeLoadingScreen();
		}
		else {
			openLoadingScreen(null);
		}
	}

	/**
	 * Tries to show the disconnection view if the disconnection timer is active, otherwise hides it
	 */
	public synchronized void checkDisconnectionDialog() {
		// If a disconnection is still reported, the overlay is shown, subject to
		// showDisconnectionDialog's own checks; otherwise any leftover overlay is removed.
		if (dialogActive) {
			showDisconnectionDialog();
		} else {
			hideDisconnectionDialog();
		}
	}

	/**
	 * Checks if user must confirm/fill new legal terms and starts the LegalTermsActivity
	 * edition utility
	 */
	public void checkUserLegalScreen() {
		// Acts only when server info requires the legal agreement and the current screen is not
		// already a LegalTermsActivity, which keeps the flow from restarting itself.
		if (getServerInfo().isLegalAgreementNeeded()) {
			Activity act = getCurrentActivity();
			if (act == null || !(act instanceof LegalTermsActivity)) {
				Context context = MediktorApp.getInstance().getAppContext();
				if (context != null) {
					// Start the new activity
					Intent i = new Intent(context, MediktorApp.getInstance().getExtendedClass(LegalTermsActivity2.class));
					// NEW_TASK is required because the start comes from the application context
					// rather than an activity. CLEAR_TASK drops the existing back stack, so the
					// terms screen becomes the root.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.startActivity(i);

					// Close the current activity if we started a new one
					if (act != null) {
						act.finish();
					}
				}
			}
		}
	}

	@Override
	public void closeAllRTC() {
		// The call flags are reset only when neither call screen is in front; while a video
		// conference or dialer is showing, they are left untouched.
		if (!(currentActivity instanceof VideoConfActivity) && !(currentActivity instanceof DialerActivity)) {
			setHasCallandProcces(false);
			setInCallandProcces(false);
		}
	}

	/**
	 * Hides the global loading screen
	 */
	public synchronized void closeLoadingScreen() {
		Activity activity;
		try {
			activity = getCurrentActivity();
			if (activity != null) {
				// Loops until no fragment with the tag remains, which removes duplicates as well.
				// executePendingTransactions applies each dismissal at once, so the next lookup no
				// longer finds the fragment just dismissed.
				DialogFragment fragment = (DialogFragment) UIUtils.getFragmentFromActivity(activity, DIALOG_FRAGMENT_PROGRESS_TAG);
				while (fragment != null) {
					fragment.dismiss();
					((FragmentActivity)activity).getSupportFragmentManager().executePendingTransactions();
					fragment = (DialogFragment) UIUtils.getFragmentFromActivity(activity, DIALOG_FRAGMENT_PROGRESS_TAG);
				}
			}
		} catch (Exception e) {
			// A cast failure for a non-fragment activity, or a fragment manager error, is printed
			// and the dialog is left as it is.
			e.printStackTrace();
		}
	}

	@Override
	public boolean currentActivityIsRtcForExternUserGroupId(String externUserGroupId) {
		// True only for an RTC activity whose group id equals the given one; the comparison calls
		// equals on the activity's own id.
		return (currentActivity != null &&
				currentActivity instanceof GenericRTCActivity &&
				((GenericRTCActivity)currentActivity).getExternUserGroupId().equals(externUserGroupId));
	}

	public TaskStackBuilder getChatStackActivityForExternUserGroup(ExternUserGroupVO externUserGroupVO) {
		// First check if client has chatlib fully integrated with its own code
		TaskStackBuilder tsb = getAppConfigManager().getChatStackActivityForExternUserGroup(externUserGroupVO);
		if (tsb != null) {
			return tsb;
		}

		// Now check with default implementation
		tsb = TaskStackBuilder.create(context);
		Intent notificationIntent = new Intent(context, getAppConfigManager().getHomeClass());
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		try {
			// The chat class is loaded by name. If it cannot be found, null is returned.
			Intent notificationIntent2 = new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity")));
			Intent notificationIntent3 = new Intent(context, MediktorCoreApp.getInstance().getExtendedClass(ActivityListActivity.class));
			// The chat screen receives the chat line's extern user id and the group id as extras.
			// Any exception here, including a missing chat line user, turns into a null result.
			notificationIntent2.putExtra("externUserId", externUserGroupVO.getChatLineExternUser().getExternUserId());
			notificationIntent2.putExtra("externUserGroupId", externUserGroupVO.getExternUserGroupId());

			// Intents are stacked home, then activity list, then chat on top. Back from the chat
			// therefore leads to the list and then home, and the home intent's CLEAR_TASK resets
			// the existing task.
			tsb.addNextIntent(notificationIntent);
			tsb.addNextIntent(notificationIntent3);
			tsb.addNextIntent(notificationIntent2);
		} catch (Exception e1) {
			return null;
		}
		return tsb;
	}

	/**
	 * Synchronized so that concurrent first calls create only one logger, built from the app
	 * context.
	 */
	public synchronized AppEventsLogger getEventLogger() {
		if (mEventLogger == null) {
			mEventLogger = AppEventsLogger.newLogger(context);
		}
		return mEventLogger;
	}

	@Override
	public Intent getIntentFromDeeplinkUrl(String deeplinkUrl) {
		// Special deeplinks that manage additional parameters

		String function = null;
		if (deeplinkUrl.contains("?")) {
			function = deeplinkUrl.substring(deeplinkUrl.indexOf("/cmd") + 5, deeplinkUrl.indexOf("?"));
		} else {
			function = deeplinkUrl.substring(deeplinkUrl.indexOf("/cmd") + 5);
		}

		Intent deeplinkIntent = null;
		String id;
		switch (function) {
		case "sessionDetail":
			// Open session detail in evaluations list
			id = deeplinkUrl.substring(deeplinkUrl.indexOf("sessionDetail?") + function.length() + 1);
			id = id.substring(id.indexOf("=")+1);
			deeplinkIntent = new Intent (MediktorCoreApp.getInstance().getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(ValuatedSessionActivity.class));
			deeplinkIntent.putExtra("sessionID", id);
			break;
		// sessionList, notificationList and glossary open their screens without passing any query
		// values.
		case "sessionList":
			// Open evaluation list
			deeplinkUrl.substring(deeplinkUrl.indexOf("sessionList?") + function.length() + 1);
			deeplinkIntent = new Intent (MediktorCoreApp.getInstance().getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(EvaluationsActivity.class));
			break;
		case "specialistDetail":
			// Open specialist detail in specialist list
			id = deeplinkUrl.substring(deeplinkUrl.indexOf("specialistDetail?") + function.length() + 1);
			id = id.substring(id.indexOf("=")+1);
			deeplinkIntent = new Intent (MediktorCoreApp.getInstance().getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(SpecialistDetailActivity.class));
			deeplinkIntent.putExtra("externUserId", id);
			break;
		case "conclusionDetail":
			id = deeplinkUrl.substring(deeplinkUrl.indexOf("conclusionDetail?") + function.length() + 1);
			id = id.substring(id.indexOf("=")+1);
			deeplinkIntent = new Intent (MediktorCoreApp.getInstance().getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(ConclusionDetailActivity.class));
			// Only the id is known from the URL, so a ConclusionVO carrying just that id is passed
			// under "conclusion".
			ConclusionVO conclusion = new ConclusionVO();
			conclusion.setConclusionId(id);
			deeplinkIntent.putExtra("conclusion", conclusion);
			break;
		case "valuationDetail":
			id = deeplinkUrl.substring(deeplinkUrl.indexOf("valuationDetail?") + function.length() + 1);
			// Expects the specialist parameter first and the group parameter after "&". Example:
			// "valuationDetail?specialistId=7&externUserGroupid=9" gives "7" (between the first
			// "=" and "&") and "9" (after the 18-character "externUserGroupid="). The key match is
			// case-sensitive.
			String specialistID = id.substring(id.indexOf("=")+1, id.indexOf("&"));
			String groupID = id.substring(id.indexOf("externUserGroupid=")+18);
			deeplinkIntent = new Intent (MediktorCoreApp.getInstance().getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(ValuationActivity.class));
			deeplinkIntent.putExtra("specialist_id", specialistID);
			deeplinkIntent.putExtra("groupId", groupID);
			break;

		// default behaviours, same function name as in deeplink

		case "glossary":
			deeplinkIntent = new Intent (MediktorCoreApp.getInstance().getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(GlosaryActivity.class));
			break;
		case "notificationList":
			deeplinkUrl.substring(deeplinkUrl.indexOf("notificationList?") + function.length() + 1);
			deeplinkIntent = new Intent (MediktorCoreApp.getInstance().getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(NotificationsActivity.class));
			break;
		case "specialists_list":
			// Unauthenticated users get no intent here, so the URL falls through to the base
			// class.
			if (MediktorCoreApp.getInstance().isAuthenticatedUser()) {
				deeplinkIntent = new Intent (MediktorCoreApp.getInstance().getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(PatientsActivity.class));
			}
			break;
		case "chats_list":
			try {
				// The chat list class is loaded by name. If loading fails, the exception is
				// ignored and the base class handles the URL.
				deeplinkIntent = new Intent(MediktorCoreApp.getInstance().getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(
						Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatListActivity")));
			} catch (Exception e1) {
			}
			break;
		}

		// Unknown function names, and cases that produced no intent, are delegated to the base
		// class's standard cmd handling.
		if (deeplinkIntent == null) {
			// Finally manage as standard cmd deeplinks
			return super.getIntentFromDeeplinkUrl(deeplinkUrl);
		} else {
			return deeplinkIntent;
		}
	}

	/**
	 * Starts the configured home class as the root of a cleared task, then finishes the activity
	 * that was in front. Does nothing when there is no app context.
	 */
	public void goToHome() {
		Context context = getAppContext();
		if (context != null) {
			// Start the new activity
			Intent i = new Intent(context, getAppConfigManager().getHomeClass());
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(i);

			// Close the current activity if we started a new one
			Activity act = getCurrentActivity();
			if (act != null) {
				act.finish();
			}
		}
	}

	/**
	 * Same pattern as goToHome, but the registration or login screen becomes the new root.
	 */
	public void goToRegister() {
		Context context = getAppContext();
		if (context != null) {
			// Start the new activity
			Intent i = new Intent(context, MediktorCoreApp.getInstance().getExtendedClass(RegOrLoginActivity.class));
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(i);

			// Close the current activity if we started a new one
			Activity act = getCurrentActivity();
			if (act != null) {
				act.finish();
			}
		}
	}

	/**
	 * Hides the nice view indicating a temporary problem with the connection to the
	 * data servers
	 */
	public synchronized void hideDisconnectionDialog() {
		Activity activity;
		try {
			activity = getCurrentActivity();
			// Skipped while a disconnection is still reported. stopDisconnectDialogTimer clears
			// the flag before calling this, so its call does remove the overlay.
			if (activity != null && !dialogActive) {
				DialogFragment fragment = (DialogFragment) UIUtils.getFragmentFromActivity(activity, DIALOG_FRAGMENT_NO_CONNECTION_TAG);
				while (fragment != null) {
					fragment.dismiss();
					((FragmentActivity)activity).getSupportFragmentManager().executePendingTransactions();
					fragment = (DialogFragment) UIUtils.getFragmentFromActivity(activity, DIALOG_FRAGMENT_NO_CONNECTION_TAG);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isInVideoConfOrDialerActivity() {
		return (currentActivity instanceof VideoConfActivity ||
				currentActivity instanceof DialerActivity);
	}

	//------------------------------------------------------------------------------
	// Listener Methods
	//------------------------------------------------------------------------------

	/**
	 *  Executed when application is launched
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// The typefaces are swapped right after the base setup has run.
		setDefaultFont();
	}


	@Override
	public void onEnterForeground() {
		super.onEnterForeground();
		// The screen in front may have changed while the app was in the background. The loading
		// dialog and overlay are therefore re-applied from the stored count and flag.
		checkLoadingScreen();
		checkDisconnectionDialog();
	}

	/**
	 * Shows a global loading screen with the message indicated
	 * @param message
	 */
	public synchronized void openLoadingScreen(String message) {
		Activity activity;
		try {
			activity = getCurrentActivity();
			// Only fragment activities can host the DialogFragment, and an existing dialog with
			// the tag is kept. Running pending transactions immediately makes the new fragment
			// visible to the next lookup, so a quick second call does not add another.
			if (activity != null && activity instanceof FragmentActivity && (LoadingDialogFragment) UIUtils.getFragmentFromActivity(activity, DIALOG_FRAGMENT_PROGRESS_TAG) == null) {
				LoadingDialogFragment newFragment = new LoadingDialogFragment();
				newFragment.setTxtMsg(message);
				newFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), DIALOG_FRAGMENT_PROGRESS_TAG);
				((FragmentActivity)activity).getSupportFragmentManager().executePendingTransactions();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Process a new received chat line and displays it on mobile screen
	 * @param message
	 */
	public void processChatMessage(ExternUserGroupVO message) {
		// A group id means the chat already exists, so its activity stack opens directly. A null
		// stack, from an unloadable chat class or a missing user, results in nothing happening.
		if (message.getExternUserGroupId() != null) {
			// Chat already exists, go directly
			if (getAppContext() != null) {
				TaskStackBuilder tsb = getChatStackActivityForExternUserGroup(message);
				if (tsb != null) {
					tsb.startActivities();
				}
			}
		} else {

			// A new chat line needs a signed-in user. Otherwise the registration screen replaces
			// the task and the line is not kept.
			if (! isAuthenticatedUser()) {
				goToRegister();
			}
			else if (chatLine != null) {
				// It means that user has clicked on a notification but previously clicked one is still on pending actions state
				return;
			}
			else {
				// Stored before the posted runnable runs; every later dialog step reads this
				// field. While it is set, processChatMessage ignores further new lines.
				chatLine = message;
				checkChatLineAlertAndOrContinue();
			}
		}
	}

	@Override
	public void processMessage(final RFMessageNotifyParams params, final RFMessage message) {
		super.processMessage(params, message);

		// Check connection problem
		if (message instanceof ConnectionChangeVO) {
			// Connection changes only drive the overlay timer, and processing ends here.
			try {
				if (((ConnectionChangeVO)message).isConnectionOk()) {
					stopDisconnectDialogTimer();
				} else {
					startDisconnectDialogTimer();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		// A WebSocketOperation arriving as the message itself may raise the loading count, and
		// processing ends. When an operation arrives in the params instead (below), the count it
		// raised is released.
		if (message instanceof WebSocketOperation) {
			checkOpenLoadingScreen((WebSocketOperation)message);
			return;
		}

		if (message instanceof LocalizationVL) {
			// Check if we are on a generic activity to ask the application controller if some data must be updated
			Activity currentActivity = MediktorCoreApp.getInstance().getCurrentActivity();
			if (currentActivity instanceof GenericActivity) {
				GenericActivity myActivity = (GenericActivity) currentActivity;
				myActivity.updateData();
			}
		}

		// Whatever the message type, params carrying the operation release that operation's share
		// of the loading count.
		if (params instanceof GenericBusParams) {
			GenericBusParams biodacomParams = (GenericBusParams)params;
			if (biodacomParams.getOperationObject() instanceof WebSocketOperation) {
				checkCloseLoadingScreen((WebSocketOperation)biodacomParams.getOperationObject());
			}
		}

		// Check chat messages
		if (WebServiceType.WEBSERVICE_CHAT_LINE.equals(params.getNotificationType())) {
			// Chat-line notifications are cast to ExternUserGroupVO, so that notification type
			// must carry one.
			processChatMessage ((ExternUserGroupVO)message);
		}

		// Check if HTML message from server must be shown
		if (message instanceof GenericVO) {
			checkAndOpenServerHtmlMessage((GenericVO)message);
		} else if (message instanceof GenericVL) {
			// For a list, only its inner object is checked. This cast sits outside the method's
			// try, so a non-GenericVO inner object throws here.
			checkAndOpenServerHtmlMessage((GenericVO) ((GenericVL) message).getInnerObject());
		}
	}

	/**
	 * Runs on the UI thread through uiHandler. A pending line with alert text gets a warning
	 * first: Yes continues to the price confirmation and No drops the line. A line with no alert
	 * skips straight to the confirmation.
	 */
	public void checkChatLineAlertAndOrContinue() {
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				Activity act = getCurrentActivity();
				if (act != null) {
					if (chatLine == null) {
						return;
					}

					// Without an alert, go directly to the confirmation
					if (chatLine.getChatLineAlert() == null) {
						askChatLineConfirmation();
						return;
					}

					AlertDialog.Builder dialog = new AlertDialog.Builder (act);
					dialog.setCancelable(false);
					dialog.setTitle(Utils.getText("alert_title"));
					dialog.setMessage(chatLine.getChatLineAlert());

					dialog.setNegativeButton(Utils.getText("no"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							chatLine = null;
						}
					});

					dialog.setPositiveButton(Utils.getText("si"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							askChatLineConfirmation();
						}
					});
					dialog.show();

				} else {
					chatLine = null;
				}
			}
		});
	}

	/**
	 * Checks if call is being requested from server and throws the request view
	 * @param setcallPolling
	 */
	@Override
	public void setAskCallandProcces(boolean setcallPolling) {
		// Acts only when the value differs from the stored HasCall. On true, an informational
		// dialog appears over the current activity; on false, a dialer in front is finished. The
		// base setter is called in every case.
		if (HasCall!= setcallPolling) {
			if (setcallPolling) {
				Context context = getCurrentActivity();
				if (context != null) {
					AlertDialog.Builder bAled = new AlertDialog.Builder(context);

					bAled.setTitle(Utils.getText("alert_title"));
					bAled.setMessage(Utils.getText("asking_videoconf"));
					bAled.setPositiveButton(Utils.getText("ok"), new Dialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					bAled.setNegativeButton(Utils.getText("cancelar"), new Dialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					bAled.show();
				}

			} else {
				if (currentActivity != null && ((currentActivity instanceof DialerActivity))){
					currentActivity.finish();
				}
			}
		}

		super.setAskCallandProcces(setcallPolling);
	}

	public void setDefaultFont() {
		try
		{
			final Typeface bold = Typeface.createFromAsset(getAppContext().getAssets(), "fonts/Roboto-Bold.ttf");
			final Typeface italic = Typeface.createFromAsset(getAppContext().getAssets(), "fonts/Roboto-Italic.ttf");
			final Typeface boldItalic = Typeface.createFromAsset(getAppContext().getAssets(), "fonts/Roboto-BoldItalic.ttf");
			final Typeface regular = Typeface.createFromAsset(getAppContext().getAssets(), "fonts/Roboto-Regular.ttf");
			final Typeface light = Typeface.createFromAsset(getAppContext().getAssets(), "fonts/Roboto-Light.ttf");

			// Replace the system default typefaces through reflection
			Field defaultField = Typeface.class.getDeclaredField("DEFAULT");
			defaultField.setAccessible(true);
			defaultField.set(null, regular);
			Field defaultBoldField = Typeface.class.getDeclaredField("DEFAULT_BOLD");
			defaultBoldField.setAccessible(true);
			defaultBoldField.set(null, bold);
			Field defaultsField = Typeface.class.getDeclaredField("sDefaults");
			defaultsField.setAccessible(true);
			defaultsField.set(null, new Typeface[]{regular, bold, italic, boldItalic, light});

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Checks if is calling from another part and throws the request Dialer View
	 * @param sethasCall
	 */
	@Override
	public void setHasCallandProcces(boolean sethasCall) {
		// On true, unless the dialer is already in front, both wake locks are acquired, the
		// keyguard is disabled, and the dialer starts in a new task from the app context. On
		// false, a dialer in front is finished. The base setter always stores the value.
		if (HasCall != sethasCall) {
			Activity currentActivity = this.currentActivity;
			if (sethasCall) {
				if ((currentActivity == null || !(this.currentActivity instanceof DialerActivity))) {
					//Cerramos Bloq pantalla
					fullWakeLock.acquire();
					partialWakeLock.acquire();
					disableKeyguardLock();

					//Abrimos la Interfaz de Dialer
					Intent mIntent = new Intent(getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(DialerActivity.class));
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getAppContext().startActivity(mIntent);
				}
			} else {
				if (currentActivity != null && (this.currentActivity instanceof DialerActivity)) {
					this.currentActivity.finish();
				}
			}
		}

		super.setHasCallandProcces(sethasCall);
	}

	/**
	 * Checks if is calling from the doctor and throws the request askCaller/Dialer View
	 * @param setInCallPolling
	 */
	@Override
	public void setInAskCallandProcces(boolean setInCallPolling) {
		// Only the switch to false has a UI effect here: a video conference screen in front is
		// finished.
		if (isInAskCall != setInCallPolling) {
			if (!setInCallPolling) {
				if (currentActivity != null && (currentActivity instanceof VideoConfActivity)) {
					currentActivity.finish();
				}
			}
		}

		super.setInAskCallandProcces(setInCallPolling);
	}

	/**
	 * Checks if when user is making a call and the close it from the call	and throws the VideoConf View
	 * @param setInCallPolling
	 */
	@Override
	public void setInCallandProcces(boolean setInCallPolling) {
		// Switching on opens the video conference screen in a new task; switching off finishes it
		// if it is in front.
		if (isInCall != setInCallPolling) {
			if (setInCallPolling) {
				//Abrimos la Interfaz de VideoConf
				Intent mIntent = new Intent(getAppContext(), MediktorCoreApp.getInstance().getExtendedClass(VideoConfActivity.class));
				mIntent.setAction(Intent.ACTION_VIEW);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getAppContext().startActivity(mIntent);
			} else {
				if (currentActivity != null && (currentActivity instanceof VideoConfActivity) ) {
					currentActivity.finish();
				}
			}
		}

		super.setInCallandProcces(setInCallPolling);
	}

	@Override
	public void showDialogEntity(DialogVO oDialog) {
		// Every server dialog entity is shown with the register dialog theme.
		showDialogEntity(oDialog, R.style.MediktorRegisterThemeDialog);
	}

	/**
	 * Shows a nice view indicating a temporary problem with the connection to the
	 * data servers
	 */
	public synchronized void showDisconnectionDialog() {
		Activity activity;
		try {
			activity = getCurrentActivity();
			// All conditions must hold: an activity able to host DialogFragments, a disconnection
			// still reported, and either a plain activity or a GenericActivity whose
			// isDisconnectionDialogShown returns true.
			if (activity != null && activity instanceof FragmentActivity && dialogActive && (
					!(activity instanceof GenericActivity) ||
					((GenericActivity)activity).isDisconnectionDialogShown())
				) {
				if ((DialogFragment) UIUtils.getFragmentFromActivity(activity, DIALOG_FRAGMENT_NO_CONNECTION_TAG) == null) {
					// Added only once, using the platform's fullscreen translucent theme so the
					// overlay covers the whole screen.
					PermanentDialogFragment newFragment = new PermanentDialogFragment(R.layout.layout_no_connection, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
					newFragment.show(((FragmentActivity)activity).getSupportFragmentManager(), DIALOG_FRAGMENT_NO_CONNECTION_TAG);
					((FragmentActivity)activity).getSupportFragmentManager().executePendingTransactions();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Default method, called when an exception happens in any of the webservices. Shows a default alert
	 * @param params
	 * @param message
	 * @param context
	 */
	public void showGenericErrorMessage(final RFMessageNotifyParams params, final RFMessage message, final Context context) {
		// The body is the message's error text. Only a Cancel button is offered, and the dialog
		// cannot be cancelled any other way.
		String tmpTitle = Utils.getText("alert");
		String tmpMsg = message.getErrorMessage();

		final AlertDialog.Builder ad = new AlertDialog.Builder(context);
		ad.setTitle(tmpTitle);
		ad.setMessage(tmpMsg);
		ad.setCancelable(false);

		ad.setNegativeButton(Utils.getText("cancelar"), new Dialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		try {
			// A failure from show, for example on a context whose window is gone, is printed
			// instead of thrown.
			final AlertDialog dialog = ad.show();
			dialog.setOnDismissListener(new AlertDialog.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Default method, called when an exception happens in any of the webservices. Shows a default alert
	 * @param params
	 * @param message
	 * @param context
	 */
	public void showWSOperationErrorMessage(final RFMessageNotifyParams params, final RFMessage message, WebSocketOperation webSocketOperation, final Context context) {
		// A retry button is offered only when the error is an ErrorVO flagged for retry.
		String tmpTitle = Utils.getText("alert");
		Boolean retry = false;
		String tmpMsg = message.getErrorMessage();
		if (message.getError() instanceof ErrorVO) {
			retry = ((ErrorVO)message.getError()).isRetry();
		}

		AlertDialog.Builder ad = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MediktorRegisterThemeDialog));

		final WebSocketOperation wsOp = webSocketOperation;
		if (retry) {
			ad.setPositiveButton(Utils.getText("reintentar"), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A server info payload is re-requested through the configuration BO; any
					// other payload resends the same operation object through the web service DAO.
					if (wsOp.getObject() instanceof ServerInfoVO) {
						MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();
					} else {
						WebServiceDAO.getInstance().doStartWebSocketRequest(wsOp);
					}
				}
			});
		}
		ad.setTitle(tmpTitle);
		ad.setMessage(tmpMsg);
		ad.setCancelable(false);
		ad.setNegativeButton(Utils.getText("cancelar"), new Dialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// The dismiss listener is attached only on API 23 and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});
		}

		try {
			ad.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Schedules the disconnection view to be shown after a delay
	 */
	public synchronized void startDisconnectDialogTimer() {
		// Extended classes are registered again on every call, before any of the checks below.
		instance.getAppConfigManager().registerExtendedClasses();

		// Some activities don't allow the disconnection view
		if (getCurrentActivity() != null && getCurrentActivity() instanceof GenericActivity && !((GenericActivity)getCurrentActivity()).canShowDisconnectionDialog()) {
			// A GenericActivity in front can refuse the overlay; in that case neither the flag nor
			// the timer changes.
			return;
		}

		// Repeated disconnection reports while already active do not restart the delay.
		if (dialogActive) {
			return;
		}

		dialogActive = true;
		// Only the pending disconnection callback is removed; other runnables on uiHandler are kept.
		uiHandler.removeCallbacks(disconnectionDialogRunnable);
		// Example: a disconnection at t=0 schedules the show for t=5 s. If the connection returns
		// at t=2 s, stopDisconnectDialogTimer removes the callback and the overlay never appears.
		uiHandler.postDelayed(disconnectionDialogRunnable, 5000);
	}

	private synchronized void stopDisconnectDialogTimer() {
		if (!dialogActive) {
			return;
		}

		dialogActive = false;

		// Cancel the pending disconnection view
		uiHandler.removeCallbacks(disconnectionDialogRunnable);

		// dialogActive is already false here, so hideDisconnectionDialog really removes an overlay
		// that was showing.
		hideDisconnectionDialog();
	}

	@Override
	public void validationChat(String groupId, String specialistId) {
		// After the base handling, the valuation screen opens in a new task with the same extras
		// that the valuationDetail deeplink passes.
		super.validationChat(groupId, specialistId);

		// Review session
		Context context = MediktorCoreApp.getInstance().getAppContext();
		if (context != null) {
			// Start the new activity
			Intent i;
			i = new Intent(context, MediktorCoreApp.getInstance().getExtendedClass(ValuationActivity.class));

			i.putExtra("specialist_id", specialistId);
			i.putExtra("groupId", groupId);

			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}
}
