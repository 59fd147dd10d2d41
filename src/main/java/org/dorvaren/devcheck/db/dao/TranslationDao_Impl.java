/*
 * Saves, clears and looks up rows in the translations table through Room. Inserts bind id,
 * languageCode, key and value, bind NULL for any missing string, and return the new row ids. The
 * two deletes reuse shared prepared statements that are acquired, run inside a transaction and
 * released each time. set hands its work to the interface's default body inside a database
 * transaction. The two LiveData lookups bind their own parameters and share one helper that
 * observes the table, maps at most one row to a Translation and reruns whenever the table changes.
 */
package org.dorvaren.devcheck.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.dorvaren.devcheck.models.Translation;

/**
 * DAO for `translations`. The unique index on languageCode and key makes an insert of an existing
 * pair replace that row.
 */
public final class TranslationDao_Impl implements TranslationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Translation> __insertionAdapterOfTranslation;
    /**
     * Shared statements are compiled once and handed out by acquire; each acquire must be matched
     * by a release after use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLanguageCode;

    public TranslationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Positions 1 to 4 follow the column order of the INSERT in createQuery.
        this.__insertionAdapterOfTranslation = new EntityInsertionAdapter<Translation>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Translation value) {
                stmt.bindLong(1, value.getId());
                String _tmpLanguageCode = value.getLanguageCode();
                // Each nullable string is bound as SQL NULL through bindNull rather than passed to
                // bindString.
                if (_tmpLanguageCode == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmpLanguageCode);
                }
                String _tmpKey = value.getKey();
                if (_tmpKey == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmpKey);
                }
                String _tmpValue = value.getValue();
                if (_tmpValue == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmpValue);
                }
            }

            @Override
            public String createQuery() {
                // id 0 becomes NULL through nullif, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `translations` (`id`,`languageCode`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        // Removes every row of the table, for all languages at once.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM translations";
            }
        };
        // Deletes only the rows of one language; a null code makes the WHERE compare against NULL,
        // which matches no row.
        this.__preparedStmtOfDeleteByLanguageCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM translations WHERE languageCode = ?";
            }
        };
    }

    /**
     * The whole list is written in one transaction, so a failure on any item leaves none of them
     * written; for example, two translations give a list of two ids.
     */
    @Override
    public Object insert(final List<Translation> translations, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                TranslationDao_Impl.this.__db.beginTransaction();
                try {
                    // One row id per inserted translation, in list order.
                    List<Long> _result = TranslationDao_Impl.this.__insertionAdapterOfTranslation.insertAndReturnIdsList(translations);
                    TranslationDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    TranslationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object set(final String languageCode, final List<Translation> translations, final Continuation<? super Unit> continuation) {
        // The interface's default set body runs inside withTransaction, so the delete and the
        // insert commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.__db,
                __continuation -> TranslationDao.DefaultImpls.set(this, languageCode, translations, __continuation), continuation);
    }

    @Override
    public Object delete(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released in finally
                // after it ends, so it goes back to the shared statement even when the delete
                // throws.
                SupportSQLiteStatement _stmt = TranslationDao_Impl.this.__preparedStmtOfDelete.acquire();
                TranslationDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    TranslationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TranslationDao_Impl.this.__db.endTransaction();
                    TranslationDao_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByLanguageCode(final String languageCode, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = TranslationDao_Impl.this.__preparedStmtOfDeleteByLanguageCode.acquire();
                if (languageCode == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, languageCode);
                }
                TranslationDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    TranslationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TranslationDao_Impl.this.__db.endTransaction();
                    TranslationDao_Impl.this.__preparedStmtOfDeleteByLanguageCode.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Looks up key in languageCode or in defaultLanguageCode and prefers languageCode. The CASE
     * sorts the requested language first with 0 and the default second with 1, and LIMIT 1 keeps
     * the first row. For example, with requested code A and default B, a key present only in B
     * yields the B row, while a key present in both yields the A row.
     */
    @Override
    public LiveData<Translation> getAsLiveData(final String languageCode, final String defaultLanguageCode, final String key) {
        // :languageCode appears twice in the query, so it is bound at positions 1 and 4.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM translations WHERE (languageCode = ? OR languageCode = ?) AND `key` = ? ORDER BY CASE WHEN languageCode = ? THEN 0 ELSE 1 END ASC LIMIT 1", 4);
        bindStringOrNull(_statement, 1, languageCode);
        bindStringOrNull(_statement, 2, defaultLanguageCode);
        bindStringOrNull(_statement, 3, key);
        bindStringOrNull(_statement, 4, languageCode);
        return createTranslationLiveData(_statement);
    }

    /**
     * Exact lookup in one language with no fallback; the LiveData emits null when no row matches.
     */
    @Override
    public LiveData<Translation> getAsLiveData(final String languageCode, final String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM translations WHERE languageCode = ? AND `key` = ? LIMIT 1", 2);
        bindStringOrNull(_statement, 1, languageCode);
        bindStringOrNull(_statement, 2, key);
        return createTranslationLiveData(_statement);
    }

    /**
     * Binds SQL NULL for a null value; a NULL parameter never equals a column value, so a lookup
     * with a null code or key finds nothing.
     */
    private static void bindStringOrNull(RoomSQLiteQuery _statement, int index, String value) {
        if (value == null) {
            _statement.bindNull(index);
        } else {
            _statement.bindString(index, value);
        }
    }

    /**
     * Observes `translations` and emits the first row of the query, or null when none matches.
     */
    private LiveData<Translation> createTranslationLiveData(final RoomSQLiteQuery _statement) {
        // The statement is kept across reruns and released only in finalize, because the LiveData
        // repeats the query each time translations changes.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"translations"}, false, new Callable<Translation>() {
            @Override
            public Translation call() throws Exception {
                Cursor _cursor = DBUtil.query(TranslationDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    Translation _result = null;
                    // Only the first row is read, and any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpLanguageCode = _cursor.isNull(_cursorIndexOfLanguageCode) ? null : _cursor.getString(_cursorIndexOfLanguageCode);
                        String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
                        _result = new Translation(_tmpId, _tmpLanguageCode, _tmpKey, _tmpValue);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Needs no converters, since every column is a number or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
