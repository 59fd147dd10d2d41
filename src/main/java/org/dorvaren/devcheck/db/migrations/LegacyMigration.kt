/*
 * Takes a database from any version between 1 and 8 straight to version 9 with one shared set of
 * steps. It ensures a credentials table exists, rebuilds members with three columns, recreates
 * attachments empty, and clears projects and credentials. Steps inside try/catch only print a
 * failure and let the migration go on, while the other steps let exceptions through.
 */
package org.dorvaren.devcheck.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LegacyMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    companion object {
        /**
         * There is one instance for each start version, and each ends at 9, so Room has a direct
         * path from all eight.
         */
        fun migrationsTo9(): Array<LegacyMigration> {
            return arrayOf(
                LegacyMigration(1, 9),
                LegacyMigration(2, 9),
                LegacyMigration(3, 9),
                LegacyMigration(4, 9),
                LegacyMigration(5, 9),
                LegacyMigration(6, 9),
                LegacyMigration(7, 9),
                LegacyMigration(8, 9)
            )
        }
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing credentials table and its columns unchanged.
        try {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS " +
                    "credentials (" +
                    "userId INTEGER NOT NULL PRIMARY KEY, " +
                    "assignedProjects TEXT NOT NULL, " +
                    "termsAndConditionsVersion INTEGER NOT NULL, " +
                    "privacyPolicyVersion INTEGER NOT NULL, " +
                    "username TEXT NOT NULL, " +
                    "pinHasBeenChanged INTEGER NOT NULL, " +
                    "memberType TEXT NOT NULL, " +
                    "passcode TEXT NOT NULL, " +
                    "language TEXT NOT NULL" +
                    ")"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Rebuild the members table through a copy, keeping only the listed columns.
        database.execSQL(
            "CREATE TABLE " +
                "members2 (" +
                "id INTEGER NOT NULL PRIMARY KEY, " +
                "fullName TEXT NOT NULL, " +
                "isAdditionalMonitor INTEGER NOT NULL" +
                ")"
        )

        // Only these three columns are copied, so any other member column is lost when the old
        // table is dropped.
        database.execSQL(
            "INSERT INTO " +
                "members2 (id, fullName, isAdditionalMonitor) " +
                "SELECT id, fullName, isAdditionalMonitor " +
                "FROM members"
        )

        // The old table is dropped before the rename, because members2 cannot take the name while
        // members still exists.
        database.execSQL("DROP TABLE members")
        database.execSQL("ALTER TABLE members2 RENAME TO members")

        // This drop fails when no attachments table exists; the error is only printed, and the
        // table is recreated below with no rows.
        try {
            database.execSQL("DROP TABLE attachments")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        database.execSQL(
            "CREATE TABLE " +
                "attachments (" +
                "id INTEGER NOT NULL PRIMARY KEY, " +
                "filePath TEXT NOT NULL, " +
                "fileUuid TEXT NOT NULL, " +
                "uploaded INTEGER NOT NULL" +
                ")"
        )

        // This step deletes every stored project row, and a failure, such as a missing projects
        // table, is only printed.
        try {
            database.execSQL(
                "DELETE FROM projects"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Credentials were created above if they were missing, and their rows are cleared here as
        // well.
        try {
            database.execSQL(
                "DELETE FROM credentials"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
