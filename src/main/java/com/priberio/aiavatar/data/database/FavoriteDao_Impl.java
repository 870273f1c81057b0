/*
 * Stores, deletes and reads MyFavorite rows through Room. The constructor builds the insert
 * adapter and the shared delete statement once, and they are reused on every call. Each select
 * method acquires a fresh RoomSQLiteQuery. Writes run inside a transaction that commits only after
 * setTransactionSuccessful, so an exception rolls the write back in endTransaction. Two methods
 * return Flows that rerun their query whenever MyFavorite changes: one returns every row, the
 * other only the rows with a given ratio. A third method returns a blocking one-time snapshot.
 * Every read lists rows with the highest id first.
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

import com.priberio.aiavatar.data.model.MyFavorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  // The database all statements run against. It also owns the transactions that insertFavorite and
  // deleteFavorite begin and end.
  private final RoomDatabase __db;

  // Reused across every insertFavorite call. It binds the eight MyFavorite fields to the query's
  // placeholders in the order of its column list.
  private final EntityInsertionAdapter<MyFavorite> __insertionAdapterOfMyFavorite;

  // One compiled delete shared between calls. Each acquire must be matched by a release, as
  // deleteFavorite does in its finally block, so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyFavorite = new EntityInsertionAdapter<MyFavorite>(__db) {
      @Override
      public String createQuery() {
        // A zero id becomes NULL through nullif, so the row gets a newly assigned key. Any other
        // id is kept, and OR IGNORE then skips the insert (returning -1) if a row holds that key.
        return "INSERT OR IGNORE INTO `MyFavorite` (`id`,`base64`,`seed`,`prompt`,`negative`,`style_preset`,`ratio`,`nameFile`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyFavorite value) {
        // The id is bound as a long, so an unsaved favorite with id 0 reaches nullif(?, 0) as 0
        // and receives a fresh key. Seed is a primitive and is always bound.
        stmt.bindLong(1, value.getId());
        // Each nullable string field is bound as SQL NULL when absent, so the stored column is
        // NULL rather than some text value.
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
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The match is on nameFile alone, so all favorites sharing a file name are removed
        // together.
        final String _query = "DELETE  FROM MyFavorite where nameFile =?";
        return _query;
      }
    };
  }

  @Override
  public long insertFavorite(final MyFavorite favorite) {
    // Throws when this thread is inside a suspending Room transaction, because this blocking write
    // would run outside that coroutine's transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new rowid, or -1 when OR IGNORE dropped the row because its non-zero id already
      // exists. For example, saving id 7 twice returns 7 and then -1.
      final long _result = __insertionAdapterOfMyFavorite.insertAndReturnId(favorite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even if the insert throws. Without setTransactionSuccessful having run, the
      // transaction is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFavorite(final String nameFile) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and is released in the finally block below,
    // whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and "nameFile = NULL" never matches in SQL, so nothing is deleted
    // and the result is 0.
    if (nameFile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameFile);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows: 0 when the name is absent, or more than 1 when duplicates
      // exist.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so a thrown delete still returns the
      // statement for reuse.
      __preparedStmtOfDeleteFavorite.release(_stmt);
    }
  }

  @Override
  public boolean isExistsFavorite(final String nameFile) {
    // EXISTS produces a single row containing 1 or 0, which is read back as a boolean below.
    final String _sql = "SELECT EXISTS (SELECT * FROM MyFavorite where nameFile =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name cannot match anything, so the answer is false in that case.
    if (nameFile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameFile);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // If no row comes back at all, the result defaults to false instead of throwing.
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
  public Flow<List<MyFavorite>> getMyFavorite(final String sizeRatio) {
    // The filter uses ratio equality, so only favorites saved with exactly the same ratio string
    // appear. A null sizeRatio matches no row and gives an empty list.
    final String _sql = "SELECT * FROM MyFavorite where ratio=? ORDER by id desc";
    // The statement is bound once here, outside call(). Every rerun of the Flow therefore reuses
    // the same sizeRatio.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sizeRatio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeRatio);
    }
    // Watching the "MyFavorite" table makes Room rerun call() and emit a new list after each
    // insert or delete on it. The false flag means the query does not open its own transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MyFavorite"}, new Callable<List<MyFavorite>>() {
      @Override
      public List<MyFavorite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run. A missing column throws before any row is
          // built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "base64");
          final int _cursorIndexOfSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfNegative = CursorUtil.getColumnIndexOrThrow(_cursor, "negative");
          final int _cursorIndexOfStylePreset = CursorUtil.getColumnIndexOrThrow(_cursor, "style_preset");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfNameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFile");
          // The list is presized from the row count. No matching rows gives an empty list rather
          // than null.
          final List<MyFavorite> _result = new ArrayList<MyFavorite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyFavorite _item;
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
            // The argument order matches both the constructor's parameters and the insert's column
            // order.
            _item = new MyFavorite(_tmpId,_tmpBase64,_tmpSeed,_tmpPrompt,_tmpNegative,_tmpStyle_preset,_tmpRatio,_tmpNameFile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is needed for every rerun of call(), so it is only released when this
      // Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MyFavorite>> getMyFavoriteAll() {
    // Same ordering as the filtered query, but with no ratio filter, so favorites of every ratio
    // are included.
    final String _sql = "SELECT * FROM MyFavorite ORDER by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the full table again after any change to MyFavorite, including changes to rows with
    // other ratios.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MyFavorite"}, new Callable<List<MyFavorite>>() {
      @Override
      public List<MyFavorite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column by name, so the mapping does not depend on the table's column
          // order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "base64");
          final int _cursorIndexOfSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfNegative = CursorUtil.getColumnIndexOrThrow(_cursor, "negative");
          final int _cursorIndexOfStylePreset = CursorUtil.getColumnIndexOrThrow(_cursor, "style_preset");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfNameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFile");
          final List<MyFavorite> _result = new ArrayList<MyFavorite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyFavorite _item;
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
            // Builds one MyFavorite per row in the same field order the insert binds.
            _item = new MyFavorite(_tmpId,_tmpBase64,_tmpSeed,_tmpPrompt,_tmpNegative,_tmpStyle_preset,_tmpRatio,_tmpNameFile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The unbound statement is reused by each emission and is released only when the Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MyFavorite> getMyFavoriteAsync() {
    // Returns the same rows as getMyFavoriteAll, but as a single blocking snapshot that does not
    // update afterwards.
    final String _sql = "SELECT * FROM MyFavorite ORDER by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Despite its name, this method queries on the caller's thread. It throws if called inside a
    // suspending transaction on that thread.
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
      // A list sized to the row count. An empty table returns an empty list.
      final List<MyFavorite> _result = new ArrayList<MyFavorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyFavorite _item;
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
        // Each row is turned into a MyFavorite using the constructor's parameter order.
        _item = new MyFavorite(_tmpId,_tmpBase64,_tmpSeed,_tmpPrompt,_tmpNegative,_tmpStyle_preset,_tmpRatio,_tmpNameFile);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, and in finally, so a mapping error still frees
      // the query.
      _statement.release();
    }
  }

  // Returns an empty list because all columns hold int, long or String values, which Room maps
  // without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
