/*
 * Callback interface whose single method receives an int position from its caller.
 */
package com.raldavex.ivs.utils;

public interface SwipeControllerActionsCore {
    void onSwipeAction(int position);
}
