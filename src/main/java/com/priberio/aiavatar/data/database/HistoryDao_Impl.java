/*
 * Saves, deletes and reads back HistoryModel rows through a RoomDatabase, mapping each object's
 * seven fields to the columns of the HistoryModel table. The constructor builds two statement
 * adapters once: an insert that replaces any row with the same id, and a delete that matches on id
 * alone. Each write runs inside its own transaction. Both reads run the same newest-id-first query
 * and the same row-to-object mapping: one returns a Flow that re-runs the query when the table
 * changes, and the other returns a list on the calling thread. The image list of each row is
 * passed through one shared DataTypeConverter so that it fits in a single string column.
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

import com.priberio.aiavatar.data.model.HistoryModel;
import com.priberio.aiavatar.data.model.ImageDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<HistoryModel> __insertionAdapterOfHistoryModel;

  private final EntityDeletionOrUpdateAdapter<HistoryModel> __deletionAdapterOfHistoryModel;

  // Turns the List<ImageDetail> into the string stored in listImage, and turns it back when rows
  // are read; the insert binder and both readers use this one instance.
  private final DataTypeConverter __dataTypeConverter = new DataTypeConverter();

  public HistoryDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so that SQLite assigns the key. With OR REPLACE,
        // inserting an object whose id already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `HistoryModel` (`id`,`listImage`,`prompt`,`negative`,`style_preset`,`ratio`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds fields by position in the column order of the query above, so any change to that
      // order must be made here as well.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HistoryModel entity) {
        statement.bindLong(1, entity.getId());
        // The converter may return null; in that case the column is stored as SQL NULL instead of
        // as a string.
        final String _tmp = __dataTypeConverter.childContentListToString(entity.getListImage());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getPrompt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPrompt());
        }
        if (entity.getNegative() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNegative());
        }
        if (entity.getStyle_preset() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStyle_preset());
        }
        if (entity.getRatio() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRatio());
        }
        // date is a primitive long, so it has no null branch.
        statement.bindLong(7, entity.getDate());
      }
    };
    this.__deletionAdapterOfHistoryModel = new EntityDeletionOrUpdateAdapter<HistoryModel>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id decides which row goes; the other fields of the passed object are ignored.
        return "DELETE FROM `HistoryModel` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HistoryModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertHistory(final HistoryModel historyModel) {
    // Fails fast if this blocking call is made inside a coroutine-held transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfHistoryModel.insert(historyModel);
      // Marks the work for commit; if insert throws, this line is skipped and endTransaction rolls
      // the insert back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteHistory(final HistoryModel historyModel) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 when a row had that id, 0 when none did.
      _total +=__deletionAdapterOfHistoryModel.handle(historyModel);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flow<List<HistoryModel>> getHistory() {
    // ORDER by id desc puts the newest keys first; for example, rows with ids 1, 2 and 3 come back
    // as 3, 2, 1.
    final String _sql = "SELECT * FROM HistoryModel ORDER by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches. Any committed change to HistoryModel makes the
    // Flow run call() again and emit a fresh list.
    return CoroutinesRoom.createFlow(db, false, new String[] {"HistoryModel"}, new Callable<List<HistoryModel>>() {
      @Override
      public List<HistoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Fails with an exception if a column has been removed from the table, instead of
          // reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listImage");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfNegative = CursorUtil.getColumnIndexOrThrow(_cursor, "negative");
          final int _cursorIndexOfStylePreset = CursorUtil.getColumnIndexOrThrow(_cursor, "style_preset");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // The row count is used only to size the list up front; an empty table yields an empty
          // list, not null.
          final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<ImageDetail> _tmpListImage;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListImage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListImage);
            }
            // The stored string, or null, is handed to the converter, so what a null column
            // becomes is up to stringToChildContentList.
            _tmpListImage = __dataTypeConverter.stringToChildContentList(_tmp);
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
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item = new HistoryModel(_tmpId,_tmpListImage,_tmpPrompt,_tmpNegative,_tmpStyle_preset,_tmpRatio,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused each time the Flow re-queries, so it can be released only when the
      // callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the calling thread and blocks until every row has been read.
  @Override
  public List<HistoryModel> getHistoryAsync() {
    final String _sql = "SELECT * FROM HistoryModel ORDER by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listImage");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfNegative = CursorUtil.getColumnIndexOrThrow(_cursor, "negative");
      final int _cursorIndexOfStylePreset = CursorUtil.getColumnIndexOrThrow(_cursor, "style_preset");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final List<ImageDetail> _tmpListImage;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfListImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfListImage);
        }
        _tmpListImage = __dataTypeConverter.stringToChildContentList(_tmp);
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
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item = new HistoryModel(_tmpId,_tmpListImage,_tmpPrompt,_tmpNegative,_tmpStyle_preset,_tmpRatio,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used once, so it is released at once together with the cursor, unlike
      // the Flow version.
      _statement.release();
    }
  }

  // Returns an empty list, so no converter has to be supplied from outside; DataTypeConverter is
  // created by this class itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
