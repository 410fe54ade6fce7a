package com.ml.menu.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of the side menu. Each item makes its own row view; items of the same type must be able
 * to reuse each other's views. -1 means no value for the icon and colour getters.
 */
public interface MenuGenericItem {

    int getId();

    int getLabel();

    int getIcon();

    int getPressIcon();

    int getPressColor();

    int getColor();

    int getLayout();

    int getType();

    View getView(View convertView, ViewGroup listParent, LayoutInflater layoutInflater, int position);
}
