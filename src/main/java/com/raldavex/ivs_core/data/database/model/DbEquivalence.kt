/*
 * Room entity storing a single code-to-equivalence pair; code is not a key, so one indicator
 * occupies several rows, told apart by the generated _id.
 */
package com.raldavex.ivs_core.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldavex.ivs_core.data.database.dao.EquivalencesDao

@Entity(tableName = EquivalencesDao.TABLE_NAME)
data class DbEquivalence(
    @PrimaryKey(autoGenerate = true) val _id: Long? = null,
    @ColumnInfo(name = "code") val code: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "equivalence") val equivalence: String
)
