package com.ml.menu;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ml.menu.items.MenuGenericItem;

/**
 * Singleton that runs the side menu of the current activity: the items fill the ListView, opening
 * slides the menu layout aside by the list's width and shows the shadow, closing undoes both. The
 * activity sets it up with init; until then getInstance returns null.
 */
public class MenuManager {

    public static MenuManager instance;

    /**
     * Told the id of the item whose row was clicked.
     */
    public interface OnMenuItemSelected {
        void onMenuItemSelected(int id);
    }

    public final View menu;
    public final View shadow;
    public final ListView listView;
    public final MenuGenericItem[] items;
    public boolean menuOpen = false;

    public MenuManager(final Activity activity, final MenuConfig config, final MenuGenericItem[] items,
                       final OnMenuItemSelected listener) {
        this.menu = activity.findViewById(config.getMenuId());
        this.shadow = activity.findViewById(config.getShadowId());
        this.listView = activity.findViewById(config.getListviewId());
        this.items = items;

        listView.setAdapter(new MenuAdapter(LayoutInflater.from(activity), items));
        // Rows that handle their own clicks (as the DKV items do) never reach this listener.
        listView.setOnItemClickListener((parent, view, position, id) ->
                listener.onMenuItemSelected(items[position].getId()));

        shadow.setVisibility(View.GONE);
        shadow.setOnClickListener(view -> closeMenu());
    }

    public static MenuManager getInstance() {
        return instance;
    }

    /**
     * Replaces the instance with one for this activity's views, closed.
     */
    public static void init(final Activity activity, final MenuConfig config, final MenuGenericItem[] items,
                            final OnMenuItemSelected listener) {
        instance = new MenuManager(activity, config, items, listener);
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public void openMenu() {
        menuOpen = true;
        shadow.setVisibility(View.VISIBLE);
        menu.animate().translationX(listView.getWidth());
    }

    public void closeMenu() {
        menuOpen = false;
        shadow.setVisibility(View.GONE);
        menu.animate().translationX(0);
    }

    /**
     * Each item makes its own row; rows are only reused between items of the same getType().
     */
    public static class MenuAdapter extends BaseAdapter {

        public final LayoutInflater inflater;
        public final MenuGenericItem[] items;
        /**
         * Item type to view type, numbered 0, 1... in order of first appearance.
         */
        public final SparseIntArray viewTypes = new SparseIntArray();

        public MenuAdapter(final LayoutInflater inflater, final MenuGenericItem[] items) {
            this.inflater = inflater;
            this.items = items;
            for (MenuGenericItem item : items) {
                if (viewTypes.indexOfKey(item.getType()) < 0) {
                    viewTypes.put(item.getType(), viewTypes.size());
                }
            }
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public MenuGenericItem getItem(final int position) {
            return items[position];
        }

        @Override
        public long getItemId(final int position) {
            return items[position].getId();
        }

        @Override
        public int getItemViewType(final int position) {
            return viewTypes.get(items[position].getType());
        }

        @Override
        public int getViewTypeCount() {
            return Math.max(1, viewTypes.size());
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            return items[position].getView(convertView, parent, inflater, position);
        }
    }
}
