/*
 * Feeds a RecyclerView with two checkable sections, specialties from mData1 and products from
 * mData2, each preceded by a header row. With both present, rows are: 0 header, 1..n1 specialties,
 * n1+1 products header, then products. With only one present, there is a single header at 0. Each
 * FilterItemViewHolder reports checkbox changes back through the add/delete methods into
 * mData1Selected and mData2Selected. onBindViewHolder reads those lists to restore each checkbox,
 * so both lists must be set through their setters before any binding or click.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.model.vl.ProductVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.ProductVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.FilterFragment;

import java.util.List;

public class FilterSpecialtyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for specialty and product rows, and for any type other than TYPE_HEADER in
     * onCreateViewHolder.
     */
    public static final int TYPE_ITEM = 1;


    public static final int TYPE_HEADER = 0;

    public Context mContext;
    public FilterFragment mfragment;

    public SpecialtyVL mData1;
    public ProductVL mData2;


    /**
     * Ids of checked specialties and products. They are not created here. Additions append even
     * when the id is already there, and a removal drops only one occurrence.
     */
    public List<String> mData1Selected;
    public List<String> mData2Selected;



    /**
     * One checkable row bound to a SpecialtyVO or a ProductVO, which forwards toggles to its
     * adapter.
     */
    public static class FilterItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public Context context;
        public final TextView text1;
        public final CheckBox switch1;
        public final ImageView image1;
        public final LinearLayout layout1;
        public final LinearLayout layout2;
        public GenericVO dataObject;
        public FilterSpecialtyAdapter adapter;

        public FilterSpecialtyAdapter getAdapter(){
            return adapter;
        }

        public void setAdapter(FilterSpecialtyAdapter adapter) {
            this.adapter = adapter;
        }

        public GenericVO getDataObject() {
            return dataObject;
        }

        public void setDataObject(GenericVO dataObject) {
            // Binding the same object again returns early, leaving text, image and alpha
            // untouched; onBindViewHolder still resets the checkbox afterwards.
            if (this.dataObject != dataObject) {
                this.dataObject = dataObject;
            } else {
                return;
            }

            String name = "";
            String imgName = null;
            boolean active = true;

            if (this.dataObject instanceof SpecialtyVO) {
                SpecialtyVO objSpecialty =  (SpecialtyVO) this.dataObject;
                name = objSpecialty.getName();
                imgName = objSpecialty.getImage();
                active = objSpecialty.isActive();
                // Specialty icons are drawn at 0.65 scale and product icons at 0.5.
                image1.setScaleX(0.65f);
                image1.setScaleY(0.65f);

            } else if (this.dataObject instanceof  ProductVO) {
                ProductVO objProduct =  (ProductVO) this.dataObject;
                name =  objProduct.getName();
                imgName =  objProduct.getImageIcon();
                active =  objProduct.isActive();
                image1.setScaleX(0.5f);
                image1.setScaleY(0.5f);
            }

            text1.setText(name);

            // Clearing cancels any Glide load still pending for a recycled view, so an earlier
            // item's image cannot land on this row. The bitmap is then blanked until the new load
            // finishes.
            Glide.clear(image1);
            image1.setImageBitmap(null);

            if (imgName != null) {
                Glide.with(context)
                        .load(imgName)
                        .into(image1);
            }


            // Inactive items are dimmed to 0.3 alpha and layout1 is disabled.
            if (active) {
                layout1.setAlpha(1.0f);
                layout1.setEnabled(true);
            } else {
                layout1.setAlpha(0.3f);
                layout1.setEnabled(false);
            }

        }

        public void setChecked(boolean checkState) {
            switch1.setChecked(checkState);
        }

        public FilterItemViewHolder(View itemView, Context c) {
            super(itemView);
            context = c;
            text1 = (TextView) itemView.findViewById(R.id.tvNameFilter);
            image1 = (ImageView) itemView.findViewById(R.id.ivFilterItemImage);
            switch1 = (CheckBox) itemView.findViewById(R.id.swFilter);
            layout1 = (LinearLayout)itemView.findViewById(R.id.lFullFilterItem);
            layout2 = (LinearLayout)itemView.findViewById(R.id.lFilterItem);

            switch1.setOnClickListener(this);
            layout1.setOnClickListener(this);
            layout2.setOnClickListener(this);

        }

        @Override
        public void onClick(View v)
        {
            // A tap on either layout flips the checkbox by hand. A tap on the checkbox itself has
            // already flipped it, so on both paths switch1 holds the new state before it is synced
            // below.
            if (v == layout1 || v == layout2)
            {
                switch1.setChecked(!switch1.isChecked());
            }

            if (dataObject == null) {
                return;
            }
            if (adapter == null) {
                return;
            }
            // Product ids go to mData2Selected and specialty ids to mData1Selected, added or
            // removed according to the new checked state.
            if (dataObject instanceof ProductVO) {
                ProductVO objProduct = (ProductVO)dataObject;
                if (switch1.isChecked()) {
                    adapter.addProductToFilter(objProduct.getProductId());
                } else {
                    adapter.deleteProductToFilter(objProduct.getProductId());
                }
            } else if (dataObject instanceof SpecialtyVO) {
                SpecialtyVO objSpecialty = (SpecialtyVO)dataObject;
                if (switch1.isChecked()) {
                    adapter.addSpecialtyToFilter(objSpecialty.getSpecialtyId());
                } else {
                    adapter.deleteSpecialtyToFilter(objSpecialty.getSpecialtyId());
                }
            }

        }
    }

    /**
     * If either list is null, both are replaced with empty lists, so neither section is shown.
     */
    public FilterSpecialtyAdapter(Context context, SpecialtyVL data1, ProductVL data2, FilterFragment mFilterFragment) {
        super();
        mContext = context;
        mfragment = mFilterFragment;

        if (data1 == null || data2 == null) {
            mData1 = new SpecialtyVL();
            mData2 = new ProductVL();
        } else {
            mData1 = data1;
            mData2 = data2;
        }

        // A section with one or fewer entries is emptied, which removes its header too. This
        // clears the caller's list object when one was passed in.
        if (mData1.size() <= 1) mData1.clear();
        if (mData2.size() <= 1) mData2.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is always a header; the products header follows the specialties when both exist
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Example: with 3 specialties and 2 products, position 4 (3 + 1) is the products header.
        if (mData1.size() > 0 && mData2.size() > 0 && mData1.size() + 1 == position) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    public void add(ProductVO item, int position) {
        // A position of -1 appends. After insertion, getItemCount() minus mData2.size() is the
        // products offset. Example: with 3 specialties and products growing to 3, the count is 8
        // and the offset is 5, so index 0 is notified at position 5.
        int index = position == -1 ? mData2.size() : position;
        mData2.add(index, item);
        notifyItemInserted(index + getItemCount() - mData2.size());
    }

    public void add(SpecialtyVO item, int position) {
        int index = position == -1 ? mData1.size() : position;
        mData1.add(index, item);
        // The +1 skips the header at row 0, which always sits above the specialties.
        notifyItemInserted(index + 1);
    }

    public void remove2(int position) {
        if (position < getItemCount()) {
            // Converts an adapter position to a product index. Example: with a count of 8 and 3
            // products, position 6 maps to index 1. The check only bounds the position against the
            // row count.
            mData2.remove(position - getItemCount() + mData2.size());
            notifyItemRemoved(position);
        }
    }

    public void remove1(int position) {
        if (position < getItemCount()) {
            // Specialty rows start after the header, so row r holds index r - 1.
            mData1.remove(position - 1);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty section adds one header row, and with nothing to show the list has zero
        // rows.
        if (mData1.size() > 0 && mData2.size() > 0) {
            return mData1.size() + mData2.size() + 2;
        }
        if (mData1.size() > 0) {
            return mData1.size() + 1;
        }
        if (mData2.size() > 0) {
            return mData2.size() + 1;
        }
        return 0;
    }
    /**
     * Returns 0 for the first header, 1 for specialty rows, 2 for the products header and 3 for
     * products. The numbering follows the two-section layout.
     */
    public int getSection(int position) {
        if (position==0) return 0;
        if (position<=mData1.size()) return 1;
        if (position==mData1.size()+1) return 2;
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                View item = LayoutInflater.from(mContext).inflate(R.layout.filter_item, parent, false);
                FilterItemViewHolder viewHolder = new FilterItemViewHolder(item, mContext);
                viewHolder.setAdapter(this);
                return viewHolder;
            case TYPE_HEADER:
                View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_header_divider, parent, false);
                // The header holder is built by MediktorApp.getNewInstance from the inflated
                // divider view.
                return MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, new Object[]{header});
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SubHeaderViewHolder) {
            SubHeaderViewHolder itemController = (SubHeaderViewHolder) viewHolder;

            String title = "";

            // Picks the header title from the row position and which sections are present. Any
            // other header position keeps an empty title.
            if(mData1.size() > 0 && mData2.size() > 0)
            {
                if (position == 0) {
                    title = Utils.getText("title_specialties");
                } else if (mData1.size() + 1 == position) {
                    title = Utils.getText("products");
                }
            } else if (mData1.size() > 0) {
                if (position == 0) {
                    title = Utils.getText("title_specialties");
                }

            } else if (mData2.size() > 0) {
                if (position == 0) {
                    title = Utils.getText("products");
                }
            }

            itemController.tvSubHeader.setText(title);

        } else if (viewHolder instanceof FilterItemViewHolder) {
            FilterItemViewHolder itemController = (FilterItemViewHolder) viewHolder;
            GenericVO obj = null;


            if (mData1.size() > 0 && mData2.size() > 0) {
                // Positions below n1 + 1 are specialties at position - 1, and positions above it
                // are products at position - n1 - 2. Example: with n1 = 3, position 6 is product
                // index 1.
                if (position < (mData1.size() +1)) {
                    obj = mData1.get(position-1);
                } else if ((mData1.size() + 1) < position) {
                    obj = mData2.get(position-mData1.size()-2);
                }
            } else if (mData1.size() > 0) {
                obj = mData1.get(position-1);

            } else if (mData2.size() > 0) {
                obj = mData2.get(position-1);
            }

            itemController.setDataObject(obj);
            // The checkbox is set on every bind, because recycled holders keep the previous row's
            // state.
            boolean checkStatus = false;

            if (obj instanceof SpecialtyVO) {
                SpecialtyVO specialty = (SpecialtyVO)obj;
                checkStatus = mData1Selected.contains(specialty.getSpecialtyId());
            } else if (obj instanceof ProductVO) {
                ProductVO product = (ProductVO)obj;
                checkStatus = mData2Selected.contains(product.getProductId());
            }
            itemController.setChecked(checkStatus);
        }
    }

    public Boolean getSwStatus(int pos) {
        return false;
    }

    public void addSpecialtyToFilter(String specialtyId){
        mData1Selected.add(specialtyId);
    }
    public void deleteSpecialtyToFilter(String specialtyId){
        mData1Selected.remove(specialtyId);
    }

    public void addProductToFilter(String productId){
        mData2Selected.add(productId);
    }
    public void deleteProductToFilter(String productId){
        mData2Selected.remove(productId);
    }

    /**
     * Returns the list the adapter itself changes, so the caller sees the selection as it stands.
     */
    public List<String> getmData1Selected() {
        return mData1Selected;
    }

    public void setmData1Selected(List<String> mData1Selected) {
        this.mData1Selected = mData1Selected;
    }

    public List<String> getmData2Selected() {
        return mData2Selected;
    }

    public void setmData2Selected(List<String> mData2Selected) {
        this.mData2Selected = mData2Selected;
    }
}
