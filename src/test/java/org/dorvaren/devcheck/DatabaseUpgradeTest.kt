/*
 * Builds raw SQLite files shaped like earlier versions of dorvaren.db and checks that the app's
 * Room database opens them at version 12 with their rows kept. writeDatabase writes the file
 * before any DAO is taken from Koin, since Room runs its migrations when it opens the file. Other
 * tests write through the DAOs from the Koin container and read their queries back. LiveData
 * results are read with current, which observes until a first value is delivered. The transient
 * database is checked to live in memory.
 */
package org.dorvaren.devcheck

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.dorvaren.devcheck.db.DorvaRenDatabase
import org.dorvaren.devcheck.db.TransientDatabase
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.db.dao.MemberDao
import org.dorvaren.devcheck.db.dao.ProjectAnswersDao
import org.dorvaren.devcheck.db.dao.TranslationDao
import org.dorvaren.devcheck.db.models.ProjectAnswersEntity
import org.dorvaren.devcheck.models.Member
import org.dorvaren.devcheck.models.ProjectAnswers
import org.dorvaren.devcheck.models.Translation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler

/** J23: dorvaren.db of an earlier app version opens at version 12; the DAO queries the jobs rest on. */
@RunWith(AndroidJUnit4::class)
class DatabaseUpgradeTest : AppTest() {

    /**
     * A getter, so each use reads the current Koin context.
     */
    private val koin get() = KoinContextHandler.get()

    @Test
    fun aVersion9DatabaseKeepsItsCredentialWhichGainsEmptyNames() {
        // The version 9 credentials table has no name, language-code or feedback columns; the
        // upgrade has to add them.
        writeDatabase(9, VERSION_9_CREDENTIALS)
        // getByUserId gives null when no row matches; the !! then fails the test at once.
        val credential = runBlocking { koin.get<CredentialDao>().getByUserId(101) }!!
        assertEquals(listOf("alice", "1111", "English", 3, 2, true), with(credential) {
            listOf(username, passcode, language, termsAndConditionsVersion, privacyPolicyVersion, pinHasBeenChanged)
        })
        // For a row written before these columns existed, the names and language code read as
        // empty strings, and adhocFeedbacks below as null.
        assertEquals(listOf("", "", ""), listOf(credential.firstName, credential.lastName, credential.languageIsoCode))
        assertEquals(listOf("Riverside Water Supply"), credential.assignedProjects.map { it.name })
        assertNull(credential.adhocFeedbacks)
        // Version 12 is read off the opened file, after Room's upgrade.
        assertEquals(12, koin.get<DorvaRenDatabase>().openHelper.readableDatabase.version)

        // The next start opens the upgraded file: the identity written by the upgrade passes Room's check.
        koin.get<DorvaRenDatabase>().close()
        // Opens a second Room instance on the upgraded file; it must open without a migration and
        // still find alice.
        val reopened = DorvaRenDatabase.create(ApplicationProvider.getApplicationContext())
        assertEquals("alice", runBlocking { reopened.credentialDao().getByUserId(101) }?.username)
        reopened.close()
    }

    @Test
    fun aVersion11DatabaseKeepsItsFeedbacksAndTranslations() {
        // The version 11 file already has the name columns, a feedback list and the translations
        // table with its unique (languageCode, key) index.
        writeDatabase(11, VERSION_11_CREDENTIALS, VERSION_11_TRANSLATIONS, VERSION_11_TRANSLATIONS_INDEX)
        val credential = runBlocking { koin.get<CredentialDao>().getByUserId(105) }!!
        assertEquals(listOf("erin", "5555", "Erin", "Ellis", "en-US"), with(credential) {
            listOf(username, passcode, firstName, lastName, languageIsoCode)
        })
        assertEquals(listOf(1001), credential.assignedProjects.map { it.id })
        assertEquals(listOf(3001 to "Quick check-in"), credential.adhocFeedbacks!!.map { it.id to it.name })
        // The translation row written at version 11 is still there after the upgrade.
        assertEquals("Privacy", koin.get<TranslationDao>().getAsLiveData("en-US", "label_privacy").current()?.value)
    }

    @Test
    fun translationsPreferTheLanguageThenEnglish_setReplacesOneLanguage() {
        val dao = koin.get<TranslationDao>()
        runBlocking {
            // The fourth row repeats the second row's language and key. The lookup below shows
            // Continue, the later value, for en-US next.
            dao.insert(listOf(Translation(0, "en-US", "label_privacy", "Privacy"), Translation(0, "en-US", "next", "Next"),
                Translation(0, "fr-FR", "label_privacy", "Confidentialité"), Translation(0, "en-US", "next", "Continue")))
        }
        // With two language codes, the first is tried and the second is the fallback; a key found
        // in neither gives null.
        fun shown(key: String) = dao.getAsLiveData("fr-FR", "en-US", key).current()?.value
        assertEquals(listOf("Confidentialité", "Continue", null), listOf(shown("label_privacy"), shown("next"), shown("thank_you")))
        // With one language code there is no fallback: fr-FR has no next, so null is delivered.
        assertNull(dao.getAsLiveData("fr-FR", "next").current())

        // set replaces only fr-FR's rows. Confidentialité goes, so label_privacy falls back to the
        // English Privacy, while the en-US rows stay.
        runBlocking { dao.set("fr-FR", listOf(Translation(0, "fr-FR", "next", "Suivant"))) }
        assertEquals(listOf("Privacy", "Suivant"), listOf(shown("label_privacy"), shown("next")))
    }

