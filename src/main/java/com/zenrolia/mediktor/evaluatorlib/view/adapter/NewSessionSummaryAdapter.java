/*
 * Lists the summary banners of a SessionVO in a RecyclerView: one row per key in the session
 * conclusions' summary order, plus a trailing feedback row when the feedback flag is set.
 * getItemViewType maps each key string to a TYPE_ constant. onCreateViewHolder inflates the
 * matching banner layout and builds its holder through MediktorApp.getNewInstance.
 * onBindViewHolder then hands the whole current session to that holder's setAdapter. getItemCount
 * and getItemViewType both read currentSession and feedback, so after setSession the RecyclerView
 * must be notified before the rows change.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.adapter.ChatsSummaryBannerViewHolder;
import com.zenrolia.mediktor.mediktorui.adapter.DiseasesSummaryBannerViewHolder;
import com.zenrolia.mediktor.mediktorui.adapter.FeedbackSummaryBannerViewHolder;
import com.zenrolia.mediktor.mediktorui.adapter.ProminentSummaryBannerViewHolder;
import com.zenrolia.mediktor.mediktorui.adapter.RecomendationSummaryBannerViewHolder;
import com.zenrolia.mediktor.mediktorui.adapter.UrgencySummaryBannerViewHolder;

public class NewSessionSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * View-type ids; they only need to be distinct and to match across getItemViewType,
     * onCreateViewHolder and onBindViewHolder. TYPE_FEEDBACK never comes from a summary key, only
     * from the extra last row.
     */
    public static final int TYPE_PROMINENT = 6;
    public static final int TYPE_RECOMENDATION = 1;
    public static final int TYPE_DISEASES = 2;
    public static final int TYPE_URGENCY = 3;
    public static final int TYPE_SPECIALISTS = 4;
    public static final int TYPE_FEEDBACK = 5;

    public SessionVO currentSession;
    /**
     * When true, one extra feedback row is appended after the summary keys.
     */
    public boolean feedback =true;
    public NewSessionSummaryAdapter(Context context)
    {
        // Starts from an empty SessionVO rather than null; setSession replaces it.
        this.currentSession=new SessionVO();
        this.context =context;
    }

    /**
     * Passed to the chats banner holder's constructor; the other holders take only their view.
     */
    public Context context;
    @Override
    public int getItemCount()
    {
        // A missing session, conclusions object or summary order gives an empty list instead of a
        // NullPointerException.
        if(currentSession==null)return 0;
        if(currentSession.getSessionConclusions()==null)return 0;
        if(currentSession.getSessionConclusions().getSummaryOrder()==null)return 0;
        // Example: a summary order of three keys gives 4 rows with feedback on and 3 with it off.
        if(feedback){
            return currentSession.getSessionConclusions().getSummaryOrder().size()+1;
        }else{
            return currentSession.getSessionConclusions().getSummaryOrder().size();
        }

    }

    @Override
    public int getItemViewType(int position)
    {
        // Relies on getItemCount, so the feedback row is always the last position. With three keys
        // and feedback on, position 3 returns TYPE_FEEDBACK and positions 0 to 2 look up keys 0 to
        // 2.
        int lastPosition=getItemCount()-1;
        if(feedback){
            if(position==lastPosition){
                return TYPE_FEEDBACK;
            }
        }
        // Indexes the summary order directly, so position must be below its size; the feedback
        // branch above keeps the extra row from reaching this lookup.
        String key=currentSession.getSessionConclusions().getSummaryOrder().get(position);
        if(key.equals("SUMMARY_SESSIONRECOMMENDATION_KEY"))
        {
            return TYPE_RECOMENDATION;
        }
        else if(key.equals("SUMMARY_SESSIONCONCLUSIONLIST_KEY"))
        {
            return TYPE_DISEASES;
        }
        else if(key.equals("SUMMARY_SESSIONURGENCYSEVERITY_KEY"))
        {
            return TYPE_URGENCY;
        }
        else if(key.equals("SUMMARY_SESSIONURGENCYSTATEMENT_KEY"))
        {
            return TYPE_PROMINENT;
        }
        else if(key.equals("SUMMARY_SESSIONEXTERNUSERLIST_KEY"))
        {
            return TYPE_SPECIALISTS;
        }
        // An unrecognised key gives -1, which matches no branch in onCreateViewHolder, so that
        // method returns an empty row.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The type decides which holder class to cast to; -1 matches no branch, so the empty
        // placeholder row is left unbound.
        int type =getItemViewType(position);
        if(type == TYPE_RECOMENDATION)
        {
            ((RecomendationSummaryBannerViewHolder) holder).setAdapter(currentSession);
        }
        if(type == TYPE_DISEASES)
        {
            ((DiseasesSummaryBannerViewHolder) holder).setAdapter(currentSession);
        }
        if(type == TYPE_URGENCY)
        {
            ((UrgencySummaryBannerViewHolder) holder).setAdapter(currentSession);
        }
        if(type == TYPE_SPECIALISTS)
        {
            ((ChatsSummaryBannerViewHolder) holder).setAdapter(currentSession);
        }
        if(type == TYPE_PROMINENT)
        {
            ((ProminentSummaryBannerViewHolder) holder).setAdapter(currentSession);
        }
        if(type == TYPE_FEEDBACK)
        {
            ((FeedbackSummaryBannerViewHolder) holder).setAdapter(currentSession);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder = null;
        Log.i("type", String.valueOf(viewType));
        if(viewType == TYPE_RECOMENDATION)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_recomendation, parent, false);
            // Holders are created through MediktorApp.getNewInstance with explicit constructor
            // parameter types and arguments rather than with new.
            viewHolder = MediktorApp.getInstance().getNewInstance(RecomendationSummaryBannerViewHolder.class, new Class[] {View.class}, new Object[] {v});
        }
        if(viewType == TYPE_DISEASES)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_diseases, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(DiseasesSummaryBannerViewHolder.class, new Class[] {View.class}, new Object[] {v});
        }
        if(viewType == TYPE_PROMINENT)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_prominent, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(ProminentSummaryBannerViewHolder.class, new Class[] {View.class}, new Object[] {v});
        }
        if(viewType == TYPE_URGENCY)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_urgency_summary, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(UrgencySummaryBannerViewHolder.class, new Class[] {View.class}, new Object[] {v});
        }
       if(viewType == TYPE_SPECIALISTS)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_chats, parent, false);
            // Unlike the others, this holder's constructor also takes a Context, taken from the
            // adapter's context field rather than from parent.
            viewHolder = MediktorApp.getInstance().getNewInstance(ChatsSummaryBannerViewHolder.class, new Class[] {View.class ,Context.class}, new Object[] {v,context});
        }
        if(viewType == TYPE_FEEDBACK)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_feedback, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(FeedbackSummaryBannerViewHolder.class, new Class[] {View.class}, new Object[] {v});
        }
        // Fallback for -1 or any other unmatched type: a zero-by-zero view, so the row takes no
        // space and this method never returns null.
        if(viewHolder == null)
        {
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            viewHolder = new RecyclerView.ViewHolder(empty) {};
        }

        return viewHolder;
    }

    /**
     * Only stores the two values; nothing here notifies the RecyclerView.
     */
    public void setSession(SessionVO session,boolean feedback) {
        this.feedback =feedback;
        this.currentSession=session;
    }
}
