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
import java.util.List;

import lt.brisarex.data.model.converter.AdditionalInformationDataConverter;
import lt.brisarex.data.model.converter.AuthorsDataConverter;
import lt.brisarex.data.model.converter.CommentsDataConverter;
import lt.brisarex.data.model.converter.FileDataConverter;
import lt.brisarex.data.model.converter.FilesDataConverter;
import lt.brisarex.data.model.converter.FormatDataConverter;
import lt.brisarex.data.model.converter.LanguagesDataConverter;
import lt.brisarex.data.model.converter.LicensesDataConverter;
import lt.brisarex.data.model.converter.PublicationResponseDataConverter;
import lt.brisarex.data.model.converter.PublisherDataConverter;
import lt.brisarex.data.model.converter.SpeakersDataConverter;
import lt.brisarex.data.model.converter.TagDataConverter;
import lt.brisarex.data.model.converter.UserLicenseDataConverter;
import lt.brisarex.data.model.publication.CompactPublication;
import lt.brisarex.data.model.publication.Publication;

/**
 * Room DAO for the publications table. Each write runs in its own transaction, and reads map every
 * column of a row onto a Publication, keeping SQL NULL as null.
 */
public final class PublicationDao_Impl implements PublicationDao {
  private final AdditionalInformationDataConverter __additionalInformationDataConverter = new AdditionalInformationDataConverter();

  private final AuthorsDataConverter __authorsDataConverter = new AuthorsDataConverter();

  private final SpeakersDataConverter __speakersDataConverter = new SpeakersDataConverter();

  private final FormatDataConverter __formatDataConverter = new FormatDataConverter();

  private final LanguagesDataConverter __languagesDataConverter = new LanguagesDataConverter();

  private final FileDataConverter __fileDataConverter = new FileDataConverter();

  private final PublisherDataConverter __publisherDataConverter = new PublisherDataConverter();

  private final FilesDataConverter __filesDataConverter = new FilesDataConverter();

  private final LicensesDataConverter __licensesDataConverter = new LicensesDataConverter();

  private final UserLicenseDataConverter __userLicenseDataConverter = new UserLicenseDataConverter();

  private final CommentsDataConverter __commentsDataConverter = new CommentsDataConverter();

  private final PublicationResponseDataConverter __publicationResponseDataConverter = new PublicationResponseDataConverter();

  private final TagDataConverter __tagDataConverter = new TagDataConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Publication> __insertionAdapterOfPublication;

  private final EntityInsertionAdapter<CompactPublication> __insertionAdapterOfCompactPublicationAsPublication;

  private final EntityDeletionOrUpdateAdapter<Publication> __deletionAdapterOfPublication;

  private final EntityDeletionOrUpdateAdapter<Publication> __updateAdapterOfPublication;

  private final EntityDeletionOrUpdateAdapter<CompactPublication> __updateAdapterOfCompactPublicationAsPublication;

  private final SharedSQLiteStatement __preparedStmtOfResetHistoryAndReading;

  private final SharedSQLiteStatement __preparedStmtOfDeletePublications;

