package com.ml.architecture.ui.toolbarmenu.childs;

import android.content.Context;

/**
 * Builds the fragments of a ToolbarMenu_Activity, each with its toolbar.
 */
public interface ToolBarMenu_ChildGenerator {
    ToolBarMenu_Childs generate(final Context context);
}
