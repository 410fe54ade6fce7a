/*
 * Shows the specialists from a session's conclusions in a RecyclerView, fed by a map of string
 * keys to specialist lists. onCreateView first decodes the session from JSON stored under
 * "currentSession" in the fragment arguments (init, then loadSession). It then inflates the layout
 * and fills the list (loadView, initView, setSpecialists). onSaveInstanceState writes the session
 * back as JSON under the same key.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistsFullAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.Map;

public class AllSpecialistsSummaryFragment extends GenericFragment {

	/**
	 * Key under which the session JSON is read from the arguments and written to saved state.
	 */
	final public static String KEY_CURRENT_SESSION = "currentSession";

	public RelativeLayout rlSpecialists;  				//RL que agrupa todos los especialistas
	public RecyclerView rvSpecialists;    				//RV que alberga los especialistas
	
	public SpecialistsFullAdapter specialistAdapter;
	public SessionVO currentSession;					//Sesion a la que pertenecen los datos

	public AllSpecialistsSummaryFragment() {
		super();
	}
	
	@Override
	public String getTitle() {
		return Utils.getText("tmk241");
	}

	private ExternUserVL getFullSpecialists() {
		return currentSession.getSessionConclusions().getExternUserList();
	}

	/**
	 * Assumes the session and its conclusions are present; setSpecialists calls size() on the
	 * result directly.
	 */
	private Map<String, ExternUserVL> getMapSpecialists() {
		return currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap();
	}

	private void init() {
		this.loadSession();
	}
	
	private void initView(View v) {
		//Obtener los componentes de la vista
		rlSpecialists = (RelativeLayout) v.findViewById(R.id.rl_main);
		rvSpecialists = (RecyclerView) v.findViewById(R.id.rv_specialists);

		//Procesar especialistas
		this.setSpecialists();
	}

	/**
	 * Decodes only while currentSession is null, so a session already held by this instance is
	 * kept when its view is created again.
	 */
	private void loadSession() {
		Bundle bundle = this.getArguments();

		if (currentSession == null && bundle != null) {
			String sessionStr = bundle.getString(KEY_CURRENT_SESSION);
			if (sessionStr != null) {
				currentSession = Utils.fromJson(sessionStr, SessionVO.class);
			}
		}
	}

	private View loadView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_all_specialists_summary, container, false);
		
		this.initView(v);
		
		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Nothing is saved when no session was loaded.
		if (currentSession != null) {
			String sessionStr = Utils.toJson(currentSession);
			outState.putString(KEY_CURRENT_SESSION, sessionStr);
		}
	}

	private void setSpecialists() {
		Map<String, ExternUserVL> sessionCategoryExternUserMap = this.getMapSpecialists();

		// With an empty map the whole panel is hidden and no adapter is created.
		if (sessionCategoryExternUserMap.size() <= 0) {
			//Lista de especialistas vacia. Ocultar el RL principal
			this.rlSpecialists.setVisibility(View.GONE);
		}
		else {
			//Hacer visible panel de especialistas
			this.rlSpecialists.setVisibility(View.VISIBLE);

			// The adapter comes from the app's getNewInstance factory and takes the fragment's
			// context.
			specialistAdapter = MediktorApp.getInstance().getNewInstance(SpecialistsFullAdapter.class, getContext());

			rvSpecialists.setLayoutManager(new LinearLayoutManager(getActivity()));
			rvSpecialists.setAdapter(specialistAdapter);
			// Items are set after the adapter is attached, and notifyDataSetChanged then redraws
			// the list with them.
			specialistAdapter.setItems(sessionCategoryExternUserMap);
			specialistAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Has to run before loadView, because setSpecialists reads currentSession while the view
		// is built.
		this.init();
		
		return this.loadView(inflater, container, savedInstanceState);
	}
}