  @Override
  public void insertPublication(final Publication publication) {
    // Room throws here if this blocking call is made inside a coroutine-based transaction. Mixing
    // the two would run on a connection outside that transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally. An exception makes
    // endTransaction roll back, so no partial row is left.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPublication.insert(publication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPublication(final CompactPublication publication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompactPublicationAsPublication.insert(publication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePublication(final Publication publication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row matches the entity's key, nothing is deleted and no error is raised.
      __deletionAdapterOfPublication.handle(publication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePublication(final Publication publication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like the delete, this matches by the entity's key. An entity with no stored row changes
      // nothing and does not insert.
      __updateAdapterOfPublication.handle(publication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePublication(final CompactPublication publication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCompactPublicationAsPublication.handle(publication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setPublications(final List<CompactPublication> newPublications) {
    // No assertNotSuspendingTransaction here, unlike the single-row writes. The default
    // implementation runs inside this one transaction, so all its writes commit together or none
    // do. If it throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
    // batch back. If it calls other methods that open their own transaction, those nest inside
    // this one. An inner call that fails without marking success makes the outer commit fail as
    // well.
    __db.beginTransaction();
    try {
      // Passes this DAO so the default implementation's own DAO calls reach this class and share
      // the open transaction.
      PublicationDao.DefaultImpls.setPublications(PublicationDao_Impl.this, newPublications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setFullPublications(final List<Publication> newPublications) {
    // Same all-or-nothing wrapping as setPublications, for full Publication objects.
    __db.beginTransaction();
    try {
      PublicationDao.DefaultImpls.setFullPublications(PublicationDao_Impl.this, newPublications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetHistoryAndReading() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in the finally block
    // after endTransaction. It therefore returns to the pool even when the update throws. A later
    // call can then reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetHistoryAndReading.acquire();
    __db.beginTransaction();
    try {
      // The row count returned is ignored. Zero matching rows still counts as success.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetHistoryAndReading.release(_stmt);
    }
  }

  @Override
  public void deletePublications() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute, release order as resetHistoryAndReading. The release after
    // endTransaction keeps the shared statement reusable on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePublications.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePublications.release(_stmt);
    }
  }

  @Override
  public List<Publication> getPublications() {
    // ORDER BY id gives callers a stable order, and the list keeps it. Rows with a NULL id come
    // first in SQLite's ordering.
    final String _sql = "\n"
            + "            SELECT \n"
            + "                * \n"
            + "            FROM \n"
            + "                publications\n"
            + "            ORDER BY id\n"
            + "        ";
    // Zero bind arguments, since the query has no placeholders. The pooled query object must be
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first. null means no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once before the loop rather than for each row. Each name
      // must match the schema exactly. A missing or renamed column throws here before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentityNr = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_nr");
      final int _cursorIndexOfLtOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "lt_only");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfReleaseCity = CursorUtil.getColumnIndexOrThrow(_cursor, "release_city");
      final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
      final int _cursorIndexOfOriginalCity = CursorUtil.getColumnIndexOrThrow(_cursor, "original_city");
      final int _cursorIndexOfOriginalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "original_year");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_information");
      final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
      final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_file");
      final int _cursorIndexOfReleasePublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "release_publisher");
      final int _cursorIndexOfOriginalPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "original_publisher");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfHasFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfHasHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_history");
      final int _cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfReading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reading");
      // The column names here are used exactly as stored. Renaming them in the entity without a
      // migration makes this lookup throw.
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
      // The names differ from the properties: column "sector" feeds lastPlayedIndex and "time"
      // feeds lastPlayedTime.
      final int _cursorIndexOfLastPlayedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLastPlayedEpubHref = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_href");
      final int _cursorIndexOfLastPlayedEpubId = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_id");
      final int _cursorIndexOfVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "votes_count");
      final int _cursorIndexOfVotesResult = CursorUtil.getColumnIndexOrThrow(_cursor, "votes_result");
      final int _cursorIndexOfLicenses = CursorUtil.getColumnIndexOrThrow(_cursor, "licenses");
      final int _cursorIndexOfActiveUserLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "active_user_license");
      final int _cursorIndexOfActiveUserReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "active_user_reservation");
      final int _cursorIndexOfActiveLicenseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "active_license_count");
      final int _cursorIndexOfUsedLicenseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "used_license_count");
      final int _cursorIndexOfReservationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_count");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "related");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBooklink = CursorUtil.getColumnIndexOrThrow(_cursor, "booklink");
      // Capacity is taken from the row count, so the list does not grow during the loop. With no
      // rows, an empty list is returned, never null.
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Publication _item;
        _item = new Publication();
        final Integer _tmpId;
        // isNull is checked first because getInt returns 0 for NULL. Without the check, a missing
        // id would be read as id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIdentityNr;
        if (_cursor.isNull(_cursorIndexOfIdentityNr)) {
          _tmpIdentityNr = null;
        } else {
          _tmpIdentityNr = _cursor.getString(_cursorIndexOfIdentityNr);
        }
        _item.setIdentityNr(_tmpIdentityNr);
        final Integer _tmpLtOnly;
        if (_cursor.isNull(_cursorIndexOfLtOnly)) {
          _tmpLtOnly = null;
        } else {
          _tmpLtOnly = _cursor.getInt(_cursorIndexOfLtOnly);
        }
        // SQLite has no boolean type. NULL stays null, 0 becomes false, and any other value
        // becomes true, so 1 and 2 both give true. The same three-way mapping is used for every
        // is_ and has_ flag below.
        Boolean _tmpLtOnly1;
        if(_tmpLtOnly == null) {
          _tmpLtOnly1 = null;
        } else {
          _tmpLtOnly1 = _tmpLtOnly != 0;
        }
        _item.setLtOnly(_tmpLtOnly1);
        final Integer _tmpOpen;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmpOpen = null;
        } else {
          _tmpOpen = _cursor.getInt(_cursorIndexOfOpen);
        }
        Boolean _tmpOpen1;
        if(_tmpOpen == null) {
          _tmpOpen1 = null;
        } else {
          _tmpOpen1 = _tmpOpen != 0;
        }
        _item.setOpen(_tmpOpen1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpReleaseCity;
        if (_cursor.isNull(_cursorIndexOfReleaseCity)) {
          _tmpReleaseCity = null;
        } else {
          _tmpReleaseCity = _cursor.getString(_cursorIndexOfReleaseCity);
        }
        _item.setReleaseCity(_tmpReleaseCity);
        final Integer _tmpReleaseYear;
        if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
          _tmpReleaseYear = null;
        } else {
          _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
        }
        _item.setReleaseYear(_tmpReleaseYear);
        final String _tmpOriginalCity;
        if (_cursor.isNull(_cursorIndexOfOriginalCity)) {
          _tmpOriginalCity = null;
        } else {
          _tmpOriginalCity = _cursor.getString(_cursorIndexOfOriginalCity);
        }
        _item.setOriginalCity(_tmpOriginalCity);
        final Integer _tmpOriginalYear;
        if (_cursor.isNull(_cursorIndexOfOriginalYear)) {
          _tmpOriginalYear = null;
        } else {
          _tmpOriginalYear = _cursor.getInt(_cursorIndexOfOriginalYear);
        }
        _item.setOriginalYear(_tmpOriginalYear);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        // Structured fields are stored as text. A NULL column passes null to the converter, and
        // what the converter returns for null decides the property value.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        _item.setAdditionalInformation(__additionalInformationDataConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAuthors)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAuthors);
        }
        _item.setAuthors(__authorsDataConverter.toList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSpeakers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSpeakers);
        }
        _item.setSpeakers(__speakersDataConverter.toList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFormat);
        }
        _item.setFormat(__formatDataConverter.toFormat(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLanguages)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLanguages);
        }
        _item.setLanguages(__languagesDataConverter.toLanguage(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPhoto);
        }
        _item.setPhoto(__fileDataConverter.toFile(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfReleasePublisher)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfReleasePublisher);
        }
        // The release and original publisher columns share one converter instance, so both are
        // parsed the same way.
        _item.setReleasePublisher(__publisherDataConverter.toPublisher(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOriginalPublisher)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOriginalPublisher);
        }
        _item.setOriginalPublisher(__publisherDataConverter.toPublisher(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfFiles);
        }
        // The "files" column uses the files converter. The photo column above uses the single-file
        // converter, a different type.
        _item.setFiles(__filesDataConverter.toFile(_tmp_8));
        final Integer _tmpHasFavorite;
        if (_cursor.isNull(_cursorIndexOfHasFavorite)) {
          _tmpHasFavorite = null;
        } else {
          _tmpHasFavorite = _cursor.getInt(_cursorIndexOfHasFavorite);
        }
        Boolean _tmpHasFavorite1;
        if(_tmpHasFavorite == null) {
          _tmpHasFavorite1 = null;
        } else {
          _tmpHasFavorite1 = _tmpHasFavorite != 0;
        }
        _item.setHasFavorite(_tmpHasFavorite1);
        final Integer _tmpHasHistory;
        if (_cursor.isNull(_cursorIndexOfHasHistory)) {
          _tmpHasHistory = null;
        } else {
          _tmpHasHistory = _cursor.getInt(_cursorIndexOfHasHistory);
        }
        Boolean _tmpHasHistory1;
        if(_tmpHasHistory == null) {
          _tmpHasHistory1 = null;
        } else {
          _tmpHasHistory1 = _tmpHasHistory != 0;
        }
        _item.setHasHistory(_tmpHasHistory1);
        final Integer _tmpHasDownloaded;
        if (_cursor.isNull(_cursorIndexOfHasDownloaded)) {
          _tmpHasDownloaded = null;
        } else {
          _tmpHasDownloaded = _cursor.getInt(_cursorIndexOfHasDownloaded);
        }
        Boolean _tmpHasDownloaded1;
        if(_tmpHasDownloaded == null) {
          _tmpHasDownloaded1 = null;
        } else {
          _tmpHasDownloaded1 = _tmpHasDownloaded != 0;
        }
        _item.setHasDownloaded(_tmpHasDownloaded1);
        final Integer _tmpReading;
        if (_cursor.isNull(_cursorIndexOfReading)) {
          _tmpReading = null;
        } else {
          _tmpReading = _cursor.getInt(_cursorIndexOfReading);
        }
        Boolean _tmpReading1;
        if(_tmpReading == null) {
          _tmpReading1 = null;
        } else {
          _tmpReading1 = _tmpReading != 0;
        }
        _item.setReading(_tmpReading1);
        final Integer _tmpHasFollowedAuthor;
        if (_cursor.isNull(_cursorIndexOfHasFollowedAuthor)) {
          _tmpHasFollowedAuthor = null;
        } else {
          _tmpHasFollowedAuthor = _cursor.getInt(_cursorIndexOfHasFollowedAuthor);
        }
        Boolean _tmpHasFollowedAuthor1;
        if(_tmpHasFollowedAuthor == null) {
          _tmpHasFollowedAuthor1 = null;
        } else {
          _tmpHasFollowedAuthor1 = _tmpHasFollowedAuthor != 0;
        }
        _item.setHasFollowedAuthor(_tmpHasFollowedAuthor1);
        final Integer _tmpHasFollowedSpeaker;
        if (_cursor.isNull(_cursorIndexOfHasFollowedSpeaker)) {
          _tmpHasFollowedSpeaker = null;
        } else {
          _tmpHasFollowedSpeaker = _cursor.getInt(_cursorIndexOfHasFollowedSpeaker);
        }
        Boolean _tmpHasFollowedSpeaker1;
        if(_tmpHasFollowedSpeaker == null) {
          _tmpHasFollowedSpeaker1 = null;
        } else {
          _tmpHasFollowedSpeaker1 = _tmpHasFollowedSpeaker != 0;
        }
        _item.setHasFollowedSpeaker(_tmpHasFollowedSpeaker1);
        final Integer _tmpLastPlayedIndex;
        if (_cursor.isNull(_cursorIndexOfLastPlayedIndex)) {
          _tmpLastPlayedIndex = null;
        } else {
          _tmpLastPlayedIndex = _cursor.getInt(_cursorIndexOfLastPlayedIndex);
        }
        _item.setLastPlayedIndex(_tmpLastPlayedIndex);
        final Integer _tmpLastPlayedTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayedTime)) {
          _tmpLastPlayedTime = null;
        } else {
          _tmpLastPlayedTime = _cursor.getInt(_cursorIndexOfLastPlayedTime);
        }
        _item.setLastPlayedTime(_tmpLastPlayedTime);
        final String _tmpLastPlayedEpubHref;
        if (_cursor.isNull(_cursorIndexOfLastPlayedEpubHref)) {
          _tmpLastPlayedEpubHref = null;
        } else {
          _tmpLastPlayedEpubHref = _cursor.getString(_cursorIndexOfLastPlayedEpubHref);
        }
        _item.setLastPlayedEpubHref(_tmpLastPlayedEpubHref);
        final String _tmpLastPlayedEpubId;
        if (_cursor.isNull(_cursorIndexOfLastPlayedEpubId)) {
          _tmpLastPlayedEpubId = null;
        } else {
          _tmpLastPlayedEpubId = _cursor.getString(_cursorIndexOfLastPlayedEpubId);
        }
        _item.setLastPlayedEpubId(_tmpLastPlayedEpubId);
        final Integer _tmpVotesCount;
        if (_cursor.isNull(_cursorIndexOfVotesCount)) {
          _tmpVotesCount = null;
        } else {
          _tmpVotesCount = _cursor.getInt(_cursorIndexOfVotesCount);
        }
        _item.setVotesCount(_tmpVotesCount);
        final Float _tmpVotesResult;
        if (_cursor.isNull(_cursorIndexOfVotesResult)) {
          _tmpVotesResult = null;
        } else {
          // votes_result is read as float. A stored value with more precision than a float is
          // rounded.
          _tmpVotesResult = _cursor.getFloat(_cursorIndexOfVotesResult);
        }
        _item.setVotesResult(_tmpVotesResult);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLicenses)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLicenses);
        }
        _item.setLicenses(__licensesDataConverter.toList(_tmp_9));
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfActiveUserLicense)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfActiveUserLicense);
        }
        _item.setActiveUserLicense(__userLicenseDataConverter.toLicense(_tmp_10));
        final Integer _tmpActiveUserReservation;
        if (_cursor.isNull(_cursorIndexOfActiveUserReservation)) {
          _tmpActiveUserReservation = null;
        } else {
          _tmpActiveUserReservation = _cursor.getInt(_cursorIndexOfActiveUserReservation);
        }
        Boolean _tmpActiveUserReservation1;
        if(_tmpActiveUserReservation == null) {
          _tmpActiveUserReservation1 = null;
        } else {
          _tmpActiveUserReservation1 = _tmpActiveUserReservation != 0;
        }
        _item.setActiveUserReservation(_tmpActiveUserReservation1);
        final Integer _tmpActiveLicenseCount;
        if (_cursor.isNull(_cursorIndexOfActiveLicenseCount)) {
          _tmpActiveLicenseCount = null;
        } else {
          _tmpActiveLicenseCount = _cursor.getInt(_cursorIndexOfActiveLicenseCount);
        }
        _item.setActiveLicenseCount(_tmpActiveLicenseCount);
        final Integer _tmpUsedLicenseCount;
        if (_cursor.isNull(_cursorIndexOfUsedLicenseCount)) {
          _tmpUsedLicenseCount = null;
        } else {
          _tmpUsedLicenseCount = _cursor.getInt(_cursorIndexOfUsedLicenseCount);
        }
        _item.setUsedLicenseCount(_tmpUsedLicenseCount);
        final Integer _tmpReservationCount;
        if (_cursor.isNull(_cursorIndexOfReservationCount)) {
          _tmpReservationCount = null;
        } else {
          _tmpReservationCount = _cursor.getInt(_cursorIndexOfReservationCount);
        }
        _item.setReservationCount(_tmpReservationCount);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfComments);
        }
        _item.setComments(__commentsDataConverter.toList(_tmp_11));
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRelated)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfRelated);
        }
        _item.setRelated(__publicationResponseDataConverter.toList(_tmp_12));
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__tagDataConverter.toList(_tmp_13));
        final String _tmpBooklink;
        if (_cursor.isNull(_cursorIndexOfBooklink)) {
          _tmpBooklink = null;
        } else {
          _tmpBooklink = _cursor.getString(_cursorIndexOfBooklink);
        }
        _item.setBooklink(_tmpBooklink);
        // The item is added only after every column has been set. An exception from any converter
        // aborts the whole read, and nothing is returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

}
