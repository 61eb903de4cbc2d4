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
 * Maps rows of the publications table to Publication objects. Each text column holding nested data
 * goes through its own converter instance, created together with this DAO and reused for every
 * row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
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
  public List<Publication> getReadingsPublications() {
    // Only rows whose is_reading is exactly 1 are returned. A row holding 2 would map to reading
    // true in the loop below, yet this filter leaves it out, and a NULL row is left out too.
    // Writers of this column must therefore store only 0 or 1.
    final String _sql = "SELECT * FROM publications WHERE is_reading = 1";
    // The query object comes from a shared pool and takes no bind arguments (count 0). It goes
    // back to the pool in the finally block and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Stops this blocking read from running on a thread that is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, so rows come straight from the
    // database cursor. null means no cancellation signal, so the read cannot be stopped part way.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. Each lookup throws
      // IllegalArgumentException if the column is absent, so a table missing any of these 43
      // columns fails here rather than partway through the list.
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
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_file");
      final int _cursorIndexOfReleasePublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "release_publisher");
      final int _cursorIndexOfOriginalPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "original_publisher");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfHasFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfHasHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_history");
      final int _cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfReading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reading");
      // The column names "has_fallowed_author" and "has_fallowed_speaker" are spelled as they are
      // in the table. A lookup with any other spelling throws before a single row is read.
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
      // The playback position is stored in columns named "sector" and "time", which do not match
      // the setter names. Renaming either side breaks this mapping.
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
      // The "booklink" column feeds setBooklink and "photo_file" feeds setPhoto. The column names
      // and property names differ, so they must be kept in step by hand.
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "booklink");
      // Sized to the row count so the list never grows while filling. With no matching rows the
      // result is an empty list, never null.
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Publication _item;
        // Each row gets a fresh Publication, and its fields are set one by one through setters.
        // Publication therefore needs a no-argument constructor and a setter for every mapped
        // column.
        _item = new Publication();
        final Integer _tmpId;
        // The isNull check comes first because Cursor.getInt returns 0 for a NULL column. Without
        // it, a missing id would read as 0. Every nullable column below follows the same pattern.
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
        // A NULL flag stays null rather than becoming false, so callers can tell "unknown" from
        // "no". Any nonzero value counts as true: 0 gives false, while 1 or 5 give true.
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
        final String _tmpAdditionalInformation;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmpAdditionalInformation = null;
        } else {
          _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        // The converter receives null whenever the column is NULL, so every converter used here
        // must accept a null argument.
        _item.setAdditionalInformation(__additionalInformationDataConverter.toList(_tmpAdditionalInformation));
        final String _tmpAuthors;
        if (_cursor.isNull(_cursorIndexOfAuthors)) {
          _tmpAuthors = null;
        } else {
          _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
        }
        _item.setAuthors(__authorsDataConverter.toList(_tmpAuthors));
        final String _tmpSpeakers;
        if (_cursor.isNull(_cursorIndexOfSpeakers)) {
          _tmpSpeakers = null;
        } else {
          _tmpSpeakers = _cursor.getString(_cursorIndexOfSpeakers);
        }
        _item.setSpeakers(__speakersDataConverter.toList(_tmpSpeakers));
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _item.setFormat(__formatDataConverter.toFormat(_tmpFormat));
        final String _tmpLanguages;
        if (_cursor.isNull(_cursorIndexOfLanguages)) {
          _tmpLanguages = null;
        } else {
          _tmpLanguages = _cursor.getString(_cursorIndexOfLanguages);
        }
        _item.setLanguages(__languagesDataConverter.toLanguage(_tmpLanguages));
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _item.setPhoto(__fileDataConverter.toFile(_tmpPhoto));
        final String _tmpReleasePublisher;
        if (_cursor.isNull(_cursorIndexOfReleasePublisher)) {
          _tmpReleasePublisher = null;
        } else {
          _tmpReleasePublisher = _cursor.getString(_cursorIndexOfReleasePublisher);
        }
        _item.setReleasePublisher(__publisherDataConverter.toPublisher(_tmpReleasePublisher));
        final String _tmpOriginalPublisher;
        if (_cursor.isNull(_cursorIndexOfOriginalPublisher)) {
          _tmpOriginalPublisher = null;
        } else {
          _tmpOriginalPublisher = _cursor.getString(_cursorIndexOfOriginalPublisher);
        }
        // Both publisher columns share one converter instance, so both are read from the same text
        // form.
        _item.setOriginalPublisher(__publisherDataConverter.toPublisher(_tmpOriginalPublisher));
        final String _tmpFiles;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmpFiles = null;
        } else {
          _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
        }
        _item.setFiles(__filesDataConverter.toFile(_tmpFiles));
        final Boolean _tmpHasFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasFavorite);
        }
        _tmpHasFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setHasFavorite(_tmpHasFavorite);
        final Boolean _tmpHasHistory;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHasHistory)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasHistory);
        }
        _tmpHasHistory = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setHasHistory(_tmpHasHistory);
        final Boolean _tmpHasDownloaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasDownloaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasDownloaded);
        }
        _tmpHasDownloaded = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setHasDownloaded(_tmpHasDownloaded);
        final Boolean _tmpReading;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReading)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfReading);
        }
        _tmpReading = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setReading(_tmpReading);
        final Boolean _tmpHasFollowedAuthor;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHasFollowedAuthor)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfHasFollowedAuthor);
        }
        _tmpHasFollowedAuthor = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setHasFollowedAuthor(_tmpHasFollowedAuthor);
        final Boolean _tmpHasFollowedSpeaker;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHasFollowedSpeaker)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfHasFollowedSpeaker);
        }
        _tmpHasFollowedSpeaker = _tmp_7 == null ? null : _tmp_7 != 0;
        _item.setHasFollowedSpeaker(_tmpHasFollowedSpeaker);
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
          // Read with getFloat, so a rating stored as REAL keeps its fraction: a stored 4.5 stays
          // 4.5 instead of dropping to 4.
          _tmpVotesResult = _cursor.getFloat(_cursorIndexOfVotesResult);
        }
        _item.setVotesResult(_tmpVotesResult);
        final String _tmpLicenses;
        if (_cursor.isNull(_cursorIndexOfLicenses)) {
          _tmpLicenses = null;
        } else {
          _tmpLicenses = _cursor.getString(_cursorIndexOfLicenses);
        }
        _item.setLicenses(__licensesDataConverter.toList(_tmpLicenses));
        final String _tmpActiveUserLicense;
        if (_cursor.isNull(_cursorIndexOfActiveUserLicense)) {
          _tmpActiveUserLicense = null;
        } else {
          _tmpActiveUserLicense = _cursor.getString(_cursorIndexOfActiveUserLicense);
        }
        _item.setActiveUserLicense(__userLicenseDataConverter.toLicense(_tmpActiveUserLicense));
        final Boolean _tmpActiveUserReservation;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfActiveUserReservation)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfActiveUserReservation);
        }
        _tmpActiveUserReservation = _tmp_8 == null ? null : _tmp_8 != 0;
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
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _item.setComments(__commentsDataConverter.toList(_tmpComments));
        final String _tmpRelated;
        if (_cursor.isNull(_cursorIndexOfRelated)) {
          _tmpRelated = null;
        } else {
          _tmpRelated = _cursor.getString(_cursorIndexOfRelated);
        }
        _item.setRelated(__publicationResponseDataConverter.toList(_tmpRelated));
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__tagDataConverter.toList(_tmpTags));
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _item.setBooklink(_tmpLink);
        // Rows are added in cursor order. The query has no ORDER BY, so the order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even when
      // a column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
