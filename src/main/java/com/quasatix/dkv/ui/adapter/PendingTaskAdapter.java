/*
 * Shows a pending-task list headed by a fixed IVS row. Position 0 is always the IVS gauge, and
 * every later position p shows dataList entry p-1, laid out by its type. Clicks go to the
 * OnClickTaskListener: the header always, DD cards only when the case prefers chat, and diary
 * cards always. loadIvs animates the gauge from 0 up to ivs on a background thread, posting each
 * step through a Handler on the calling thread's Looper. It relies on ivsViewHolder, which exists
 * only after the header row has been bound.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.CoachOpenCaseDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.PendingTaskEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.custom_view.CircleProgressBar;

import java.util.List;

public class PendingTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Task entries report TYPE_DD or TYPE_DIARY through getType; TYPE_IVS is only ever returned
     * for position 0.
     */
    public static final int TYPE_DD = 1;
    public static final int TYPE_DIARY = 2;
    public static final int TYPE_IVS = 3;
    public Context context;
    public List<PendingTaskEntity> dataList;
    /**
     * Target value of the gauge, read against a max of 1000.
     */
    public int ivs;
    public OnClickTaskListener listener;
    public IvsViewHolder ivsViewHolder;
    /**
     * Written by the worker thread and read by the posted runnables, each of which shows the value
     * held when it runs.
     */
    public int mProgressStatus;
    public Handler mHandler;
    public int mDelay;

    public PendingTaskAdapter(Context context, List<PendingTaskEntity> dataList, int ivs, OnClickTaskListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.ivs = ivs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; three tasks give four rows.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_IVS;
        }
        // Shifted by one for the header: position 2 reads dataList.get(1).
        return dataList.get(position - 1).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DD) {
            View view = LayoutInflater.from(context).inflate(R.layout.pending_item_dd, parent, false);
            return new PendingDDViewHolder(view);
        } else if (viewType == TYPE_DIARY) {
            View view = LayoutInflater.from(context).inflate(R.layout.pending_item_diary, parent, false);
            return new PendingDiaryViewHolder(view);
        }

        // Any view type other than DD or diary, including TYPE_IVS, gets the IVS layout.
        View view = LayoutInflater.from(context).inflate(R.layout.pending_item_ivs, parent, false);
        return new IvsViewHolder(view);
    }

    public void loadIvs() {
        // With max 1000, an ivs of 750 fills three quarters of the circle.
        ivsViewHolder.mCircleProgress.setMax(1000);
        if (this.ivs > 0) {
            mProgressStatus = 0;
            mHandler = new Handler();
            // At 2 ms per unit, ivs 500 takes about 1000 ms of sleeping, plus posting time.
            mDelay = 2;
            new Thread(() -> {
                while (mProgressStatus < ivs) {
                    mProgressStatus += 1;
                    mHandler.post(() -> {
                        ivsViewHolder.mCircleProgress.setProgress(mProgressStatus);

                        ivsViewHolder.mStateIvs.setText(String.valueOf(mProgressStatus));
                        // Every step rebinds all rows, and rebinding the header reassigns
                        // ivsViewHolder.
                        notifyDataSetChanged();
                    });
                    try {
                        Thread.sleep(mDelay);
                    } catch (InterruptedException e) {
                        // An interruption is only logged; the loop keeps counting.
                        LogcatWritter.getInstance().error(new LogInfo.Builder().addMessage("loadIvs")
                                .addShowThreadHeader(false)
                                .addThrowable(e));
                    }
                }
            }).start();
        } else {
            // An ivs of zero or less shows "0" at once and leaves the progress untouched.
            ivsViewHolder.mStateIvs.setText("0");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            IvsViewHolder ivsHolder = ((IvsViewHolder) holder);
            ivsHolder.ivsComponent.setOnClickListener(v -> listener.onClickIvs());
            // Remembers the header holder for loadIvs; each rebind of the header replaces it.
            ivsViewHolder = ivsHolder;
            return;
        }

        final PendingTaskEntity data = dataList.get(position - 1);
        if (data.getType() == TYPE_DD) {
            PendingDDViewHolder ddHolder = ((PendingDDViewHolder) holder);
            ddHolder.ivImage.setImageResource(R.drawable.icn_24h);
            ddHolder.tvChannel.setText(data.getChannel());
            ddHolder.tvMessage.setText(data.getMessage());

            // Matching ignores case, so "Chat" qualifies; other media types clear the listener so
            // a recycled card does not keep an earlier task's handler.
            if (data.getCoachOpenCaseDataEntity().getPreferredMediaType().equalsIgnoreCase("chat")) {
                ddHolder.card.setOnClickListener(v -> listener.onClickDDTask(data.getCoachOpenCaseDataEntity()));
            } else {
                ddHolder.card.setOnClickListener(null);
            }

        } else if (data.getType() == TYPE_DIARY) {
            PendingDiaryViewHolder diaryHolder = ((PendingDiaryViewHolder) holder);
            // The icon is chosen by Utils.getTypeIcon from the diary event's type.
            diaryHolder.ivImage.setImageResource(Utils.getTypeIcon(data.getHealthDiaryEventDataEntity().getTypeEvent()));
            diaryHolder.tvChannel.setText(data.getChannel());
            diaryHolder.tvTime.setText(data.getTime());
            diaryHolder.tvSpeciality.setText(data.getSpeciality());

            diaryHolder.card.setOnClickListener(v -> listener.onClickDiaryTask(data.getHealthDiaryEventDataEntity()));
        }
    }

    public interface OnClickTaskListener {
        void onClickIvs();

        void onClickDDTask(CoachOpenCaseDataEntity data);

        void onClickDiaryTask(HealthDiaryEventDataEntity data);
    }

    public static class PendingDDViewHolder extends RecyclerView.ViewHolder {
        public View card;
        public ImageView ivImage;
        public TextView tvChannel, tvMessage;

        public PendingDDViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_icon);
            tvChannel = itemView.findViewById(R.id.tv_channel);
            tvMessage = itemView.findViewById(R.id.tv_message);
            // The row is not yet attached here, so getRootView returns itemView itself and the
            // whole row acts as the card.
            card = itemView.getRootView();
        }
    }

    public static class PendingDiaryViewHolder extends RecyclerView.ViewHolder {
        public View card;
        public ImageView ivImage;
        public TextView tvChannel, tvTime, tvSpeciality;

        public PendingDiaryViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_icon);
            tvChannel = itemView.findViewById(R.id.tv_channel);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSpeciality = itemView.findViewById(R.id.tv_speciality);
            card = itemView.getRootView();
        }
    }

    public static class IvsViewHolder extends RecyclerView.ViewHolder
    {
        public View ivsComponent;

        public CircleProgressBar mCircleProgress;
        public TextView mStateIvs;

        public IvsViewHolder(@NonNull View itemView) {
            super(itemView);
            mCircleProgress = itemView.findViewById(R.id.fragment_main_ivs);
            mStateIvs = itemView.findViewById(R.id.fragment_main_text_state_ivs);
            // For the same reason the whole header row is the click target for onClickIvs.
            ivsComponent = itemView.getRootView();
        }
    }
}
