/*
 * Lists the user's past sessions, taken from SessionBO or delivered through the message bus, and
 * lets the user pick entries to hide. Each load keeps only active sessions, sorts them newest
 * first and inserts a title row at the start of each age band before handing the list to the
 * adapter. pickDelete and removeDelete keep the deletelist of adapter positions, the toolbar
 * colour and the delete icon in step. deleteList turns those positions into session IDs, sends a
 * hide request and removes the rows locally. Bus subscriptions exist only between onResume and
 * onPause.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.model.vl.SessionVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.ws.HideSessionsRequest;
import com.zenrolia.mediktor.lib.model.ws.HideSessionsResponse;
import com.zenrolia.mediktor.lib.model.ws.SessionHistoryResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.EvaluationsListAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class EvaluationsFragment extends GenericFragment{

	/**
	 * Adapter positions chosen for hiding; they are cleared whenever the data reloads, since they
	 * would then point at different rows.
	 */
	public ArrayList<Integer> deletelist = new ArrayList<Integer>();
	/**
	 * Mirrors whether the delete icon is shown; refreshMenu overwrites it on every call.
	 */
	public boolean checkdelete = false;
	public View mainLayout;
	public LinearLayout emptyLayout;
	public RecyclerView recyclerView;
	public EvaluationsListAdapter adapter;
	public Menu innerMenu;
	/**
	 * The last response loaded, kept as it arrived, before filtering and sectioning.
	 */
	public SessionHistoryResponse evaluations;

	/* ********************************************************************************************************** *
	 *                                                   OVERRIDES                                                *
	 * ********************************************************************************************************** */
	@Override
	public String getTitle() {
		return Utils.getText("tmk99");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainLayout = inflater.inflate(R.layout.evaluations_list_activity, container, false);
		recyclerView = (RecyclerView) mainLayout.findViewById(R.id.rvGenericRecyclerView);
		emptyLayout = (LinearLayout) mainLayout.findViewById(R.id.llempty);
		// Both start hidden; loadSpecialties shows exactly one of them once data arrives.
		recyclerView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		// Built through the app's getNewInstance with this fragment as the only constructor
		// argument.
		adapter =MediktorApp.getInstance().getNewInstance(EvaluationsListAdapter.class, new Object[]{this});
		recyclerView.setAdapter(adapter);
		return mainLayout;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_evaluations,menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		deleteList();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		RFMessageBus.getInstance().unsubscribeAll(this);
		super.onPause();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		innerMenu = menu;

		refreshMenu();

	}

	@Override
	public void onResume() {
		// Subscriptions are added before updateData runs, so a sync answer it triggers can reach
		// processMessage; onPause removes them all.
		RFMessage.addSubscriberForClass(SessionHistoryResponse.class, this);
		RFMessage.addSubscriberForClass(HideSessionsResponse.class, this);
		RFMessage.addSubscriberForClass(HistoryVL.class, this);
		super.onResume();
		updateData();
	}

	private void loadSpecialties(SessionHistoryResponse response) {
		// Load evaluations from response
		SessionVL evals = response.getSessionResult();

		// Order and filter evaluations
		evals = orderEvals(filterEvals(evals));
		SessionVL sectionevals=sectionEvals(evals);

		// Add evaluations to list adapter
		adapter.setItems(sectionevals);
		// The list is empty when there are no active sessions, or when every one is older than
		// five years, because sectionEvals drops those.
		if (adapter.getItemCount() == 0)
		{
			emptyLayout.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
		else{
			emptyLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}

		// Notify to the adapter that data has changed
		adapter.notifyDataSetChanged();


		evaluations=response;
	}

	@Override
	public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message) {
		super.processMessage(notifyParams, message);

		if (message instanceof SessionHistoryResponse) {
			loadSpecialties((SessionHistoryResponse)message);
		}
		if (message instanceof HistoryVL){
			// A HistoryVL is wrapped in a new response holding only its SessionVO items, so both
			// message types go through the same filtering and sectioning.
			SessionHistoryResponse sh = new SessionHistoryResponse();

			SessionVL sessions = new SessionVL();
			for (Object item : (HistoryVL) message) if (item instanceof SessionVO) sessions.add((SessionVO) item);
			sh.setSessionResult(sessions);
			loadSpecialties(sh);
		}
	}

	@Override
	public void updateData() {
		refreshEvalsFromDisk();

		if (adapter != null) {
			// Selections are cleared after a reload because the stored positions would point at
			// rows of the new list.
			refreshDelete();
		}
	}


	/* ********************************************************************************************************** *
	 *                                                OTHER METHODS                                               *
	 * ********************************************************************************************************** */

	private void refreshDelete(){

		deletelist.clear();
		adapter.notifyDataSetChanged();


		refreshMenu();
	}

	public void refreshMenu(){

		//REFRESH ICON
		if(innerMenu == null) return;
		// Needs the menu captured in onPrepareOptionsMenu; before that, or when the delete item is
		// absent, nothing changes.
		MenuItem deleteIcon = innerMenu.findItem(R.id.menu_delete);
		if(deleteIcon == null) return;
		boolean visible = false;

		// A non-empty selection darkens the toolbar and shows the delete icon; an empty one
		// restores CCMain and hides the icon.
		if (deletelist.size()>0){
			getToolbar().setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.CCMainDark));
			visible = true;
		}
		else{
			getToolbar().setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.CCMain));
		}
		deleteIcon.setVisible(visible);
		checkdelete = visible;
	}


	private void refreshEvalsFromDisk()
	{
		evaluations = MediktorCoreApp.getBO(SessionBO.class).doSyncSessionList();
		// The sessions on disk are shown at once; a sync runs (and answers through processMessage) only when there are none.
		if (adapter != null) loadSpecialties(evaluations);
	}

	private SessionVL filterEvals(SessionVL evals)
	{
		// Builds a new list, so the later in-place sort never reorders the response's own
		// SessionVL; non-SessionVO items and inactive sessions are dropped.
		SessionVL filteredEvals = new SessionVL();
		for (GenericVO iiGenVO : evals) {
			if (iiGenVO instanceof SessionVO) {
				SessionVO iiEVal = (SessionVO)iiGenVO;
				if (iiEVal.isActive()) {
					filteredEvals.add(iiEVal);
				}
			}
		}
		return filteredEvals;
	}

	private SessionVL orderEvals(SessionVL evals)
	{
		// Every item here is a SessionVO because filterEvals kept only those; the sort is
		// ascending by date and works in place, and the reverse below turns it newest first.
		Collections.sort(evals, new Comparator<GenericVO>() {
			@Override
			public int compare(GenericVO o1, GenericVO o2) {
				return ((SessionVO)o1).getDate().compareTo(((SessionVO)o2).getDate());
			}
		});

		// Reverse the evaluations order
		Collections.reverse(evals);

		return evals;
	}

	private SpecialtyVL orderSpecialties(SpecialtyVL specialties)
	{
		SpecialtyVL orderedSpecialties = new SpecialtyVL();


		return orderedSpecialties;
	}


	/**
	 * Inserts a title entry before the first evaluation of each time period.
	 */
	private SessionVL sectionEvals(SessionVL evals)
	{
		// Cutoffs are measured back from now: 7 days, 1, 3 and 6 months, and 1, 2, 3 and 5 years.
		SessionVL sectionevals = new SessionVL();
		Date today = new Date();
		Calendar now = Calendar.getInstance();
		now.setTime(today);
		now.add(Calendar.DAY_OF_YEAR, -7);
		Date lastWeek = now.getTime();
		now.setTime(today);
		now.add(Calendar.MONTH, -1);
		Date lastMonth = now.getTime();
		now.setTime(today);
		now.add(Calendar.MONTH, -3);
		Date lastThreeMonths = now.getTime();
		now.setTime(today);
		now.add(Calendar.MONTH, -6);
		Date lastHalfYear = now.getTime();
		now.setTime(today);
		now.add(Calendar.YEAR, -1);
		Date lastYear = now.getTime();
		now.setTime(today);
		now.add(Calendar.YEAR, -2);
		Date twoYearsAgo = now.getTime();
		now.setTime(today);
		now.add(Calendar.YEAR, -3);
		Date threeYearsAgo = now.getTime();
		now.setTime(today);
		now.add(Calendar.YEAR, -5);
		Date fiveYearsAgo = now.getTime();
		String titleString="";
		boolean weekdone = false;
		boolean monthdone = false;
		boolean threeMonthdone = false;
		boolean halfYeardone = false;
		boolean Yeardone = false;
		boolean twoYearsdone = false;
		boolean Olderdone = false;

		// Because evals arrives newest first, each band's sessions are contiguous, so the done
		// flags give one title per band, placed before that band's first session. Sessions newer
		// than a week get no title, and sessions older than five years match no branch and are
		// left out.
		for (SessionVO it : evals) {
			if (it == null) continue;


			if (lastWeek.before(it.getDate())) {
				sectionevals.add(it);
			}
			else if (lastWeek.after(it.getDate()) && lastMonth.before(it.getDate())) {

				// A session 20 days old is older than lastWeek but newer than lastMonth, so it
				// lands here; if it is the first in this band, it is preceded by the tmk81 text
				// with %TEMPORALIDAD_EVAL% replaced by the tmk22 text.
				if (!weekdone) {
					// The title row is a bare SessionVO carrying only an HTML message.
					SessionVO title = new SessionVO();
					titleString = Utils.getText("tmk81");
					titleString = Utils.replaceText(titleString, "%TEMPORALIDAD_EVAL%", Utils.getText("tmk22"));
					title.setHtmlMessage(titleString);
					sectionevals.add(title);
					weekdone = true;

				}

				sectionevals.add(it);
			}
			else if (lastMonth.after(it.getDate()) && lastThreeMonths.before(it.getDate())) {

				if (!monthdone) {
					SessionVO title = new SessionVO();
					titleString = Utils.getText("tmk81");
					titleString = Utils.replaceText(titleString, "%TEMPORALIDAD_EVAL%", Utils.getText("tmk23"));
					title.setHtmlMessage(titleString);
					sectionevals.add(title);
					monthdone = true;


				}
				sectionevals.add(it);
			}
			else if (lastThreeMonths.after(it.getDate()) && lastHalfYear.before(it.getDate())) {
				if (!threeMonthdone) {
					SessionVO title = new SessionVO();
					titleString = Utils.getText("tmk81");
					titleString = Utils.replaceText(titleString, "%TEMPORALIDAD_EVAL%", Utils.getText("tmk24"));
					title.setHtmlMessage(titleString);
					sectionevals.add(title);
					threeMonthdone = true;

				}
				sectionevals.add(it);
			}
			else if (lastHalfYear.after(it.getDate()) && lastYear.before(it.getDate())) {
				if (!halfYeardone) {
					SessionVO title = new SessionVO();
					titleString = Utils.getText("tmk81");
					titleString = Utils.replaceText(titleString, "%TEMPORALIDAD_EVAL%", Utils.getText("tmk25"));
					title.setHtmlMessage(titleString);
					sectionevals.add(title);
					halfYeardone = true;

				}
				sectionevals.add(it);
			}
			else if (lastYear.after(it.getDate()) && twoYearsAgo.before(it.getDate())) {
				if (!Yeardone) {
					SessionVO title = new SessionVO();
					titleString = Utils.getText("tmk81");
					titleString = Utils.replaceText(titleString, "%TEMPORALIDAD_EVAL%", Utils.getText("tmk26"));
					title.setHtmlMessage(titleString);
					sectionevals.add(title);
					Yeardone = true;

				}
				sectionevals.add(it);
			}
			else if (twoYearsAgo.after(it.getDate()) && threeYearsAgo.before(it.getDate())) {
				if (!twoYearsdone) {
					SessionVO title = new SessionVO();
					titleString = Utils.getText("tmk81");
					titleString = Utils.replaceText(titleString, "%TEMPORALIDAD_EVAL%", Utils.getText("tmk27"));
					title.setHtmlMessage(titleString);
					sectionevals.add(title);
					twoYearsdone = true;
				}
				sectionevals.add(it);
				Yeardone = true;

			}
			else if (threeYearsAgo.after(it.getDate()) && fiveYearsAgo.before(it.getDate())) {
				if (!Olderdone) {
					SessionVO title = new SessionVO();
					titleString = Utils.getText("tmk81");
					titleString = Utils.replaceText(titleString, "%TEMPORALIDAD_EVAL%", Utils.getText("tmk28"));
					title.setHtmlMessage(titleString);
					sectionevals.add(title);
					Olderdone = true;

				}
				sectionevals.add(it);
			}
		}
		return sectionevals;
	}

	public void pickDelete(int position){

		// The toolbar colour and the delete icon then follow the selection through refreshMenu.
		getToolbar().setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(),R.color.CCMainDark));
		deletelist.add(position);
		refreshMenu();
	}

	public void removeDelete(int position){

		// Works on a copy so the loop over deletelist is not disturbed, and every entry equal to
		// position is removed. Because deletelist is then replaced by the copy, a list obtained
		// earlier from getDeletelist no longer reflects the selection.
		ArrayList<Integer> auxlist = new ArrayList<Integer>(deletelist);
		for (Integer val : deletelist) {
			if (val==position) {
				int index = auxlist.indexOf(val);
				if (index<auxlist.size() && index>=0)
					auxlist.remove(auxlist.indexOf(val));
			}
		}
		deletelist = auxlist;
		if (deletelist.size()==0)
			getToolbar().setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(),R.color.CCMainDark));
		refreshMenu();

	}

	private void deleteList(){

		HideSessionsResponse deleteE = new HideSessionsResponse();
		HideSessionsRequest deleteReq = new HideSessionsRequest();
		// Session IDs are read from the adapter before removeItem, because the stored positions
		// refer to the rows as they are before removal.
		deleteReq.setSessionIds(deleteListToID());
		deleteE.setRequest(deleteReq);
		MediktorCoreApp.getBO(SessionBO.class).doSendHide(deleteE);
		// The rows are removed locally right after the request is handed to SessionBO, without
		// waiting for a HideSessionsResponse.
		adapter.removeItem(deletelist);
		deletelist.clear();
		adapter.notifyDataSetChanged();
		refreshMenu();
	}

	private ArrayList<String> deleteListToID(){
		ArrayList<String> auxlist = new ArrayList<String>();
		for (Integer val : deletelist) {
			auxlist.add(adapter.getSessionID(val));
		}
		return auxlist;

	}

	public void checkdelete(boolean check){

		checkdelete=check;
	}

	public boolean checkdelete(){
		return checkdelete;
	}

	public void init(){

		// Reattaches the existing adapter only when both it and the RecyclerView exist.
		if (adapter!=null)
			if (recyclerView!=null)
				recyclerView.setAdapter(adapter);
	}

	public ArrayList<Integer> getDeletelist(){

		// Returns the live list, not a copy.
		return deletelist;
	}

}
