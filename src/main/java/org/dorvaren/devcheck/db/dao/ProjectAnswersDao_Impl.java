/*
 * Stores and reads project answer rows in the project_answers table through Room, and turns the
 * ProjectAnswers object to and from JSON with one shared converter instance. The constructor
 * builds two adapters once: an insert-or-replace adapter that binds all seven columns and a delete
 * adapter that binds only the id. Each write runs inside its own transaction on Room's coroutine
 * path. Reads filter on userId, the training-mode flag as 1 or 0, and projectId. The one-shot
 * count and list queries release their statement after a single run, while the LiveData count
 * keeps its statement because it reruns on every change to the table.
 */
package org.dorvaren.devcheck.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import org.dorvaren.devcheck.db.internal.ProjectAnswersConverters;
import org.dorvaren.devcheck.db.models.ProjectAnswersEntity;
import org.dorvaren.devcheck.models.ProjectAnswers;

/**
 * DAO for `project_answers`. The ProjectAnswers object is stored as one JSON text column through
 * ProjectAnswersConverters, and isTrainingMode as 1 or 0.
 */
public final class ProjectAnswersDao_Impl implements ProjectAnswersDao {
    /**
     * Database that every adapter and query runs against; the adapters compile their statements on
     * it and the LiveData count uses its invalidation tracker.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ProjectAnswersEntity> __insertionAdapterOfProjectAnswersEntity;
    /**
     * The insert binding and the list read use this one converter instance, so writing and reading
     * JSON go through the same object.
     */
    private final ProjectAnswersConverters __projectAnswersConverters = new ProjectAnswersConverters();
    private final EntityDeletionOrUpdateAdapter<ProjectAnswersEntity> __deletionAdapterOfProjectAnswersEntity;

