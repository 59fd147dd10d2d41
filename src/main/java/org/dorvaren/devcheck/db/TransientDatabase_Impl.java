/*
 * Gives Room a database that holds one table, `transient`, whose only column is an auto-increment
 * id. createOpenHelper wraps a version-1 RoomOpenHelper delegate in the platform SQLite helper.
 * The delegate creates the tables, writes the identity hash, passes create, open and
 * destructive-migration events to the registered callbacks, and checks the table on disk against
 * the expected shape. The invalidation tracker watches only `transient`. clearAllTables empties
 * that table in one transaction and then compacts the file.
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

public final class TransientDatabase_Impl extends TransientDatabase {

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version. The two hash strings at the end are compared by
        // RoomOpenHelper with the identity hash stored in room_master_table, and a mismatch stops
        // the open.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `transient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to RoomOpenHelper below. If they
                // differ, the next open fails its identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f563f1a78be7eaec1b76c7dff9d26342')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `transient`");
                // The callbacks list lives on the outer instance and may be null when none were
                // registered. In that case the loop is skipped.
                List list = TransientDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int listSize = list.size();
                    for (int i = 0; i < listSize; i++) {
                        // Callbacks hear of the destructive migration only after `transient` has
                        // been dropped.
                        TransientDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                List list = TransientDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int listSize = list.size();
                    for (int i = 0; i < listSize; i++) {
                        TransientDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored on the outer instance before the invalidation tracker
                // is set up and before any onOpen callback runs.
                TransientDatabase_Impl.this.mDatabase = _db;
                TransientDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List list = TransientDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int listSize = list.size();
                    for (int i = 0; i < listSize; i++) {
                        TransientDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsTransient = new HashMap<>(1);
                // Declares id as INTEGER, not null, the first primary-key column, with no default
                // value.
                _columnsTransient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTransient = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTransient = new HashSet<>(0);
                TableInfo _infoTransient = new TableInfo("transient", _columnsTransient, _foreignKeysTransient, _indicesTransient);
                // Reads the live table's columns, foreign keys and indices so they can be compared
                // with the expected TableInfo.
                TableInfo _existingTransient = TableInfo.read(_db, "transient");
                if (_infoTransient.equals(_existingTransient)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A false result makes the open fail. The message names the entity and shows the
                // expected and found shapes side by side, so the mismatch can be diagnosed.
                return new RoomOpenHelper.ValidationResult(false, "transient(org.dorvaren.devcheck.db.models.TransientEntity).\n Expected:\n" + _infoTransient + "\n Found:\n" + _existingTransient);
            }
        }, "f563f1a78be7eaec1b76c7dff9d26342", "5795fb7285065ca30d74922484a71842");
        // The name and context come from the Room configuration. Because the RoomOpenHelper is the
        // callback, every create, upgrade and open event passes through the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // There are no shadow tables or views, so only writes to `transient` notify observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "transient");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Runs inside the transaction, so a failed DELETE is rolled back by endTransaction
            // rather than left half done.
            _db.execSQL("DELETE FROM `transient`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint and the VACUUM run in the finally block, after the transaction
            // has ended. VACUUM is skipped while an outer transaction is still open, because
            // SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No type converters are needed.
        return new HashMap();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }
}
