/*
 * Wraps one IndicatorByDimension, and IndicatorItemListener receives this wrapper on selection.
 */
package com.raldavex.ivs_core.domain.model;

public final class IndicatorsByDimension {
    public IndicatorByDimension indicator;

    public final IndicatorByDimension getIndicator() {
        return indicator;
    }
}
