/*
 * Shows the chats list inside a session summary card. setAdapter stores the session and goes
 * through refreshData to setChats, which reads the extern user list from the session conclusions.
 * The session must be set before refreshData or setChats is called, because getSpecialists
 * dereferences it. An empty list hides the whole chats container; otherwise a fresh adapter is
 * built and given the list. The view-more link opens a single-section screen that receives the
 * session as JSON.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.SingleSectionActivity;

public class ChatsSummaryBannerViewHolder extends RecyclerView.ViewHolder {


    public RecyclerView rvSummaryList;
    public SpecialistsSummaryAdapter specialistAdapter;
    public SessionVO currentSession;

    public View rootView;
    public Context context;
    public RelativeLayout rlSpecialists;
    public RecyclerView rvSpecialists;
    public TextView viewmoreChatsText;
    public TextView chatsTitle;


    public ChatsSummaryBannerViewHolder(View v, Context context) {
        super(v);
        this.context = context;
        rootView = v;
        rlSpecialists = (RelativeLayout) v.findViewById(R.id.rl_chats);
        rvSpecialists = (RecyclerView) v.findViewById(R.id.rv_chats);
        viewmoreChatsText = (TextView) v.findViewById(R.id.chats_view_more);
        chatsTitle = (TextView) v.findViewById(R.id.chats_title);
    }

    private ExternUserVL getSpecialists() {
        // Walks from the session to its conclusions to the summary user list with no null checks,
        // so each level must be present.
        return currentSession.getSessionConclusions().getSummarySessionExternUserList();
    }

    private void openAllSpecialistsFiltered(){
        Intent intent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(SingleSectionActivity.class));
        // The session travels as its JSON string under the currentSession extra, so the target
        // screen rebuilds it from text.
        intent.putExtra("currentSession", currentSession.toJsonString());

        // Started from the current activity, not from the application context used to build the
        // intent.
        MediktorApp.getInstance().getCurrentActivity().startActivity(intent);
    }

    public void refreshData() {
        setChats();
    }

    public void setAdapter(SessionVO currentSession) {
        this.currentSession = currentSession;
        refreshData();
    }

    public void setChats(){

        chatsTitle.setText(Utils.getText("tmk240"));
        viewmoreChatsText.setText(Utils.getText("tmk237"));

        ExternUserVL specialists = getSpecialists();

        // With zero specialists the container is GONE and no adapter is created, so
        // specialistAdapter keeps whatever value it had before.
        if(specialists.size() <= 0) {
            rlSpecialists.setVisibility(View.GONE);
        }
        else{
            rlSpecialists.setVisibility(View.VISIBLE);
            // Each refresh builds a new adapter and layout manager instead of updating the
            // existing ones, so repeated calls replace the list state.
            specialistAdapter = MediktorApp.getInstance().getNewInstance(SpecialistsSummaryAdapter.class, new Object[]{context});
            rvSpecialists.setLayoutManager(new LinearLayoutManager(MediktorApp.getInstance().getCurrentActivity()));
            rvSpecialists.setAdapter(specialistAdapter);
            specialistAdapter.setItems(specialists);
            specialistAdapter.notifyDataSetChanged();
        }

        // Reassigned on every refresh, replacing the previous listener, and set even when the
        // container is hidden.
        viewmoreChatsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAllSpecialistsFiltered();

            }
        });

    }


}
