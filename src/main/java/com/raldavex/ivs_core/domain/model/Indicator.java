/*
 * One indicator entry with a key, title, position, enabled flag and its IndicatorData, all held in
 * public fields.
 */
package com.raldavex.ivs_core.domain.model;

public final class Indicator {
    public String key;
    public String title;
    /**
     * A primitive int, so an unset position reads as 0.
     */
    public int position;
    public boolean enabled;
    public IndicatorData data;

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final IndicatorData getData() {
        return this.data;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getKey() {
        return this.key;
    }
}
