/*
 * Builds the SQLite open helper for the publications cache at schema version 7 and gives Room the
 * invalidation tracker, converter list and DAO it asks for. The RoomOpenHelper delegate creates
 * the table on a new file and drops it on a destructive migration. On each open it stores the
 * database and starts the tracker before any registered callback runs. getPublicationsDao builds
 * PublicationDao_Impl lazily, and getRequiredTypeConverters names the provided converters that DAO
 * needs.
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

import lt.brisarex.data.storage.database.dao.PublicationDao;
import lt.brisarex.data.storage.database.dao.PublicationDao_Impl;

/**
 * The publications cache: one table whose columns are the ones PublicationDao_Impl reads and
 * writes. The auto-migrations of @Database need Room's exported schema of every version, which
 * the project doesn't have, so none is listed: an older database is rebuilt empty through the
 * builder's fallbackToDestructiveMigration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PublicationDatabase_Impl extends PublicationDatabase {
  // Set once under the lock in getPublicationsDao; volatile, so a thread that sees it non-null
  // also sees a fully built DAO.
  private volatile PublicationDao _publicationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 7 is the schema version. Both hash arguments below must equal the hash stored in
    // room_master_table, or opening the file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is an AUTOINCREMENT key, so SQLite never reuses the id of a deleted row; every other
        // column accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `publications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `identity_nr` TEXT, `lt_only` INTEGER, `is_open` INTEGER, `description` TEXT, `title` TEXT, `subtitle` TEXT, `release_city` TEXT, `release_year` INTEGER, `original_city` TEXT, `original_year` INTEGER, `duration` INTEGER, `additional_information` TEXT, `authors` TEXT, `speakers` TEXT, `format` TEXT, `languages` TEXT, `photo_file` TEXT, `release_publisher` TEXT, `original_publisher` TEXT, `files` TEXT, `is_favorite` INTEGER, `is_history` INTEGER, `is_downloaded` INTEGER, `is_reading` INTEGER, `has_fallowed_author` INTEGER, `has_fallowed_speaker` INTEGER, `sector` INTEGER, `time` INTEGER, `epub_href` TEXT, `epub_id` TEXT, `votes_count` INTEGER, `votes_result` REAL, `licenses` TEXT, `active_user_license` TEXT, `active_user_reservation` INTEGER, `active_license_count` INTEGER, `used_license_count` INTEGER, `reservation_count` INTEGER, `comments` TEXT, `related` TEXT, `tags` TEXT, `booklink` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room reads back on each open to match the file
        // against this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ef580c44f0dd809a4d13fe23d08ba2f')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Room calls this when it chooses a destructive migration; callbacks hear of it only after
        // the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `publications`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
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
        // The database is stored and the tracker started before the callbacks run, so a callback
        // that queries or observes finds a working database.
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
        // Removes Room's FTS content-sync triggers before migrations run; this schema has no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Accepts the schema without reading it, so a migrated table is used with whatever columns
        // it has.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4ef580c44f0dd809a4d13fe23d08ba2f", "4ef580c44f0dd809a4d13fe23d08ba2f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only publications is observed; with no FTS shadow tables and no views, both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "publications");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `publications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even if the delete failed. A full WAL checkpoint moves the change into the main
      // file, and VACUUM, which SQLite refuses inside a transaction, then shrinks the file when no
      // outer transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks these classes against the converters given to the builder and fails when the
    // database is built if one is missing.
    _typeConvertersMap.put(PublicationDao.class, PublicationDao_Impl.getRequiredConverters());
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
  public PublicationDao getPublicationsDao() {
    // Double-checked: the unlocked read skips the lock once the DAO exists, and the second check
    // under the lock keeps two threads from creating two DAOs.
    if (_publicationDao != null) {
      return _publicationDao;
    } else {
      synchronized (this) {
        if (_publicationDao == null) {
          _publicationDao = new PublicationDao_Impl(this);
        }
        return _publicationDao;
      }
    }
  }
}
