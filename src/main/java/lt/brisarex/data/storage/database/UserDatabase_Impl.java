/*
 * Opens the user database at schema version 2 through a RoomOpenHelper delegate and hands out a
 * single UserDao_Impl. createOpenHelper runs once per database. The delegate creates the user
 * table on a new file and drops it on a destructive migration. On each open it stores the database
 * and starts invalidation tracking before the callbacks run. UserDao_Impl needs a provided
 * converter, which getRequiredTypeConverters declares so Room can check for it when the database
 * is built.
 */
package lt.brisarex.data.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.brisarex.data.storage.database.dao.UserDao;
import lt.brisarex.data.storage.database.dao.UserDao_Impl;

/**
 * The signed-in user's copy: one table whose columns are the ones UserDao_Impl reads and writes.
 * As in PublicationDatabase_Impl, no auto-migration is listed: an older database is rebuilt empty.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Set once inside getUsersDao's lock; volatile, so the unlocked read sees a fully constructed
  // DAO.
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 2. A stored identity hash that differs from the two given below makes opening throw.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is NOT NULL and the primary key, so a second user with the same id conflicts; the
        // DAO's INSERT OR REPLACE turns that conflict into an overwrite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`token` TEXT, `id` INTEGER NOT NULL, `personal_code` TEXT, `name` TEXT, `surname` TEXT, `email` TEXT, `registration_incomplete` INTEGER, `phone` TEXT, `address` TEXT, `country` TEXT, `user_library_id` INTEGER, `user_library` TEXT, `photo` TEXT, `rules_1` INTEGER, `rules_2` INTEGER, `subscribed_email` INTEGER, `subscribed_sms` INTEGER, `have_a_disability` INTEGER, `nature_of_disability` TEXT, `other_nature_of_disability` TEXT, `disability_document_status` INTEGER, `is_physical_user` INTEGER, `profile_photo` TEXT, `documents_of_disability` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the one checked on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a21b3cf486d21f2239ee774bd76d917')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks hear of the destructive migration only after the user table is dropped, so
            // the stored user is already gone.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stored before the tracker starts and the callbacks run, so both can use the open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The schema is accepted as it is, without comparing columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a21b3cf486d21f2239ee774bd76d917", "8a21b3cf486d21f2239ee774bd76d917");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Invalidation is tracked for the user table only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even if the delete failed: a full WAL checkpoint first, then VACUUM only outside
      // a transaction, since SQLite forbids it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists DocumentOfDisabilitiesDataConverter for UserDao, so building the database without
    // supplying it fails at once, not at the first query.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public UserDao getUsersDao() {
    // Lazy double-checked creation gives one DAO per database instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
