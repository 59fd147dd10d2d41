/*
 * Builds, checks and opens the Room-managed SQLite schema, and hands out one DAO object per
 * interface. createOpenHelper wraps a RoomOpenHelper delegate in the SQLite open helper made by
 * the configured factory. Room then calls createAllTables and onCreate for a new file, runs
 * migrations and onValidateSchema on upgrade, and calls onOpen on every open. onOpen stores the
 * database and starts the invalidation tracker for the six tables named in
 * createInvalidationTracker. clearAllTables empties those same six tables, and each DAO getter
 * lazily builds its implementation around this instance.
 */
package org.dorvaren.devcheck.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dorvaren.devcheck.db.dao.AttachmentsDao;
import org.dorvaren.devcheck.db.dao.AttachmentsDao_Impl;
import org.dorvaren.devcheck.db.dao.ConsentsDao;
import org.dorvaren.devcheck.db.dao.ConsentsDao_Impl;
import org.dorvaren.devcheck.db.dao.CredentialDao;
import org.dorvaren.devcheck.db.dao.CredentialDao_Impl;
import org.dorvaren.devcheck.db.dao.MemberDao;
import org.dorvaren.devcheck.db.dao.MemberDao_Impl;
import org.dorvaren.devcheck.db.dao.ProjectAnswersDao;
import org.dorvaren.devcheck.db.dao.ProjectAnswersDao_Impl;
import org.dorvaren.devcheck.db.dao.TranslationDao;
import org.dorvaren.devcheck.db.dao.TranslationDao_Impl;

/**
 * Database file `dorvaren.db` at schema version 12. A fresh install builds here the same tables
 * that LegacyMigration and Migration9to10 to Migration11to12 leave behind, so one validation serves
 * both paths.
 */
public final class DorvaRenDatabase_Impl extends DorvaRenDatabase {
    /**
     * The DAO fields are volatile because the getters read them outside the lock. Without
     * volatile, a thread could see a non-null reference before the constructor's writes were
     * visible to it.
     */
    private volatile AttachmentsDao _attachmentsDao;

    private volatile ConsentsDao _consentsDao;

    private volatile CredentialDao _credentialDao;

    private volatile MemberDao _memberDao;

    private volatile ProjectAnswersDao _projectAnswersDao;

    private volatile TranslationDao _translationDao;

