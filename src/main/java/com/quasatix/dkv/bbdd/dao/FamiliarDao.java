/*
 * Declares storage operations for familiar records: a lookup of registered familiars by an Integer
 * msadId, and batch inserts of registered familiars and of familiars.
 */
package com.quasatix.dkv.bbdd.dao;

import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

import java.util.List;

public interface FamiliarDao {
    List<RegisteredFamiliarDataEntity> findRegisteredFamiliars(Integer msadId);

    void insertRegisteredFamiliars(List<RegisteredFamiliarDataEntity> data);

    void insertFamiliars(List<FamiliarDataEntity> familiar);

}