    @Test
    fun projectAnswersAreCountedPerUserModeAndProject() {
        val dao = koin.get<ProjectAnswersDao>()
        val answers = ProjectAnswers(ProjectAnswers.Project(1001, 101, mutableListOf(201),
            ProjectAnswers.QuestionSet(501, "Water supply checks", questionsCategories = mutableListOf(
                ProjectAnswers.QuestionCategory(601, "Access to Information", mutableListOf(
                    ProjectAnswers.Question(701, ProjectAnswers.Answer(801, "A board is there", null), listOf("uuid-1"))))))),
            "robolectric")
        runBlocking {
            // Rows are (user, training, project). Two match 101/live/1001 and one each matches the
            // next three queries, while user 103 has none, so its count is 0. Each row's category
            // is 601 + its index, giving 601 to 605.
            listOf(Triple(101, false, 1001), Triple(101, false, 1001), Triple(101, true, 1001), Triple(102, false, 1001),
                Triple(101, false, 1002)).forEachIndexed { i, (user, training, project) ->
                dao.insert(ProjectAnswersEntity(0, user, training, project, 501, 601 + i, answers))
            }
            assertEquals(listOf(2, 1, 1, 1, 0), listOf(dao.getCountByUserAndProject(101, false, 1001),
                dao.getCountByUserAndProject(101, true, 1001), dao.getCountByUserAndProject(102, false, 1001),
                dao.getCountByUserAndProject(101, false, 1002), dao.getCountByUserAndProject(103, false, 1001)))
            // Both live rows of 101/1001 hold the same answers, which must compare equal after the
            // round trip through the database.
            val stored = dao.getByUserAndProject(101, false, 1001)
            assertEquals(listOf(answers, answers), stored.map { it.projectAnswer })
            dao.delete(stored[0])
            assertEquals(1, dao.getCountByUserAndProject(101, false, 1001))
        }
        // The live 101/1001 rows had categories 601 and 602, and one was deleted above: 602 still
        // counts 1. Category 603 counts 0 because its only row is in training mode.
        assertEquals(1, dao.getCountByUserAndQuestionCategoryAsLiveData(101, false, 1001, 501, 602).current())
        assertEquals(0, dao.getCountByUserAndQuestionCategoryAsLiveData(101, false, 1001, 501, 603).current())
    }

    @Test
    fun memberSetReplacesTheWholeTable() {
        val dao = koin.get<MemberDao>()
        runBlocking { dao.insert(listOf(Member(201, "Grace Gomez"), Member(202, "Hassan Hill", true))) }
        // set empties the table before inserting: 201 and 202 are gone, 203 is there.
        runBlocking { dao.set(listOf(Member(203, "Ivy Ito", true))) }
        assertEquals(listOf(Member(203, "Ivy Ito", true)), dao.getByIdsAsLiveData(listOf(201, 202, 203)).current())
        // An empty list leaves the table empty.
        runBlocking { dao.set(emptyList()) }
        assertEquals(emptyList<Member>(), dao.getByIdsAsLiveData(listOf(203)).current())
    }

    @Test
    fun transientDatabaseOpensInMemoryWithItsTable() {
        val helper = koin.get<TransientDatabase>().openHelper
        // Reads one table name per row from sqlite_master until the cursor ends; use closes the
        // cursor.
        val tables = helper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        // A null databaseName means Room opened this database in memory.
        assertNull(helper.databaseName)
        assertTrue(tables.toString(), "transient" in tables)
    }

