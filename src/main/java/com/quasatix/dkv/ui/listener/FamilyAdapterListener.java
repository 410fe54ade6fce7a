/*
 * Callback through which an adapter hands over a familiar entity to add.
 */
package com.quasatix.dkv.ui.listener;

import com.quasatix.dkv.entity.FamiliarDataEntity;

public interface FamilyAdapterListener {

    void onAddFamiliar(FamiliarDataEntity familiar);
}
