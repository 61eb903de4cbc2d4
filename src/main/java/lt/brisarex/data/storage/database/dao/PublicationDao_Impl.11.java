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
 * Maps rows of the publications table to Publication objects. Each converter instance turns one
 * stored text column into its structured field.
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

  /**
   * Blocking read of all downloaded publications. Room rejects it on the main thread unless the
   * database allows main-thread queries.
   */
  @Override
  public List<Publication> getDownloadedPublications() {
    // There is no ORDER BY, so callers must not rely on the order of the returned publications.
    final String _sql = "SELECT * FROM publications WHERE is_downloaded = 1";
    // The query takes no bind arguments, so the count is 0; the statement comes from a pool and is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called inside a suspending transaction, where this blocking read would not
    // run on that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and the null cancellation signal
    // means this read cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once, before the loop, and each lookup throws if the column is
      // absent. A column rename in the table must be matched here, including spellings such as
      // "has_fallowed_author".
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentityNr = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_nr");
      final int _cursorIndexOfLtOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "lt_only");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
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
      final int _cursorIndexOfPhotoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_file");
      final int _cursorIndexOfReleasePublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "release_publisher");
      final int _cursorIndexOfOriginalPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "original_publisher");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_history");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfIsReading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reading");
      final int _cursorIndexOfHasFallowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFallowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
      final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEpubHref = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_href");
      final int _cursorIndexOfEpubId = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_id");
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
      // The capacity comes from the row count; with no matching rows the result is an empty list,
      // never null.
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Publication _item;
        // Each row builds a new Publication and fills it through setters, so no object is shared
        // between list entries.
        _item = new Publication();
        final Integer _tmpId;
        // isNull is checked first because getInt returns 0 for a NULL column; keeping null
        // separates an unknown id from an id of 0.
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
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLtOnly)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLtOnly);
        }
        // Booleans are stored as INTEGER; any non-zero value reads as true (for example 2 gives
        // true), and NULL stays null rather than becoming false.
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
        // The is_open column is written through setOpen, not a setter named after the column.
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
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubtitle);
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
        // A NULL column reaches the converter as null; what the Publication field then holds
        // depends on that converter.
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
        if (_cursor.isNull(_cursorIndexOfPhotoFile)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfPhotoFile);
        }
        _item.setPhoto(__fileDataConverter.toFile(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfReleasePublisher)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfReleasePublisher);
        }
        // Release and original publisher share one converter, so both columns must hold the same
        // stored format.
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
        // The "files" column goes through FilesDataConverter, which is separate from the
        // FileDataConverter used for photo_file.
        _item.setFiles(__filesDataConverter.toFile(_tmp_10));
        // The column is is_favorite but the setter is setHasFavorite; the same naming shift
        // applies to is_history and is_downloaded below.
        final Boolean _tmpHasFavorite;
        final Integer _tmp_11;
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
        // The WHERE clause admits only rows with is_downloaded = 1, so this flag is always true on
        // every Publication this method returns.
        _tmpHasDownloaded = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setHasDownloaded(_tmpHasDownloaded);
        final Boolean _tmpReading;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsReading)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsReading);
        }
        _tmpReading = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setReading(_tmpReading);
        final Boolean _tmpHasFollowedAuthor;
        final Integer _tmp_15;
        // The column is spelled "fallowed" while the setter says "Followed"; the column name must
        // stay as the table spells it.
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
        // The "sector" column feeds lastPlayedIndex, not a field named after the column.
        final Integer _tmpLastPlayedIndex;
        if (_cursor.isNull(_cursorIndexOfSector)) {
          _tmpLastPlayedIndex = null;
        } else {
          _tmpLastPlayedIndex = _cursor.getInt(_cursorIndexOfSector);
        }
        _item.setLastPlayedIndex(_tmpLastPlayedIndex);
        // The "time" column feeds lastPlayedTime and is read with getInt, so a stored value
        // outside int range would not come back intact.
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
        final Float _tmpVotesResult;
        if (_cursor.isNull(_cursorIndexOfVotesResult)) {
          _tmpVotesResult = null;
        } else {
          // getFloat narrows the stored value to float precision, so a rating written with more
          // digits may read back slightly different.
          _tmpVotesResult = _cursor.getFloat(_cursorIndexOfVotesResult);
        }
        _item.setVotesResult(_tmpVotesResult);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfLicenses)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfLicenses);
        }
        _item.setLicenses(__licensesDataConverter.toList(_tmp_17));
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfActiveUserLicense)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfActiveUserLicense);
        }
        _item.setActiveUserLicense(__userLicenseDataConverter.toLicense(_tmp_18));
        // active_user_reservation is a nullable boolean like the flags above, not a structured
        // value, so it uses no converter.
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
        // Related entries are decoded by PublicationResponseDataConverter, so they are not full
        // Publication rows from this table.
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
      _cursor.close();
      // release() hands the statement back to Room's shared pool, so _statement must not be
      // touched after this line.
      _statement.release();
    }
  }

}