    /**
     * Returns the SQLite helper whose callback is the RoomOpenHelper below. The two strings after
     * the delegate are the identity hash and the legacy hash that Room compares with
     * room_master_table on open, and a mismatch stops the open.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 12 must equal DorvaRenDatabase's @Database version and the end of the last
        // migration.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            // Runs on an empty file, and again after dropAllTables in a destructive migration. IF
            // NOT EXISTS leaves a table that is already present as it is, so onValidateSchema
            // decides whether its shape is acceptable.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Same primary keys as LegacyMigration: no AUTOINCREMENT on attachments, members and
                // credentials.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `fileUuid` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // With AUTOINCREMENT, SQLite never hands out an id again once it has been used. If
                // consents held ids 1 to 3 and row 3 was deleted, the next insert gets 4. In
                // attachments, members and credentials it could get 3 again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `consents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `version` INTEGER NOT NULL, `consentContent` TEXT NOT NULL)");
                // Columns in the order the migrations leave them: the LegacyMigration ones, then
                // the three Migration9to10 adds with their defaults, then the nullable column from
                // Migration10to11.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `credentials` (`userId` INTEGER NOT NULL, `assignedProjects` TEXT NOT NULL, `termsAndConditionsVersion` INTEGER NOT NULL, `privacyPolicyVersion` INTEGER NOT NULL, `username` TEXT NOT NULL, `pinHasBeenChanged` INTEGER NOT NULL, `memberType` TEXT NOT NULL, `passcode` TEXT NOT NULL, `language` TEXT NOT NULL, `firstName` TEXT NOT NULL DEFAULT (''), `lastName` TEXT NOT NULL DEFAULT (''), `languageIsoCode` TEXT NOT NULL DEFAULT (''), `adhocFeedbacks` TEXT, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `members` (`id` INTEGER NOT NULL, `fullName` TEXT NOT NULL, `isAdditionalMonitor` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // No index or unique constraint spans userId, projectId, questionSetId and
                // questionCategoryId, so two rows with the same combination can both exist and
                // only id separates them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `project_answers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `isTrainingMode` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `questionSetId` INTEGER NOT NULL, `questionCategoryId` INTEGER NOT NULL, `projectAnswer` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageCode` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)");
                // The unique index lets an insert with REPLACE overwrite the row of the same
                // language and key.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_translations_languageCode_key` ON `translations` (`languageCode`, `key`)");
                // room_master_table holds a single row, keyed by id, whose identity_hash Room
                // reads back to decide whether the file matches this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites that row instead of failing on its primary key when
                // the tables are rebuilt. The hash written here is the same string passed as the
                // identity hash to RoomOpenHelper below, and the two must stay equal.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00d92e257761304843783fc0074c32a5')");
            }

            // Used for a destructive migration. room_master_table is not dropped here, and the
            // callbacks hear onDestructiveMigration only after all six tables are gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the entity tables are dropped. A `projects` table left by an old schema
                // stays.
                _db.execSQL("DROP TABLE IF EXISTS `attachments`");
                _db.execSQL("DROP TABLE IF EXISTS `consents`");
                _db.execSQL("DROP TABLE IF EXISTS `credentials`");
                _db.execSQL("DROP TABLE IF EXISTS `members`");
                _db.execSQL("DROP TABLE IF EXISTS `project_answers`");
                _db.execSQL("DROP TABLE IF EXISTS `translations`");
                // The callback list is null-checked because the builder may have received no
                // callbacks. Its size is read once before the loop.
                List list = DorvaRenDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int listSize = list.size();
                    for (int i = 0; i < listSize; i++) {
                        DorvaRenDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called only after createAllTables has built a new file, so every table exists when
            // each callback's onCreate runs.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                List list = DorvaRenDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int listSize = list.size();
                    for (int i = 0; i < listSize; i++) {
                        DorvaRenDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            // The database is stored first, and the invalidation tracker is set up on it next. Any
            // callback's onOpen that writes rows therefore runs with change tracking already
            // active.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                DorvaRenDatabase_Impl.this.mDatabase = _db;
                DorvaRenDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List list = DorvaRenDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int listSize = list.size();
                    for (int i = 0; i < listSize; i++) {
                        DorvaRenDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Removes the sync triggers Room keeps for FTS tables before migrations change the
            // schema. The empty shadow table map in createInvalidationTracker shows that this
            // schema declares no FTS table.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // A false result carries the table name, the entity class, and the expected and found
            // TableInfo. Room turns it into an exception, so the open fails instead of running
            // with a mismatched table.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Tables are checked one by one, and the first mismatch is reported. Column order
                // and AUTOINCREMENT are not compared.
                HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<>(4);
                // The arguments are the name, type, not-null flag, position in the primary key,
                // default and origin. ("id", "INTEGER", true, 1) means NOT NULL and the first and
                // only key column, which matches PRIMARY KEY(`id`) in createAllTables. A 0 marks a
                // column outside the key.
                _columnsAttachments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAttachments.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                _columnsAttachments.put("fileUuid", new TableInfo.Column("fileUuid", "TEXT", true, 0, null, 1));
                _columnsAttachments.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
                // An empty foreign key set requires the found table to declare no foreign keys
                // either, since TableInfo equality compares them.
                HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAttachments = new HashSet<>(0);
                TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
                TableInfo _existingAttachments = TableInfo.read(_db, "attachments");
                if (!_infoAttachments.equals(_existingAttachments)) {
                    return new RoomOpenHelper.ValidationResult(false, "attachments(org.dorvaren.devcheck.models.Attachment).\n Expected:\n" + _infoAttachments + "\n Found:\n" + _existingAttachments);
                }
                // Same check for consents. Its four columns are all NOT NULL, with id as the
                // single key column.
                HashMap<String, TableInfo.Column> _columnsConsents = new HashMap<>(4);
                _columnsConsents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsConsents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsConsents.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsConsents.put("consentContent", new TableInfo.Column("consentContent", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysConsents = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesConsents = new HashSet<>(0);
                TableInfo _infoConsents = new TableInfo("consents", _columnsConsents, _foreignKeysConsents, _indicesConsents);
                TableInfo _existingConsents = TableInfo.read(_db, "consents");
                if (!_infoConsents.equals(_existingConsents)) {
                    return new RoomOpenHelper.ValidationResult(false, "consents(org.dorvaren.devcheck.models.Consent).\n Expected:\n" + _infoConsents + "\n Found:\n" + _existingConsents);
                }
                // No default value is expected here, so the DEFAULT ('') of firstName, lastName and
                // languageIsoCode is accepted but not required. adhocFeedbacks is the only nullable
                // column.
                HashMap<String, TableInfo.Column> _columnsCredentials = new HashMap<>(13);
                // The thirteen entries must match the thirteen columns in createAllTables by name
                // and type. userId is the single key column, marked with position 1.
                _columnsCredentials.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                _columnsCredentials.put("pinHasBeenChanged", new TableInfo.Column("pinHasBeenChanged", "INTEGER", true, 0, null, 1));
                _columnsCredentials.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsCredentials.put("memberType", new TableInfo.Column("memberType", "TEXT", true, 0, null, 1));
                _columnsCredentials.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                _columnsCredentials.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                _columnsCredentials.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
                _columnsCredentials.put("languageIsoCode", new TableInfo.Column("languageIsoCode", "TEXT", true, 0, null, 1));
                _columnsCredentials.put("assignedProjects", new TableInfo.Column("assignedProjects", "TEXT", true, 0, null, 1));
                _columnsCredentials.put("adhocFeedbacks", new TableInfo.Column("adhocFeedbacks", "TEXT", false, 0, null, 1));
                _columnsCredentials.put("passcode", new TableInfo.Column("passcode", "TEXT", true, 0, null, 1));
                // Both version columns are INTEGER NOT NULL with no default in the CREATE
                // statement, so an insert that leaves either one out fails.
                _columnsCredentials.put("termsAndConditionsVersion", new TableInfo.Column("termsAndConditionsVersion", "INTEGER", true, 0, null, 1));
                _columnsCredentials.put("privacyPolicyVersion", new TableInfo.Column("privacyPolicyVersion", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCredentials = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCredentials = new HashSet<>(0);
                TableInfo _infoCredentials = new TableInfo("credentials", _columnsCredentials, _foreignKeysCredentials, _indicesCredentials);
                TableInfo _existingCredentials = TableInfo.read(_db, "credentials");
                if (!_infoCredentials.equals(_existingCredentials)) {
                    return new RoomOpenHelper.ValidationResult(false, "credentials(org.dorvaren.devcheck.models.Credential).\n Expected:\n" + _infoCredentials + "\n Found:\n" + _existingCredentials);
                }
                // members is checked against three NOT NULL columns, with id alone as the key.
                HashMap<String, TableInfo.Column> _columnsMembers = new HashMap<>(3);
                _columnsMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMembers.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
                _columnsMembers.put("isAdditionalMonitor", new TableInfo.Column("isAdditionalMonitor", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMembers = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMembers = new HashSet<>(0);
                TableInfo _infoMembers = new TableInfo("members", _columnsMembers, _foreignKeysMembers, _indicesMembers);
                TableInfo _existingMembers = TableInfo.read(_db, "members");
                if (!_infoMembers.equals(_existingMembers)) {
                    return new RoomOpenHelper.ValidationResult(false, "members(org.dorvaren.devcheck.models.Member).\n Expected:\n" + _infoMembers + "\n Found:\n" + _existingMembers);
                }
                // project_answers expects seven NOT NULL columns. Only id is in the key, so the
                // four INTEGER id columns carry no uniqueness.
                HashMap<String, TableInfo.Column> _columnsProjectAnswers = new HashMap<>(7);
                _columnsProjectAnswers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProjectAnswers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsProjectAnswers.put("isTrainingMode", new TableInfo.Column("isTrainingMode", "INTEGER", true, 0, null, 1));
                _columnsProjectAnswers.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0, null, 1));
                _columnsProjectAnswers.put("questionSetId", new TableInfo.Column("questionSetId", "INTEGER", true, 0, null, 1));
                _columnsProjectAnswers.put("questionCategoryId", new TableInfo.Column("questionCategoryId", "INTEGER", true, 0, null, 1));
                _columnsProjectAnswers.put("projectAnswer", new TableInfo.Column("projectAnswer", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysProjectAnswers = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesProjectAnswers = new HashSet<>(0);
                TableInfo _infoProjectAnswers = new TableInfo("project_answers", _columnsProjectAnswers, _foreignKeysProjectAnswers, _indicesProjectAnswers);
                TableInfo _existingProjectAnswers = TableInfo.read(_db, "project_answers");
                if (!_infoProjectAnswers.equals(_existingProjectAnswers)) {
                    return new RoomOpenHelper.ValidationResult(false, "project_answers(org.dorvaren.devcheck.db.models.ProjectAnswersEntity).\n Expected:\n" + _infoProjectAnswers + "\n Found:\n" + _existingProjectAnswers);
                }
                // The column is `languageCode`, as Migration9to10 creates it and the DAO queries
                // name it.
                HashMap<String, TableInfo.Column> _columnsTranslations = new HashMap<>(4);
                _columnsTranslations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTranslations.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, 1));
                _columnsTranslations.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                _columnsTranslations.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTranslations = new HashSet<>(0);
                // The index read back from the database must match this one, so it is listed here.
                HashSet<TableInfo.Index> _indicesTranslations = new HashSet<>(1);
                // The arguments are the index name, the unique flag, the columns in order and
                // their sort orders. Each must equal the CREATE UNIQUE INDEX statement: a
                // different name or a swapped column order makes the tables unequal.
                _indicesTranslations.add(new TableInfo.Index("index_translations_languageCode_key", true, Arrays.asList("languageCode", "key"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoTranslations = new TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations);
                TableInfo _existingTranslations = TableInfo.read(_db, "translations");
                if (!_infoTranslations.equals(_existingTranslations)) {
                    return new RoomOpenHelper.ValidationResult(false, "translations(org.dorvaren.devcheck.models.Translation).\n Expected:\n" + _infoTranslations + "\n Found:\n" + _existingTranslations);
                }
                // Reached only when all six tables matched, in this order: attachments, consents,
                // credentials, members, project_answers, translations.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "00d92e257761304843783fc0074c32a5", "c31611b0e3c3b7fc22c12db7c4f0d019");
        // Passes the file name from the configuration and makes the RoomOpenHelper the callback. A
        // null name gives the factory's helper an in-memory database rather than a file.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no FTS shadow tables and no views whose base tables need tracking.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Observers are notified only for writes to the tables named here. A new table left off
        // this list would never trigger refreshes of queries that read it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "attachments", "consents", "credentials", "members", "project_answers", "translations");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // deletes and VACUUM below can take a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Inside one transaction, either all six tables are emptied or, if a delete throws,
            // endTransaction rolls them all back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `attachments`");
            _db.execSQL("DELETE FROM `consents`");
            _db.execSQL("DELETE FROM `credentials`");
            _db.execSQL("DELETE FROM `members`");
            // DELETE keeps the AUTOINCREMENT counters of consents, project_answers and
            // translations. If consents last used id 5, the next insert after clearing gets 6. In
            // attachments, members and credentials the count starts again from 1.
            _db.execSQL("DELETE FROM `project_answers`");
            _db.execSQL("DELETE FROM `translations`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even after a failed delete. The full checkpoint moves
            // the write-ahead log into the main file before VACUUM rewrites it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller holds an outer
            // transaction, endTransaction has closed only the inner one, so VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Room checks each class listed against the converters added to the builder, keyed by the DAO
     * interface that needs them.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAOs create their converters themselves, so every list is empty.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AttachmentsDao.class, AttachmentsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ConsentsDao.class, ConsentsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CredentialDao.class, CredentialDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MemberDao.class, MemberDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProjectAnswersDao.class, ProjectAnswersDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration spec is declared, so Room requires no spec instance from the builder.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * An empty list means every upgrade path comes from migrations added to the builder. A missing
     * step fails the open, or triggers dropAllTables if destructive fallback is enabled.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public AttachmentsDao attachmentDao() {
        // Each DAO is created once on first use and then shared by all callers of this instance.
        if (this._attachmentsDao != null) {
            return this._attachmentsDao;
        }
        // The second null check inside the lock stops a double creation. If two threads both see
        // null, the first creates the DAO, and the second enters afterwards, finds it set and
        // returns the same object. The lock is this database instance, which all six getters
        // share.
        synchronized (this) {
            if (this._attachmentsDao == null) {
                this._attachmentsDao = new AttachmentsDao_Impl(this);
            }
            return this._attachmentsDao;
        }
    }

    /**
     * Follows the same unlocked read and locked recheck as attachmentDao. The instance lives as
     * long as this database object.
     */
    @Override
    public ConsentsDao consentDao() {
        if (this._consentsDao != null) {
            return this._consentsDao;
        }
        synchronized (this) {
            if (this._consentsDao == null) {
                this._consentsDao = new ConsentsDao_Impl(this);
            }
            return this._consentsDao;
        }
    }

