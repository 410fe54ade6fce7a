/*
 * Callback through which an adapter hands over a registered familiar for editing.
 */
package com.quasatix.dkv.ui.listener;

import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

public interface EditFamiliarAdapterListener {

    void onEditFamiliar(RegisteredFamiliarDataEntity familiar);
}
