/*
 * Stores, deletes and looks up HistoryPrompt rows, each made of a prompt string and an integer id,
 * through a RoomDatabase. The constructor builds an insert adapter that leaves an existing row
 * with the same key untouched, and a delete adapter that matches on id. Writes run in their own
 * transactions. Reads give either a Flow of all prompts, newest id first, or a single yes/no check
 * for one exact prompt text.
 */
package com.priberio.aiavatar.data.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priberio.aiavatar.data.model.HistoryPrompt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromptDao_Impl implements PromptDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<HistoryPrompt> __insertionAdapterOfHistoryPrompt;

  private final EntityDeletionOrUpdateAdapter<HistoryPrompt> __deletionAdapterOfHistoryPrompt;

  public PromptDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfHistoryPrompt = new EntityInsertionAdapter<HistoryPrompt>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The columns are listed prompt first and id second, so bind() puts the prompt at index 1
        // and the id at index 2. nullif turns an id of 0 into NULL so SQLite picks the key, and an
        // existing id is left as it is.
        return "INSERT OR IGNORE INTO `HistoryPrompt` (`prompt`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HistoryPrompt entity) {
        if (entity.getPrompt() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPrompt());
        }
        // id is a primitive int, so it is always bound as a number; 0 becomes NULL through nullif.
        statement.bindLong(2, entity.getId());
      }
    };
    this.__deletionAdapterOfHistoryPrompt = new EntityDeletionOrUpdateAdapter<HistoryPrompt>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is found by id alone, so a prompt with matching text but a different id is not
        // deleted.
        return "DELETE FROM `HistoryPrompt` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HistoryPrompt entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertPrompt(final HistoryPrompt historyPrompt) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Because of OR IGNORE, a conflicting row makes this a silent no-op and no exception reaches
      // the caller.
      __insertionAdapterOfHistoryPrompt.insert(historyPrompt);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteHistoryPrompt(final HistoryPrompt historyPrompt) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns 0 when no row has the id, so callers can tell whether anything was removed.
      _total +=__deletionAdapterOfHistoryPrompt.handle(historyPrompt);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flow<List<HistoryPrompt>> getHistoryPrompt() {
    final String _sql = "SELECT * FROM HistoryPrompt ORDER by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query and emits a new list each time the HistoryPrompt table changes.
    return CoroutinesRoom.createFlow(db, false, new String[] {"HistoryPrompt"}, new Callable<List<HistoryPrompt>>() {
      @Override
      public List<HistoryPrompt> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<HistoryPrompt> _result = new ArrayList<HistoryPrompt>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryPrompt _item;
            final String _tmpPrompt;
            if (_cursor.isNull(_cursorIndexOfPrompt)) {
              _tmpPrompt = null;
            } else {
              _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The constructor takes prompt first and id second, matching the column order in the
            // insert query.
            _item = new HistoryPrompt(_tmpPrompt,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared across re-queries, so it is released only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public boolean isExistsPrompt(final String prompt) {
    // EXISTS yields a single row holding 1 or 0. The match is exact, so "Cat" does not match
    // "cat".
    final String _sql = "SELECT EXISTS (SELECT * FROM HistoryPrompt where prompt =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null prompt binds SQL NULL, and prompt = NULL is never true in SQL, so the result is then
    // false even if a stored prompt is NULL.
    if (prompt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prompt);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      // The EXISTS query always returns one row; the else branch only covers an empty cursor and
      // treats it as not found.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
