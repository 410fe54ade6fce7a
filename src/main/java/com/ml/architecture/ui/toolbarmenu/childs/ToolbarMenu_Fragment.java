package com.ml.architecture.ui.toolbarmenu.childs;

import com.ml.architecture.ui.basic.childs.Basic_Fragment;

/**
 * A Basic_Fragment shown inside a ToolbarMenu_Activity. The activity hands it the clicks on the
 * toolbar's buttons while it is the fragment on screen.
 */
public abstract class ToolbarMenu_Fragment extends Basic_Fragment {

    public abstract void onClickFirstButton();

    /**
     * @param mainButtonType the type of the main button in this fragment's ToolbarInfo
     */
    public abstract void onClickMainButton(int mainButtonType);

    public abstract void onClickSecondButton();
}
