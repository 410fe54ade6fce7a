/*
 * Builds and shows a sectioned list of the user's activity: open chats, closed chats and offline
 * evaluation sessions fetched from the business objects. Data flows from refreshData or updateData
 * into activitiesVL and chatsVL. loadActivities then assembles a title row, the open chats, a
 * separator and the date-bucketed activities from getActivitiesOrderedByDate, and hands them to an
 * ActivitiesAdapter. Chat-related steps run only when a chat activity class can be loaded, which
 * is probed with Class.forName on each call. The scroll position is saved on pause and before
 * message-driven reloads, and SessionHistoryResponse messages subscribed in onResume trigger those
 * reloads.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.vl.ExternUserExternUserVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.model.vl.SessionVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListResponse;
import com.zenrolia.mediktor.lib.model.ws.SessionHistoryResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.PatientsActivity;
import com.zenrolia.mediktor.mediktorui.adapter.ActivitiesAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

public class ActivityListFragment extends GenericFragment {
	/** Variable to track the first visible item to update status in onResume method. */
	public int lastFirstVisiblePosition = 0;

	/**
	 * Set in initView and null until onCreateView has inflated the layout, which is why onPause
	 * and processMessage check it before use.
	 */
	public RecyclerView rvActivities;
	/**
	 * Holds closed chats plus offline sessions from getActivities, or only offline sessions after
	 * loadActivities(HistoryVL); getActivitiesOrderedByDate sorts this list in place.
	 */
	public GenericVL activitiesVL;
	/**
	 * Open chats, assigned only by refreshData and only when the chat module class loads;
	 * otherwise it keeps its previous value.
	 */
	public ExternUserGroupVL chatsVL;
	public SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Menu read by refreshMenu and refreshMenuPatients; both return early while it is null.
	 */
	public Menu innerMenu;
    public String externUserId;
    /**
     * Replaced on every loadActivities() call; refreshMenuDoctors and refreshMenuPatients
     * dereference it, so they need loadActivities to have run first.
     */
    public ActivitiesAdapter activitiesAdapter;
	/**
	 * Shared buffer for the active users of the latest doctor or patient response; each of those
	 * methods clears it first, so the two lists are never mixed.
	 */
	public ExternUserExternUserVL chatlists = new ExternUserExternUserVL();

	/**
	 * Collects the closed chats (when the chat module is present) and the offline evaluations.
	 *
	 * @return GenericVL with the closed chats and the evaluations.
	 */
	private GenericVL getActivities() {
		GenericVL result = new GenericVL();

		try {
			// Probes whether the chat module class is on the classpath; if it is not, the
			// ClassNotFoundException is swallowed and closed chats are left out, so the result
			// holds only evaluations.
			Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity");
			result.addAll(getClosedChats());
		} catch (ClassNotFoundException e) {
		}

		// Evaluations are appended after the chats, but the order here does not matter because
		// getActivitiesOrderedByDate re-sorts everything by date.
		result.addAll(getEvals());

		return result;
	}

	/**
	 * This method get activities ordered by date and append title and separate element about divide
	 * information in nodes.
	 * @return GenericVL filled ordered by all activities and sectionalize. Activities list item are :
	 *    - Chat title
	 *    - Opened Chats
	 *    - Separator element
	 *    - Evaluation list items
	 *    - Evaluation list items
	 *    - Divider by date
	 *    - Evaluation list items
	 *    - Divider by date
	 *    - ...
	 */
	private GenericVL getFullOrderedActivity() {
		GenericVL result = new GenericVL();

		// The first row is an item with only an html title, whose text is looked up by key.
		GenericVO textChatActivities = new GenericVO();
		textChatActivities.setHtmlTitle(Utils.getText("tmk273"));
		result.add(textChatActivities);

		try {
			Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity");
			// Open chats use the list's own activity comparator, not the date comparator of this
			// fragment, and are included only when the chat module class loads; chatsVL must
			// already be set by refreshData.
			Collections.sort(chatsVL, ExternUserGroupVL.COMPARATOR_ACTIVITY);
			result.addAll(chatsVL);
		} catch (ClassNotFoundException e) {
		}

		// An empty GenericVO marks the boundary between the open chats and the dated activities;
		// it is added even when no chats precede it.
		result.add(new GenericVO());

		// This call also reorders activitiesVL itself, because the sort inside it works on the
		// passed list.
		result.addAll(getActivitiesOrderedByDate(activitiesVL));
		return result;
	}

	/**
	 * Get closed chats from ExternUserGroupBO.
	 */
	private ExternUserGroupVL getClosedChats() {
		// Asks the business object for groups in CLOSED status; getOpenChats below runs the same
		// query with OPEN.
		ExternUserGroupBO externUserGroupBO = MediktorCoreApp.getBO(ExternUserGroupBO.class);
		return externUserGroupBO.getGroupsWithStatus(GroupStatus.CLOSED);
	}

	/**
	 * Get offline sessions from SessionBO.
	 */
	private SessionVL getEvals() {
		SessionBO sessionBO = MediktorCoreApp.getBO(SessionBO.class);
		return sessionBO.getSessionsOffline();
	}

	/**
	 * Get opened chats from ExternUserGroupBO.
	 */
	private ExternUserGroupVL getOpenChats() {
		ExternUserGroupBO externUserGroupBO = MediktorCoreApp.getBO(ExternUserGroupBO.class);
		return externUserGroupBO.getGroupsWithStatus(GroupStatus.OPEN);
	}

	/**
	 * This intializate Fragment components.
	 */
	private void init() {
		// Only the data fields are filled here; the list is built later when the view is created.
		refreshData();
	}

	/**
	 * Initialize view with all widget.
	 *
	 * @param rootView Root view of the fragment who's create the widget.
	 */
	private void initView(View rootView) {
		rvActivities = (RecyclerView) rootView.findViewById(R.id.rv_activities);
		swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);

		// Builds the list right after the views are found, since loadActivities needs rvActivities
		// to be set.
		loadActivities();

		UIUtils.stylizeSwipe(swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Rebuilds the adapter from the already loaded activitiesVL and chatsVL without
				// querying the business objects again; the rebuild is synchronous, so the spinner
				// can be stopped right after.
				loadActivities();
				// Setting the refreshing in off
				swipeRefreshLayout.setRefreshing(false);
			}
		});
	}

	/**
	 * Layout the fragment view. Here you should set the layout file to be used in this fragment.
	 *
	 * @param inflater LayoutInflater to manage the fragment layout.
	 * @param container View holder for the fragment.
	 * @param savedInstanceState instance state of the fragment.
	 * @return The view for the fragment to be shown.
	 */
	private View loadView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		View result = inflater.inflate(R.layout.layout_activities, container, false);
		initView(result);
		return result;
	}

	/**
	 * This method change Activity to show the user's patients.
	 */
	private void navigateToPatients() {
		// Uses the app's current activity as the launch context; when there is none, nothing
		// happens. The target class comes from getExtendedClass for PatientsActivity.
		Activity activity = MediktorApp.getInstance().getCurrentActivity();
		if (activity != null) {
			Intent intent = new Intent(activity,
					MediktorApp.getInstance().getExtendedClass(PatientsActivity.class));
			activity.startActivity(intent);
		}
	}

	/**
	 * Loads the activities and, when the chat module is present, the open chats.
	 */
	private void refreshData() {
		// Unlike updateData, this only refreshes the data fields and does not touch the adapter or
		// the view.
		activitiesVL = getActivities();

		try {
			// Open chats are refreshed only when the chat module class loads; otherwise chatsVL is
			// left unchanged.
			Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity");
			chatsVL = getOpenChats();
		} catch (ClassNotFoundException e) {
		}
	}

	/**
	 * Reloads the activities after a session history response.
	 */
	private void updateData(SessionHistoryResponse evalHistoryResponse) {
		// Same sequence as the no-argument updateData: fetch, rebuild the list, then let the
		// superclass update.
		activitiesVL = getActivities();

		loadActivities();

		super.updateData();
	}

    /**
     * Orders activities newest first. A chat uses its last activity date, a session uses its date,
     * and any other type uses the current time. When exactly one date is null, that item sorts
     * first: a chat with no last activity date compared with any dated session returns -1.
     */
    public Comparator<GenericVO> comparator = new Comparator<GenericVO>() {
        @Override
        public int compare(final GenericVO first, final GenericVO second) {
			// Defaults to the moment of the call, so items of other types sort as if they had just
			// happened.
			Date firstDate = new Date();
			Date seconDate = new Date();

			if (first instanceof ExternUserGroupVO) {
				firstDate = ((ExternUserGroupVO) first).getLastActivityDate();
			} else if (first instanceof SessionVO) {
				firstDate = ((SessionVO) first).getDate();
			}

			if (second instanceof ExternUserGroupVO) {
				seconDate = ((ExternUserGroupVO) second).getLastActivityDate();
			} else if (second instanceof SessionVO) {
				seconDate = ((SessionVO) second).getDate();
			}

			if (firstDate != null && seconDate != null) {
				// Reversed comparison: a later date returns -1 and so comes first, e.g. a session
				// from yesterday precedes one from last week.
				if (firstDate.after(seconDate)) {
					return -1;
				}
				if (firstDate.before(seconDate)) {
					return 1;
				}
				return 0;
			}
			// Reached only when at least one date is null; two null dates compare as equal.
			return (firstDate == seconDate) ? 0 : (firstDate == null ? -1 : 1);
        }
    };

    /**
     * Sorts the activities by date and returns them with a section header before each period.
     *
     * @param activitiesList is a activitiesList of activities, sessions and ehr.
     * @return new list with the sorted activities and the period headers.
     */
    public GenericVL getActivitiesOrderedByDate(final GenericVL activitiesList) {

        // New result list; the input itself is sorted in place on the next line, so callers see
        // activitiesList reordered.
        GenericVL evaluationListOrderedByDate = new GenericVL();

        // Sorting newest first lets each period header be emitted just before the first item that
        // falls in its period, so headers appear from recent to old.
        Collections.sort(activitiesList, comparator);

        // All cutoffs come from one "now", so the buckets line up without gaps. Calendar month
        // arithmetic follows month lengths, so one month back from 31 March lands on the last day
        // of February.
        Date now = new Date();
		// One flag per bucket, so each header is added at most once per call however many items
		// fall into that period.
		boolean weekActivity = false;
		boolean monthActivity = false;
		boolean quartersActivity = false;
		boolean semesterActivity = false;
		boolean yearActivity = false;
		boolean twoYearsActivity = false;
		boolean sparingActivity = false;

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		calendar.add(Calendar.DAY_OF_YEAR, -7);
		Date lastWeek = calendar.getTime();

		calendar.setTime(now);
		calendar.add(Calendar.MONTH, -1);
		Date lastMonth = calendar.getTime();

		calendar.setTime(now);
		calendar.add(Calendar.MONTH, -3);
		Date lastQuarter = calendar.getTime();

		calendar.setTime(now);
		calendar.add(Calendar.MONTH, -6);
		Date lastSemester = calendar.getTime();

		calendar.setTime(now);
		calendar.add(Calendar.YEAR, -1);
		Date lastYear = calendar.getTime();

		calendar.setTime(now);
		calendar.add(Calendar.YEAR, -2);
		Date lastTwoYears = calendar.getTime();

		calendar.setTime(now);
		calendar.add(Calendar.YEAR, -3);
		Date lastThreeYears = calendar.getTime();

		calendar.setTime(now);
		calendar.add(Calendar.YEAR, -5);
		Date lastFiveYears = calendar.getTime();

		//Loop to build the sectioned list.
        Iterator itActivity = activitiesList.iterator();
        Object obj;
        while (itActivity.hasNext()) {
            obj = itActivity.next();
			// Chats and sessions go through the same chain of buckets and differ only in which
			// date they read; the flags are shared, so a chat and a session in the same period sit
			// under one header.
			if (obj instanceof ExternUserGroupVO) {
				ExternUserGroupVO chat = (ExternUserGroupVO) obj;
				// Items that already carry an html message are skipped and do not appear in the
				// result at all.
				if (chat.getHtmlMessage() == null) {
					// Items newer than seven days are added with no header. With now at day 100,
					// an item from day 95 lands here, while one from day 80 fails this test and
					// falls to the next branch.
					if (lastWeek.before(chat.getLastActivityDate())) {
						evaluationListOrderedByDate.add(chat);
						continue;
					} else if (lastWeek.after(chat.getLastActivityDate())
							&& (lastMonth.before(chat.getLastActivityDate()))) {
						// Between one week and one month old, e.g. 10 days: the first such item
						// adds a header whose text is a template with a period text substituted
						// in, and later items in this range add only themselves.
						if (!weekActivity) {
							//here we check the category.
							weekActivity = true;
							GenericVO noticeWeek = new GenericVO();
							noticeWeek.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk22")));
							evaluationListOrderedByDate.add(noticeWeek);
						}
					} else if (lastMonth.after(chat.getLastActivityDate())
							&& (lastQuarter.before(chat.getLastActivityDate()))) {
						// Between one and three months old, e.g. 45 days: the one-month cutoff is
						// after the date and the three-month cutoff is before it.
						if (!monthActivity) {
							monthActivity = true;
							GenericVO noticeMonth = new GenericVO();
							noticeMonth.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk23")));
							evaluationListOrderedByDate.add(noticeMonth);
						}
					} else if (lastQuarter.after(chat.getLastActivityDate())
							&& (lastSemester.before(chat.getLastActivityDate()))) {
						if (!quartersActivity) {
							quartersActivity = true;
							GenericVO noticeQuarter = new GenericVO();
							noticeQuarter.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk24")));
							evaluationListOrderedByDate.add(noticeQuarter);
						}
					} else if (lastSemester.after(chat.getLastActivityDate())
							&& (lastYear.before(chat.getLastActivityDate()))) {
						if (!semesterActivity) {
							semesterActivity = true;
							GenericVO noticeSemester = new GenericVO();
							noticeSemester.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk25")));
							evaluationListOrderedByDate.add(noticeSemester);
						}
					} else if (lastYear.after(chat.getLastActivityDate())
							&& (lastTwoYears.before(chat.getLastActivityDate()))) {
						if (!yearActivity) {
							yearActivity = true;

							GenericVO noticeYear = new GenericVO();
							noticeYear.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk26")));
							evaluationListOrderedByDate.add(noticeYear);
						}
					} else if (lastTwoYears.after(chat.getLastActivityDate())
							&& (lastThreeYears.before(chat.getLastActivityDate()))) {
						if (!twoYearsActivity) {
							twoYearsActivity = true;
							GenericVO noticeTwoYears = new GenericVO();
							noticeTwoYears.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk27")));
							evaluationListOrderedByDate.add(noticeTwoYears);
						}
					} else if (lastThreeYears.after(chat.getLastActivityDate())
							&& (lastFiveYears.before(chat.getLastActivityDate()))) {
						// The last bucket spans three to five years back; there is no header for
						// anything older.
						if (!sparingActivity) {
							sparingActivity = true;
							GenericVO noticeSparing = new GenericVO();
							noticeSparing.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk28")));
							evaluationListOrderedByDate.add(noticeSparing);
						}
					} else {
						// Older than five years or exactly on a boundary: not shown
						continue;
					}
					// Reached for every bucket except the newest, after any header, so a header
					// always directly precedes the first item of its period.
					evaluationListOrderedByDate.add(chat);
				}
			} else if (obj instanceof SessionVO) {
				SessionVO evaluation = (SessionVO) obj;
				if (evaluation.getHtmlMessage() == null) {
					// Same rules as the chat branch above, applied to the session date.
					if (lastWeek.before(evaluation.getDate())) {
						evaluationListOrderedByDate.add(evaluation);
						continue;
					} else if (lastWeek.after(evaluation.getDate())
							&& (lastMonth.before(evaluation.getDate()))) {
						if (!weekActivity) {
							//here we check the category.
							weekActivity = true;
							GenericVO noticeWeek = new GenericVO();
							noticeWeek.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk22")));
							evaluationListOrderedByDate.add(noticeWeek);
						}
					} else if (lastMonth.after(evaluation.getDate())
							&& (lastQuarter.before(evaluation.getDate()))) {
						if (!monthActivity) {
							monthActivity = true;
							GenericVO noticeMonth = new GenericVO();
							noticeMonth.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk23")));
							evaluationListOrderedByDate.add(noticeMonth);
						}
					} else if (lastQuarter.after(evaluation.getDate())
							&& (lastSemester.before(evaluation.getDate()))) {
						if (!quartersActivity) {
							quartersActivity = true;
							GenericVO noticeQuarter = new GenericVO();
							noticeQuarter.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk24")));
							evaluationListOrderedByDate.add(noticeQuarter);
						}
					} else if (lastSemester.after(evaluation.getDate())
							&& (lastYear.before(evaluation.getDate()))) {
						if (!semesterActivity) {
							semesterActivity = true;
							GenericVO noticeSemester = new GenericVO();
							noticeSemester.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk25")));
							evaluationListOrderedByDate.add(noticeSemester);
						}
					} else if (lastYear.after(evaluation.getDate())
							&& (lastTwoYears.before(evaluation.getDate()))) {
						if (!yearActivity) {
							yearActivity = true;

							GenericVO noticeYear = new GenericVO();
							noticeYear.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk26")));
							evaluationListOrderedByDate.add(noticeYear);
						}
					} else if (lastTwoYears.after(evaluation.getDate())
							&& (lastThreeYears.before(evaluation.getDate()))) {
						if (!twoYearsActivity) {
							twoYearsActivity = true;
							GenericVO noticeTwoYears = new GenericVO();
							noticeTwoYears.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk27")));
							evaluationListOrderedByDate.add(noticeTwoYears);
						}
					} else if (lastThreeYears.after(evaluation.getDate())
							&& (lastFiveYears.before(evaluation.getDate()))) {
						if (!sparingActivity) {
							sparingActivity = true;
							GenericVO noticeSparing = new GenericVO();
							noticeSparing.setHtmlMessage(Utils.replaceText(Utils.getText("tmk81"),
									"%TEMPORALIDAD_EVAL%", Utils.getText("tmk28")));
							evaluationListOrderedByDate.add(noticeSparing);
						}
					} else {
						// Older than five years or exactly on a boundary: not shown
						continue;
					}

					// As in the chat branch, the item follows its period header, if one was just
					// added.
					evaluationListOrderedByDate.add(evaluation);
				}
			}
        }

        return evaluationListOrderedByDate;
    }

	public String getExternUserId() {
        return externUserId;
    }

    @Override
    public String getTitle() {
        return Utils.getText("tmk267");
    }

    public void loadActivities() {
        // A new adapter is created and attached on every call, replacing the previous one and
        // anything set on it.
        activitiesAdapter = MediktorApp.getInstance().getNewInstance(ActivitiesAdapter.class);

        rvActivities.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvActivities.setAdapter(activitiesAdapter);

		GenericVL items = new GenericVL();
        items = getFullOrderedActivity();
        // The scroll restore uses lastFirstVisiblePosition saved by onPause or processMessage; it
        // is 0 on first display, which shows the top.
        activitiesAdapter.setItems(items);
		((LinearLayoutManager) rvActivities.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
        activitiesAdapter.notifyDataSetChanged();
    }

	public void loadActivities(HistoryVL historyVL) {
		// Replaces activitiesVL with offline sessions only, so closed chats drop out of the dated
		// section until getActivities runs again.
		SessionBO evalBO = MediktorCoreApp.getBO(SessionBO.class);
		activitiesVL = evalBO.getSessionsOffline();

		GenericVL items = getFullOrderedActivity();
		// Unlike loadActivities(), an existing adapter is kept and only its items are replaced,
		// and no scroll position is restored.
		if (activitiesAdapter == null) {
			activitiesAdapter = MediktorApp.getInstance().getNewInstance(ActivitiesAdapter.class);
			rvActivities.setLayoutManager(new LinearLayoutManager(getActivity()));
			rvActivities.setAdapter(activitiesAdapter);
		}

		activitiesAdapter.setItems(items);
		activitiesAdapter.notifyDataSetChanged();
	}

	public void loadChats() {
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_list_chat, menu);
		// refreshMenu acts on innerMenu, not on the menu passed to this method.
		refreshMenu();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		// init must come before loadView, because building the view immediately reads activitiesVL
		// and chatsVL.
		init();
		return loadView(inflater, container, savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The patients icon opens the patients screen; every other item goes to the superclass.
		if (item.getItemId() == R.id.menu_patients_icon) {
			navigateToPatients();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Null before the view exists; the saved position is applied again by the next
		// loadActivities() call.
		if (rvActivities != null) {
			lastFirstVisiblePosition =
					((LinearLayoutManager) rvActivities.getLayoutManager()).findFirstVisibleItemPosition();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Subscribing on each resume lets processMessage receive session history responses;
		// updateData then reloads so the list reflects changes made while the fragment was paused.
		RFMessage.addSubscriberForClass(SessionHistoryResponse.class, this);

		updateData();
	}

	@Override
	public void processMessage(final RFMessageNotifyParams notifyParams, RFMessage message) {
		super.processMessage(notifyParams, message);
		// Serializes the message handling in this block on the fragment instance, so two
		// deliveries do not rebuild the list at once.
		synchronized (this) {
			if (message instanceof SessionHistoryResponse) {
				// The position is saved first because updateData replaces the adapter and
				// loadActivities scrolls back to the saved index.
				if (rvActivities != null) {
					lastFirstVisiblePosition =
							((LinearLayoutManager) rvActivities.getLayoutManager()).findFirstVisibleItemPosition();
				}
				updateData((SessionHistoryResponse) message);
			}
		}
	}

	/**
	 * Refresh menu depending on the user.
	 */
	public void refreshMenu() {
		// Without a menu there is nothing to update.
		if (innerMenu == null) {
			return;
		}

		MenuItem patientItem = innerMenu.findItem(R.id.menu_patients_icon);

		boolean showIcon = false;
		// The icon becomes visible only for an authenticated partner user; if the item is missing
		// for such a user, the method returns and leaves the menu untouched.
		if (MediktorApp.getInstance().isAuthenticatedUser()
				&& MediktorApp.getInstance().getExternUser().isPartner()) {
			if (patientItem == null) {
				return;
			}
			showIcon = true;
		}

		patientItem.setVisible(showIcon);
	}

	/**
	 * Sets the active doctors of the response as the VIPs of the adapter.
	 *
	 * @param doctorListResponse Response from where we can get doctor list to.
	 */
	public void refreshMenuDoctors(final ExternUserListResponse doctorListResponse) {
		// Clearing first makes the VIP list reflect only this response.
		chatlists.clear();
		ExternUserExternUserVO vo;
		RFValueList externUserList = doctorListResponse.getResultList();

		if (externUserList.size() > 0) {
			Iterator itExternUserVOList = externUserList.iterator();
			while (itExternUserVOList.hasNext()) {
				vo = (ExternUserExternUserVO) itExternUserVOList.next();
				// Only active entries become VIPs; a response with no active users leaves the
				// adapter with an empty VIP list.
				if (vo.getActive()) {
					chatlists.add(vo);
				}
			}
		}
		// Requires activitiesAdapter to exist, which holds once loadActivities has run.
		activitiesAdapter.setVips(chatlists);
		activitiesAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows the patients icon when there are active patients or the user is partner, and sets the
	 * active patients as the VIPs of the adapter.
	 *
	 * @param patientListResponse Response from where we can get patient list to.
	 */
	public void refreshMenuPatients(final ExternUserListResponse patientListResponse) {
		chatlists.clear();
		ExternUserExternUserVO vo;
		RFValueList externUserList = patientListResponse.getResultList();

		// Counts active patients while collecting them; e.g. three entries with two active give
		// patientNumber 2 and a visible icon.
		int patientNumber = 0;
		if (externUserList.size() > 0) {
			for (Object aExternUserList : externUserList) {
				vo = (ExternUserExternUserVO) aExternUserList;
				if (vo.getActive()) {
					patientNumber++;
					chatlists.add(vo);
				}
			}
		}

		Boolean showIcon = false;
		if (patientNumber > 0) {
			showIcon = true;
		}

		// Returning here skips both the icon update and handing chatlists to the adapter, although
		// chatlists has already been refilled.
		if (innerMenu == null) {
			return;
		}

		// Partner users see the icon even with no active patients.
		if (MediktorApp.getInstance().getExternUser().isPartner()) {
			showIcon = true;
		}

		MenuItem patients = innerMenu.findItem(R.id.menu_patients_icon);
		if (showIcon) {
			if (patients != null) {
				patients.setVisible(true);
			}
		} else {
			patients.setVisible(false);
		}
		// The VIPs are set after the menu update, so they reach the adapter only when innerMenu
		// exists.
		activitiesAdapter.setVips(chatlists);
		activitiesAdapter.notifyDataSetChanged();
	}

    /**
     * Set extern user id.
     *
     * @param externUserId extern user id.
     */
    public void setExternUserId(final String externUserId) {
        this.externUserId = externUserId;
    }


    @Override
    public void updateData() {
        // Fetches closed chats and evaluations again; the open chats are refetched only in
        // refreshData.
        activitiesVL = getActivities();

        loadActivities();

        // The superclass update runs after the list has been rebuilt.
        super.updateData();
    }
}
