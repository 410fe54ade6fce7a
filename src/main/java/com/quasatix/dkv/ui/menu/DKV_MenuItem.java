/*
 * Plain menu entry with a label, an optional icon and an optional divider. getView inflates the
 * row once and caches its views in a Holder kept as the view tag. Each call rebinds the label,
 * icon, divider and row click. The row click reports this item's id to the listener.
 */
package com.quasatix.dkv.ui.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ml.menu.items.MenuGenericItem;
import com.quasatix.dkv.R;

public class DKV_MenuItem implements MenuGenericItem{

    public interface onItemClicked{
        void onItemClicked(int id);
    }

    /**
     * Set only by the five-argument constructor.
     */
    public onItemClicked listener;

    public final static int ITEM_TYPE = 1;
    public int id;
    public int label;
    public boolean printLine = false;
    public int icon;
    /**
     * Caches child views on the row through setTag, so recycled rows skip findViewById.
     */
    public class Holder{
        public TextView tv_label;
        public ImageView iv_icon;
        public View v_line;

        public ConstraintLayout dkv_menu_body;

        private Holder() {}
    }

    public DKV_MenuItem(int itemId, int mName, int icon, boolean printLine) {
        this.id = itemId;
        this.label = mName;
        this.icon = icon;
        this.printLine = printLine;
    }
    public DKV_MenuItem(int itemId, int mName, int icon, boolean printLine, onItemClicked listener) {
        this.id = itemId;
        this.label = mName;
        this.icon = icon;
        this.printLine = printLine;
        this.listener = listener;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getLabel() {
        return label;
    }

    /**
     * Returns -1 when the item has no icon.
     */
    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public int getPressIcon() {
        return -1;
    }

    @Override
    public int getPressColor() {
        return -1;
    }

    @Override
    public int getColor() {
        return -1;
    }

    @Override
    public int getLayout() {
        return R.layout.dkv_menuitem;
    }

    @Override
    public int getType() {
        return ITEM_TYPE;
    }

    @Override
    public View getView(View convertView, ViewGroup listParent, LayoutInflater layoutInflater, int position) {
        Holder holder = null;
        View vi = convertView;

        if (vi == null) {
            vi = layoutInflater.inflate(R.layout.dkv_menuitem, listParent, false);
            holder = new Holder();

            holder.tv_label = (TextView) vi.findViewById(R.id.dkv_menu_label);
            holder.iv_icon = (ImageView) vi.findViewById(R.id.dkv_menu_icon);
            holder.v_line = vi.findViewById(R.id.dkv_menu_line);

            holder.dkv_menu_body = (ConstraintLayout) vi.findViewById(R.id.dkv_menu_body);


            vi.setTag(holder);
        }
        if(holder == null){
            // A recycled view must carry this class's Holder as its tag for this cast.
            holder = (Holder) vi.getTag();
        }

        // Re-set on every bind so a recycled row reports the id of the item now shown.
        holder.dkv_menu_body.setOnClickListener(v -> listener.onItemClicked(id));

        holder.tv_label.setText(getLabel());
        // -1 hides the icon; any other value is used as a drawable resource id.
        if(icon != -1) {
            holder.iv_icon.setImageResource(icon);
            holder.iv_icon.setVisibility(View.VISIBLE);
        }else{
            holder.iv_icon.setVisibility(View.GONE);
        }

        // Set explicitly both ways, because a recycled row may still show the divider from an
        // earlier item.
        if(printLine){
            holder.v_line.setVisibility(View.VISIBLE);
        }else{
            holder.v_line.setVisibility(View.GONE);
        }

        return vi;
    }
}