    /** Writes dorvaren.db at [version] with the tables every version 9+ held, then [statements]. */
    private fun writeDatabase(version: Int, vararg statements: String) {
        // getDatabasePath gives the path Room uses for dorvaren.db. Its folder may not exist yet
        // in a fresh test app, hence mkdirs.
        val file = ApplicationProvider.getApplicationContext<Application>().getDatabasePath("dorvaren.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            (COMMON_TABLES + statements).forEach { db.execSQL(it) }
            // Room reads its identity hash from the room_master_table row with id 42.
            db.execSQL("INSERT INTO room_master_table (id, identity_hash) VALUES (42, ?)", arrayOf("version $version"))
            db.execSQL("INSERT INTO members VALUES (?, ?, ?)", arrayOf<Any>(201, "Grace Gomez", 0))
            val projects = "[$PROJECT_JSON]"
            // Version 9 gets a nine-column credentials row for alice. Later versions get a
            // thirteen-column row for erin, with names, a language code and a one-item feedback
            // list, plus one translation.
            if (version == 9) {
                db.execSQL("INSERT INTO credentials VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf<Any>(101, projects, 3, 2, "alice", 1, "Monitor", "1111", "English"))
            } else {
                db.execSQL("INSERT INTO credentials VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf<Any>(105, projects, 3, 2, "erin", 1, "Monitor", "5555", "English", "Erin", "Ellis", "en-US", "[$FEEDBACK_JSON]"))
                db.execSQL("INSERT INTO translations (languageCode, `key`, value) VALUES (?, ?, ?)", arrayOf("en-US", "label_privacy", "Privacy"))
            }
            // Sets SQLite's user_version, which Room reads as the version to migrate from.
            db.version = version
        }
    }

    /**
     * Observes until the first delivery, then stops observing. The flag tells a delivered null
     * apart from no delivery yet.
     */
    private fun <T> LiveData<T>.current(): T? {
        var value: T? = null
        var delivered = false
        val observer = Observer<T> { value = it; delivered = true }
        observeForever(observer)
        waitUntil { delivered }
        removeObserver(observer)
        return value
    }

    private companion object {
        // The schema as LegacyMigration leaves it at version 9 (consents: no migration touches it).
        val COMMON_TABLES = listOf(
            "CREATE TABLE members (id INTEGER NOT NULL PRIMARY KEY, fullName TEXT NOT NULL, isAdditionalMonitor INTEGER NOT NULL)",
            "CREATE TABLE attachments (id INTEGER NOT NULL PRIMARY KEY, filePath TEXT NOT NULL, fileUuid TEXT NOT NULL, uploaded INTEGER NOT NULL)",
            "CREATE TABLE consents (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type TEXT NOT NULL, version INTEGER NOT NULL, consentContent TEXT NOT NULL)",
            "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
        const val VERSION_9_CREDENTIALS = "CREATE TABLE credentials (userId INTEGER NOT NULL PRIMARY KEY, " +
            "assignedProjects TEXT NOT NULL, termsAndConditionsVersion INTEGER NOT NULL, privacyPolicyVersion INTEGER NOT NULL, " +
            "username TEXT NOT NULL, pinHasBeenChanged INTEGER NOT NULL, memberType TEXT NOT NULL, passcode TEXT NOT NULL, " +
            "language TEXT NOT NULL)"
        // Migration9to10 and Migration10to11 add these columns and the translations table.
        const val VERSION_11_CREDENTIALS = "CREATE TABLE credentials (userId INTEGER NOT NULL PRIMARY KEY, " +
            "assignedProjects TEXT NOT NULL, termsAndConditionsVersion INTEGER NOT NULL, privacyPolicyVersion INTEGER NOT NULL, " +
            "username TEXT NOT NULL, pinHasBeenChanged INTEGER NOT NULL, memberType TEXT NOT NULL, passcode TEXT NOT NULL, " +
            "language TEXT NOT NULL, firstName TEXT NOT NULL DEFAULT (''), lastName TEXT NOT NULL DEFAULT (''), " +
            "languageIsoCode TEXT NOT NULL DEFAULT (''), adhocFeedbacks TEXT)"
        const val VERSION_11_TRANSLATIONS = "CREATE TABLE translations (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "languageCode TEXT NOT NULL, `key` TEXT NOT NULL, value TEXT NOT NULL)"
        const val VERSION_11_TRANSLATIONS_INDEX =
            "CREATE UNIQUE INDEX index_translations_languageCode_key ON translations (languageCode, `key`)"
        /**
         * The column is TEXT, so assigned projects are stored as this JSON inside a list.
         */
        const val PROJECT_JSON = """{"Id":1001,"ProjectName":"Riverside Water Supply","ProjectLocalName":"",
            "ProjectDescription":"","ProjectType":"","ProjectSectors":"Water","ProjectValueCurrency":"USD","ProjectValue":250000,
            "ProjectLocation":"","ProjectDonors":"","ProjectImplementors":"","ProjectStartDate":"2024-03-01",
            "ProjectEndDate":"2025-06-30","ProjectNumberOfBeneficiaries":4200,"ProjectMonitors":[101,105],
            "QuestionSet":{"Id":501,"Name":"Water supply checks","QuestionCategories":[]},"PossibleSolutions":[],
            "isInProgress":false,"selectedMonitorIds":[]}"""
        const val FEEDBACK_JSON = """{"AdhocId":3001,"AdhocName":"Quick check-in","MemberId":105,
            "QuestionSet":{"Id":3101,"Name":"Quick check-in","QuestionCategories":[]}}"""
    }
}
