/*
 * Menu entry whose row shows a label, a tappable header that expands or collapses a two-app area,
 * and an optional divider line. getView inflates the row once and caches its views in a Holder
 * stored as the view tag. On every call it rebinds the label, the click handlers and the divider.
 * The expand state lives in the view's visibility, not in the item. Taps on the app icons and
 * labels are forwarded to the listener, which may be null.
 */
package com.quasatix.dkv.ui.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.menu.items.MenuGenericItem;
import com.quasatix.dkv.R;

public class DKV_App_MenuItem implements MenuGenericItem{

    /**
     * Each app link calls exactly one of these methods.
     */
    public interface onAppClickedListener{
        void onFirstAppClicked();
        void onSecondAppClicked();
    }

    /**
     * Left null by the two-argument constructor; every click handler checks it before calling, so
     * taps then do nothing.
     */
    public onAppClickedListener listener;

    public final static int ITEM_TYPE = 1;
    public int id;
    public int label;
    public boolean printLine = false;

    /**
     * Caches child views on the row through setTag, so recycled rows skip findViewById.
     */
    public class Holder{
        public ImageView ivFirstApp;
        public ImageView ivSecondApp;
        public TextView tv_label;
        public TextView tvFirstApp;
        public TextView tvSecondApp;


        public View v_line;
        public LinearLayout ll_body_apps;
        public LinearLayout ll_body_expand;
        public ImageView iv_arrow;

        private Holder() {}
    }

    /**
     * No listener and no divider: the app links react to nothing.
     */
    public DKV_App_MenuItem(int itemId, int mName) {
        this.id = itemId;
        this.label = mName;
        this.printLine = false;
    }
    public DKV_App_MenuItem(int itemId, int mName , boolean printLine, onAppClickedListener listener) {
        this.id = itemId;
        this.label = mName;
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
     * This method and the three colour getters return -1, meaning this item supplies no icon or
     * colour of its own.
     */
    @Override
    public int getIcon() {
        return -1;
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

        // A recycled convertView must carry this class's Holder as its tag; the cast below relies
        // on it.
        if (vi == null) {
            vi = layoutInflater.inflate(R.layout.dkv_app_menuitem, listParent, false);
            holder = new Holder();

            holder.tv_label = (TextView) vi.findViewById(R.id.dkv_menu_label);
            holder.v_line = vi.findViewById(R.id.dkv_menu_line);
            holder.ll_body_apps = (LinearLayout) vi.findViewById(R.id.dkv_menu_body_apps);
            holder.ll_body_expand = (LinearLayout) vi.findViewById(R.id.dkv_menu_body_expand);
            holder.iv_arrow = (ImageView) vi.findViewById(R.id.dkv_menu_icon);
            holder.ivFirstApp = (ImageView) vi.findViewById(R.id.iv_firstappicon);
            holder.ivSecondApp = (ImageView) vi.findViewById(R.id.iv_secondappicon);
            // The text view ids cross over: tvFirstApp holds dkv_menu_second_app_label and
            // tvSecondApp holds dkv_menu_app_label, which matches the callbacks wired to them
            // below.
            holder.tvFirstApp = (TextView) vi.findViewById(R.id.dkv_menu_second_app_label);
            holder.tvSecondApp = (TextView) vi.findViewById(R.id.dkv_menu_app_label);


            vi.setTag(holder);
        }
        if(holder == null){
            holder = (Holder) vi.getTag();
        }

        holder.tv_label.setText(getLabel());

        // A final copy is needed so the lambda can capture the holder.
        final Holder expandHolder = holder;
        // Reads the current visibility to decide the direction. For example, a VISIBLE apps area
        // becomes GONE and shows the down arrow. Setting the listener again replaces the old one
        // on a recycled row.
        holder.ll_body_expand.setOnClickListener(v -> {
            if(expandHolder.ll_body_apps.getVisibility() == View.VISIBLE){
                expandHolder.ll_body_apps.setVisibility(View.GONE);
                expandHolder.iv_arrow.setImageResource(R.drawable.icn_arrow_down_white);
            }else {
                expandHolder.ll_body_apps.setVisibility(View.VISIBLE);
                expandHolder.iv_arrow.setImageResource(R.drawable.icn_arrow_up_white);
            }
        });

        holder.ivFirstApp.setOnClickListener( v -> {
            if (listener != null) listener.onFirstAppClicked();
        });

        // This label fires the first-app callback, the same as ivFirstApp.
        holder.tvSecondApp.setOnClickListener( v -> {
                    if (listener != null) listener.onFirstAppClicked();
                });
        holder.ivSecondApp.setOnClickListener( v -> {
            if (listener != null) listener.onSecondAppClicked();
        });

        // This label fires the second-app callback, the same as ivSecondApp.
        holder.tvFirstApp.setOnClickListener( v -> {
            if (listener != null) listener.onSecondAppClicked();
        });

        // The divider is set explicitly both ways, because a recycled row may still show it from
        // an earlier item.
        if(printLine){
            holder.v_line.setVisibility(View.VISIBLE);
        }else{
            holder.v_line.setVisibility(View.GONE);
        }

        return vi;
    }
}
