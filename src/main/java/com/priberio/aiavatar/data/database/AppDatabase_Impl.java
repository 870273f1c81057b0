/*
 * Implements AppDatabase on Room's open helper. It creates, checks and clears the tables
 * HistoryPrompt, HistoryModel, MyFavorite and MyDownloaded, and hands out one DAO of each kind.
 * createOpenHelper wires up a RoomOpenHelper delegate whose hooks Room calls when the file is
 * created, opened, migrated or validated. The schema it creates and the schema it validates
 * against must agree column for column. The DAO getters build each implementation lazily and share
 * it across threads.
 */
package com.priberio.aiavatar.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands for the class Room 2.6.1's compiler generates for AppDatabase (no annotation processor
 * runs, so it is written here). The tables and columns are the ones the committed *Dao_Impl read
 * and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // that read it on the unlocked path; each stays null until its getter is first called.
  private volatile PromptDao _promptDao;

  private volatile HistoryDao _historyDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile DownloadedDao _downloadedDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version; RoomOpenHelper compares the identity hash stored in the
    // file with the first hash passed below, so changing tables here without a new version and new
    // hashes makes opening an existing file fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when a new file is created; IF NOT EXISTS keeps a rerun from failing on tables
        // already present. HistoryPrompt lists prompt first, but id is still its primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryPrompt` (`prompt` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Columns without NOT NULL accept null and are validated as nullable below; every other
        // column must have a value on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listImage` TEXT NOT NULL, `prompt` TEXT, `negative` TEXT, `style_preset` TEXT, `ratio` TEXT, `date` INTEGER NOT NULL)");
        // MyFavorite and MyDownloaded have identical columns, but each has its own CREATE here and
        // its own validation block below, so a column change must be made in both places.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyFavorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `base64` TEXT NOT NULL, `seed` INTEGER NOT NULL, `prompt` TEXT, `negative` TEXT, `style_preset` TEXT, `ratio` TEXT, `nameFile` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyDownloaded` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `base64` TEXT NOT NULL, `seed` INTEGER NOT NULL, `prompt` TEXT, `negative` TEXT, `style_preset` TEXT, `ratio` TEXT, `nameFile` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row, id 42, holding the same hash passed to RoomOpenHelper;
        // the two strings must stay equal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fc62f8e49ac9a364ff1fa8d522195cc')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `HistoryPrompt`");
        db.execSQL("DROP TABLE IF EXISTS `HistoryModel`");
        db.execSQL("DROP TABLE IF EXISTS `MyFavorite`");
        db.execSQL("DROP TABLE IF EXISTS `MyDownloaded`");
        // Copied to a local so the loop reads one list reference; a null list means no callbacks
        // were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set before the callbacks run, so
        // a callback that queries finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsHistoryPrompt = new HashMap<String, TableInfo.Column>(2);
        // Column arguments: name, SQL type, not-null flag, position in the primary key (1 for id,
        // 0 otherwise), and no default value.
        _columnsHistoryPrompt.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryPrompt.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets because the entity declares no foreign keys or indices; the table found in
        // the file is compared against that.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryPrompt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryPrompt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryPrompt = new TableInfo("HistoryPrompt", _columnsHistoryPrompt, _foreignKeysHistoryPrompt, _indicesHistoryPrompt);
        final TableInfo _existingHistoryPrompt = TableInfo.read(db, "HistoryPrompt");
        if (!_infoHistoryPrompt.equals(_existingHistoryPrompt)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryPrompt(com.priberio.aiavatar.data.model.HistoryPrompt).\n"
                  + " Expected:\n" + _infoHistoryPrompt + "\n"
                  + " Found:\n" + _existingHistoryPrompt);
        }
        // HistoryModel: id is the only primary-key column, listImage and date are required, and
        // the prompt settings may be null.
        final HashMap<String, TableInfo.Column> _columnsHistoryModel = new HashMap<String, TableInfo.Column>(7);
        _columnsHistoryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("listImage", new TableInfo.Column("listImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("negative", new TableInfo.Column("negative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("style_preset", new TableInfo.Column("style_preset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryModel = new TableInfo("HistoryModel", _columnsHistoryModel, _foreignKeysHistoryModel, _indicesHistoryModel);
        final TableInfo _existingHistoryModel = TableInfo.read(db, "HistoryModel");
        if (!_infoHistoryModel.equals(_existingHistoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryModel(com.priberio.aiavatar.data.model.HistoryModel).\n"
                  + " Expected:\n" + _infoHistoryModel + "\n"
                  + " Found:\n" + _existingHistoryModel);
        }
        // MyFavorite: base64, seed and nameFile are required along with id; prompt, negative,
        // style_preset and ratio may be null.
        final HashMap<String, TableInfo.Column> _columnsMyFavorite = new HashMap<String, TableInfo.Column>(8);
        _columnsMyFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFavorite.put("base64", new TableInfo.Column("base64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFavorite.put("seed", new TableInfo.Column("seed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFavorite.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFavorite.put("negative", new TableInfo.Column("negative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFavorite.put("style_preset", new TableInfo.Column("style_preset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFavorite.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFavorite.put("nameFile", new TableInfo.Column("nameFile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFavorite = new TableInfo("MyFavorite", _columnsMyFavorite, _foreignKeysMyFavorite, _indicesMyFavorite);
        final TableInfo _existingMyFavorite = TableInfo.read(db, "MyFavorite");
        if (!_infoMyFavorite.equals(_existingMyFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "MyFavorite(com.priberio.aiavatar.data.model.MyFavorite).\n"
                  + " Expected:\n" + _infoMyFavorite + "\n"
                  + " Found:\n" + _existingMyFavorite);
        }
        // Same eight columns as MyFavorite, checked against the MyDownloaded table.
        final HashMap<String, TableInfo.Column> _columnsMyDownloaded = new HashMap<String, TableInfo.Column>(8);
        _columnsMyDownloaded.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloaded.put("base64", new TableInfo.Column("base64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloaded.put("seed", new TableInfo.Column("seed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloaded.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloaded.put("negative", new TableInfo.Column("negative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloaded.put("style_preset", new TableInfo.Column("style_preset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloaded.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloaded.put("nameFile", new TableInfo.Column("nameFile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyDownloaded = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyDownloaded = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyDownloaded = new TableInfo("MyDownloaded", _columnsMyDownloaded, _foreignKeysMyDownloaded, _indicesMyDownloaded);
        final TableInfo _existingMyDownloaded = TableInfo.read(db, "MyDownloaded");
        if (!_infoMyDownloaded.equals(_existingMyDownloaded)) {
          return new RoomOpenHelper.ValidationResult(false, "MyDownloaded(com.priberio.aiavatar.data.model.MyDownloaded).\n"
                  + " Expected:\n" + _infoMyDownloaded + "\n"
                  + " Found:\n" + _existingMyDownloaded);
        }
        // All four tables matched, so Room goes on opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1fc62f8e49ac9a364ff1fa8d522195cc", "b973f904efa15466c0c5787c1963a1d8");
    // Context, file name and callback come from Room's DatabaseConfiguration; a null name gives
    // Room's in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory set on the Room builder picks the SQLite implementation; without one, Room uses
    // the framework's.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views, so both maps are empty; writes to the four listed tables
    // notify observers of those tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryPrompt","HistoryModel","MyFavorite","MyDownloaded");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together or not at all; a failure rolls back and still runs the
      // finally block.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HistoryPrompt`");
      _db.execSQL("DELETE FROM `HistoryModel`");
      _db.execSQL("DELETE FROM `MyFavorite`");
      _db.execSQL("DELETE FROM `MyDownloaded`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the deletions back to the main file first. VACUUM then
      // shrinks the file, but SQLite refuses VACUUM inside a transaction, so it is skipped while
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PromptDao.class, PromptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadedDao.class, DownloadedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read returns an existing DAO without taking the lock, and
  // the second null check inside the lock stops two threads that both saw null from building two
  // instances. The other three getters follow the same steps.
  @Override
  public PromptDao promptDao() {
    if (_promptDao != null) {
      return _promptDao;
    } else {
      // Every getter locks on the database object, so DAO creation is serialized across all four.
      synchronized(this) {
        if(_promptDao == null) {
          _promptDao = new PromptDao_Impl(this);
        }
        return _promptDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public DownloadedDao downloadedDao() {
    if (_downloadedDao != null) {
      return _downloadedDao;
    } else {
      synchronized(this) {
        if(_downloadedDao == null) {
          _downloadedDao = new DownloadedDao_Impl(this);
        }
        return _downloadedDao;
      }
    }
  }
}
