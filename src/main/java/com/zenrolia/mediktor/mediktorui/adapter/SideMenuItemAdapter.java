/*
 * Feeds a list-style side menu from SideMenuItem entries, building each row from the
 * sidemenu_list_item layout. getView fills a title and an icon, and hides either one when the item
 * lacks it. The row whose index equals selectedItem gets its own colours. The list, typeface and
 * selected index are set from outside, and only setItems asks the list to redraw.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import java.util.List;

public class SideMenuItemAdapter extends BaseAdapter {

    public List<SideMenuItem> items;
    public Typeface typeface;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelectedItem changes it.
     */
    public int selectedItem;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain row positions, so they do not follow an item across setItems calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SideMenuItem item = items.get(position);
        // A row is inflated only when the list offers no recycled one. A recycled row arrives with
        // its old contents, so every branch below sets text, image, visibility and colours again.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    MediktorApp.getInstance().getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.sidemenu_list_item, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tvTitle);
        if (item.getTitle() != null) {
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
            textView.setText(item.getTitle());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }

        ImageView imageView = convertView.findViewById(R.id.ivTitle);
        // -1 marks an item with no icon. The image is cleared and hidden so a recycled row does
        // not keep an earlier icon.
        if (item.getIconDrawableId() != -1) {
            imageView.setImageResource(item.getIconDrawableId());
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        }

        // The selected row gets the GR4 background and CCMain text colour, and every other row
        // gets GR5 and GR1.
        if (selectedItem == position) {
            convertView.setBackgroundResource(R.color.GR4);
            textView.setTextColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.CCMain));
        } else {
            convertView.setBackgroundResource(R.color.GR5);
            textView.setTextColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.GR1));
        }

        return convertView;
    }

    public void setItems(List<SideMenuItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Only stores the index. Rows pick it up the next time getView runs for them.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }
}
