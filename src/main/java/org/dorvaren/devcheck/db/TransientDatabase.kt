package org.dorvaren.devcheck.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.dorvaren.devcheck.db.models.TransientEntity

@Database(
    version = 1, entities =
    [
        TransientEntity::class],
    views = []
)
abstract class TransientDatabase : RoomDatabase() {

    companion object {
        fun create(context: Context): TransientDatabase {
            // The database lives in memory, so TransientEntity rows vanish when the process ends
            // and version 1 never needs migrations.
            return Room.inMemoryDatabaseBuilder(context, TransientDatabase::class.java).build()
        }
    }

}
