/*
 * Lets a Room migration be written as an array of SQL statements, which migrate runs in array
 * order.
 */
package org.dorvaren.devcheck.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class BaseMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The statements run one after another, and an exception from any of them stops the rest.
        for (statement in getStatements()) {
            database.execSQL(statement)
        }
    }

    abstract fun getStatements(): Array<String>
}
