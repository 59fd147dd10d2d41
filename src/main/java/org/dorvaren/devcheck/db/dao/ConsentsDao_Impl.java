/*
 * Writes Consent rows to the `consents` table and observes one consent by its type. insert binds
 * id, type and version directly. The list of consent contents is turned into JSON text by a
 * ConsentConverters instance, and all the rows are written in one transaction through a coroutine.
 * getByTypeAsLiveData binds the type once and reruns a single-row query whenever `consents`
 * changes. It parses the stored JSON back into content objects and emits null when no row matches.
 * The converter instance is shared by the write path and the read path.
 */
package org.dorvaren.devcheck.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.dorvaren.devcheck.db.internal.ConsentConverters;
import org.dorvaren.devcheck.models.Consent;

public final class ConsentsDao_Impl implements ConsentsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Consent> __insertionAdapterOfConsent;
    private final ConsentConverters __consentConverters = new ConsentConverters();

    public ConsentsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConsent = new EntityInsertionAdapter<Consent>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Consent value) {
                // The nullif(?, 0) in the SQL makes id 0 insert a new row with an id SQLite
                // assigns. A nonzero id replaces the row that has that id.
                stmt.bindLong(1, value.getId());
                String _tmpType = value.getType();
                if (_tmpType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmpType);
                }
                stmt.bindLong(3, value.getVersion());
                // The content list is stored as one JSON text column. A null result from the
                // converter is stored as SQL NULL.
                String _tmp = ConsentsDao_Impl.this.__consentConverters.consentContentsToJson(value.getConsentContent());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `consents` (`id`,`type`,`version`,`consentContent`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }

    @Override
    public Object insert(final List<Consent> consents, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ConsentsDao_Impl.this.__db.beginTransaction();
                try {
                    // All rows commit together. A failure on any row rolls back the whole list in
                    // endTransaction.
                    ConsentsDao_Impl.this.__insertionAdapterOfConsent.insert(consents);
                    ConsentsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Consent> getByTypeAsLiveData(final String type) {
        // The type is bound here, once, so every later refresh of the LiveData uses this same
        // value. With LIMIT 1 and no ORDER BY, when several rows share a type only one of them is
        // returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from consents WHERE type = ? LIMIT 1", 1);
        if (type == null) {
            // SQL `type = NULL` is never true, so a null type always yields a null Consent.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        // Passing false marks the query as not needing a transaction. The callable reruns on every
        // change to `consents`.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"consents"}, false, new Callable<Consent>() {
            @Override
            public Consent call() throws Exception {
                Cursor _cursor = DBUtil.query(ConsentsDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    int _cursorIndexOfConsentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "consentContent");
                    // Stays null when the cursor has no rows, so observers receive null rather
                    // than an exception.
                    Consent _result = null;
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        String _tmp = _cursor.isNull(_cursorIndexOfConsentContent) ? null : _cursor.getString(_cursorIndexOfConsentContent);
                        // A NULL column is passed to the converter as null. What comes back
                        // depends on consentContentsFromJson.
                        List<Consent.ConsentContent> _tmpConsentContent = ConsentsDao_Impl.this.__consentConverters.consentContentsFromJson(_tmp);
                        _result = new Consent(_tmpId, _tmpType, _tmpVersion, _tmpConsentContent);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query object when the callable is finalized.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No converter classes are reported here, even though ConsentConverters is used above.
        return Collections.emptyList();
    }
}
