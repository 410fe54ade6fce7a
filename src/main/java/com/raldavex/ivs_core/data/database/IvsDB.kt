/*
 * Room database holding the equivalence and indicator icon tables at schema version 1, with one
 * DAO per table. create builds a fresh instance on every call, using "ivs-database" unless another
 * file name is passed.
 */
package com.raldavex.ivs_core.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.raldavex.ivs_core.data.database.dao.EquivalencesDao
import com.raldavex.ivs_core.data.database.dao.IndicatorIconDao
import com.raldavex.ivs_core.data.database.model.DBIndicatorIcon
import com.raldavex.ivs_core.data.database.model.DbEquivalence

@Database(entities = [DbEquivalence::class, DBIndicatorIcon::class], version = 1)
abstract class IvsDB : RoomDatabase() {
    abstract fun equivalencesDao(): EquivalencesDao
    abstract fun indicatorIconDao(): IndicatorIconDao

    companion object {
        private var databaseName = "ivs-database"

        fun getDatabaseName(): String {
            return databaseName
        }

        /**
         * Passing a different dbName opens a separate database file with the same schema.
         */
        fun create(context: Context, dbName: String = getDatabaseName()): IvsDB {
            return Room.databaseBuilder(
                context,
                IvsDB::class.java,
                dbName
            )
                .build()
        }
    }
}
