/*
 * Stores one user's credential row in an SQLite table through Room and reads it back, either once
 * through suspending calls or continuously through LiveData. The write paths share bindCredential,
 * which fills the same 13 positions for both the INSERT OR REPLACE and the full UPDATE. The read
 * paths share readFirstCredential, which maps the first cursor row back into a Credential. Each
 * write runs through CoroutinesRoom.execute inside its own transaction, and each single-column
 * update reuses one SharedSQLiteStatement that is acquired before binding and released after the
 * transaction ends. The two list columns pass through the converter instances in both directions,
 * so text written by projectsToJson or adhocFeedbacksToJson is later handed to the matching
 * FromJson method.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.dorvaren.devcheck.db.internal.AdhocFeedbackConverters;
import org.dorvaren.devcheck.db.internal.ProjectConverters;
import org.dorvaren.devcheck.models.AdhocFeedback;
import org.dorvaren.devcheck.models.Credential;
import org.dorvaren.devcheck.models.Project;

/**
 * DAO for `credentials`, keyed by userId. assignedProjects and adhocFeedbacks are stored as JSON
 * text through ProjectConverters and AdhocFeedbackConverters.
 */
public final class CredentialDao_Impl implements CredentialDao {
    /**
     * Every statement, transaction and the invalidation tracker behind the LiveData query go
     * through this one database.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insert call, with bindCredential supplying
     * the values.
     */
    private final EntityInsertionAdapter<Credential> __insertionAdapterOfCredential;
    /**
     * The converters are created here rather than handed in, which agrees with
     * getRequiredConverters returning an empty list.
     */
    private final ProjectConverters __projectConverters = new ProjectConverters();
    private final AdhocFeedbackConverters __adhocFeedbackConverters = new AdhocFeedbackConverters();
    private final EntityDeletionOrUpdateAdapter<Credential> __updateAdapterOfCredential;
    /**
     * Each shared statement holds one compiled UPDATE that is reused across calls, so every use
     * must pair acquire with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePasscodeForUserId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTermsAndConditionsVersionForUserId;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePrivacyPolicyVersionForUserId;

    /**
     * Only builds the adapters and shared statements; their SQL is taken from createQuery when
     * they are used, not here.
     */
    public CredentialDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCredential = new EntityInsertionAdapter<Credential>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Credential value) {
                CredentialDao_Impl.this.bindCredential(stmt, value);
            }

            @Override
            public String createQuery() {
                // userId is written as given, so a new credential with the same userId replaces
                // the stored one.
                return "INSERT OR REPLACE INTO `credentials` (`userId`,`pinHasBeenChanged`,`username`,`memberType`,`firstName`,`lastName`,`language`,`languageIsoCode`,`assignedProjects`,`adhocFeedbacks`,`passcode`,`termsAndConditionsVersion`,`privacyPolicyVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfCredential = new EntityDeletionOrUpdateAdapter<Credential>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Credential value) {
                // Positions 1 to 13 set every column, and position 14 is the userId of the WHERE
                // clause.
                CredentialDao_Impl.this.bindCredential(stmt, value);
                // userId is bound at position 1 as well, so the matched row has its userId set to
                // the same value it already has.
                stmt.bindLong(14, value.getUserId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes SQLite abort the statement on a constraint conflict, which
                // surfaces as an exception and skips setTransactionSuccessful in update.
                return "UPDATE OR ABORT `credentials` SET `userId` = ?,`pinHasBeenChanged` = ?,`username` = ?,`memberType` = ?,`firstName` = ?,`lastName` = ?,`language` = ?,`languageIsoCode` = ?,`assignedProjects` = ?,`adhocFeedbacks` = ?,`passcode` = ?,`termsAndConditionsVersion` = ?,`privacyPolicyVersion` = ? WHERE `userId` = ?";
            }
        };
        this.__preparedStmtOfUpdatePasscodeForUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Passcode is the first parameter and userId the second; updatePasscodeForUserId
                // binds them in that order.
                return "UPDATE credentials SET passcode = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfUpdateTermsAndConditionsVersionForUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE credentials SET termsAndConditionsVersion = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfUpdatePrivacyPolicyVersionForUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE credentials SET privacyPolicyVersion = ? WHERE userId = ?";
            }
        };
    }

    /**
     * Binds the 13 columns at positions 1 to 13 in the column order of the INSERT and UPDATE
     * statements.
     */
    private void bindCredential(SupportSQLiteStatement stmt, Credential value) {
        stmt.bindLong(1, value.getUserId());
        // Booleans are stored as 1 or 0; readFirstCredential reads any non-zero value back as
        // true.
        stmt.bindLong(2, value.getPinHasBeenChanged() ? 1L : 0L);
        bindStringOrNull(stmt, 3, value.getUsername());
        bindStringOrNull(stmt, 4, value.getMemberType());
        bindStringOrNull(stmt, 5, value.getFirstName());
        bindStringOrNull(stmt, 6, value.getLastName());
        bindStringOrNull(stmt, 7, value.getLanguage());
        bindStringOrNull(stmt, 8, value.getLanguageIsoCode());
        // The projects list is turned into text before binding, so a column holding NULL needs the
        // converter to return null.
        bindStringOrNull(stmt, 9, this.__projectConverters.projectsToJson(value.getAssignedProjects()));
        // A null list still passes through the converter, which writes it as the JSON text null.
        bindStringOrNull(stmt, 10, this.__adhocFeedbackConverters.adhocFeedbacksToJson(value.getAdhocFeedbacks()));
        bindStringOrNull(stmt, 11, value.getPasscode());
        // The two int versions are widened to long by bindLong and read back with getInt.
        stmt.bindLong(12, value.getTermsAndConditionsVersion());
        stmt.bindLong(13, value.getPrivacyPolicyVersion());
    }

    /**
     * Strings go in as text, and a null string becomes SQL NULL instead of failing in bindString.
     */
    private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String colVal) {
        if (colVal == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, colVal);
        }
    }

    /**
     * Compiled from a suspending call, so the returned Object is either the coroutine suspension
     * marker or Unit. The true flag asks CoroutinesRoom to run the callable as a transaction.
     */
    @Override
    public Object insert(final Credential credential, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the insert back.
                CredentialDao_Impl.this.__db.beginTransaction();
                try {
                    CredentialDao_Impl.this.__insertionAdapterOfCredential.insert(credential);
                    CredentialDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CredentialDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Credential credential, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CredentialDao_Impl.this.__db.beginTransaction();
                try {
                    // The count of changed rows is not returned, so a missing userId goes
                    // unnoticed.
                    CredentialDao_Impl.this.__updateAdapterOfCredential.handle(credential);
                    CredentialDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CredentialDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePasscodeForUserId(final String newPasscode, final int userId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts and released in finally
                // after endTransaction, so it goes back for reuse even when the update throws.
                SupportSQLiteStatement _stmt = CredentialDao_Impl.this.__preparedStmtOfUpdatePasscodeForUserId.acquire();
                // A null passcode is written as SQL NULL, clearing the stored value for that user.
                if (newPasscode == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, newPasscode);
                }
                _stmt.bindLong(2, userId);
                CredentialDao_Impl.this.__db.beginTransaction();
                try {
                    // When no row has this userId, zero rows change and the call still completes
                    // with Unit.
                    _stmt.executeUpdateDelete();
                    CredentialDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CredentialDao_Impl.this.__db.endTransaction();
                    CredentialDao_Impl.this.__preparedStmtOfUpdatePasscodeForUserId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTermsAndConditionsVersionForUserId(final int termsAndConditionsVersion, final int userId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = CredentialDao_Impl.this.__preparedStmtOfUpdateTermsAndConditionsVersionForUserId.acquire();
                // Both parameters are ints, so no null branch is needed here.
                _stmt.bindLong(1, termsAndConditionsVersion);
                _stmt.bindLong(2, userId);
                CredentialDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    CredentialDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CredentialDao_Impl.this.__db.endTransaction();
                    CredentialDao_Impl.this.__preparedStmtOfUpdateTermsAndConditionsVersionForUserId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePrivacyPolicyVersionForUserId(final int privacyPolicyVersion, final int userId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, bind, transaction and release order as the other two single-column
                // updates.
                SupportSQLiteStatement _stmt = CredentialDao_Impl.this.__preparedStmtOfUpdatePrivacyPolicyVersionForUserId.acquire();
                _stmt.bindLong(1, privacyPolicyVersion);
                _stmt.bindLong(2, userId);
                CredentialDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    CredentialDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CredentialDao_Impl.this.__db.endTransaction();
                    CredentialDao_Impl.this.__preparedStmtOfUpdatePrivacyPolicyVersionForUserId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getByUserId(final int userId, final Continuation<? super Credential> continuation) {
        // The query is acquired and bound before the coroutine starts, and the finally block
        // inside the callable releases it after one read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM credentials WHERE userId = ?", 1);
        _statement.bindLong(1, userId);
        // The signal is passed to both execute and query, so cancelling the calling coroutine can
        // cancel a query that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs without a transaction, unlike the writes above.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Credential>() {
            @Override
            public Credential call() throws Exception {
                Cursor _cursor = DBUtil.query(CredentialDao_Impl.this.__db, _statement, false, _cancellationSignal);
                try {
                    return CredentialDao_Impl.this.readFirstCredential(_cursor);
                } finally {
                    // A one-shot query releases its statement as soon as it has been read.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Credential> getByUserIdAsLiveData(final int userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM credentials WHERE userId = ?", 1);
        _statement.bindLong(1, userId);
        // The callable runs again after any write to the credentials table, including writes to
        // other users' rows, and each run emits a new Credential or null.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"credentials"}, false, new Callable<Credential>() {
            @Override
            public Credential call() throws Exception {
                // No cancellation signal is given, so a LiveData re-query cannot be cancelled once
                // started.
                Cursor _cursor = DBUtil.query(CredentialDao_Impl.this.__db, _statement, false, null);
                try {
                    return CredentialDao_Impl.this.readFirstCredential(_cursor);
                } finally {
                    // Only the cursor is closed on each run, because the bound statement must
                    // survive for the next re-query.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query is released only when this callable is finalized by the garbage
                // collector, not when the LiveData stops being observed.
                _statement.release();
            }
        });
    }

    @Override
    public Object getByUsername(final String username, final Continuation<? super Credential> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM credentials WHERE username = ?", 1);
        // SQL compares NULL with = as unknown, so a null username matches no row and the lookup
        // returns null.
        if (username == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, username);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Credential>() {
            @Override
            public Credential call() throws Exception {
                Cursor _cursor = DBUtil.query(CredentialDao_Impl.this.__db, _statement, false, _cancellationSignal);
                try {
                    // Several rows may share a username, and without ORDER BY which of them comes
                    // first is up to SQLite.
                    return CredentialDao_Impl.this.readFirstCredential(_cursor);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads the first row of a `SELECT *` cursor, or returns null when there is none.
     */
    private Credential readFirstCredential(Cursor _cursor) {
        // Column indexes are looked up by name before any row is read, so a cursor missing a
        // column throws even when it has no rows.
        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        int _cursorIndexOfPinHasBeenChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "pinHasBeenChanged");
        int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
        int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        int _cursorIndexOfLanguageIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageIsoCode");
        int _cursorIndexOfAssignedProjects = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedProjects");
        int _cursorIndexOfAdhocFeedbacks = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocFeedbacks");
        int _cursorIndexOfPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "passcode");
        int _cursorIndexOfTermsAndConditionsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndConditionsVersion");
        int _cursorIndexOfPrivacyPolicyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicyVersion");
        Credential _result = null;
        // moveToFirst returns false on an empty cursor, leaving the result null; any rows after
        // the first are ignored.
        if (_cursor.moveToFirst()) {
            int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            // For example, a stored 1 gives true, and a stored 0 gives false.
            boolean _tmpPinHasBeenChanged = _cursor.getInt(_cursorIndexOfPinHasBeenChanged) != 0;
            // Each text column is checked with isNull first, so SQL NULL comes back as a Java null
            // and not as an empty string.
            String _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
            String _tmpMemberType = _cursor.isNull(_cursorIndexOfMemberType) ? null : _cursor.getString(_cursorIndexOfMemberType);
            String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
            String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
            String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            String _tmpLanguageIsoCode = _cursor.isNull(_cursorIndexOfLanguageIsoCode) ? null : _cursor.getString(_cursorIndexOfLanguageIsoCode);
            // The raw JSON text, or null for a NULL column, is passed on unchanged to
            // projectsFromJson.
            String _tmp = _cursor.isNull(_cursorIndexOfAssignedProjects) ? null : _cursor.getString(_cursorIndexOfAssignedProjects);
            List<Project> _tmpAssignedProjects = this.__projectConverters.projectsFromJson(_tmp);
            // Rows upgraded by Migration10to11 hold NULL here, which reaches the converter as null.
            String _tmp_1 = _cursor.isNull(_cursorIndexOfAdhocFeedbacks) ? null : _cursor.getString(_cursorIndexOfAdhocFeedbacks);
            List<AdhocFeedback> _tmpAdhocFeedbacks = this.__adhocFeedbackConverters.adhocFeedbacksFromJson(_tmp_1);
            String _tmpPasscode = _cursor.isNull(_cursorIndexOfPasscode) ? null : _cursor.getString(_cursorIndexOfPasscode);
            int _tmpTermsAndConditionsVersion = _cursor.getInt(_cursorIndexOfTermsAndConditionsVersion);
            int _tmpPrivacyPolicyVersion = _cursor.getInt(_cursorIndexOfPrivacyPolicyVersion);
            // The constructor arguments follow the same column order that bindCredential uses for
            // positions 1 to 13.
            _result = new Credential(_tmpUserId, _tmpPinHasBeenChanged, _tmpUsername, _tmpMemberType, _tmpFirstName, _tmpLastName, _tmpLanguage, _tmpLanguageIsoCode, _tmpAssignedProjects, _tmpAdhocFeedbacks, _tmpPasscode, _tmpTermsAndConditionsVersion, _tmpPrivacyPolicyVersion);
        }
        return _result;
    }

    /**
     * The list is empty because both converters are instantiated inside this class and none has to
     * be supplied by the database builder.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
