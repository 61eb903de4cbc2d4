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
 * Room DAO implementation that reads publication rows into Publication objects. The converter
 * fields are created once with the DAO and reused for every row and column they decode.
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
  public List<Publication> getFollowedAuthorsPublications() {
    // The filter matches only rows whose has_fallowed_author holds exactly 1, while the mapping
    // below treats any non-zero value as true. A row storing 2 would read back as followed but is
    // never returned by this query. The column name keeps its spelling and must match the table
    // exactly.
    final String _sql = "SELECT * FROM publications WHERE has_fallowed_author = 1";
    // The query has no bind arguments, so the statement is acquired with zero slots. It comes from
    // Room's shared pool and must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking query. Room throws here if it is called from within a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag tells Room not to copy the cursor, and null passes no cancellation signal, so
    // the read cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, instead of per row.
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. A renamed
      // or dropped column therefore fails here, before any row is read, rather than yielding a -1
      // index.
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
      // Several properties map to columns with different names: hasFavorite to is_favorite,
      // reading to is_reading, photo to photo_file, lastPlayedIndex to sector and lastPlayedTime
      // to time. Renaming either side requires keeping both in step.
      final int _cursorIndexOfHasFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfHasHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_history");
      final int _cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfHasReading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reading");
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
      final int _cursorIndexOfLastPlayedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLastPlayedEpubHref = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_href");
      final int _cursorIndexOfLastPlayedEpubId = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_id");
      final int _cursorIndexOfVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "votes_count");
      final int _cursorIndexOfVotesResult = CursorUtil.getColumnIndexOrThrow(_cursor, "votes_result");
      final int _cursorIndexOfLicensesList = CursorUtil.getColumnIndexOrThrow(_cursor, "licenses");
      final int _cursorIndexOfActiveUserLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "active_user_license");
      final int _cursorIndexOfActiveUserReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "active_user_reservation");
      final int _cursorIndexOfActiveLicenseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "active_license_count");
      final int _cursorIndexOfUsedLicenseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "used_license_count");
      final int _cursorIndexOfReservationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_count");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "related");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBooklink = CursorUtil.getColumnIndexOrThrow(_cursor, "booklink");
      // The list is pre-sized to the row count. With no matching rows the method returns an empty
      // list, never null. Rows come back in whatever order SQLite yields them, since the query has
      // no ORDER BY.
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Publication _item;
        _item = new Publication();
        final Integer _tmpId;
        // Each nullable column is tested with isNull before reading, because getInt returns 0 for
        // NULL. Without the check the setter would receive 0 instead of null, and an unknown id
        // would look like id 0.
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
        // Boolean columns are stored as integers. NULL stays null, 0 becomes false, and any other
        // value becomes true, so a stored 2 or -1 reads as true.
        _tmpLtOnly = _tmp == null ? null : _tmp != 0;
        _item.setLtOnly(_tmpLtOnly);
        final Boolean _tmpOpen;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOpen)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpen);
        }
        _tmpOpen = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setOpen(_tmpOpen);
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
        // A NULL column reaches its converter as a null argument, here and for every converted
        // column below. An exception from any converter aborts the whole call, so none of the
        // already built rows are returned.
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
        // photo_file is decoded with FileDataConverter. The files column below uses
        // FilesDataConverter, even though both calls are named toFile.
        _item.setPhoto(__fileDataConverter.toFile(_tmpPhoto));
        final String _tmpReleasePublisher;
        if (_cursor.isNull(_cursorIndexOfReleasePublisher)) {
          _tmpReleasePublisher = null;
        } else {
          _tmpReleasePublisher = _cursor.getString(_cursorIndexOfReleasePublisher);
        }
        // The release and original publisher columns share one converter instance, so both are
        // decoded the same way.
        _item.setReleasePublisher(__publisherDataConverter.toPublisher(_tmpReleasePublisher));
        final String _tmpOriginalPublisher;
        if (_cursor.isNull(_cursorIndexOfOriginalPublisher)) {
          _tmpOriginalPublisher = null;
        } else {
          _tmpOriginalPublisher = _cursor.getString(_cursorIndexOfOriginalPublisher);
        }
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
        if (_cursor.isNull(_cursorIndexOfHasReading)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasReading);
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
          // sector and time are read as 32-bit ints. A stored value outside int range is narrowed,
          // not rejected.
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
          // votes_result is read as a float, which keeps only about seven significant digits of a
          // REAL stored at double precision.
          _tmpVotesResult = _cursor.getFloat(_cursorIndexOfVotesResult);
        }
        _item.setVotesResult(_tmpVotesResult);
        final String _tmpLicenses;
        if (_cursor.isNull(_cursorIndexOfLicensesList)) {
          _tmpLicenses = null;
        } else {
          _tmpLicenses = _cursor.getString(_cursorIndexOfLicensesList);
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
        // active_user_reservation follows the same integer-to-Boolean rule: NULL stays null and
        // any non-zero value is true.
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
        // The related column is decoded into a list of publication responses, not full Publication
        // rows, so related entries carry only what that converter produces.
        _item.setRelated(__publicationResponseDataConverter.toList(_tmpRelated));
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__tagDataConverter.toList(_tmpTags));
        final String _tmpBooklink;
        if (_cursor.isNull(_cursorIndexOfBooklink)) {
          _tmpBooklink = null;
        } else {
          _tmpBooklink = _cursor.getString(_cursorIndexOfBooklink);
        }
        _item.setBooklink(_tmpBooklink);
        // Every row becomes a fresh Publication, built field by field through setters. A property
        // with no setter call here keeps its default from the Publication constructor.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally also runs when a column lookup, a getter or a converter throws. The
      // cursor is closed first, then the pooled statement is released for later acquire calls.
      _cursor.close();
      _statement.release();
    }
  }
}
