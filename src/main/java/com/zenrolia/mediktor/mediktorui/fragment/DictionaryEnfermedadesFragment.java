/*
 * Shows conclusions as an alphabetical list in a RecyclerView with a fast scroller, with a
 * one-letter header row before each run of entries that share a first letter. Lists arrive two
 * ways: a ConclusionListResponse message makes it reread the response stored on file, and
 * updateData fetches one through ConclusionBO.doSyncConclusionList. Both paths end in
 * loadEnfermedades(ConclusionVL), which drops entries without a description, sorts them, inserts
 * the headers and hands the result to the adapter. The latest response is kept in
 * conclusionListResponse, and its list is what the search menu passes to GlosarySearchFragment.
 * The adapter and fast scroller are created in onCreateView, so loading needs the view to exist
 * first.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConclusionBO;
import com.zenrolia.mediktor.lib.model.vl.ConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.ws.ConclusionListResponse;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.DictionaryEnfermedadesAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.DictionaryHeaderViewHolder;
import com.zenrolia.mediktor.mediktorui.adapter.FastScroller;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.text.Normalizer;
import java.util.Collections;
import java.util.Comparator;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class DictionaryEnfermedadesFragment extends GenericFragment {

    public RecyclerView rvSummaryList;
    public SessionVO currentSession;
    public DictionaryEnfermedadesAdapter adapter;
    public FastScroller fastScroller;
    public GlosarySearchFragment fragment;
    public ConclusionListResponse conclusionListResponse;

    // --------------------------------------------------------------------------------------------
    // PUBLIC
    // --------------------------------------------------------------------------------------------
    public DictionaryEnfermedadesAdapter getAdapter() { return adapter; }

    // --------------------------------------------------------------------------------------------
    // PRIVATE
    // --------------------------------------------------------------------------------------------

    public void init() {

        // Rebinds the existing adapter and scroller only when all three exist, which is after
        // onCreateView; before that the call does nothing.
        if (adapter != null && rvSummaryList != null && fastScroller != null) {
            rvSummaryList.setAdapter(adapter);
            fastScroller.setRecyclerView(rvSummaryList);
        }
    }

    /**
     * Builds a new list holding only conclusions with a non-null description, in their original
     * order, and leaves the input list unchanged. This must run before sorting and indexing, which
     * both read the description.
     */
    private ConclusionVL filterEnfermedades(ConclusionVL conclusions) {
        ConclusionVL res = new ConclusionVL();

        for (ConclusionVO conclusion: conclusions) {
            if (conclusion.getDescription() != null) {
                res.add(conclusion);
            }
        }
        return res;
    }

    /**
     * Expects a list already sorted by description, because a header is added each time the
     * upper-cased first character differs from the previous entry's. For example, sorted "Acné",
     * "Asma", "Bronquitis" become header "A", "Acné", "Asma", header "B", "Bronquitis". Header
     * rows are new ConclusionVO objects whose description is the letter and whose error code is
     * "index".
     */
    private ConclusionVL addIndex(ConclusionVL conclusionVLs) {
        ConclusionVL res = new ConclusionVL();
        ConclusionVO index;
        // Starts empty so the first conclusion always gets a header.
        String firstLetter ="";
        String firstLetterTemp ="";

        for (ConclusionVO conclusion: conclusionVLs) {
            firstLetterTemp = String.valueOf(conclusion.getDescription().substring(0,1)).toUpperCase();
            if (!firstLetter.equals(firstLetterTemp)) {
                index = new ConclusionVO();
                firstLetter = firstLetterTemp;
                index.setDescription(firstLetter);
                index.setErrorCode("index");
                res.add(index);
            }
            res.add(conclusion);
        }
        return res;
    }

    private void loadEnfermedades() {
        // This local variable shadows the field, and the field is only replaced when the stored
        // response and its list are both non-null; otherwise the screen keeps what it already
        // shows.
        ConclusionListResponse conclusionListResponse = GenericVO.readFromFile(ConclusionListResponse.class);

        if (conclusionListResponse != null && conclusionListResponse.getConclusions() != null) {
            this.conclusionListResponse = conclusionListResponse;
            // Runs before loading so the response holds its own copy of the list. Loading then
            // builds further new lists, so the response's list stays unfiltered, unsorted and
            // without header rows.
            filterConclusions();
            loadEnfermedades(conclusionListResponse.getConclusions());
        }
    }

    /**
     * A null list leaves the adapter untouched. Filtering comes first so null descriptions never
     * reach the comparator or addIndex, and sorting comes before addIndex so entries with the same
     * first letter are next to each other when headers are inserted.
     */
    private void loadEnfermedades(ConclusionVL conclusions) {
        if (conclusions != null) {
            conclusions = addIndex(orderEnfermedades(filterEnfermedades(conclusions)));
            adapter.setItems(conclusions);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts the given list in place and returns the same object; null or empty lists are returned
     * as they are.
     */
    private ConclusionVL orderEnfermedades(ConclusionVL conclusions) {

        if(conclusions != null && conclusions.size() > 0) {
            Collections.sort(conclusions, new Comparator<ConclusionVO>() {

                @Override
                public int compare(ConclusionVO c1, ConclusionVO c2) {
                    // NFD splits accented letters into a base letter plus a combining mark, so
                    // "Édema" compares as starting with "E" and sorts among the E entries instead
                    // of after "Z". Apart from that this is plain String.compareTo, so the
                    // comparison is case-sensitive.
                    String s1 = Normalizer.normalize(c1.getDescription(), Normalizer.Form.NFD);
                    String s2 = Normalizer.normalize(c2.getDescription(), Normalizer.Form.NFD);
                    return s1.compareTo(s2);
                }
            });
        }

        return conclusions;
    }

    // Copies the conclusions of the response into a new list
    public void filterConclusions() {

        ConclusionVL allConclusions = new ConclusionVL();

        // Keeps every entry in the original order, including duplicates and entries without a
        // description. It throws if the response or its list is null, so callers check both first.
        for (ConclusionVO conclusionVO : conclusionListResponse.getConclusions()) {
            allConclusions.add(conclusionVO);
        }

        conclusionListResponse.setConclusions(allConclusions);
    }

    // --------------------------------------------------------------------------------------------
    // FRAGMENT FUNCTIONS
    // --------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dictionary_enfermedades, container, false);

        rvSummaryList = (RecyclerView) view.findViewById(R.id.rvGenericRecyclerView);
        LinearLayoutManager glosaryLayoutManager = new LinearLayoutManager(MediktorApp.getInstance().getCurrentActivity());

        // Gives every row a 16dp bottom gap and insets non-header rows by 16dp on the left and
        // right, so DictionaryHeaderViewHolder rows span the full width.
        rvSummaryList.addItemDecoration(new RecyclerView.ItemDecoration() {

                                            @Override
                                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                                int itemPosition = parent.getChildAdapterPosition(view);
                                                // Views with no adapter position, such as views
                                                // being removed, get no offsets.
                                                if (itemPosition == RecyclerView.NO_POSITION) {
                                                    return;
                                                }

                                                int px = UIUtils.dpToPx(16, MediktorApp.getInstance().getAppContext());
                                                outRect.bottom = px;
                                                if (!(parent.getChildViewHolder(view) instanceof DictionaryHeaderViewHolder)) {
                                                    outRect.left = px;
                                                    outRect.right = px;
                                                }
                                            }
                                        }
        );
        // Each time the view is created, a new adapter replaces any earlier one.
        adapter = MediktorApp.getInstance().getNewInstance(DictionaryEnfermedadesAdapter.class);
        rvSummaryList.setAdapter(adapter);
        fastScroller = (FastScroller) view.findViewById(R.id.fastscroller);
        fastScroller.setRecyclerView(rvSummaryList);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Subscribes before super.onResume so that ConclusionListResponse messages reach
        // processMessage.
        RFMessage.addSubscriberForClass(ConclusionListResponse.class, this);
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_glosary, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the search screen in the overlay container. It only receives the conclusion list
        // when navigation returned a fragment and a response has been loaded, and the menu event
        // is still passed on to super.
        if (item.getItemId() == R.id.menu_search_glosary) {
            fragment = (GlosarySearchFragment) navigateToGlosarySearchFragment();
            if (fragment != null && conclusionListResponse != null) {
                fragment.setSearch(conclusionListResponse.getConclusions());
            }
        }

        return super.onOptionsItemSelected(item);
    }

    // --------------------------------------------------------------------------------------------
    // GENERIC FRAGMENT FUNCTIONS
    // --------------------------------------------------------------------------------------------
    public GenericFragment navigateToGlosarySearchFragment() {
        return this.navigateTo(MediktorApp.getInstance().getExtendedClass(GlosarySearchFragment.class), true, R.id.content_frame_overlay);
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        // Any ConclusionListResponse message triggers a reread of the stored response; the content
        // of the message itself is not used.
        super.processMessage(params, message);
        if (message instanceof ConclusionListResponse) {
            loadEnfermedades();
        }
    }

    @Override
    public void updateData() {
        // The field is overwritten even with a null result, and a null field stops the search menu
        // from passing a list.
        conclusionListResponse = MediktorCoreApp.getBO(ConclusionBO.class).doSyncConclusionList();
        if (conclusionListResponse != null && conclusionListResponse.getConclusions() != null) {
            loadEnfermedades(conclusionListResponse.getConclusions());
        }
        super.updateData();
    }
}
