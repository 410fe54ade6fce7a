/*
 * Shows a session's conclusions as two stacked lists: the summary conclusions always, and the
 * remaining, less significant ones only when the user expands the block. setAdapter must be called
 * first to store the session, because every later step reads it. It then runs setDisease, which
 * builds new adapters, fills the first list and wires the expand toggle. The viewmoreDisease flag
 * lives on the holder, so a rebuild keeps the expanded or collapsed state and its matching label.
 * The second list's contents are the full list with the summary entries subtracted.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class DiseasesSummaryBannerViewHolder extends RecyclerView.ViewHolder{

    public View rootView;
    public TextView diseaseTitle;
    public RecyclerView rvSummaryList;
    public RelativeLayout rlDiseases;
    public TextView viewmoreDiseaseText;
    public RecyclerView rvDiseases, rvDiseasesLessSignificant;
    public SessionVO currentSession;
    public SessionSummaryPrediagV2Adapter adapter,adapter2;
    /**
     * Expanded state; false means only the summary list is shown.
     */
    public boolean viewmoreDisease = false;
    public FrameLayout viewMoreDivider, viewMoreDivider2;


    public DiseasesSummaryBannerViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.rvDiseases = (RecyclerView)this.rootView.findViewById(R.id.rv_diseases);
        this.rlDiseases = (RelativeLayout)this.rootView.findViewById(R.id.rl_diseases);
        this.viewmoreDiseaseText = (TextView)this.rootView.findViewById(R.id.diseases_view_more);
        this.diseaseTitle = (TextView)this.rootView.findViewById(R.id.diseases_title);
        this.viewMoreDivider2 = (FrameLayout)this.rootView.findViewById(R.id.viewMoreDivider2);


        this.rvDiseases = (RecyclerView)this.rootView.findViewById(R.id.rv_diseases);
        this.rvDiseasesLessSignificant = (RecyclerView)this.rootView.findViewById(R.id.rv_diseases_less_significant);
        this.rlDiseases = (RelativeLayout)this.rootView.findViewById(R.id.rl_diseases);
        this.viewmoreDiseaseText = (TextView)this.rootView.findViewById(R.id.diseases_view_more);
        this.viewMoreDivider = (FrameLayout)this.rootView.findViewById(R.id.viewMoreDivider);


    }

    public void setAdapter(SessionVO session) {
        this.currentSession=session;
        refreshData();
    }

    /**
     * Rebuilds the whole block from currentSession, so setAdapter must have stored a session
     * first.
     */
    public void refreshData() {
        setDisease();
    }

    private void setDisease() {
        final SessionConclusionVL summaryconclusions=getSummaryListConclusions();

        // With no summary conclusions the block is hidden and nothing else is set up, so any
        // earlier adapters and listener stay in place.
        if (summaryconclusions.size()<=0) {
            rlDiseases.setVisibility(View.GONE);
            return;
        }


        diseaseTitle.setText(Utils.getText("tmk4"));
        // The label follows the stored flag, so after a rebind it still matches the expanded
        // state.
        viewmoreDiseaseText.setText(Utils.getText(viewmoreDisease ? "tmk236" : "tmk235"));

        rlDiseases.setVisibility(View.VISIBLE);
        // New adapters are created on every call, so both lists are reattached rather than reused.
        adapter = MediktorApp.getInstance().getNewInstance(SessionSummaryPrediagV2Adapter.class);
        adapter2 = MediktorApp.getInstance().getNewInstance(SessionSummaryPrediagV2Adapter.class);
        rvDiseases.setLayoutManager(new LinearLayoutManager(MediktorApp.getInstance().getCurrentActivity()));
        rvDiseases.setAdapter(adapter);

        rvDiseasesLessSignificant.setLayoutManager(new LinearLayoutManager(MediktorApp.getInstance().getCurrentActivity()));
        rvDiseasesLessSignificant.setAdapter(adapter2);


        //only summary conditions
        adapter.setItems(summaryconclusions);
        adapter.notifyDataSetChanged();
        // Restores the less significant list to the stored state before the view-more controls are
        // shown or hidden.
        showLessSignificant(viewmoreDisease);

        // When the full and summary lists are the same size there is nothing more to reveal, so
        // the toggle text and its divider are hidden. Example: 4 full and 4 summary entries hide
        // them, while 6 and 4 show them.
        if (getFullListConclusions().size()==getSummaryListConclusions().size()) {
            viewmoreDiseaseText.setVisibility(View.GONE);
            viewMoreDivider.setVisibility(View.GONE);
        }else{
            viewmoreDiseaseText.setVisibility(View.VISIBLE);
            viewMoreDivider.setVisibility(View.VISIBLE);
        }

        rlDiseases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches set the same summary list; only the label and the second list's
                // visibility change with the flag.
                viewmoreDisease=!viewmoreDisease;

                if (viewmoreDisease) {
                    adapter.setItems(summaryconclusions);
                    viewmoreDiseaseText.setText(Utils.getText("tmk236"));
                    showLessSignificant(true);

                } else {
                    adapter.setItems(summaryconclusions);
                    viewmoreDiseaseText.setText(Utils.getText("tmk235"));
                    showLessSignificant(false);
                }

                adapter.notifyDataSetChanged();

            }
        });

    }

    private void showLessSignificant(boolean isVisible){

        // The filtered list is recomputed on each expand, so it reflects the session's current
        // lists.
        if (isVisible) {
            rvDiseasesLessSignificant.setVisibility(View.VISIBLE);
            adapter2.setItems(filteredLess());
            adapter2.notifyDataSetChanged();

        }else{
            rvDiseasesLessSignificant.setVisibility(View.GONE);
        }

        // The second divider shows only while the less significant list is visible.
        viewMoreDivider2.setVisibility(isVisible?View.VISIBLE:View.GONE);

    }


    private SessionConclusionVL filteredLess() {

        // Example: a full list A, B, C, D and a summary A, C give B, D.
        SessionConclusionVL allConclusions =getFullListConclusions();
        SessionConclusionVL summaryConclusions = getSummaryListConclusions();
        // filteredConclusions is a copy of allConclusions, so the removals below are what gets
        // returned and the session's own list is left untouched.
        SessionConclusionVL filteredConclusions = new SessionConclusionVL();
        filteredConclusions.addAll(allConclusions);

        for (SessionConclusionVO c : summaryConclusions) {

            // Matching relies on SessionConclusionVO equality, and summary entries that are not in
            // the copy are skipped.
            if (filteredConclusions.contains(c)) {
                filteredConclusions.remove(c);
            }
        }

        return filteredConclusions;
    }

    private SessionConclusionVL getFullListConclusions() {
        // Both getters read through the stored session on each call rather than caching a list.
        return this.currentSession.getSessionConclusions().getSessionConclusions();
    }

    private SessionConclusionVL getSummaryListConclusions() {
        return this.currentSession.getSessionConclusions().getSummarySessionConclusionList();
    }

}
