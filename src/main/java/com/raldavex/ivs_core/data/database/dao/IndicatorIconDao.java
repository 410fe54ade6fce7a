/*
 * Declares bulk insert, delete-all and read-all operations on the table named by TABLE_NAME; reads
 * return domain IndicatorIcon objects while inserts take DBIndicatorIcon rows.
 */
package com.raldavex.ivs_core.data.database.dao;

import com.raldavex.ivs_core.data.database.model.DBIndicatorIcon;
import com.raldavex.ivs_core.domain.model.IndicatorIcon;

import java.util.List;

public interface IndicatorIconDao {
    String TABLE_NAME = "indicator_icon_table";

    List<Long> insertIndicatorIcons(List<DBIndicatorIcon> results);

    void deleteAllIndicatorIcons();

    List<IndicatorIcon> getAllIndicatorIcons();
}
