/*
 * Writes Attachment rows to the `attachments` table and observes them. insert binds each
 * Attachment's four fields into an INSERT OR REPLACE statement, and it writes the whole list in
 * one transaction through a coroutine. getAllAsLiveData wraps a full-table query in LiveData. The
 * invalidation tracker reruns that query whenever `attachments` changes and maps each row back
 * into an Attachment. Both methods share the one RoomDatabase, and inserts go through the single
 * insertion adapter built in the constructor.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.dorvaren.devcheck.models.Attachment;

public final class AttachmentsDao_Impl implements AttachmentsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

    public AttachmentsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Attachment value) {
                // The SQL wraps this value in nullif(?, 0), so an id of 0 is stored as NULL and
                // SQLite assigns a new id. For example, an Attachment with id 0 is added as a new
                // row, while one with id 7 replaces row 7.
                stmt.bindLong(1, value.getId());
                String _tmpFilePath = value.getFilePath();
                // A null path is bound as SQL NULL. The fileUuid below is handled the same way.
                if (_tmpFilePath == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmpFilePath);
                }
                String _tmpFileUuid = value.getFileUuid();
                if (_tmpFileUuid == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmpFileUuid);
                }
                // The boolean is stored as 1 or 0. On reading, any nonzero value becomes true.
                stmt.bindLong(4, value.getUploaded() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `attachments` (`id`,`filePath`,`fileUuid`,`uploaded`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }

    @Override
    public Object insert(final List<Attachment> attachments, final Continuation<? super Unit> continuation) {
        // Passing true asks CoroutinesRoom to run the callable as transactional work, and the
        // caller suspends until it finishes.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AttachmentsDao_Impl.this.__db.beginTransaction();
                try {
                    // Every row is written in the same transaction. If any row throws,
                    // setTransactionSuccessful is never reached and endTransaction rolls back the
                    // whole list. An empty list commits nothing.
                    AttachmentsDao_Impl.this.__insertionAdapterOfAttachment.insert(attachments);
                    AttachmentsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AttachmentsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Attachment>> getAllAsLiveData() {
        // One query object with no arguments is acquired here and reused each time the LiveData
        // recomputes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from attachments", 0);
        // Passing false marks the query as not needing a transaction. The callable reruns whenever
        // the tracker reports a change to `attachments`.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"attachments"}, false, new Callable<List<Attachment>>() {
            @Override
            public List<Attachment> call() throws Exception {
                Cursor _cursor = DBUtil.query(AttachmentsDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                    int _cursorIndexOfFileUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUuid");
                    int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // never null.
                    List<Attachment> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpFilePath = _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath);
                        String _tmpFileUuid = _cursor.isNull(_cursorIndexOfFileUuid) ? null : _cursor.getString(_cursorIndexOfFileUuid);
                        boolean _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0;
                        Attachment _item = new Attachment(_tmpId, _tmpFilePath, _tmpFileUuid, _tmpUploaded);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading a column throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query object to Room's pool once the callable is finalized.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // This DAO needs no type converters.
        return Collections.emptyList();
    }
}
