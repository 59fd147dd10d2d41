/*
 * Declares the persistent Room database for attachments, consents, credentials, members, project
 * answers and translations. It builds the database with a chain of migrations up to schema version
 * 12. Callers get the database through create and reach each table only through its DAO accessor.
 */
package org.dorvaren.devcheck.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.dorvaren.devcheck.db.dao.AttachmentsDao
import org.dorvaren.devcheck.db.dao.ConsentsDao
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.db.dao.MemberDao
import org.dorvaren.devcheck.db.dao.ProjectAnswersDao
import org.dorvaren.devcheck.db.dao.TranslationDao
import org.dorvaren.devcheck.db.migrations.LegacyMigration
import org.dorvaren.devcheck.db.migrations.Migration10to11
import org.dorvaren.devcheck.db.migrations.Migration11to12
import org.dorvaren.devcheck.db.migrations.Migration9to10
import org.dorvaren.devcheck.db.models.ProjectAnswersEntity
import org.dorvaren.devcheck.models.Attachment
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.models.Member
import org.dorvaren.devcheck.models.Translation

@Database(
    version = 12,
    entities = [
        Attachment::class,
        Consent::class,
        Credential::class,
        Member::class,
        ProjectAnswersEntity::class,
        Translation::class],
    views = []
)
abstract class DorvaRenDatabase : RoomDatabase() {

    companion object {

        private const val DATABASE_NAME = "dorvaren.db"

        /**
         * Room joins the registered migrations into a path from the on-disk version to 12. The
         * legacy steps plus 9→10, 10→11 and 11→12 upgrade any version they cover without losing
         * data.
         */
        fun create(context: Context): DorvaRenDatabase {
            val builder =
                Room.databaseBuilder(context, DorvaRenDatabase::class.java, DATABASE_NAME)
            builder.addMigrations(*LegacyMigration.migrationsTo9())
            builder.addMigrations(Migration9to10())
            builder.addMigrations(Migration10to11())
            builder.addMigrations(Migration11to12())
            // If no registered path covers the installed version, Room drops and recreates every
            // table instead of throwing, and the data stored by that install is lost.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }

    }

    abstract fun attachmentDao(): AttachmentsDao
    abstract fun consentDao(): ConsentsDao
    abstract fun credentialDao(): CredentialDao
    abstract fun memberDao(): MemberDao
    abstract fun projectAnswersDao(): ProjectAnswersDao
    abstract fun translationDao(): TranslationDao

}
