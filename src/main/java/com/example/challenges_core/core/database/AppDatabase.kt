/*
 * Abstract Room database class that declares no DAOs and has an empty companion object.
 */
package com.example.challenges_core.core.database

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {

    companion object
}