    public ProjectAnswersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Parameter positions 1 to 7 must follow the column order in createQuery; reordering one
        // without the other would write values into the wrong columns.
        this.__insertionAdapterOfProjectAnswersEntity = new EntityInsertionAdapter<ProjectAnswersEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ProjectAnswersEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the read path
                // turns any nonzero value back into true.
                stmt.bindLong(3, value.isTrainingMode() ? 1L : 0L);
                stmt.bindLong(4, value.getProjectId());
                stmt.bindLong(5, value.getQuestionSetId());
                stmt.bindLong(6, value.getQuestionCategoryId());
                // When the converter returns null, column 7 gets SQL NULL through bindNull instead
                // of a string.
                String _tmp = ProjectAnswersDao_Impl.this.__projectAnswersConverters.projectAnswersToJson(value.getProjectAnswer());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
            }

            // With OR REPLACE, an insert whose id already exists replaces that row instead of
            // failing with a constraint error.
            @Override
            public String createQuery() {
                // id 0 becomes NULL through nullif, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `project_answers` (`id`,`userId`,`isTrainingMode`,`projectId`,`questionSetId`,`questionCategoryId`,`projectAnswer`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfProjectAnswersEntity = new EntityDeletionOrUpdateAdapter<ProjectAnswersEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ProjectAnswersEntity value) {
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                // Only the primary key matters, so the entity needs the id it was read with.
                return "DELETE FROM `project_answers` WHERE `id` = ?";
            }
        };
    }

    /**
     * Runs with inTransaction true, and the explicit begin and end pair commits only after
     * setTransactionSuccessful is reached, so an exception from binding or the converter rolls the
     * write back.
     */
    @Override
    public Object insert(final ProjectAnswersEntity answers, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ProjectAnswersDao_Impl.this.__db.beginTransaction();
                try {
                    ProjectAnswersDao_Impl.this.__insertionAdapterOfProjectAnswersEntity.insert(answers);
                    ProjectAnswersDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs even after an exception and commits only if
                    // setTransactionSuccessful ran before it.
                    ProjectAnswersDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes by id alone; an entity whose id matches no row leaves the table unchanged and raises
     * no error.
     */
    @Override
    public Object delete(final ProjectAnswersEntity answer, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ProjectAnswersDao_Impl.this.__db.beginTransaction();
                try {
                    ProjectAnswersDao_Impl.this.__deletionAdapterOfProjectAnswersEntity.handle(answer);
                    ProjectAnswersDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProjectAnswersDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns, through the continuation, the number of rows for one user, mode and project, for
     * example 3 when three rows match. The statement is bound before the callable runs, and the
     * cancellation signal lets a cancelled coroutine stop the query.
     */
    @Override
    public Object getCountByUserAndProject(final int userId, final boolean isTrainingMode, final int projectId, final Continuation<? super Integer> continuation) {
        // The argument count given to acquire must match the three placeholders in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM project_answers WHERE userId = ? AND isTrainingMode = ? AND projectId = ?", 3);
        _statement.bindLong(1, userId);
        // The Boolean is bound as 1 or 0, the way the column stores it.
        _statement.bindLong(2, isTrainingMode ? 1L : 0L);
        _statement.bindLong(3, projectId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(ProjectAnswersDao_Impl.this.__db, _statement, false, _cancellationSignal);
                try {
                    return readCount(_cursor);
                } finally {
                    _cursor.close();
                    // The pooled statement is released right after the single run, and the finally
                    // block does this even when the query throws.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Narrows the filter further with questionSetId and questionCategoryId, and returns a LiveData
     * that reruns the count whenever project_answers changes, for example after an insert or
     * delete through this DAO.
     */
    @Override
    public LiveData<Integer> getCountByUserAndQuestionCategoryAsLiveData(final int userId, final boolean isTrainingMode, final int projectId, final int questionSetId, final int questionCategoryId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM project_answers WHERE userId = ? AND isTrainingMode = ? AND projectId = ? AND questionSetId = ? AND questionCategoryId = ?", 5);
        _statement.bindLong(1, userId);
        _statement.bindLong(2, isTrainingMode ? 1L : 0L);
        _statement.bindLong(3, projectId);
        _statement.bindLong(4, questionSetId);
        _statement.bindLong(5, questionCategoryId);
        // The false flag means the query does not run in a transaction, and the callable queries
        // without a cancellation signal.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"project_answers"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(ProjectAnswersDao_Impl.this.__db, _statement, false, null);
                try {
                    return readCount(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            // The bound statement is reused on every rerun, so it is released only when the
            // callable itself is finalized and not after each query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every row that matches user, mode and project as an entity, with the JSON column
     * turned back into a ProjectAnswers object; when nothing matches the result is an empty list.
     */
    @Override
    public Object getByUserAndProject(final int userId, final boolean isTrainingMode, final int projectId, final Continuation<? super List<ProjectAnswersEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM project_answers WHERE userId = ? AND isTrainingMode = ? AND projectId = ?", 3);
        _statement.bindLong(1, userId);
        _statement.bindLong(2, isTrainingMode ? 1L : 0L);
        _statement.bindLong(3, projectId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<ProjectAnswersEntity>>() {
            @Override
            public List<ProjectAnswersEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(ProjectAnswersDao_Impl.this.__db, _statement, false, _cancellationSignal);
                try {
                    // Column indexes are looked up by name once, before the loop; a missing column
                    // throws instead of reading from a wrong position.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfIsTrainingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrainingMode");
                    int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    int _cursorIndexOfQuestionSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSetId");
                    int _cursorIndexOfQuestionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategoryId");
                    int _cursorIndexOfProjectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "projectAnswer");
                    // getCount sizes the list up front so it does not have to grow while rows are
                    // added.
                    List<ProjectAnswersEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        // Any nonzero value reads as true, which matches the 1 or 0 written by the
                        // insert binding.
                        boolean _tmpIsTrainingMode = _cursor.getInt(_cursorIndexOfIsTrainingMode) != 0;
                        int _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
                        int _tmpQuestionSetId = _cursor.getInt(_cursorIndexOfQuestionSetId);
                        int _tmpQuestionCategoryId = _cursor.getInt(_cursorIndexOfQuestionCategoryId);
                        // A NULL column is passed on as null, and the converter decides what that
                        // becomes.
                        String _tmp = _cursor.isNull(_cursorIndexOfProjectAnswer) ? null : _cursor.getString(_cursorIndexOfProjectAnswer);
                        ProjectAnswers _tmpProjectAnswer = ProjectAnswersDao_Impl.this.__projectAnswersConverters.projectAnswersFromJson(_tmp);
                        ProjectAnswersEntity _item = new ProjectAnswersEntity(_tmpId, _tmpUserId, _tmpIsTrainingMode, _tmpProjectId, _tmpQuestionSetId, _tmpQuestionCategoryId, _tmpProjectAnswer);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads the single COUNT(*) value. COUNT always yields one row, so null only comes from an empty
     * cursor.
     */
    private static Integer readCount(Cursor _cursor) {
        Integer _result = null;
        if (_cursor.moveToFirst()) {
            // A NULL in the first column also gives null; otherwise the count is boxed, so a
            // filter with no matches yields 0 rather than null.
            _result = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
        }
        return _result;
    }

    /**
     * Lists no converters to be supplied from outside; the one converter used here is created by
     * this class itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
