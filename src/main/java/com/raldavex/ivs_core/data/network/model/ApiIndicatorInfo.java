package com.raldavex.ivs_core.data.network.model;

public final class ApiIndicatorInfo {

    /**
     * Only reflection fills this, from the "info" key. Nothing else writes it.
     */
    private String info;

    /** The help texts shown in pairs (heading and text): unit/title, hint/subtitle, footer/info, label/summary. */
    public String title;
    public String subtitle;
    public String summary;
    public String unit;
    public String hint;
    public String footer;
    public String label;

    public final String getInfo() {
        return info;
    }
}
