package lt.brisarex.data.storage.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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
import lt.brisarex.data.model.publication.Publication;

/**
 * Room DAO implementation that maps rows of the publications table to Publication objects. Each
 * column is read by name and checked for NULL before use, so a NULL column always reaches the
 * setter as null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PublicationDao_Impl implements PublicationDao {
  // Each converter instance is created once per DAO and reused for every row. The string read from
  // the matching column is passed to it, including null when that column is NULL.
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

  // Returns one page of favorite publications. The page holds at most limit rows after skipping
  // offset matching rows. SQLite treats a negative limit as no upper bound.
  @Override
  public List<Publication> getFavoritesPublications(int limit, int offset) {
    // The placeholder order is fixed as LIMIT first and OFFSET second. The two bindLong calls
    // below must keep that order.
    final String _sql = "SELECT * FROM publications WHERE is_favorite = 1 LIMIT ? OFFSET ?";
    // The statement comes from a shared pool sized for two arguments. It must be released exactly
    // once, in the finally block, and not touched afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indices are 1-based, so 1 is the LIMIT placeholder and 2 is the OFFSET placeholder.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // This is a blocking call. It fails fast if the current thread is inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column below must exist in the result, or this throws before any row is read.
      // Renaming a column in the table means changing its string here too.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentityNr = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_nr");
      final int _cursorIndexOfLtOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "lt_only");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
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
      // The column names differ from the setters they feed. photo_file fills photo, sector fills
      // lastPlayedIndex, and time fills lastPlayedTime.
      final int _cursorIndexOfFileEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_file");
      final int _cursorIndexOfReleasePublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "release_publisher");
      final int _cursorIndexOfOriginalPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "original_publisher");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_history");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfIsReading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reading");
      // The spelling has_fallowed_author and has_fallowed_speaker is the stored column name.
      // Correcting it only here breaks the lookup.
      final int _cursorIndexOfHasFallowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFallowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
      final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEpubHref = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_href");
      final int _cursorIndexOfEpubId = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_id");
      final int _cursorIndexOfVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "votes_count");
      final int _cursorIndexOfVotesResult = CursorUtil.getColumnIndexOrThrow(_cursor, "votes_result");
      final int _cursorIndexOfLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "licenses");
      final int _cursorIndexOfActiveUserLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "active_user_license");
      final int _cursorIndexOfActiveUserReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "active_user_reservation");
      final int _cursorIndexOfActiveLicenseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "active_license_count");
      final int _cursorIndexOfUsedLicenseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "used_license_count");
      final int _cursorIndexOfReservationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_count");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "related");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBooklink = CursorUtil.getColumnIndexOrThrow(_cursor, "booklink");
      // The list is pre-sized to the cursor's row count, so zero matches give an empty list rather
      // than null.
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Publication _item;
        _item = new Publication();
        final Integer _tmpId;
        // The isNull check is needed because getInt on a NULL column does not give null. Without
        // it, a missing id would come back as 0.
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
        final Boolean _tmpLtOnly;
        // Boolean columns are stored as integers. NULL stays null, 0 becomes false, and any other
        // value becomes true, so 1 or 2 both read as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLtOnly)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLtOnly);
        }
        _tmpLtOnly = _tmp == null ? null : _tmp != 0;
        _item.setLtOnly(_tmpLtOnly);
        final Boolean _tmpIsOpen;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOpen)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpen);
        }
        _tmpIsOpen = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setOpen(_tmpIsOpen);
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
        // These columns hold encoded strings, and the converter builds the object or list from
        // them. Whatever the converter returns for a null input is what the setter receives.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        _item.setAdditionalInformation(__additionalInformationDataConverter.toList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAuthors)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAuthors);
        }
        _item.setAuthors(__authorsDataConverter.toList(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSpeakers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSpeakers);
        }
        _item.setSpeakers(__speakersDataConverter.toList(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFormat);
        }
        _item.setFormat(__formatDataConverter.toFormat(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLanguages)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLanguages);
        }
        _item.setLanguages(__languagesDataConverter.toLanguage(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFileEntity)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfFileEntity);
        }
        _item.setPhoto(__fileDataConverter.toFile(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfReleasePublisher)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfReleasePublisher);
        }
        // One publisher converter serves both release_publisher and original_publisher. Any change
        // to it affects both fields.
        _item.setReleasePublisher(__publisherDataConverter.toPublisher(_tmp_8));
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOriginalPublisher)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfOriginalPublisher);
        }
        _item.setOriginalPublisher(__publisherDataConverter.toPublisher(_tmp_9));
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFiles);
        }
        _item.setFiles(__filesDataConverter.toFile(_tmp_10));
        final Boolean _tmpHasFavorite;
        final Integer _tmp_11;
        // Every row here passed is_favorite = 1, so this normally yields true. It is still read
        // like any other column, so a NULL would give null.
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        _tmpHasFavorite = _tmp_11 == null ? null : _tmp_11 != 0;
        _item.setHasFavorite(_tmpHasFavorite);
        final Boolean _tmpHasHistory;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIsHistory)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsHistory);
        }
        _tmpHasHistory = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setHasHistory(_tmpHasHistory);
        final Boolean _tmpHasDownloaded;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        _tmpHasDownloaded = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setHasDownloaded(_tmpHasDownloaded);
        final Boolean _tmpIsReading;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsReading)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsReading);
        }
        _tmpIsReading = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setReading(_tmpIsReading);
        final Boolean _tmpHasFollowedAuthor;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHasFallowedAuthor)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfHasFallowedAuthor);
        }
        _tmpHasFollowedAuthor = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setHasFollowedAuthor(_tmpHasFollowedAuthor);
        final Boolean _tmpHasFollowedSpeaker;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfHasFallowedSpeaker)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfHasFallowedSpeaker);
        }
        _tmpHasFollowedSpeaker = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setHasFollowedSpeaker(_tmpHasFollowedSpeaker);
        // The local names follow the setters, not the columns. The sector column becomes
        // lastPlayedIndex.
        final Integer _tmpLastPlayedIndex;
        if (_cursor.isNull(_cursorIndexOfSector)) {
          _tmpLastPlayedIndex = null;
        } else {
          _tmpLastPlayedIndex = _cursor.getInt(_cursorIndexOfSector);
        }
        _item.setLastPlayedIndex(_tmpLastPlayedIndex);
        final Integer _tmpLastPlayedTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpLastPlayedTime = null;
        } else {
          _tmpLastPlayedTime = _cursor.getInt(_cursorIndexOfTime);
        }
        _item.setLastPlayedTime(_tmpLastPlayedTime);
        final String _tmpLastPlayedEpubHref;
        if (_cursor.isNull(_cursorIndexOfEpubHref)) {
          _tmpLastPlayedEpubHref = null;
        } else {
          _tmpLastPlayedEpubHref = _cursor.getString(_cursorIndexOfEpubHref);
        }
        _item.setLastPlayedEpubHref(_tmpLastPlayedEpubHref);
        final String _tmpLastPlayedEpubId;
        if (_cursor.isNull(_cursorIndexOfEpubId)) {
          _tmpLastPlayedEpubId = null;
        } else {
          _tmpLastPlayedEpubId = _cursor.getString(_cursorIndexOfEpubId);
        }
        _item.setLastPlayedEpubId(_tmpLastPlayedEpubId);
        final Integer _tmpVotesCount;
        if (_cursor.isNull(_cursorIndexOfVotesCount)) {
          _tmpVotesCount = null;
        } else {
          _tmpVotesCount = _cursor.getInt(_cursorIndexOfVotesCount);
        }
        _item.setVotesCount(_tmpVotesCount);
        // votes_result is read as a float, so fractional ratings keep their fraction. A NULL gives
        // null, not 0.0.
        final Float _tmpVotesResult;
        if (_cursor.isNull(_cursorIndexOfVotesResult)) {
          _tmpVotesResult = null;
        } else {
          _tmpVotesResult = _cursor.getFloat(_cursorIndexOfVotesResult);
        }
        _item.setVotesResult(_tmpVotesResult);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfLicences)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfLicences);
        }
        _item.setLicenses(__licensesDataConverter.toList(_tmp_17));
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfActiveUserLicense)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfActiveUserLicense);
        }
        // active_user_license is a single value built by toLicense, while licenses above is a list
        // built by toList.
        _item.setActiveUserLicense(__userLicenseDataConverter.toLicense(_tmp_18));
        // active_user_reservation is a Boolean flag. Unlike the count columns after it, it is not
        // a number.
        final Boolean _tmpActiveUserReservation;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfActiveUserReservation)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfActiveUserReservation);
        }
        _tmpActiveUserReservation = _tmp_19 == null ? null : _tmp_19 != 0;
        _item.setActiveUserReservation(_tmpActiveUserReservation);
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
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfComments);
        }
        _item.setComments(__commentsDataConverter.toList(_tmp_20));
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfRelated)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfRelated);
        }
        // related is decoded with the publication response converter. Its element type therefore
        // differs from the Publication rows this method returns.
        _item.setRelated(__publicationResponseDataConverter.toList(_tmp_21));
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__tagDataConverter.toList(_tmp_22));
        final String _tmpBooklink;
        if (_cursor.isNull(_cursorIndexOfBooklink)) {
          _tmpBooklink = null;
        } else {
          _tmpBooklink = _cursor.getString(_cursorIndexOfBooklink);
        }
        _item.setBooklink(_tmpBooklink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the pooled query only after the
      // rows are no longer in use. The finally block also runs when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all favorite publications, ignoring any paging. It matches the filter used by
  // getFavoritesPublications, so both see the same set of rows.
  @Override
  public int getFavoritesPublicationsCount() {
    // The is_favorite = 1 filter must stay in step with the one in getFavoritesPublications, or
    // page counts will disagree with the pages returned.
    final String _sql = "SELECT COUNT(*) FROM publications WHERE is_favorite = 1";
    // The statement takes no bound arguments, so the pooled statement is acquired with a size of
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the else branch is only a guard. In that branch
      // the result is 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
