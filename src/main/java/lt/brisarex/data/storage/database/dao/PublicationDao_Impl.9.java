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
 * Room DAO implementation that turns rows of the publications table into Publication objects. Each
 * converter is held once per DAO instance and reused for every row.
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

  @Override
  public List<Publication> getFollowedSpeakersPublications() {
    // Only rows whose has_fallowed_speaker is exactly 1 match. NULL, 0 and other non-zero values
    // such as 2 are left out, even though the row reader would map 2 to true. The column name is
    // spelled "fallowed" and must match the schema as it stands.
    final String _sql = "SELECT * FROM publications WHERE has_fallowed_speaker = 1";
    // The SQL has no placeholders, so the statement is acquired with 0 bind arguments. It comes
    // from a shared pool and must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if this blocking call is made while a suspending (coroutine) transaction is
    // active on the database.
    __db.assertNotSuspendingTransaction();
    // With false for copying, the returned cursor is read directly from the database instead of
    // being copied into memory first. No cancellation signal is passed, so the query cannot be
    // cancelled.
    final Cursor _cursor1 = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indices are resolved once, before any row is read. If a column is renamed or
      // dropped, getColumnIndexOrThrow throws and the whole call fails, even when no rows would
      // match.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor1, "id");
      final int _cursorIndexOfIdentityNr = CursorUtil.getColumnIndexOrThrow(_cursor1, "identity_nr");
      final int _cursorIndexOfLtOnly = CursorUtil.getColumnIndexOrThrow(_cursor1, "lt_only");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor1, "is_open");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor1, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor1, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor1, "subtitle");
      final int _cursorIndexOfReleaseCity = CursorUtil.getColumnIndexOrThrow(_cursor1, "release_city");
      final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor1, "release_year");
      final int _cursorIndexOfOriginalCity = CursorUtil.getColumnIndexOrThrow(_cursor1, "original_city");
      final int _cursorIndexOfOriginalYear = CursorUtil.getColumnIndexOrThrow(_cursor1, "original_year");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor1, "duration");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor1, "additional_information");
      final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor1, "authors");
      final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor1, "speakers");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor1, "format");
      final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor1, "languages");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor1, "photo_file");
      final int _cursorIndexOfReleasePublisher = CursorUtil.getColumnIndexOrThrow(_cursor1, "release_publisher");
      final int _cursorIndexOfOriginalPublisher = CursorUtil.getColumnIndexOrThrow(_cursor1, "original_publisher");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor1, "files");
      final int _cursorIndexOfHasFavorite = CursorUtil.getColumnIndexOrThrow(_cursor1, "is_favorite");
      final int _cursorIndexOfHasHistory = CursorUtil.getColumnIndexOrThrow(_cursor1, "is_history");
      final int _cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor1, "is_downloaded");
      final int _cursorIndexOfReading = CursorUtil.getColumnIndexOrThrow(_cursor1, "is_reading");
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor1, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor1, "has_fallowed_speaker");
      // Column names differ from property names here: "sector" feeds lastPlayedIndex and "time"
      // feeds lastPlayedTime, with epub_href and epub_id below following the same last-played
      // group.
      final int _cursorIndexOfLastPlayedIndex = CursorUtil.getColumnIndexOrThrow(_cursor1, "sector");
      final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor1, "time");
      final int _cursorIndexOfLastPlayedEpubHref = CursorUtil.getColumnIndexOrThrow(_cursor1, "epub_href");
      final int _cursorIndexOfLastPlayedEpubId = CursorUtil.getColumnIndexOrThrow(_cursor1, "epub_id");
      final int _cursorIndexOfVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor1, "votes_count");
      final int _cursorIndexOfVotesResult = CursorUtil.getColumnIndexOrThrow(_cursor1, "votes_result");
      final int _cursorIndexOfLicenses = CursorUtil.getColumnIndexOrThrow(_cursor1, "licenses");
      final int _cursorIndexOfActiveUserLicense = CursorUtil.getColumnIndexOrThrow(_cursor1, "active_user_license");
      final int _cursorIndexOfActiveUserReservation = CursorUtil.getColumnIndexOrThrow(_cursor1, "active_user_reservation");
      final int _cursorIndexOfActiveLicenseCount = CursorUtil.getColumnIndexOrThrow(_cursor1, "active_license_count");
      final int _cursorIndexOfUsedLicenseCount = CursorUtil.getColumnIndexOrThrow(_cursor1, "used_license_count");
      final int _cursorIndexOfReservationCount = CursorUtil.getColumnIndexOrThrow(_cursor1, "reservation_count");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor1, "comments");
      final int _cursorIndexOfRelated = CursorUtil.getColumnIndexOrThrow(_cursor1, "related");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor1, "tags");
      final int _cursorIndexOfBooklink = CursorUtil.getColumnIndexOrThrow(_cursor1, "booklink");
      // The list is pre-sized to the row count. With no matching rows the method returns an empty
      // list, never null.
      final List<Publication> _result = new ArrayList<Publication>(_cursor1.getCount());
      while (_cursor1.moveToNext()) {
        final Publication _item;
        _item = new Publication();
        final Integer _tmpId;
        // isNull is checked before getInt so that a NULL column becomes a null Integer rather than
        // 0.
        if (_cursor1.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor1.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIdentityNr;
        if (_cursor1.isNull(_cursorIndexOfIdentityNr)) {
          _tmpIdentityNr = null;
        } else {
          _tmpIdentityNr = _cursor1.getString(_cursorIndexOfIdentityNr);
        }
        _item.setIdentityNr(_tmpIdentityNr);
        final Boolean _tmpLtOnly;
        final Integer _tmp;
        if (_cursor1.isNull(_cursorIndexOfLtOnly)) {
          _tmp = null;
        } else {
          _tmp = _cursor1.getInt(_cursorIndexOfLtOnly);
        }
        // A stored integer becomes a nullable Boolean: NULL stays null, 0 becomes false, and any
        // other value becomes true (for example 2 gives true).
        _tmpLtOnly = _tmp == null ? null : _tmp != 0;
        _item.setLtOnly(_tmpLtOnly);
        final Boolean _tmpOpen;
        final Integer _tmp_1;
        if (_cursor1.isNull(_cursorIndexOfIsOpen)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor1.getInt(_cursorIndexOfIsOpen);
        }
        _tmpOpen = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setOpen(_tmpOpen);
        final String _tmpDescription;
        if (_cursor1.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor1.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpTitle;
        if (_cursor1.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor1.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        if (_cursor1.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor1.getString(_cursorIndexOfSubTitle);
        }
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpReleaseCity;
        if (_cursor1.isNull(_cursorIndexOfReleaseCity)) {
          _tmpReleaseCity = null;
        } else {
          _tmpReleaseCity = _cursor1.getString(_cursorIndexOfReleaseCity);
        }
        _item.setReleaseCity(_tmpReleaseCity);
        final Integer _tmpReleaseYear;
        if (_cursor1.isNull(_cursorIndexOfReleaseYear)) {
          _tmpReleaseYear = null;
        } else {
          _tmpReleaseYear = _cursor1.getInt(_cursorIndexOfReleaseYear);
        }
        _item.setReleaseYear(_tmpReleaseYear);
        final String _tmpOriginalCity;
        if (_cursor1.isNull(_cursorIndexOfOriginalCity)) {
          _tmpOriginalCity = null;
        } else {
          _tmpOriginalCity = _cursor1.getString(_cursorIndexOfOriginalCity);
        }
        _item.setOriginalCity(_tmpOriginalCity);
        final Integer _tmpOriginalYear;
        if (_cursor1.isNull(_cursorIndexOfOriginalYear)) {
          _tmpOriginalYear = null;
        } else {
          _tmpOriginalYear = _cursor1.getInt(_cursorIndexOfOriginalYear);
        }
        _item.setOriginalYear(_tmpOriginalYear);
        final Integer _tmpDuration;
        if (_cursor1.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor1.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmp_2;
        if (_cursor1.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor1.getString(_cursorIndexOfAdditionalInformation);
        }
        // When the column is NULL, the converter receives null. What a NULL column becomes on the
        // Publication then depends only on that converter.
        _item.setAdditionalInformation(__additionalInformationDataConverter.toList(_tmp_2));
        final String _tmp_3;
        if (_cursor1.isNull(_cursorIndexOfAuthors)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor1.getString(_cursorIndexOfAuthors);
        }
        _item.setAuthors(__authorsDataConverter.toList(_tmp_3));
        final String _tmp_4;
        if (_cursor1.isNull(_cursorIndexOfSpeakers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor1.getString(_cursorIndexOfSpeakers);
        }
        _item.setSpeakers(__speakersDataConverter.toList(_tmp_4));
        final String _tmp_5;
        if (_cursor1.isNull(_cursorIndexOfFormat)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor1.getString(_cursorIndexOfFormat);
        }
        // Format, languages, photo and both publishers are single objects decoded from one text
        // column each, not lists.
        _item.setFormat(__formatDataConverter.toFormat(_tmp_5));
        final String _tmp_6;
        if (_cursor1.isNull(_cursorIndexOfLanguages)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor1.getString(_cursorIndexOfLanguages);
        }
        _item.setLanguages(__languagesDataConverter.toLanguage(_tmp_6));
        final String _tmp_7;
        if (_cursor1.isNull(_cursorIndexOfPhoto)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor1.getString(_cursorIndexOfPhoto);
        }
        _item.setPhoto(__fileDataConverter.toFile(_tmp_7));
        final String _tmp_8;
        if (_cursor1.isNull(_cursorIndexOfReleasePublisher)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor1.getString(_cursorIndexOfReleasePublisher);
        }
        // The release and original publishers share one converter instance, so both columns must
        // use the same stored text format.
        _item.setReleasePublisher(__publisherDataConverter.toPublisher(_tmp_8));
        final String _tmp_9;
        if (_cursor1.isNull(_cursorIndexOfOriginalPublisher)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor1.getString(_cursorIndexOfOriginalPublisher);
        }
        // Decoded with the same converter as release_publisher above.
        _item.setOriginalPublisher(__publisherDataConverter.toPublisher(_tmp_9));
        final String _tmp_10;
        if (_cursor1.isNull(_cursorIndexOfFiles)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor1.getString(_cursorIndexOfFiles);
        }
        // The files column goes through FilesDataConverter, which is a different converter from
        // the one used for photo_file.
        _item.setFiles(__filesDataConverter.toFile(_tmp_10));
        final Boolean _tmpHasFavorite;
        final Integer _tmp_11;
        if (_cursor1.isNull(_cursorIndexOfHasFavorite)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor1.getInt(_cursorIndexOfHasFavorite);
        }
        _tmpHasFavorite = _tmp_11 == null ? null : _tmp_11 != 0;
        _item.setHasFavorite(_tmpHasFavorite);
        final Boolean _tmpHasHistory;
        final Integer _tmp_12;
        if (_cursor1.isNull(_cursorIndexOfHasHistory)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor1.getInt(_cursorIndexOfHasHistory);
        }
        _tmpHasHistory = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setHasHistory(_tmpHasHistory);
        final Boolean _tmpHasDownloaded;
        final Integer _tmp_13;
        if (_cursor1.isNull(_cursorIndexOfHasDownloaded)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor1.getInt(_cursorIndexOfHasDownloaded);
        }
        _tmpHasDownloaded = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setHasDownloaded(_tmpHasDownloaded);
        final Boolean _tmpReading;
        final Integer _tmp_14;
        if (_cursor1.isNull(_cursorIndexOfReading)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor1.getInt(_cursorIndexOfReading);
        }
        _tmpReading = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setReading(_tmpReading);
        final Boolean _tmpHasFollowedAuthor;
        final Integer _tmp_15;
        if (_cursor1.isNull(_cursorIndexOfHasFollowedAuthor)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor1.getInt(_cursorIndexOfHasFollowedAuthor);
        }
        _tmpHasFollowedAuthor = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setHasFollowedAuthor(_tmpHasFollowedAuthor);
        final Boolean _tmpHasFollowedSpeaker;
        final Integer _tmp_16;
        if (_cursor1.isNull(_cursorIndexOfHasFollowedSpeaker)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor1.getInt(_cursorIndexOfHasFollowedSpeaker);
        }
        _tmpHasFollowedSpeaker = _tmp_16 == null ? null : _tmp_16 != 0;
        // For every row this query returns, this is true, because the WHERE clause admits only
        // value 1.
        _item.setHasFollowedSpeaker(_tmpHasFollowedSpeaker);
        final Integer _tmpLastPlayedIndex;
        if (_cursor1.isNull(_cursorIndexOfLastPlayedIndex)) {
          _tmpLastPlayedIndex = null;
        } else {
          _tmpLastPlayedIndex = _cursor1.getInt(_cursorIndexOfLastPlayedIndex);
        }
        _item.setLastPlayedIndex(_tmpLastPlayedIndex);
        final Integer _tmpLastPlayedTime;
        if (_cursor1.isNull(_cursorIndexOfLastPlayedTime)) {
          _tmpLastPlayedTime = null;
        } else {
          _tmpLastPlayedTime = _cursor1.getInt(_cursorIndexOfLastPlayedTime);
        }
        _item.setLastPlayedTime(_tmpLastPlayedTime);
        final String _tmpLastPlayedEpubHref;
        if (_cursor1.isNull(_cursorIndexOfLastPlayedEpubHref)) {
          _tmpLastPlayedEpubHref = null;
        } else {
          _tmpLastPlayedEpubHref = _cursor1.getString(_cursorIndexOfLastPlayedEpubHref);
        }
        _item.setLastPlayedEpubHref(_tmpLastPlayedEpubHref);
        final String _tmpLastPlayedEpubId;
        if (_cursor1.isNull(_cursorIndexOfLastPlayedEpubId)) {
          _tmpLastPlayedEpubId = null;
        } else {
          _tmpLastPlayedEpubId = _cursor1.getString(_cursorIndexOfLastPlayedEpubId);
        }
        _item.setLastPlayedEpubId(_tmpLastPlayedEpubId);
        final Integer _tmpVotesCount;
        if (_cursor1.isNull(_cursorIndexOfVotesCount)) {
          _tmpVotesCount = null;
        } else {
          _tmpVotesCount = _cursor1.getInt(_cursorIndexOfVotesCount);
        }
        _item.setVotesCount(_tmpVotesCount);
        final Float _tmpVotesResult;
        if (_cursor1.isNull(_cursorIndexOfVotesResult)) {
          _tmpVotesResult = null;
        } else {
          // votes_result is read with getFloat, so a stored double value is narrowed to float
          // precision.
          _tmpVotesResult = _cursor1.getFloat(_cursorIndexOfVotesResult);
        }
        _item.setVotesResult(_tmpVotesResult);
        final String _tmp_17;
        if (_cursor1.isNull(_cursorIndexOfLicenses)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor1.getString(_cursorIndexOfLicenses);
        }
        _item.setLicenses(__licensesDataConverter.toList(_tmp_17));
        final String _tmp_18;
        if (_cursor1.isNull(_cursorIndexOfActiveUserLicense)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor1.getString(_cursorIndexOfActiveUserLicense);
        }
        // Unlike the licenses column, which is read as a list, active_user_license is read as a
        // single license object.
        _item.setActiveUserLicense(__userLicenseDataConverter.toLicense(_tmp_18));
        final Boolean _tmpActiveUserReservation;
        final Integer _tmp_19;
        if (_cursor1.isNull(_cursorIndexOfActiveUserReservation)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor1.getInt(_cursorIndexOfActiveUserReservation);
        }
        // Same integer-to-Boolean rule as above: NULL gives null, 0 gives false, and anything else
        // gives true.
        _tmpActiveUserReservation = _tmp_19 == null ? null : _tmp_19 != 0;
        _item.setActiveUserReservation(_tmpActiveUserReservation);
        final Integer _tmpActiveLicenseCount;
        if (_cursor1.isNull(_cursorIndexOfActiveLicenseCount)) {
          _tmpActiveLicenseCount = null;
        } else {
          _tmpActiveLicenseCount = _cursor1.getInt(_cursorIndexOfActiveLicenseCount);
        }
        _item.setActiveLicenseCount(_tmpActiveLicenseCount);
        final Integer _tmpUsedLicenseCount;
        if (_cursor1.isNull(_cursorIndexOfUsedLicenseCount)) {
          _tmpUsedLicenseCount = null;
        } else {
          _tmpUsedLicenseCount = _cursor1.getInt(_cursorIndexOfUsedLicenseCount);
        }
        _item.setUsedLicenseCount(_tmpUsedLicenseCount);
        final Integer _tmpReservationCount;
        if (_cursor1.isNull(_cursorIndexOfReservationCount)) {
          _tmpReservationCount = null;
        } else {
          _tmpReservationCount = _cursor1.getInt(_cursorIndexOfReservationCount);
        }
        _item.setReservationCount(_tmpReservationCount);
        final String _tmp_20;
        if (_cursor1.isNull(_cursorIndexOfComments)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor1.getString(_cursorIndexOfComments);
        }
        _item.setComments(__commentsDataConverter.toList(_tmp_20));
        final String _tmp_21;
        if (_cursor1.isNull(_cursorIndexOfRelated)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor1.getString(_cursorIndexOfRelated);
        }
        // Related publications are stored as text in this row and decoded into response objects.
        // They are not joined from other rows of the publications table.
        _item.setRelated(__publicationResponseDataConverter.toList(_tmp_21));
        final String _tmp_22;
        if (_cursor1.isNull(_cursorIndexOfTags)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor1.getString(_cursorIndexOfTags);
        }
        _item.setTags(__tagDataConverter.toList(_tmp_22));
        final String _tmpBooklink;
        if (_cursor1.isNull(_cursorIndexOfBooklink)) {
          _tmpBooklink = null;
        } else {
          _tmpBooklink = _cursor1.getString(_cursorIndexOfBooklink);
        }
        _item.setBooklink(_tmpBooklink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor1.close();
      _statement.release();
    }
  }
}
