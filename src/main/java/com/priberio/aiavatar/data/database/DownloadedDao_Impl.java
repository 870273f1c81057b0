/*
 * Stores, deletes and reads MyDownloaded rows through Room. The constructor builds the insert
 * adapter and the shared delete statement once, and they are reused on every call. Each select
 * method acquires a fresh RoomSQLiteQuery instead. Both writes run inside a transaction that only
 * commits once setTransactionSuccessful is reached, so an exception rolls the write back in
 * endTransaction. The blocking methods run on the caller's thread. getMyDownloadedAll returns a
 * Flow that reruns its query whenever MyDownloaded changes. Both list methods return every row
 * with the highest id first.
 */
package com.priberio.aiavatar.data.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priberio.aiavatar.data.model.MyDownloaded;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadedDao_Impl implements DownloadedDao {
  // The database every statement runs against. It also owns the transactions that insertDownloaded
  // and deleteDownloaded open and end.
  private final RoomDatabase __db;

  // Reused by every insertDownloaded call. It binds the eight MyDownloaded fields to the
  // placeholders in the same order as the column list of its query.
  private final EntityInsertionAdapter<MyDownloaded> __insertionAdapterOfMyDownloaded;

  // One compiled delete shared across calls. Each acquire must be paired with a release, as
  // deleteDownloaded does in its finally block, or later callers cannot reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloaded;

  public DownloadedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyDownloaded = new EntityInsertionAdapter<MyDownloaded>(__db) {
      @Override
      public String createQuery() {
        // A zero id becomes NULL through nullif, so the row gets a newly assigned key. Any other
        // id is kept, and OR IGNORE then skips the insert (returning -1) if a row holds that key.
        return "INSERT OR IGNORE INTO `MyDownloaded` (`id`,`base64`,`seed`,`prompt`,`negative`,`style_preset`,`ratio`,`nameFile`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyDownloaded value) {
        // The id is bound as a plain long, so an entity with id 0 reaches nullif(?, 0) as 0 and is
        // given a new key. Seed is likewise always bound, with no null case.
        stmt.bindLong(1, value.getId());
        // Each nullable string column is bound as SQL NULL when its getter returns null, so a
        // missing value is stored as NULL rather than as text.
        if (value.getBase64() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBase64());
        }
        stmt.bindLong(3, value.getSeed());
        if (value.getPrompt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrompt());
        }
        if (value.getNegative() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNegative());
        }
        if (value.getStyle_preset() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStyle_preset());
        }
        if (value.getRatio() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRatio());
        }
        if (value.getNameFile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNameFile());
        }
      }
    };
    this.__preparedStmtOfDeleteDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by nameFile, so every row sharing that name is removed, not just
        // one.
        final String _query = "DELETE  FROM MyDownloaded where nameFile =?";
        return _query;
      }
    };
  }

  @Override
  public long insertDownloaded(final MyDownloaded downloaded) {
    // Throws if this thread is inside a suspending Room transaction, because this blocking call
    // would otherwise run outside that transaction's coroutine.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new rowid, or -1 when OR IGNORE skipped the row. For example, inserting an
      // entity with id 5 twice returns 5 and then -1.
      final long _result = __insertionAdapterOfMyDownloaded.insertAndReturnId(downloaded);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws. Because setTransactionSuccessful was not reached in that
      // case, the transaction is rolled back instead of committed.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDownloaded(final String nameFile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloaded.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and "nameFile = NULL" is never true in SQL, so this call then
    // deletes nothing and returns 0.
    if (nameFile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameFile);
    }
    __db.beginTransaction();
    try {
      // The number of rows removed: 0 when no row has that name, or more than 1 when several share
      // it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is handed back only after the transaction ends, and inside finally, so a
      // failing delete still frees it for the next caller.
      __preparedStmtOfDeleteDownloaded.release(_stmt);
    }
  }

  @Override
  public boolean isExistsDownloaded(final String nameFile) {
    // EXISTS always yields one row holding 1 or 0, so the outer query never returns an empty
    // result for a normal table.
    final String _sql = "SELECT EXISTS (SELECT * FROM MyDownloaded where nameFile =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteDownloaded, a null name can never match, so the answer is then false.
    if (nameFile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameFile);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The else branch is a fallback for a cursor with no row, treating that case as "not found".
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<MyDownloaded>> getMyDownloadedAll() {
    // Descending id puts the most recently inserted row first, because new keys are assigned in
    // increasing order.
    final String _sql = "SELECT * FROM MyDownloaded ORDER by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing "MyDownloaded" as the observed table makes Room rerun call() and emit a fresh list
    // after each change to that table. The false flag means the query runs without its own
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MyDownloaded"}, new Callable<List<MyDownloaded>>() {
      @Override
      public List<MyDownloaded> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run instead of once per row. A renamed or
          // missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "base64");
          final int _cursorIndexOfSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfNegative = CursorUtil.getColumnIndexOrThrow(_cursor, "negative");
          final int _cursorIndexOfStylePreset = CursorUtil.getColumnIndexOrThrow(_cursor, "style_preset");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfNameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFile");
          // The row count sizes the list up front. An empty table yields an empty list, not null.
          final List<MyDownloaded> _result = new ArrayList<MyDownloaded>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyDownloaded _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBase64;
            if (_cursor.isNull(_cursorIndexOfBase64)) {
              _tmpBase64 = null;
            } else {
              _tmpBase64 = _cursor.getString(_cursorIndexOfBase64);
            }
            final int _tmpSeed;
            _tmpSeed = _cursor.getInt(_cursorIndexOfSeed);
            final String _tmpPrompt;
            if (_cursor.isNull(_cursorIndexOfPrompt)) {
              _tmpPrompt = null;
            } else {
              _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
            }
            final String _tmpNegative;
            if (_cursor.isNull(_cursorIndexOfNegative)) {
              _tmpNegative = null;
            } else {
              _tmpNegative = _cursor.getString(_cursorIndexOfNegative);
            }
            final String _tmpStyle_preset;
            if (_cursor.isNull(_cursorIndexOfStylePreset)) {
              _tmpStyle_preset = null;
            } else {
              _tmpStyle_preset = _cursor.getString(_cursorIndexOfStylePreset);
            }
            final String _tmpRatio;
            if (_cursor.isNull(_cursorIndexOfRatio)) {
              _tmpRatio = null;
            } else {
              _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
            }
            final String _tmpNameFile;
            if (_cursor.isNull(_cursorIndexOfNameFile)) {
              _tmpNameFile = null;
            } else {
              _tmpNameFile = _cursor.getString(_cursorIndexOfNameFile);
            }
            // The arguments follow the constructor's parameter order, which matches the order of
            // the columns in the insert.
            _item = new MyDownloaded(_tmpId,_tmpBase64,_tmpSeed,_tmpPrompt,_tmpNegative,_tmpStyle_preset,_tmpRatio,_tmpNameFile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement is reused every time the Flow reruns call(), so it cannot be released
      // inside call(). It is released only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MyDownloaded> getDownloadAsync() {
    final String _sql = "SELECT * FROM MyDownloaded ORDER by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Despite its name, this method blocks and runs the query on the caller's thread, returning a
    // snapshot instead of observing changes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "base64");
      final int _cursorIndexOfSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "seed");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfNegative = CursorUtil.getColumnIndexOrThrow(_cursor, "negative");
      final int _cursorIndexOfStylePreset = CursorUtil.getColumnIndexOrThrow(_cursor, "style_preset");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfNameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFile");
      final List<MyDownloaded> _result = new ArrayList<MyDownloaded>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyDownloaded _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBase64;
        if (_cursor.isNull(_cursorIndexOfBase64)) {
          _tmpBase64 = null;
        } else {
          _tmpBase64 = _cursor.getString(_cursorIndexOfBase64);
        }
        final int _tmpSeed;
        _tmpSeed = _cursor.getInt(_cursorIndexOfSeed);
        final String _tmpPrompt;
        if (_cursor.isNull(_cursorIndexOfPrompt)) {
          _tmpPrompt = null;
        } else {
          _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        }
        final String _tmpNegative;
        if (_cursor.isNull(_cursorIndexOfNegative)) {
          _tmpNegative = null;
        } else {
          _tmpNegative = _cursor.getString(_cursorIndexOfNegative);
        }
        final String _tmpStyle_preset;
        if (_cursor.isNull(_cursorIndexOfStylePreset)) {
          _tmpStyle_preset = null;
        } else {
          _tmpStyle_preset = _cursor.getString(_cursorIndexOfStylePreset);
        }
        final String _tmpRatio;
        if (_cursor.isNull(_cursorIndexOfRatio)) {
          _tmpRatio = null;
        } else {
          _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
        }
        final String _tmpNameFile;
        if (_cursor.isNull(_cursorIndexOfNameFile)) {
          _tmpNameFile = null;
        } else {
          _tmpNameFile = _cursor.getString(_cursorIndexOfNameFile);
        }
        _item = new MyDownloaded(_tmpId,_tmpBase64,_tmpSeed,_tmpPrompt,_tmpNegative,_tmpStyle_preset,_tmpRatio,_tmpNameFile);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released only after the cursor is closed, once its results are no longer
      // needed.
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, long or String, so no type
  // converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
