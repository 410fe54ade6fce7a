/*
 * Shows a specialist's ratings as a paged list, with a trailing load-more row while more pages
 * exist. setExternUser builds a fresh list request at offset 0 and count 10, subscribes this
 * adapter to it, and asks ExternUserBO to fetch it. Results come back through processMessage,
 * which redraws on success. Binding the load-more row advances the offset and requests the next
 * page. loadingNextPage blocks duplicate requests until a reply arrives, and an error on a page
 * request rolls the offset back so a later bind retries.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserValuationVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;
import quatavel.controller.RFThreadExecutionMode;

public class SpecialistDetailValuationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RFMessageReceiver {

    /**
     * The load-more row takes the single position just past the last loaded rating.
     */
    public static final int VIEWTYP_LOADMORE = 1;
    public static final int VIEWTYP_EXTERNUSERDETAIL_VALUATION = 0;

    public ExternUserVO externUser;
    public ExternUserVO getExternUser() {
        return externUser;
    }

    public ExternUserValuationVL externUserValuations;

    /**
     * True from a next-page request until its reply; set only when binding the load-more row,
     * cleared by setExternUser and processMessage.
     */
    private boolean loadingNextPage;

    // Constructor

    public SpecialistDetailValuationsAdapter(ExternUserVO externUser) {
        this.setExternUser(externUser);
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions at or past the loaded size are the load-more row; a null list treats every
        // position as a rating.
        if(externUserValuations == null) {
            return VIEWTYP_EXTERNUSERDETAIL_VALUATION;
        }

        if(position >= externUserValuations.size()) {
            return VIEWTYP_LOADMORE;
        }

        return VIEWTYP_EXTERNUSERDETAIL_VALUATION;
    }


    @Override
    public int getItemCount() {

        // One extra row is added while another page can load. For example, 10 ratings with more
        // available give 11 rows, with position 10 as load-more.
        if(this.externUserValuations != null) {

            int result = externUserValuations.size();

            if(externUserValuations.canLoadNextPage()) {
                result += 1;
            }
            return result;
        }

        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if(viewType == VIEWTYP_EXTERNUSERDETAIL_VALUATION) {
            View viewRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_externuserdetail_valuation, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(ExternUserValuationViewHolder.class, new Object[]{viewRow});
        } else if(viewType == VIEWTYP_LOADMORE) {
            View viewRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_loadmore, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(LoadMoreViewHolder.class, new Object[]{viewRow});
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);

        if(holder instanceof ExternUserValuationViewHolder) {

            // Recibir los datos y añadirlos

            ExternUserValuationViewHolder viewHolder = (ExternUserValuationViewHolder)holder;

            ExternUserValuationVO externUserValuation = this.externUserValuations.get(position);

            // The date, description, source and rating are always reset, to empty or zero when missing.
            CharSequence dateString = "";
            // The date is shown relative to now; a missing date leaves the text empty.
            if(externUserValuation.getDate() != null) {
                dateString = DateUtils.getRelativeTimeSpanString(MediktorApp.getInstance().getAppContext(), externUserValuation.getDate().getTime(), false);
            }

            viewHolder.tvDate.setText(dateString);

            if(externUserValuation.getDescription() != null) {
                viewHolder.tvDescription.setText(externUserValuation.getDescription());
            } else {
                viewHolder.tvDescription.setText("");
            }

            // The label prefers the rating's name, then its source's tracking code, and otherwise
            // becomes empty.
            if(externUserValuation.getName() != null) {
                viewHolder.tvSource.setText(externUserValuation.getName());
            } else if(externUserValuation.getSource() != null && externUserValuation.getSource().getTrackingCode() != null) {
                viewHolder.tvSource.setText(externUserValuation.getSource().getTrackingCode());
            } else {
                viewHolder.tvSource.setText("");
            }

            // A zero valuation clears the rating bar.
            if(externUserValuation.getValuation().doubleValue() != 0.0) {
                viewHolder.rvValuation.setRating(externUserValuation.getValuation().floatValue());
            } else {
                viewHolder.rvValuation.setRating(0f);
            }

        } else if(holder instanceof LoadMoreViewHolder) {

            // Activar la siguiente página
            if(externUserValuations != null &&externUserValuations.canLoadNextPage() && !loadingNextPage) {

                // Binding the load-more row requests the next page by advancing offset by count.
                // Example: offset 0, count 10 fetches from 10. A bind of that row while a page
                // remains and no page request is pending issues another request.
                loadingNextPage = true;
                externUserValuations.setOffset(externUserValuations.getOffset() + externUserValuations.getCount());

                ExternUserBO externUserBO = MediktorCoreApp.getBO(ExternUserBO.class);
                externUserBO.doGetValuationList(externUserValuations);
            }
        }

    }

    // Data

    public void setExternUser(ExternUserVO externUser) {

        // Requires a non-null user, since its id is read below. The old list is unsubscribed
        // before it is replaced, and the new one is subscribed before the request, so its reply
        // reaches processMessage.
        this.externUser = externUser;

        this.notifyDataSetChanged();

        RFMessage message = externUserValuations;
        if (message != null) {
            externUserValuations.removeSubscriber(this);
        }

        externUserValuations = new ExternUserValuationVL();
        // Reset so a page request left pending on the previous list cannot block paging on the new
        // one.
        loadingNextPage = false;
        externUserValuations.setExternUserId(externUser.getExternUserId());
        externUserValuations.addSubscriber(this);
        externUserValuations.setOffset(0);
        externUserValuations.setCount(10);

        ExternUserBO externUserBO = MediktorCoreApp.getBO(ExternUserBO.class);
        externUserBO.doGetValuationList(externUserValuations);
    }


    @Override
    public int getPriority() {
        return 50;
    }

    @Override
    public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
        // Delivery is requested in MAINTHREAD_NONBLOCKING mode, and processMessage updates the
        // adapter directly.
        return new RFMessageSubscriptionParams(RFThreadExecutionMode.MAINTHREAD_NONBLOCKING);
    }

    @Override
    public boolean isActive() {
        // The adapter always reports itself active, so it keeps receiving messages while
        // subscribed.
        return true;
    }

    @Override
    public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message) {

        // An error clears paging state only for the current list with a page request pending. The
        // offset steps back by count, for example from 10 to 0, so the next bind retries that
        // page. Errors on the first load change nothing.
        if(message.hasError()) {
            if(message == externUserValuations && loadingNextPage) {
                externUserValuations.setOffset(externUserValuations.getOffset() - externUserValuations.getCount());
                loadingNextPage = false;
            }
            return;
        }

        // Success on the current list clears the pending flag and redraws every row; messages
        // about any other object are ignored.
        if(message == externUserValuations) {
            loadingNextPage = false;
            notifyDataSetChanged();
        }

    }

    /**
     * Progress updates are ignored; only the final message changes the list.
     */
    public void processMessageProgress(RFMessageNotifyParams notifyParams, RFMessage message) {
    }
}
