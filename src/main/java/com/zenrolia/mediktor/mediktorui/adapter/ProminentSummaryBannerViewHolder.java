/*
 * Binds a session's prominent conclusions into a banner row that holds two nested lists: a summary
 * list that is always shown, and a fuller list that a tap on the header opens and closes.
 * setAdapter stores the session and calls refreshData, which rebuilds both nested adapters through
 * setDisease. The click listener and showLessSignificant then share the viewmoreDisease flag and
 * the two adapters to switch the second list and the view-more label. The listener works on the
 * lists captured when setDisease ran, so setAdapter must be called again to show a new session.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ProminentVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class ProminentSummaryBannerViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public TextView viewmoreDiseaseText;

    /**
     * True while the fuller list is expanded; setDisease resets it to false, so a rebound or
     * recycled row always starts collapsed.
     */
    public boolean viewmoreDisease = false;

    public TextView diseaseTitle;

    /**
     * adapter feeds rvDiseases with the summary list and adapter2 feeds rvDiseasesLessSignificant
     * with the full list; both are replaced by new instances on every refreshData.
     */
    public SessionSummaryProminentAdapter adapter;
    public SessionSummaryProminentAdapter adapter2;

    public RecyclerView rvSummaryList;
    public RecyclerView rvDiseases;
    public RecyclerView rvDiseasesLessSignificant;
    public RelativeLayout rlDiseases;
    public FrameLayout viewMoreDivider;
    public FrameLayout viewMoreDivider2;

    /**
     * Caches the row's child views once, so binding does not repeat findViewById lookups.
     */
    public ProminentSummaryBannerViewHolder(View itemView) {
        super(itemView);

        rootView=itemView;
        rvDiseases = (RecyclerView) itemView.findViewById(R.id.rv_diseases);
        rlDiseases = (RelativeLayout) itemView.findViewById(R.id.rl_diseases);
        viewmoreDiseaseText = (TextView) itemView.findViewById(R.id.diseases_view_more);
        diseaseTitle = (TextView) itemView.findViewById(R.id.diseases_title);
        viewMoreDivider2 = (FrameLayout) itemView.findViewById(R.id.viewMoreDivider2);

        rvDiseases = (RecyclerView) itemView.findViewById(R.id.rv_diseases);
        rvDiseasesLessSignificant = (RecyclerView) itemView.findViewById(R.id.rv_diseases_less_significant);

        rlDiseases = (RelativeLayout) itemView.findViewById(R.id.rl_diseases);
        viewmoreDiseaseText = (TextView) itemView.findViewById(R.id.diseases_view_more);

        viewMoreDivider = (FrameLayout) itemView.findViewById(R.id.viewMoreDivider);
    }

    public SessionVO currentSession;
    /**
     * Stores the session that every getter below dereferences and rebinds at once; a null session
     * throws a NullPointerException in the getters.
     */
    public void setAdapter(SessionVO currentSession) {
        this.currentSession = currentSession;
        refreshData();
    }

    public void refreshData() {
        setDisease();
    }

    /**
     * The complete prominent list; its size decides whether the view-more label appears, and it
     * fills the second list only when expanded.
     */
    private ProminentVL getFullListConclusions()
    {
        return this.currentSession.getSessionConclusions().getSessionProminents();
    }

    private ProminentVL getSummaryListConclusions()
    {
        return this.currentSession.getSessionConclusions().getSummaryProminentList();
    }

    private void setDisease() {

        final ProminentVL summaryConclusions = getSummaryListConclusions();
        final ProminentVL summaryConclusions2 = getFullListConclusions();

        // tmk235 is the label shown while collapsed and tmk236 the one shown while expanded, as
        // the click listener switches them.
        diseaseTitle.setText(Utils.getText("tmk701"));
        viewmoreDiseaseText.setText(Utils.getText("tmk235"));
        rlDiseases.setVisibility(View.VISIBLE);

        // Fresh adapters on every bind, so items from a previously bound session are not carried
        // over.
        adapter = MediktorApp.getInstance().getNewInstance(SessionSummaryProminentAdapter.class);
        adapter2 = MediktorApp.getInstance().getNewInstance(SessionSummaryProminentAdapter.class);


        // Each nested list gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        rvDiseases.setLayoutManager(new LinearLayoutManager(MediktorApp.getInstance().getCurrentActivity()));
        rvDiseases.setAdapter(adapter);
        rvDiseasesLessSignificant.setLayoutManager(new LinearLayoutManager(MediktorApp.getInstance().getCurrentActivity()));
        rvDiseasesLessSignificant.setAdapter(adapter2);

        adapter.setItems(summaryConclusions);
        adapter.notifyDataSetChanged();
        adapter.setSession(currentSession);
        adapter2.setSession(currentSession);
        viewmoreDisease = false;
        showLessSignificant(false,null);

        // With an empty full list there is nothing to expand, so the label and its divider are
        // hidden; the header still keeps its click listener.
        if (getFullListConclusions().size()==0) {
            viewmoreDiseaseText.setVisibility(View.GONE);
            viewMoreDivider.setVisibility(View.GONE);
        } else {
            viewmoreDiseaseText.setVisibility(View.VISIBLE);
            viewMoreDivider.setVisibility(View.VISIBLE);
        }
        // Toggles the state: the first tap after a bind sets it to true and shows the full list
        // with label tmk236, and the next tap collapses it again with tmk235.
        rlDiseases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewmoreDisease=!viewmoreDisease;

                if (viewmoreDisease==true) {

                    // The summary items are set again in both branches, so the top list keeps the
                    // same content and only the second list and the label change.
                    adapter.setItems(summaryConclusions);
                    viewmoreDiseaseText.setText(Utils.getText("tmk236"));
                    showLessSignificant(true,summaryConclusions2);
                } else {

                    adapter.setItems(summaryConclusions);
                    viewmoreDiseaseText.setText(Utils.getText("tmk235"));
                    showLessSignificant(false,null);
                }

                adapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * items is read only when display is true, which is why callers pass null when hiding; the
     * second divider always follows the list's visibility.
     */
    private void showLessSignificant(boolean display,ProminentVL items) {

        if (display) {
            rvDiseasesLessSignificant.setVisibility(View.VISIBLE);
            adapter2.setItems(items);
            adapter2.notifyDataSetChanged();
            viewMoreDivider2.setVisibility(View.VISIBLE);
        } else {
            rvDiseasesLessSignificant.setVisibility(View.GONE);
            viewMoreDivider2.setVisibility(View.GONE);
        }

    }

}
