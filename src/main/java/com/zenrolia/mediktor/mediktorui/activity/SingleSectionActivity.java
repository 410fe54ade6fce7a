/*
 * Lists the specialists of one section under a collapsing header, with a filter bar, a search box
 * and pull-to-refresh. The section comes from the "sectionID" extra, or from a default id plus a
 * JSON session whose conclusion categories become a preset specialty filter. updateData clears the
 * list, redraws the header and sets the adapter filters, then requests the section's specialty and
 * product catalogs. Results arrive asynchronously through processMessage, which is subscribed only
 * between onResume and onPause. Filters come back from FilterActivity in onActivityResult, and
 * typed search text is applied after a timer debounce.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.ProductVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistItemAdapter;
import com.zenrolia.mediktor.mediktorui.control.BackgroundImageView;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class SingleSectionActivity extends GenericActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Debounce delay in milliseconds: a typed query is applied only after this long without a
     * further text change.
     */
    public static final long ELAPSED_TIME = 1250;
	public TextView tvSectionTitle;
	public TextView tvSectionActiveDoctors;
	public RecyclerView lvSpecialists;
	public ImageView ivCleanFilters;

	public AppBarLayout ablToolbarLayout;

	public TextView tvFilters;
	public SpecialistItemAdapter lvSpecialistAdapter;
	public LinearLayoutManager linearLayoutManager;
	public SwipeRefreshLayout srlSpecialists;
	public LinearLayout lyFilters;

	public SearchView searchView;
	/**
	 * Current query from the search box or the filter screen; it must be non-null when stopWriting
	 * reads its length.
	 */
	public String searchingText;
	/**
	 * Records whether the last query applied by stopWriting was empty, so repeated empty queries
	 * return before reloading.
	 */
	public boolean isSearchTextEmpty;

	public SpecialtyVL specialtyList = new SpecialtyVL();
	public ExternUserVL filters = new ExternUserVL();
	public String sectionID;
	public String sectionDescription;
	/**
	 * Set by setFilters when the filter summary is non-empty; together with a non-empty tvFilters
	 * it makes setTitle show the result count.
	 */
	public boolean newtitle = false;
	/**
	 * Total count from the last ExternUserVL message; while it is null, setTitle keeps the title
	 * it was given.
	 */
	public Integer results = null;

	public static final int FILTER_ACTIVITY_CODE = 1;

	public MenuItem buttonFilters;
	public MenuItem buttonSearch;

	public SessionVO currentSession;

	/**
	 * Specialists received since the last updateData; its size decides which menu buttons
	 * refreshMenuOptions shows.
	 */
	public ExternUserVL externUserVL = new ExternUserVL();

	public String filterName = "";

	public Timer timerWriting = new Timer();

	/**
	 * Timer tasks run on the timer's own thread, so they post stopWriting through this handler to
	 * reach the thread that created the activity.
	 */
	public Handler handlerWriting = new Handler();

	public TimerTask taskWriting;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(savedInstanceState);
	}

	public void initView(Bundle savedInstanceState) {

		setContentView(R.layout.layout_single_section);
		initToolbar();

		// A null sectionID switches to loadSession, which sets a default section and may decode a
		// session from the extras.
		sectionID = getIntent().getExtras().getString("sectionID");

		if (sectionID == null) {
			loadSession();
		}

		sectionDescription = "";

		ablToolbarLayout = (AppBarLayout) findViewById(R.id.ablToolbarLayout);
		ablToolbarLayout.setExpanded(true, true);

		srlSpecialists = (SwipeRefreshLayout) findViewById(R.id.srlSectionSpecialists);
		// Pull-to-refresh reloads everything through updateData.
		srlSpecialists.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				updateData();
			}
		});

		UIUtils.stylizeSwipe(srlSpecialists);

		lvSpecialists = (RecyclerView) findViewById(R.id.lvSpecialists);

		lvSpecialistAdapter = MediktorApp.getInstance().getNewInstance(SpecialistItemAdapter.class, new Object[] { this });

		linearLayoutManager = new LinearLayoutManager(this);
		lvSpecialists.setLayoutManager(linearLayoutManager);
		lvSpecialists.setAdapter(lvSpecialistAdapter);

		ctlCollapseToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.transparent));
		ctlCollapseToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
		ctlCollapseToolbarLayout.setExpandedTitleGravity(Gravity.TOP);
		ctlCollapseToolbarLayout.setTitleEnabled(false);

		ivCleanFilters = (ImageView)findViewById(R.id.ivClearFilter);
		// Clears both filter lists, hides the filter bar and sets the search filter to a single
		// empty string rather than null, then reloads.
		ivCleanFilters.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				filters.setSpecialtiesFilter(null);
				filters.setProductsFilter(null);
				lvSpecialistAdapter.setSpecialtiesFilter(null);
				lvSpecialistAdapter.setProductsFilter(null);
				tvFilters.setText("");
				lyFilters.setVisibility(View.GONE);
				searchingText = "";
				List<String> aux = new ArrayList<String>();
				aux.add(searchingText);
				lvSpecialistAdapter.setSearchFilter(aux);
				updateData();
			}
		});

		tvSectionActiveDoctors = (TextView) findViewById(R.id.tvSectionActiveDoctors);

		lyFilters = (LinearLayout) findViewById(R.id.lyFilters);
		lyFilters.setVisibility(View.GONE);
		tvFilters = (TextView) findViewById(R.id.tvFilters);

		// currentSession is set only by loadSession, so this runs only when no sectionID was
		// passed; the keys of the session's category map become the specialty filter.
		if (currentSession != null) {
			getExternUsersFiltered(new ArrayList<String>(currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap().keySet()));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_section_filters, menu);
		buttonFilters = menu.findItem(R.id.menu_section_filter);
		// Both buttons start hidden; refreshMenuOptions returns early until the section data is
		// fully loaded, so they stay hidden until then.
		buttonFilters.setVisible(false);
		buttonSearch = menu.findItem(R.id.menu_drawer_search);
		buttonSearch.setVisible(false);
		refreshMenuOptions();
		SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);

		searchView = (SearchView)menu.findItem(R.id.menu_drawer_search).getActionView();
		if (searchView != null) {
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
			searchView.setIconifiedByDefault(false);
		}
		searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundResource(R.drawable.searchview_underline);
		// A text change restarts the debounce timer, while a submit cancels it and applies the
		// query at once.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				searchingText = newText;
				if (newText != null) {
					startWriting();
				}
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String s) {
				searchingText = s;
				stopWriting();
				searchView.clearFocus();
				return true;
			}
		});

		// Clears the search filter and reloads; returning false keeps SearchView's default close
		// behaviour.
		searchView.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				lvSpecialistAdapter.setSearchFilter(null);
				updateData();
				return false;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = super.onOptionsItemSelected(item);

		// An item the base class already handled is not processed again.
		if (result)
			return result;

		if (item.getItemId() == R.id.menu_section_filter) {
			// The filter screen opens only when both catalogs are loaded and one of them has more
			// than one entry; in the remaining loaded cases the item is still consumed.
			if (specialtyList == null || specialtyList.getProductList() == null || specialtyList.getSpecialtyList() == null) {
				return false;
			} else {
				if (specialtyList.getProductList().size() > 1 || specialtyList.getSpecialtyList().size() > 1) {
					Intent intent = new Intent(SingleSectionActivity.this, MediktorApp.getInstance().getExtendedClass(FilterActivity.class));
					// Sends the current specialty and product filters, the search text and both
					// catalogs as JSON, so the filter screen can preselect them.
					intent.putStringArrayListExtra("filtersSpecialists", (ArrayList<String>) filters.getSpecialtiesFilter());
					intent.putStringArrayListExtra("filtersProducts", (ArrayList<String>) filters.getProductsFilter());
					intent.putExtra("name", searchingText);
					intent.putExtra("productList", specialtyList.getProductList().toJsonString());
					intent.putExtra("specialtyList", specialtyList.getSpecialtyList().toJsonString());
					startActivityForResult(intent, FILTER_ACTIVITY_CODE);
				}
				return true;
			}

		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {

		MediktorApp.getInstance().TrackPage("/PhysicianList");

		// Subscribing before super.onResume and unsubscribing in onPause means messages delivered
		// while paused are not processed here.
		RFMessage.addSubscriberForClass(ExternUserVL.class, this);
		RFMessage.addSubscriberForClass(SpecialtyVL.class, this);

		super.onResume();
		ablToolbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this);
	}

	@Override
	public void onPause() {
		RFMessageBus.getInstance().unsubscribeAll(this);
		super.onPause();
		ablToolbarLayout.removeOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this);
	}

	@Override
	public void onDestroy() {
		// Stops any pending debounce task and posted runnable, so stopWriting cannot run after the
		// activity is destroyed.
		timerWriting.cancel();
		handlerWriting.removeCallbacks(runnableStopWriting);
		super.onDestroy();
	}

	@Override
	public void updateData() {

		srlSpecialists.setRefreshing(false);

		// Clearing the adapter and externUserVL makes the next ExternUserVL messages build a fresh
		// list instead of appending to the old one.
		lvSpecialistAdapter.setItems(null);
		externUserVL = new ExternUserVL();

		setHeaderView(MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(sectionID));

		// With a session, the adapter filters were already set in initView by
		// getExternUsersFiltered, so they are not reset to the section here.
		if (currentSession == null) {
			getExternUsers();
		}
		// The catalogs come back later as a SpecialtyVL message in processMessage.
		getSectionList();

		// Runs before new results arrive, so with active filters it shows the count stored from
		// the previous load.
		refreshViews();

		super.updateData();
	}

	@Override
	public void processMessage(RFMessageNotifyParams arguments, RFMessage message) {
		super.processMessage(arguments, message);

		// The refresh spinner stops for any ExternUserVL message, even one that carries an error.
		boolean isExterUsers = message instanceof ExternUserVL;

		if (isExterUsers) {
			srlSpecialists.setRefreshing(false);
		}

		if (message.hasError()) {
			return;
		}

		if (isExterUsers) {

			lvSpecialistAdapter.addItems((ExternUserVL) message);
			results = ((ExternUserVL) message).getTotalCount();
			// Re-running setTitle lets the override replace the title with the new count while
			// filters are shown.
			setTitle(getTitle());

			// Appends to the list reset by updateData, so the five-specialist threshold counts
			// the specialists of the current load.
			externUserVL.addAll((ExternUserVL)message);

			refreshMenuOptions();
			refreshViews();
		}

		if (message instanceof SpecialtyVL) {
			// Replaces the catalogs used by the filter menu, the filter screen and the filter
			// labels.
			specialtyList = (SpecialtyVL) message;
		}

		if (message.hasError()) {
			return;
		}
	}

	private void refreshViews() {
		SpecialtyVO specialty = MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(sectionID);
		Integer connectedDoctors;

		// With filters, the header shows the total count from the last response and nested
		// scrolling is disabled; without filters, it shows the section's active count.
		if (getThereAreFilters()) {
			String aux = "".trim();
			lvSpecialistAdapter.setFilters(true);
			ViewCompat.setNestedScrollingEnabled(lvSpecialists,false);
			connectedDoctors = results;
		} else {
			String aux = specialty.getDescriptionExtended();
			if (aux == null) {
				aux = "";
			}

			aux.trim();
			lvSpecialistAdapter.setFilters(false);
			ViewCompat.setNestedScrollingEnabled(lvSpecialists,true);
			connectedDoctors = specialty.getActiveExternUserCount();
		}
		setConnected(connectedDoctors);
	}

	/**
	 * An empty filter summary label means no filters are active.
	 */
	private boolean getThereAreFilters() {
		return tvFilters != null && tvFilters.getText() != null && !tvFilters.getText().equals("") ? true : false;
	}

	private boolean getThereAreFiltersMenu() {
		if(specialtyList != null && specialtyList.getProductList() != null && specialtyList.getSpecialtyList() != null) {
			return specialtyList.getProductList().size() > 1 || specialtyList.getSpecialtyList().size() > 1;
		}else{
			return false;
		}
	}

	/**
	 * Needs at least five specialists received since the last updateData before any menu button
	 * can show.
	 */
	private boolean getThereAreMinimumSpecialists() {
		if( externUserVL == null ){
			return false;
		}else{
			return externUserVL.size() >= 5;
		}
	}

	/**
	 * A null image URL gets the soft-blur call and is then replaced by a plain background in the
	 * specialty's tint color, parsed by Color.parseColor; a URL gets a blurred remote image. The
	 * title and the trimmed description are also refreshed.
	 */
	private void setHeaderView(SpecialtyVO specialty) {
		String sectionImageUrl = specialty.getImageSection();
		final BackgroundImageView backgroundImageView = findViewById(R.id.content_frame);
		Context appContext = this.getApplicationContext();

		if (sectionImageUrl == null) {
			UIUtils.blurSoftRemoteImageInImageView(appContext, sectionImageUrl, backgroundImageView, 2);
			if (backgroundImageView != null) {
				backgroundImageView.setImageDrawable(null);
				backgroundImageView.setBackgroundColor(Color.parseColor(specialty.getTintColor()));
			}
		} else {
			UIUtils.blurRemoteImageInImageView(appContext, sectionImageUrl, backgroundImageView);
		}

		String sectionTitle = specialty.getName();
		Integer connectedDoctors = specialty.getActiveExternUserCount();
		setConnected(connectedDoctors);

		String aux = specialty.getDescriptionExtended();
		if (aux == null) {
			aux = "";
		}

		aux = aux.trim();
		lvSpecialistAdapter.setDescription(aux);
		setTitle(sectionTitle);
	}

	/**
	 * 1 gives "1 " plus the singular text, 3 gives "3 " plus the plural text, and 0 or below gives
	 * the none-connected text without a number; null leaves the label unchanged.
	 */
	private void setConnected(Integer connectedDoctors) {

		if (connectedDoctors != null) {

			String sConnectedDoctors = connectedDoctors + " ";

			if (connectedDoctors == 1) {
				sConnectedDoctors += Utils.getText("texto_consulta_especialista_conectado");
			} else if (connectedDoctors > 1) {
				sConnectedDoctors += Utils.getText("texto_consulta_especialistas_conectados");
			} else {
				sConnectedDoctors = Utils.getText("texto_consulta_especialista_ningun_conectado");
			}
			tvSectionActiveDoctors.setText(sConnectedDoctors);
		}
	}

	private void loadSession() {
		// Default section used when no section was passed in
		sectionID = "41bc14f9-356d-4782-bc81-f19955658fdd";

		// Loads all specialties so that setFilters can resolve the names of the session's
		// categories.
		Bundle params = getIntent().getExtras();
		if (currentSession == null) {
			if (params != null) {
				String currentSessionSTR = params.getString("currentSession");
				if (currentSessionSTR != null) {
					currentSession = Utils.fromJson(currentSessionSTR, SessionVO.class);

					specialtyList = new SpecialtyVL();
					specialtyList.setSpecialtyList(MediktorCoreApp.getBO(SpecialtyBO.class).getAllSpecialtys());
				}
			}
		}
	}

	/**
	 * Restricts the adapter to the current section through the obligatory categories, then copies
	 * the user filters or clears them when both are null.
	 */
	private void getExternUsers() {
		List<String> categories = new ArrayList<String>();
		categories.add(sectionID);

		lvSpecialistAdapter.setObligatoryCategoriesFilter(categories);

		if (filters.getProductsFilter() == null && filters.getSpecialtiesFilter() == null) {
			lvSpecialistAdapter.setSpecialtiesFilter(null);
			lvSpecialistAdapter.setProductsFilter(null);
		}else {

			lvSpecialistAdapter.setSpecialtiesFilter(filters.getSpecialtiesFilter());
			lvSpecialistAdapter.setProductsFilter(filters.getProductsFilter());
		}
	}

	/**
	 * An empty list of obligatory categories drops the section restriction; with no user filters
	 * and a session, the given categories become the specialty filter and their names appear in
	 * the filter bar.
	 */
	private  void getExternUsersFiltered(ArrayList<String> categories) {

		ArrayList<String> aux = new ArrayList<String>();
		lvSpecialistAdapter.setObligatoryCategoriesFilter(aux);

		if (filters.getProductsFilter() == null && filters.getSpecialtiesFilter() == null) {
			lvSpecialistAdapter.setSpecialtiesFilter(null);
			lvSpecialistAdapter.setProductsFilter(null);
			if (currentSession != null) {
				lvSpecialistAdapter.setSpecialtiesFilter(categories);
				setFilters(categories, new ArrayList<String>(), "");
			}
		} else {

			lvSpecialistAdapter.setSpecialtiesFilter(filters.getSpecialtiesFilter());
			lvSpecialistAdapter.setProductsFilter(filters.getProductsFilter());
		}
	}
	private void getSectionList() {
		SpecialtyVL send = new SpecialtyVL();
		send.setSectionId(sectionID);
		MediktorCoreApp.getBO(SpecialtyBO.class).doGetSectionList(send);
	}

	/**
	 * Builds the comma-separated label: the name first, then the specialty names, then the product
	 * names. For name "x", specialties [A, B] and product [P] it gives "x, A, B, P"; with an empty
	 * name the first specialty has no leading comma. Every id must exist in specialtyList.
	 */
	private void setFilters(List<String> newFilters, List<String> newProductFilters, String newName) {

		filters.setSpecialtiesFilter(newFilters);
		filters.setProductsFilter(newProductFilters);
		filterName = newName;

		String filterSpecialistAux = "";
		boolean put_a_key_word = false;

		if (filterName != null && !filterName.equals("")) {
			put_a_key_word = true;
			filterSpecialistAux += filterName;
		}

		for (int i = 0; i < newFilters.size(); i++) {
			SpecialtyVO speciality = specialtyList.getSpecialtyList().getSpecialty(newFilters.get(i));
			// When a name is present, even the first specialty is preceded by ", ".
			if (i == 0 && !put_a_key_word) {
				filterSpecialistAux += speciality.getName();
			} else {
				filterSpecialistAux += ", " + speciality.getName();
			}
		}

		for (int i = 0; i < newProductFilters.size(); i++) {
			ProductVO speciality = specialtyList.getProductList().getProduct(newProductFilters.get(i));
			// A product gets a leading comma only when the label already has text.
			if (filterSpecialistAux.length() == 0) {
				filterSpecialistAux += speciality.getName();
			} else {
				filterSpecialistAux += ", " + speciality.getName();
			}
		}
		tvFilters.setText(filterSpecialistAux);
		// A non-empty label shows the filter bar and turns on the count title.
		if (filterSpecialistAux.length() > 0) {
			lyFilters.setVisibility(View.VISIBLE);
			newtitle = true;
		} else {
			lyFilters.setVisibility(View.GONE);
			newtitle = false;
		}
		setTitle(getTitle());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FILTER_ACTIVITY_CODE) {
			if (resultCode == RESULT_OK) {
				String allFiltersStr = data.getStringExtra("specialtys");
				String productFiltersStr = data.getStringExtra("products");
				String newName = data.getStringExtra("name");

				Gson gson = new Gson();
				// Gson with the raw ArrayList class decodes a JSON array of strings into a list of
				// strings; a null extra gives a null list.
				List<String> allFilters = gson.fromJson(allFiltersStr, new ArrayList<String>().getClass());
				List<String> newProductFilters = gson.fromJson(productFiltersStr, new ArrayList<String>().getClass());

				setFilters(allFilters, newProductFilters, newName);

				// The returned name becomes the only element of the search filter, even when it is
				// null or empty, before the reload.
				searchingText = newName;
				List<String> aux = new ArrayList<String>();
				aux.add(searchingText);
				lvSpecialistAdapter.setSearchFilter(aux);

				updateData();
			}
		}

	}

	@Override
	public void setTitle(CharSequence titulo) {
		// With filters shown and newtitle set, results 12 gives "12 " plus the tmk241 text, while
		// 1 or 0 gives the tmk248 text.
		boolean nousarempty = tvFilters.getText().length() > 0;
		if (nousarempty && newtitle) {
			if (results != null) {
				if (results > 1) {
					titulo = results + " " + Utils.getText("tmk241");
				} else {
					titulo = results + " " + Utils.getText("tmk248");
				}
			}
		}
		super.setTitle(titulo);
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

		// Pull-to-refresh is enabled only while the app bar is fully expanded, at offset 0, so the
		// pull gesture does not compete with collapsing it.
		srlSpecialists.setEnabled(i == 0);
	}

	/**
	 * Each change cancels the pending task and schedules a new one: changes at 0, 500 and 900 ms
	 * apply the query once, at 2150 ms.
	 */
	public void startWriting() {

		if (taskWriting != null) {
			taskWriting.cancel();
			taskWriting = null;
		}

		taskWriting = new TimerTask() {
			@Override
			public void run() {
				handlerWriting.post(runnableStopWriting);
			}
		};

		timerWriting.schedule(taskWriting, ELAPSED_TIME);
	}

	/**
	 * Non-empty text becomes the only element of the search filter. Empty text clears the filter
	 * once and sets isSearchTextEmpty, so later empty texts return without reloading.
	 */
	public void stopWriting() {

		if (taskWriting != null) {
			taskWriting.cancel();
			taskWriting = null;
		}

		boolean empty = true;

		if (searchingText.length() > 0) {
			List<String> aux = new ArrayList<String>();
			aux.add(searchingText);
			lvSpecialistAdapter.setSearchFilter(aux);
			empty = false;
		} else if (isSearchTextEmpty) {
			return;
		} else {
			lvSpecialistAdapter.setSearchFilter(null);
		}

		isSearchTextEmpty = empty;
		updateData();
	}

	public Runnable runnableStopWriting = new Runnable() {
		@Override
		public void run() {
			stopWriting();
		}
	};

	/**
	 * The section counts as loaded only when the section id and both catalogs are present.
	 */
	public boolean isCurrentSectionCorrect() {
		return specialtyList != null && specialtyList.getSectionId() != null && specialtyList.getProductList() != null && specialtyList.getSpecialtyList() != null;
	}

	/**
	 * Uses the menu items found in onCreateOptionsMenu. Fewer than five specialists hides both
	 * buttons; five or more with a catalog holding more than one entry shows only the filter
	 * button; otherwise only the search button shows.
	 */
	public void refreshMenuOptions() {

	    if(!isCurrentSectionCorrect()){
	        return;
        }

        if(!getThereAreMinimumSpecialists()){
            buttonFilters.setVisible(false);
        }else if(getThereAreFiltersMenu()){
			buttonFilters.setVisible(true);
        }else{
            buttonFilters.setVisible(false);
            buttonSearch.setVisible(true);
            return;
        }

        buttonSearch.setVisible(false);
    }
}