    /**
     * Same lazy creation. Building this DAO waits while another getter holds the shared lock.
     */
    @Override
    public CredentialDao credentialDao() {
        if (this._credentialDao != null) {
            return this._credentialDao;
        }
        synchronized (this) {
            if (this._credentialDao == null) {
                this._credentialDao = new CredentialDao_Impl(this);
            }
            return this._credentialDao;
        }
    }

    /**
     * Same pattern. The volatile read on the fast path needs no lock once the field is set.
     */
    @Override
    public MemberDao memberDao() {
        if (this._memberDao != null) {
            return this._memberDao;
        }
        synchronized (this) {
            if (this._memberDao == null) {
                this._memberDao = new MemberDao_Impl(this);
            }
            return this._memberDao;
        }
    }

    /**
     * Same pattern, creating the project answers DAO around this database on first call.
     */
    @Override
    public ProjectAnswersDao projectAnswersDao() {
        if (this._projectAnswersDao != null) {
            return this._projectAnswersDao;
        }
        synchronized (this) {
            if (this._projectAnswersDao == null) {
                this._projectAnswersDao = new ProjectAnswersDao_Impl(this);
            }
            return this._projectAnswersDao;
        }
    }

    /**
     * Same pattern as the other five getters. Once it returns, every later call gets that same
     * instance.
     */
    @Override
    public TranslationDao translationDao() {
        if (this._translationDao != null) {
            return this._translationDao;
        }
        synchronized (this) {
            if (this._translationDao == null) {
                this._translationDao = new TranslationDao_Impl(this);
            }
            return this._translationDao;
        }
    }
}
