/*
 * Lays out a specialist profile in a RecyclerView: a basic data header, then the basic data
 * strings two per row, then a description header and one description row. getItemViewType maps
 * each position to one of four view types, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder writes one or two texts. getBasicDataCount and getBasicDataFromPosition turn
 * the flat getBasicDataList array into pairs. Without an externUser there are no basic data rows,
 * but both headers and the description row still appear.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class SpecialistBasicDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEWTYP_HEADER_BASIC_DATA = 0;
    public static final int VIEWTYP_HEADER_DESCRIPTION = 1;
    public static final int VIEWTYP_BASICDATA = 2;
    public static final int VIEWTYP_DESCRIPTION = 3;

    public ExternUserVO externUser;

    public SpecialistBasicDataAdapter(ExternUserVO externUser) {
        this.externUser = externUser;
    }

    /**
     * Rows needed for basic data, at two strings per row rounded up: 5 strings give ceil(5/2) = 3
     * rows, 4 strings give 2, and 0 give 0.
     */
    public int getBasicDataCount()
    {
        if (externUser != null)
            return (int)Math.ceil((double)(externUser.getBasicDataList().length) / 2);
        return 0;
    }

    /**
     * Returns the two strings for a basic data row, using "" for a missing right-hand string. The
     * position is the adapter position, so 1 is subtracted for the header first. With 5 strings,
     * position 3 gives index (3-1)*2 = 4, so the result is list[4] and "". It is reached only for
     * basic data rows, and those exist only when externUser is non-null.
     */
    public String[] getBasicDataFromPosition(int position)
    {
        String[] ret = {"", ""};

        int temp = ((position - 1) * 2);

        if (temp < externUser.getBasicDataList().length) {
            ret[0] = externUser.getBasicDataList()[temp];

            if (temp + 1 < externUser.getBasicDataList().length) {
                ret[1] = externUser.getBasicDataList()[temp + 1];
            }
        }

        return ret;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both header types share the divider layout and SubHeaderViewHolder. Their texts differ
        // only at bind time.
        switch (viewType) {
            case VIEWTYP_HEADER_BASIC_DATA: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_header_divider, parent, false);
                    holder = MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, new Object[]{view});
                }
                break;
            case VIEWTYP_HEADER_DESCRIPTION: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_header_divider, parent, false);
                    holder = MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, new Object[]{view});
                }
                break;
            case VIEWTYP_BASICDATA: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_basicdata, parent, false);
                    holder = MediktorApp.getInstance().getNewInstance(BasicDataViewHolder.class, new Object[]{view});
                }
                break;
            case VIEWTYP_DESCRIPTION: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_specialistdescription, parent, false);
                    holder = MediktorApp.getInstance().getNewInstance(SpecialistDescriptionViewHolder.class, new Object[]{view});
                }
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder0, int position) {

        String text;
        TextView target;
        // The type is recomputed from the position because one holder class serves both header
        // types.
        int type = getItemViewType(position);

        if (holder0 instanceof SubHeaderViewHolder) {
            SubHeaderViewHolder holder = (SubHeaderViewHolder)holder0;
            switch (type) {
                case VIEWTYP_HEADER_BASIC_DATA:
                    target = holder.tvSubHeader;
                    text = Utils.getText("basicdata");
                    break;
                case VIEWTYP_HEADER_DESCRIPTION:
                    target = holder.tvSubHeader;
                    text = Utils.getText("description");
                    break;
                default:
                    return;
            }
        } else if (holder0 instanceof BasicDataViewHolder) {
            BasicDataViewHolder holder = (BasicDataViewHolder)holder0;
            String[] data = getBasicDataFromPosition(position);
            holder.tvLeftText.setText(data[0]);
            target = holder.tvRightText;
            text =  data[1];
        } else if (holder0 instanceof SpecialistDescriptionViewHolder) {
            target = ((SpecialistDescriptionViewHolder)holder0).tvDescription;
            // The description falls back to "" when no user is set.
            text = externUser != null ? externUser.getDescription() : "";
        } else
            return;

        target.setText(text);
    }

    @Override
    public long getItemId(int position) {
        // Rows carry no stable ids.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemCount() {
        // One basic data header, one description header and one description row surround the basic
        // data rows. With 5 strings that is 3 + 3 = 6 rows.
        return getBasicDataCount() + 2 + /*1 for description */1;
    }

    /**
     * With 3 basic data rows, position 0 is the basic data header, positions 1 to 3 are basic
     * data, 4 is the description header and 5 is the description.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == 0)
            type = VIEWTYP_HEADER_BASIC_DATA;
        else {
            // Shifts past the first header so the position counts basic data rows from 0.
            position--;
            int count = getBasicDataCount();
            if (position < count)
                type = VIEWTYP_BASICDATA;
            else if (position - count == 0)
                type = VIEWTYP_HEADER_DESCRIPTION;
            else
                type = VIEWTYP_DESCRIPTION;
        }
        return type;
    }

    public ExternUserVO getExternUser() {
        return externUser;
    }

    /**
     * A new user changes both the row count and the contents, hence the full refresh.
     */
    public void setExternUser(ExternUserVO externUser) {
        this.externUser = externUser;
        notifyDataSetChanged();
    }
}
