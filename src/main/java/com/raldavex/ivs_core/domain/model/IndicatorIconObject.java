/*
 * Wraps one IndicatorIcon, exposed as a public field and a getter.
 */
package com.raldavex.ivs_core.domain.model;

public final class IndicatorIconObject {
    public IndicatorIcon icon;

    final public IndicatorIcon getIcon() {
        return icon;
    }
}
