/*
 * Room entity for one indicator icon; code is the primary key, so the table holds at most one icon
 * per code.
 */
package com.raldavex.ivs_core.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldavex.ivs_core.data.database.dao.IndicatorIconDao

@Entity(tableName = IndicatorIconDao.TABLE_NAME)
data class DBIndicatorIcon(
    @PrimaryKey @ColumnInfo(name = "code") val code: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "image64") val image64: String
)
