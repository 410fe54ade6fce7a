package com.raldavex.ivs_core.data.network.model;

public final class ApiIndicatorInfo {

    /**
     * Only reflection fills this, from the "info" key. Nothing else writes it.
     */
    private String info;

    public final String getInfo() {
        return info;
    }
}
