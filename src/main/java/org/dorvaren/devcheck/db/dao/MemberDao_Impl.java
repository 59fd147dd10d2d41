/*
 * Writes, replaces, clears and observes Member rows in the `members` table. insert writes a list
 * with INSERT OR REPLACE inside one transaction through a coroutine. delete reuses a shared,
 * precompiled DELETE statement to remove every row. set runs the interface's default set body
 * inside withTransaction, so all of its database steps commit or roll back together.
 * getByIdsAsLiveData builds an IN query with one placeholder per id and reruns it whenever
 * `members` changes. All of these methods work on the same RoomDatabase instance.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.dorvaren.devcheck.models.Member;

public final class MemberDao_Impl implements MemberDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Member> __insertionAdapterOfMember;
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public MemberDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMember = new EntityInsertionAdapter<Member>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Member value) {
                // Unlike the other tables, the id is bound as is, with no nullif, so id 0 is
                // stored as 0. A repeated id replaces the earlier row.
                stmt.bindLong(1, value.getId());
                String _tmpFullName = value.getFullName();
                if (_tmpFullName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmpFullName);
                }
                // isAdditionalMonitor is stored as 1 or 0. On reading, any nonzero value becomes
                // true.
                stmt.bindLong(3, value.isAdditionalMonitor() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `members` (`id`,`fullName`,`isAdditionalMonitor`) VALUES (?,?,?)";
            }
        };
        // The DELETE is compiled once and shared between calls. Each acquire must be matched by a
        // release, which delete does in its finally block.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM members";
            }
        };
    }

    @Override
    public Object insert(final List<Member> members, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                MemberDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list goes into one transaction. Any row failure rolls back every
                    // row, because setTransactionSuccessful is skipped.
                    MemberDao_Impl.this.__insertionAdapterOfMember.insert(members);
                    MemberDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MemberDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object set(final List<Member> members, final Continuation<? super Unit> continuation) {
        // withTransaction suspends while the interface's default set body runs, passing this DAO
        // and the list. Every DAO call made inside that body shares one transaction.
        return RoomDatabaseKt.withTransaction(this.__db,
                __continuation -> MemberDao.DefaultImpls.set(this, members, __continuation), continuation);
    }

    @Override
    public Object delete(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released after it
                // ends, in the finally block. It is therefore returned even when the DELETE
                // throws.
                SupportSQLiteStatement _stmt = MemberDao_Impl.this.__preparedStmtOfDelete.acquire();
                MemberDao_Impl.this.__db.beginTransaction();
                try {
                    // Removes every row in the table. The count of deleted rows is ignored.
                    _stmt.executeUpdateDelete();
                    MemberDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MemberDao_Impl.this.__db.endTransaction();
                    MemberDao_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Member>> getByIdsAsLiveData(final List<Integer> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL text depends on how many ids are given. For example, ids [3, 5, 9] produce `id
        // IN (?,?,?)`, bound at indices 1 to 3.
        _stringBuilder.append("SELECT * from members WHERE id IN (");
        int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count is fixed to the list size at call time. The ids are bound now, not on
        // each refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                // A null id is bound as NULL, and `id IN (NULL)` never matches a row, so that
                // entry adds nothing to the result.
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        // The callable reruns on every change to `members`, not only on changes to the requested
        // ids.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"members"}, false, new Callable<List<Member>>() {
            @Override
            public List<Member> call() throws Exception {
                Cursor _cursor = DBUtil.query(MemberDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    int _cursorIndexOfAdditionalMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalMonitor");
                    // The list is presized to the row count. When no ids match, the result is an
                    // empty list, never null.
                    List<Member> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpFullName = _cursor.isNull(_cursorIndexOfFullName) ? null : _cursor.getString(_cursorIndexOfFullName);
                        boolean _tmpIsAdditionalMonitor = _cursor.getInt(_cursorIndexOfAdditionalMonitor) != 0;
                        Member _item2 = new Member(_tmpId, _tmpFullName, _tmpIsAdditionalMonitor);
                        _result.add(_item2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query when the callable is finalized.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // This DAO needs no type converters.
        return Collections.emptyList();
    }
}
