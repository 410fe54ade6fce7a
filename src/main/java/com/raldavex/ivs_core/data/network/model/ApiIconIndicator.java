/*
 * Holds one icon string, filled by Gson from the key icon.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ApiIconIndicator {
    private String icon;

    public final String getIcon() {
        return icon;
    }
}
