/*
 * Declares search, bulk insert and delete-all operations on the table named by TABLE_NAME;
 * EquivalencesDao_Impl implements them.
 */
package com.raldavex.ivs_core.data.database.dao;

import com.raldavex.ivs_core.data.database.model.DbEquivalence;

import java.util.List;

public interface EquivalencesDao {
    String TABLE_NAME = "equivalence_table";
    List<DbEquivalence> searchEquivalences(String searchText);

    List<Long> insertEquivalences(List<DbEquivalence> equivalences);

    void deleteAllEquivalences();
}
