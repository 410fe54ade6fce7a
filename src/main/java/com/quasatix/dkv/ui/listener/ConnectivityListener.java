/*
 * Callback receiving a boolean connectivity flag whenever connectivity changes.
 */
package com.quasatix.dkv.ui.listener;

public interface ConnectivityListener {

    void onConnectivityChanged(boolean onConnectivity);
}
