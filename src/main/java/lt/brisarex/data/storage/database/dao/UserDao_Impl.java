/*
 * Maps User objects to rows of the user table and back, using hand-listed SQL. Insert, update and
 * single-row delete go through Room adapters, each inside its own transaction. Every write shares
 * __bind, which fills 24 parameters in COLUMNS order, and every read shares __queryUsers, which
 * builds one User per row. The helper methods turn null into SQL NULL and booleans into 0 or 1,
 * and read them back the same way. The library converter is created here; the document-list
 * converter is the instance Room holds, fetched on first use.
 */
package lt.brisarex.data.storage.database.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lt.brisarex.data.model.converter.DocumentOfDisabilitiesDataConverter;
import lt.brisarex.data.model.converter.LibraryDataConverter;
import lt.brisarex.data.model.user.User;

/**
 * Room DAO for the user table. The library and the disability documents are stored as JSON text;
 * the documents' converter is a @ProvidedTypeConverter, so the database builder must be given one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // All statements and transactions run on this database; each query and write first asserts that
  // it is not inside a suspending transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final LibraryDataConverter __libraryDataConverter = new LibraryDataConverter();

  // Not final: it is filled lazily from the database by __documentOfDisabilitiesDataConverter(),
  // so read it only through that method.
  private DocumentOfDisabilitiesDataConverter __documentOfDisabilitiesDataConverter;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUsers;

  // This order fixes the parameter indexes: __bind puts token at 1, id at 2 and
  // documents_of_disability at 24, and the update statement puts its WHERE id at 25.
  private static final String COLUMNS = "`token`,`id`,`personal_code`,`name`,`surname`,`email`,`registration_incomplete`,`phone`,`address`,`country`,`user_library_id`,`user_library`,`photo`,`rules_1`,`rules_2`,`subscribed_email`,`subscribed_sms`,`have_a_disability`,`nature_of_disability`,`other_nature_of_disability`,`disability_document_status`,`is_physical_user`,`profile_photo`,`documents_of_disability`";

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four placeholders, one per column; a clash on the id key replaces the whole old
        // row.
        return "INSERT OR REPLACE INTO `user` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Only the key is bound, so the row is matched by id alone and the other fields do not
        // matter.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Sets all 24 columns; id is written back with the same value that selects the row, so the
        // key never changes.
        return "UPDATE OR REPLACE `user` SET `token` = ?,`id` = ?,`personal_code` = ?,`name` = ?,`surname` = ?,`email` = ?,`registration_incomplete` = ?,`phone` = ?,`address` = ?,`country` = ?,`user_library_id` = ?,`user_library` = ?,`photo` = ?,`rules_1` = ?,`rules_2` = ?,`subscribed_email` = ?,`subscribed_sms` = ?,`have_a_disability` = ?,`nature_of_disability` = ?,`other_nature_of_disability` = ?,`disability_document_status` = ?,`is_physical_user` = ?,`profile_photo` = ?,`documents_of_disability` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        __bind(stmt, value);
        // Parameter 25 is the WHERE id, after the 24 SET values that __bind fills.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfDeleteUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every user row at once; as a shared statement, its compiled form is reused
        // between calls.
        return "DELETE FROM user";
      }
    };
  }

  @Override
  public void insertUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside the transaction, so a failing bind or insert rolls back, and
      // endTransaction still runs.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the user's id and deletes that row; a user that is not stored deletes
      // nothing.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A user whose id is not in the table updates no row and adds none.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUsers() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared pool and released in the outer finally, even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsers.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUsers.release(_stmt);
    }
  }

  @Override
  public List<User> getUser() {
    // Returns every stored row, or an empty list when there are none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
    return __queryUsers(_statement);
  }

  @Override
  public User getUserByToken(final String token) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE token=?", 1);
    _statement.bindString(1, token);
    final List<User> _result = __queryUsers(_statement);
    // No matching token gives null; several matches give the first row the cursor returns.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public User getUser(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE id=?", 1);
    _statement.bindLong(1, id);
    final List<User> _result = __queryUsers(_statement);
    // id is the primary key, so at most one row matches; none gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<User> __queryUsers(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // Room throws here on the main thread unless main-thread queries were allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The arguments are positional and follow the User constructor. Each column is looked up
        // by name and throws if missing, and id is read directly because the table declares it NOT
        // NULL.
        _result.add(new User(
            __string(_cursor, "token"),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            __string(_cursor, "personal_code"),
            __string(_cursor, "name"),
            __string(_cursor, "surname"),
            __string(_cursor, "email"),
            __boolean(_cursor, "registration_incomplete"),
            __string(_cursor, "phone"),
            __string(_cursor, "address"),
            __string(_cursor, "country"),
            __integer(_cursor, "user_library_id"),
            __libraryDataConverter.toObject(__string(_cursor, "user_library")),
            __string(_cursor, "photo"),
            __boolean(_cursor, "rules_1"),
            __boolean(_cursor, "rules_2"),
            __boolean(_cursor, "subscribed_email"),
            __boolean(_cursor, "subscribed_sms"),
            __boolean(_cursor, "have_a_disability"),
            __string(_cursor, "nature_of_disability"),
            __string(_cursor, "other_nature_of_disability"),
            __integer(_cursor, "disability_document_status"),
            __boolean(_cursor, "is_physical_user"),
            __string(_cursor, "profile_photo"),
            __documentOfDisabilitiesDataConverter().toList(__string(_cursor, "documents_of_disability"))));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when building a User throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Each index and getter pair must follow COLUMNS; the update adapter relies on indexes 1 to 24
  // being filled here before it binds 25.
  private void __bind(final SupportSQLiteStatement stmt, final User value) {
    __bindString(stmt, 1, value.getToken());
    stmt.bindLong(2, value.getId());
    __bindString(stmt, 3, value.getPersonalCode());
    __bindString(stmt, 4, value.getName());
    __bindString(stmt, 5, value.getSurname());
    __bindString(stmt, 6, value.getEmail());
    __bindBoolean(stmt, 7, value.getRegistrationIncomplete());
    __bindString(stmt, 8, value.getPhone());
    __bindString(stmt, 9, value.getAddress());
    __bindString(stmt, 10, value.getCountry());
    __bindInteger(stmt, 11, value.getLibraryId());
    __bindString(stmt, 12, __libraryDataConverter.fromObject(value.getUserLibrary()));
    __bindString(stmt, 13, value.getPhoto());
    __bindBoolean(stmt, 14, value.getAcceptedSiteRules());
    __bindBoolean(stmt, 15, value.getAcceptedDataProcessingRules());
    __bindBoolean(stmt, 16, value.getSubscribedEmail());
    __bindBoolean(stmt, 17, value.getSubscribedSms());
    __bindBoolean(stmt, 18, value.getHaveADisability());
    __bindString(stmt, 19, value.getNatureOfDisability());
    __bindString(stmt, 20, value.getOtherNatureOfDisability());
    __bindInteger(stmt, 21, value.getDisabilityDocumentStatus());
    __bindBoolean(stmt, 22, value.isPhysicalUser());
    __bindString(stmt, 23, value.getProfilePhoto());
    __bindString(stmt, 24, __documentOfDisabilitiesDataConverter().fromList(value.getDocumentsOfDisability()));
  }

  private static void __bindString(final SupportSQLiteStatement stmt, final int index, final String value) {
    if (value == null) {
      // A null string is stored as SQL NULL, not as text.
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void __bindInteger(final SupportSQLiteStatement stmt, final int index, final Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void __bindBoolean(final SupportSQLiteStatement stmt, final int index, final Boolean value) {
    // true is stored as 1, false as 0 and null as NULL; for example, a null subscribed_sms leaves
    // that column NULL.
    __bindInteger(stmt, index, value == null ? null : (value ? 1 : 0));
  }

  private static String __string(final Cursor cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // NULL reads back as null, matching what __bindString writes for null.
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  private static Integer __integer(final Cursor cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // NULL gives null, so a missing user_library_id stays distinct from 0.
    return cursor.isNull(_index) ? null : cursor.getInt(_index);
  }

  private static Boolean __boolean(final Cursor cursor, final String column) {
    final Integer _value = __integer(cursor, column);
    // Any non-zero value counts as true: 1 and 2 both read as true, 0 reads as false and NULL as
    // null.
    return _value == null ? null : _value != 0;
  }

  // Synchronized, so concurrent first calls store one instance; that instance is the one given to
  // the database builder.
  private synchronized DocumentOfDisabilitiesDataConverter __documentOfDisabilitiesDataConverter() {
    if (__documentOfDisabilitiesDataConverter == null) {
      __documentOfDisabilitiesDataConverter = __db.getTypeConverter(DocumentOfDisabilitiesDataConverter.class);
    }
    return __documentOfDisabilitiesDataConverter;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Read by UserDatabase_Impl.getRequiredTypeConverters; the library converter is not listed
    // because this class creates its own.
    return Arrays.<Class<?>>asList(DocumentOfDisabilitiesDataConverter.class);
  }
}
