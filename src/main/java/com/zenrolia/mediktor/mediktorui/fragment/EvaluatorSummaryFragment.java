/*
 * Shows a session's conclusion as tabbed pages: a ViewPager backed by a
 * SessionConclusionPagerAdapter, with a TabLayout bound to it after each data refresh. The session
 * arrives as JSON in the fragment arguments or in saved state and is kept in currentSession. It
 * reaches the adapter only when updateData runs checkData. While resumed, the fragment subscribes
 * to SessionVO messages on the message bus and drops all subscriptions on pause. It also queues a
 * rating prompt, opens a session brief screen from the menu, and routes yes/no feedback either to
 * a five-point valuation with a thank-you dialog or to the feedback screen.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.FeedbackActivity;
import com.zenrolia.mediktor.mediktorui.activity.SessionBriefActivity;
import com.zenrolia.mediktor.mediktorui.adapter.SessionConclusionPagerAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.Date;

import jp.co.recruit_mp.android.rmp_appirater.RmpAppirater;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;

public class EvaluatorSummaryFragment extends GenericFragment {
	public ViewPager vpPrediagnosticData;
	/**
	 * Session shown by the pages. It is filled from arguments or saved state in onCreateView, or
	 * through setCurrentSession, and written back as JSON in onSaveInstanceState.
	 */
	public SessionVO currentSession;
	public TabLayout tlPrediagnosticTabs;
	/**
	 * Created in onCreateView; checkData builds and attaches a new one only if this is null.
	 */
	public SessionConclusionPagerAdapter scpaAdapter;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_prediagnostico, container, false);

		// Registers this launch with RmpAppirater; the condition below decides whether its rate
		// dialog may appear.
		RmpAppirater.appLaunched(this.getActivity(),
				new RmpAppirater.ShowRateDialogCondition() {
					@Override
					public boolean isShowRateDialog(long launchCount, long eventCount, long useCount, int significantEventCount, int appVersionCode, Date ratedDate, Date firstUseDate, boolean shownThisVersion) {
						// The prompt is allowed only when the user has never rated, it has not
						// been shown for this app version, and there have been at least four
						// launches. For example, a third launch returns false.
						return ratedDate == null && !shownThisVersion && launchCount >= 4;
					}
				},
				new RmpAppirater.Options(
						Utils.getText("mdk_rater_rate_title"), // dialog title
						Utils.getText("mdk_rater_rate_message"), // dialog message
						Utils.getText("mdk_rater_rate"), // dialog Rate button text
						Utils.getText("mdk_rater_rate_later"), // dialog Remind Me button text
						Utils.getText("mdk_rater_rate_cancel"))); // dialog Cancel button text


		vpPrediagnosticData = (ViewPager) view.findViewById(R.id.vpPrediagnosticData);
		tlPrediagnosticTabs = (TabLayout) view.findViewById(R.id.tlPrediagnosticTabs);
		// The same color is given for the normal and selected states, so the selected tab is not
		// marked by text color.
		tlPrediagnosticTabs.setTabTextColors(ContextCompat.getColor(getContext(), R.color.Blanco), ContextCompat.getColor(getContext(), R.color.Blanco));
		tlPrediagnosticTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

		scpaAdapter = MediktorApp.getInstance().getNewInstance(SessionConclusionPagerAdapter.class, getChildFragmentManager());

		// Get currentSession from the arguments.
		Bundle bundle = getArguments();

		// Arguments are read only when no session is set yet, so a session passed through
		// setCurrentSession before the view is built takes precedence over the arguments.
		if (getCurrentSession() == null && bundle != null) {
			String sessionVO = bundle.getString("currentSession");
			if (sessionVO != null) {
				currentSession = Utils.fromJson(sessionVO, SessionVO.class);
			}
		}

		// A missing "feedback" key turns feedback on and an explicit false turns it off. An
		// explicit true leaves the adapter's own setting unchanged.
		if (bundle != null) {
			if (bundle.get("feedback") != null) {
				if (bundle.getBoolean("feedback") == false) {
					scpaAdapter.setFeedback(false);
				}
			} else {
				scpaAdapter.setFeedback(true);
			}
		}

		// Saved state is read last, so after recreation the saved session overrides both the
		// argument and any preset session.
		if (savedInstanceState != null) {
			String sessionVO = savedInstanceState.getString("currentSession");

			if (sessionVO != null) {
				currentSession = Utils.fromJson(sessionVO, SessionVO.class);
			}
		}

		// The adapter is attached here without a session; the session is handed to it later in
		// checkData.
		vpPrediagnosticData.setAdapter(scpaAdapter);

		return view;
	}

	@Override
	public void onResume() {
		MediktorApp.getInstance().TrackPage("/PreDiagnostico");

		// Subscribes to SessionVO messages; this is paired with unsubscribeAll in onPause.
		RFMessage.addSubscriberForClass(SessionVO.class, this);

		super.onResume();
	}

	@Override
	public void onPause() {
		//Cuando se pausa el fragmento, ya no escucho ningun mensaje asi que me desvinculo del Bus INMEDIATAMENTE
		RFMessageBus.getInstance().unsubscribeAll(this);

		super.onPause();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.menu_conclusion, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == R.id.menu_conclusion_sessionbrief) {
			openMenuConclusion();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stored under the same key that onCreateView reads from saved state.
		if (currentSession != null) {
			String questionVO = Utils.toJson(currentSession);

			outState.putString("currentSession", questionVO);
		}
	}

	/**
	 * Pushes currentSession into the pager adapter, building and attaching a new adapter if none
	 * exists, then rebinds the tabs.
	 */
	private void checkData() {


		if (scpaAdapter != null) {
			scpaAdapter.setSession(currentSession);
		} else {
			scpaAdapter = MediktorApp.getInstance().getNewInstance(SessionConclusionPagerAdapter.class, getChildFragmentManager());
			scpaAdapter.setSession(currentSession);
			vpPrediagnosticData.setAdapter(scpaAdapter);
		}

		scpaAdapter.notifyDataSetChanged();


		// Posting defers tab setup to a later pass on the tab view's thread, after the adapter
		// change has been applied.
		tlPrediagnosticTabs.post(new Runnable() {
			@Override
			public void run() {
				tlPrediagnosticTabs.setupWithViewPager(vpPrediagnosticData);
			}
		});
	}

	@Override
	public void updateData() {
		super.updateData();

		checkData();
	}

	public SessionVO getCurrentSession() {
		return currentSession;
	}

	public void setCurrentSession(SessionVO currentSession) {
		this.currentSession = currentSession;
	}


	/**
	 * Reads the session id from currentSession, so a session must be set before this runs. The
	 * activity is started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
	 * added. Nothing happens if that context is null.
	 */
	public void openMenuConclusion() {

		Context context = MediktorApp.getInstance().getAppContext();
		Intent newIntent;

		if (context != null) {
			newIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(SessionBriefActivity.class));
			newIntent.putExtra("sessionId", this.currentSession.getSessionId());
			newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(newIntent);
		}

	}

	/**
	 * Only the exact, case-sensitive string "yes" records a valuation of 5.0 titled
	 * "sessionValuation", with no user or description, and shows a thank-you dialog. Any other
	 * value opens the feedback screen instead. The argument must not be null, since equals is
	 * called on it.
	 */
	public void sendFeedback(final String feedback) {
		if (feedback.equals("yes")) {

			ExternUserValuationVO eu = new ExternUserValuationVO();

			eu.setExternUserGroupId(null);
			eu.setExternUserId(null);
			eu.setName(null);
			eu.setDescription(null);
			eu.setTitle("sessionValuation");
			eu.setValuation(5.0);


			MediktorCoreApp.getBO(ExternUserBO.class).doValuation(eu);

			openDialogFeedback();
		} else {
			openFeedbackActivity();
		}
	}

	/**
	 * Builds the dialog on the current activity rather than on this fragment's context; the OK
	 * button only closes it.
	 */
	private void openDialogFeedback() {
		AlertDialog.Builder b = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());

		b.setTitle(Utils.getText("feedback_thanks"));

		b.setPositiveButton(Utils.getText("ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});

		AlertDialog d = b.create();
		d.show();
	}

	/**
	 * Creates the intent with the fragment's context but starts it from the current activity.
	 */
	private void openFeedbackActivity() {
		Intent newIntent = new Intent(getContext(), MediktorApp.getInstance().getExtendedClass(FeedbackActivity.class));
		MediktorApp.getInstance().getCurrentActivity().startActivity(newIntent);
	}

	@Override
	public String getTitle() {
		return Utils.getText("texto_titulo_pre_diagnostico");
	}

}
