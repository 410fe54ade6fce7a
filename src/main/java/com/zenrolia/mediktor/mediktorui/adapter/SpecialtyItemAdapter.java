/*
 * Backs a ListView-style AdapterView of specialties, each row showing a title, a description and
 * an image. The adapter is also that view's item click listener. A tap wraps the tapped
 * specialty's id in a ServiceCheckVO and passes it to ConfigurationBO.doGetServiceCheck. setItems
 * refreshes the view at once, unlike the RecyclerView adapters in this package.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.ServiceCheckVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

/**
 * Implementing OnItemClickListener has no effect until the adapter is also registered with
 * setOnItemClickListener on the AdapterView.
 */
public class SpecialtyItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public SpecialtyVL items;
    public int selectedItem;
    public Context context;

    public SpecialtyItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SpecialtyVO vo = items.get(position);

            if (convertView == null) {
                //inflate our layout
                LayoutInflater inflater = (LayoutInflater) MediktorApp.getInstance().getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated only when there is no recycled row; the inflater comes from the
                // application context, not the adapter's context.
                convertView = inflater.inflate(R.layout.list_item_specialty, parent, false);
            }

            // Views are looked up on every call, since no holder is attached to the recycled row.
            TextView tvSpecialtyTitle = (TextView) convertView.findViewById(R.id.tvSpecialtyTitle);
            TextView tvSpecialtySubTitle = (TextView) convertView.findViewById(R.id.tvSpecialtySubTitle);
            ImageView tvImage = (ImageView) convertView.findViewById(R.id.ivSpecialtyTitle);

            tvSpecialtyTitle.setText(vo.getName());
            tvSpecialtySubTitle.setText(vo.getDescription());
            // Clearing the bitmap and the Glide request first stops a recycled row from showing
            // its old image while the new one loads.
            tvImage.setImageBitmap(null);
            Glide.clear(tvImage);

            Glide.with(context).load(vo.getImage()).into(tvImage);


        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the tapped row's index into the same list that getView reads.
        SpecialtyVO vo = items.get(position);
        ServiceCheckVO s = new ServiceCheckVO();
        s.setSpecialtyId(vo.getSpecialtyId());
        MediktorCoreApp.getBO(ConfigurationBO.class).doGetServiceCheck(s);
    }

    public void setItems(SpecialtyVL items){
        this.items = items;
        // The AdapterView redraws at once with the new list.
        this.notifyDataSetChanged();
    }

    public void setSelectedItem(int selectedItem){
        this.selectedItem = selectedItem;
    }

    public SpecialtyVL getItems(){
        return items;
    }

}
