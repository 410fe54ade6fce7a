/*
 * Indicator list with a shared info block and an integer version, and version is the only field
 * with a setter.
 */
package com.raldavex.ivs_core.domain.model;

import java.util.List;

public final class Ivs {
    public List<Indicator> indicators;
    public IndicatorInfo info;
    /**
     * A primitive int, so it reads 0 until set.
     */
    public int version;

    public final List<Indicator> getIndicators() {
        return this.indicators;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final IndicatorInfo getInfo() {
        return this.info;
    }

    public final int getVersion() {
        return this.version;
    }
}
