package com.ml.menu.items;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the items of the side menu. mMenu is an interface field, so one list is shared by every
 * builder; a builder fills it and build returns its items.
 */
public interface MenuBuilder {

    List<MenuGenericItem> mMenu = new ArrayList<>();

    MenuGenericItem[] build();
}
