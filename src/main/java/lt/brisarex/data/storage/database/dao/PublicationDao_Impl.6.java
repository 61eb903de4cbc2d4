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
 * Room-backed implementation of PublicationDao; maps cursor rows onto Publication objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PublicationDao_Impl implements PublicationDao {
  private final RoomDatabase __db;

    // Each converter is created once per DAO and reused for every row and column it handles.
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

  @Override
  public List<Publication> getHistoryPublications() {
    // Only rows whose is_history is exactly 1 are returned. A row holding 2 or NULL in that column
    // is left out, even though the mapping below would read 2 as true.
    final String _sql = "SELECT * FROM publications WHERE is_history = 1";
    // The query has no placeholders, so zero bind arguments are requested. The pooled statement is
    // returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this call when the current thread is inside a suspending (coroutine)
    // transaction, because this blocking read would run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The cursor is used as-is rather than copied, and no cancellation signal is passed, so the
    // read cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
        // Column indexes are resolved once, before the loop, because SELECT * returns columns in
        // table-schema order. A column missing from the table throws IllegalArgumentException
        // here, before any row is read.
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
        // Column names are used exactly as spelled in the table and must match the schema
        // character for character.
        final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
        final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
        // The row's "sector" column feeds lastPlayedIndex, and the next line's "time" column feeds
        // lastPlayedTime. The column names differ from the property names, so a rename on either
        // side must keep this pairing.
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
        // The list is presized to the row count. An empty table gives an empty list, never null.
        final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
        // One Publication is built per row. Every field is set, including those left null, so no
        // value is carried over between rows.
        while (_cursor.moveToNext()) {
            final Publication _item;
            _item = new Publication();
            // Numeric columns map to boxed Integer so that NULL survives as null instead of 0.
            final Integer _tmpId;
            // The NULL check must come before getInt, because a SQLite cursor reads NULL as 0.
            // Without it a missing id could not be told apart from an id of 0.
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
            // Flags are mapped to boxed Boolean rather than boolean so that a NULL column can stay
            // null instead of becoming false.
            final Boolean _tmpLtOnly;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLtOnly)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLtOnly);
            }
            if (_tmp == null) {
              _tmpLtOnly = null;
            } else {
              // Flags are stored as integers. Any non-zero value maps to true, so 1 and 2 both
              // become true, 0 becomes false, and NULL stays null, which gives three states.
              _tmpLtOnly = _tmp != 0;
            }
            _item.setLtOnly(_tmpLtOnly);
            final Boolean _tmpOpen;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
            }
            if (_tmp_1 == null) {
              _tmpOpen = null;
            } else {
              _tmpOpen = _tmp_1 != 0;
            }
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
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalInformation);
            }
            // This and the other converter-backed columns hold one serialized text value each.
            // NULL is passed through to the converter as null, so how a missing value is
            // represented is decided by the converter.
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
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPhoto);
            }
            // photo_file holds one serialized file. The files column below goes through a separate
            // converter.
            _item.setPhoto(__fileDataConverter.toFile(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfReleasePublisher)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfReleasePublisher);
            }
            // The same publisher converter decodes both the release and the original publisher
            // columns, so they must share one stored format.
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
            if (_cursor.isNull(_cursorIndexOfHasFavorite)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfHasFavorite);
            }
            if (_tmp_11 == null) {
              _tmpHasFavorite = null;
            } else {
              _tmpHasFavorite = _tmp_11 != 0;
            }
            _item.setHasFavorite(_tmpHasFavorite);
            final Boolean _tmpHasHistory;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHasHistory)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasHistory);
            }
            if (_tmp_12 == null) {
              _tmpHasHistory = null;
            } else {
              _tmpHasHistory = _tmp_12 != 0;
            }
            _item.setHasHistory(_tmpHasHistory);
            final Boolean _tmpHasDownloaded;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfHasDownloaded)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfHasDownloaded);
            }
            if (_tmp_13 == null) {
              _tmpHasDownloaded = null;
            } else {
              _tmpHasDownloaded = _tmp_13 != 0;
            }
            _item.setHasDownloaded(_tmpHasDownloaded);
            final Boolean _tmpReading;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfReading)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfReading);
            }
            if (_tmp_14 == null) {
              _tmpReading = null;
            } else {
              _tmpReading = _tmp_14 != 0;
            }
            _item.setReading(_tmpReading);
            final Boolean _tmpHasFollowedAuthor;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHasFollowedAuthor)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfHasFollowedAuthor);
            }
            if (_tmp_15 == null) {
              _tmpHasFollowedAuthor = null;
            } else {
              _tmpHasFollowedAuthor = _tmp_15 != 0;
            }
            _item.setHasFollowedAuthor(_tmpHasFollowedAuthor);
            final Boolean _tmpHasFollowedSpeaker;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHasFollowedSpeaker)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasFollowedSpeaker);
            }
            if (_tmp_16 == null) {
              _tmpHasFollowedSpeaker = null;
            } else {
              _tmpHasFollowedSpeaker = _tmp_16 != 0;
            }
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
              // The last played time is read as a 32-bit int, so stored values must fit in int
              // range.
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
            // votes_count and votes_result are read independently, so either can be null while the
            // other is set.
            final Float _tmpVotesResult;
            if (_cursor.isNull(_cursorIndexOfVotesResult)) {
              _tmpVotesResult = null;
            } else {
              // votes_result is read as a 32-bit float. A stored value with more precision than a
              // float can hold is rounded.
              _tmpVotesResult = _cursor.getFloat(_cursorIndexOfVotesResult);
            }
            _item.setVotesResult(_tmpVotesResult);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfLicenses)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfLicenses);
            }
            // Licenses, the active user license and comments are each decoded from their own text
            // column by their own converter.
            _item.setLicenses(__licensesDataConverter.toList(_tmp_17));
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfActiveUserLicense)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfActiveUserLicense);
            }
            _item.setActiveUserLicense(__userLicenseDataConverter.toLicense(_tmp_18));
            // The active reservation flag follows the same rule as the other flags: non-zero is
            // true, 0 is false, NULL is null.
            final Boolean _tmpActiveUserReservation;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfActiveUserReservation)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfActiveUserReservation);
            }
            if (_tmp_19 == null) {
              _tmpActiveUserReservation = null;
            } else {
              _tmpActiveUserReservation = _tmp_19 != 0;
            }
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
            // Related publications come from a text column in this same row rather than from a
            // join, so they reflect whatever was stored with the row.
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
            // The item is added only after every column has been mapped. A throw part-way through
            // a row leaves that row out and ends the method.
            _result.add(_item);
          }
        return _result;
      } finally {
        _cursor.close();
        // Releasing hands the statement back to Room's shared pool, so it must not be touched
        // after this line. Both calls sit in finally so they run on success and when a column
        // lookup or converter throws.
        _statement.release();
      }
    }

}
