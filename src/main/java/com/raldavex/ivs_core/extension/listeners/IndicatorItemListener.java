/*
 * Callback that receives the IndicatorsByDimension that was selected.
 */
package com.raldavex.ivs_core.extension.listeners;

import com.raldavex.ivs_core.domain.model.IndicatorsByDimension;

public interface IndicatorItemListener {

    void onIndicatorSelected(IndicatorsByDimension indicator);
}
