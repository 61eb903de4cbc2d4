package lt.brisarex.data.storage.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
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
 * Maps rows of the publications table to Publication objects and removes rows whose ids are absent
 * from a given list. Flag columns are read as nullable Booleans, and serialized columns go through
 * the converter fields below.
 */
public final class PublicationDao_Impl implements PublicationDao {
  private final RoomDatabase __db;

  /**
   * Each converter is created once per DAO and reused across calls rather than built for every
   * row.
   */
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

  /**
   * Returns the publication with the given id, or null when no row matches. Every column is read,
   * and NULL columns stay null on the result.
   */
  @Override
  public Publication getPublication(final int id) {
    final String _sql = "SELECT * FROM publications WHERE id = ?";
    // The statement is taken from a pool sized for one bound argument, which is the id. SQLite
    // binding is 1-based, so the only argument goes at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This blocking read must not be called inside a suspending Room transaction, and this check
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied first, and no cancellation signal is passed, so a running query
    // cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so the column order of "SELECT *" does not
      // matter. Extra columns are ignored, but any missing one throws here before any row is read.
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
      // These lookups must match the table's column names exactly as spelled, including
      // "has_fallowed_author" and "has_fallowed_speaker". Renaming either side alone makes
      // getColumnIndexOrThrow throw on every read.
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
      // The stored column names differ from the properties: "sector" feeds lastPlayedIndex and
      // "time" feeds lastPlayedTime. Keep this pairing when either side is renamed.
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
      final Publication _result;
      // Only the first row is read. If no row has this id the method returns null, and any further
      // matching rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Publication();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpIdentityNr;
        if (_cursor.isNull(_cursorIndexOfIdentityNr)) {
          _tmpIdentityNr = null;
        } else {
          _tmpIdentityNr = _cursor.getString(_cursorIndexOfIdentityNr);
        }
        _result.setIdentityNr(_tmpIdentityNr);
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
          // Flags are stored as integers. NULL stays null rather than false, and any non-zero
          // value counts as true, so 1 and 2 both give true and only 0 gives false.
          _tmpLtOnly = _tmp != 0;
        }
        _result.setLtOnly(_tmpLtOnly);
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
        _result.setOpen(_tmpOpen);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        _result.setSubTitle(_tmpSubTitle);
        final String _tmpReleaseCity;
        if (_cursor.isNull(_cursorIndexOfReleaseCity)) {
          _tmpReleaseCity = null;
        } else {
          _tmpReleaseCity = _cursor.getString(_cursorIndexOfReleaseCity);
        }
        _result.setReleaseCity(_tmpReleaseCity);
        final Integer _tmpReleaseYear;
        if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
          _tmpReleaseYear = null;
        } else {
          _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
        }
        _result.setReleaseYear(_tmpReleaseYear);
        final String _tmpOriginalCity;
        if (_cursor.isNull(_cursorIndexOfOriginalCity)) {
          _tmpOriginalCity = null;
        } else {
          _tmpOriginalCity = _cursor.getString(_cursorIndexOfOriginalCity);
        }
        _result.setOriginalCity(_tmpOriginalCity);
        final Integer _tmpOriginalYear;
        if (_cursor.isNull(_cursorIndexOfOriginalYear)) {
          _tmpOriginalYear = null;
        } else {
          _tmpOriginalYear = _cursor.getInt(_cursorIndexOfOriginalYear);
        }
        _result.setOriginalYear(_tmpOriginalYear);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmpDuration);
        final String _tmpAdditionalInformation;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmpAdditionalInformation = null;
        } else {
          _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        // A NULL column reaches the converter as a null string. The list, file or publisher value
        // set on the result depends entirely on how that converter treats null.
        _result.setAdditionalInformation(__additionalInformationDataConverter.toList(_tmpAdditionalInformation));
        final String _tmpAuthors;
        if (_cursor.isNull(_cursorIndexOfAuthors)) {
          _tmpAuthors = null;
        } else {
          _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
        }
        _result.setAuthors(__authorsDataConverter.toList(_tmpAuthors));
        final String _tmpSpeakers;
        if (_cursor.isNull(_cursorIndexOfSpeakers)) {
          _tmpSpeakers = null;
        } else {
          _tmpSpeakers = _cursor.getString(_cursorIndexOfSpeakers);
        }
        _result.setSpeakers(__speakersDataConverter.toList(_tmpSpeakers));
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _result.setFormat(__formatDataConverter.toFormat(_tmpFormat));
        final String _tmpLanguages;
        if (_cursor.isNull(_cursorIndexOfLanguages)) {
          _tmpLanguages = null;
        } else {
          _tmpLanguages = _cursor.getString(_cursorIndexOfLanguages);
        }
        _result.setLanguages(__languagesDataConverter.toLanguage(_tmpLanguages));
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result.setPhoto(__fileDataConverter.toFile(_tmpPhoto));
        final String _tmpReleasePublisher;
        if (_cursor.isNull(_cursorIndexOfReleasePublisher)) {
          _tmpReleasePublisher = null;
        } else {
          _tmpReleasePublisher = _cursor.getString(_cursorIndexOfReleasePublisher);
        }
        // The same publisher converter decodes both release_publisher and original_publisher, so a
        // change to its format affects both fields.
        _result.setReleasePublisher(__publisherDataConverter.toPublisher(_tmpReleasePublisher));
        final String _tmpOriginalPublisher;
        if (_cursor.isNull(_cursorIndexOfOriginalPublisher)) {
          _tmpOriginalPublisher = null;
        } else {
          _tmpOriginalPublisher = _cursor.getString(_cursorIndexOfOriginalPublisher);
        }
        _result.setOriginalPublisher(__publisherDataConverter.toPublisher(_tmpOriginalPublisher));
        final String _tmpFiles;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmpFiles = null;
        } else {
          _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
        }
        _result.setFiles(__filesDataConverter.toFile(_tmpFiles));
        final Boolean _tmpHasFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasFavorite);
        }
        if (_tmp_2 == null) {
          _tmpHasFavorite = null;
        } else {
          _tmpHasFavorite = _tmp_2 != 0;
        }
        _result.setHasFavorite(_tmpHasFavorite);
        final Boolean _tmpHasHistory;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHasHistory)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasHistory);
        }
        if (_tmp_3 == null) {
          _tmpHasHistory = null;
        } else {
          _tmpHasHistory = _tmp_3 != 0;
        }
        _result.setHasHistory(_tmpHasHistory);
        final Boolean _tmpHasDownloaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasDownloaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasDownloaded);
        }
        if (_tmp_4 == null) {
          _tmpHasDownloaded = null;
        } else {
          _tmpHasDownloaded = _tmp_4 != 0;
        }
        _result.setHasDownloaded(_tmpHasDownloaded);
        final Boolean _tmpReading;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReading)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfReading);
        }
        if (_tmp_5 == null) {
          _tmpReading = null;
        } else {
          _tmpReading = _tmp_5 != 0;
        }
        _result.setReading(_tmpReading);
        final Boolean _tmpHasFollowedAuthor;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHasFollowedAuthor)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfHasFollowedAuthor);
        }
        if (_tmp_6 == null) {
          _tmpHasFollowedAuthor = null;
        } else {
          _tmpHasFollowedAuthor = _tmp_6 != 0;
        }
        _result.setHasFollowedAuthor(_tmpHasFollowedAuthor);
        final Boolean _tmpHasFollowedSpeaker;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHasFollowedSpeaker)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfHasFollowedSpeaker);
        }
        if (_tmp_7 == null) {
          _tmpHasFollowedSpeaker = null;
        } else {
          _tmpHasFollowedSpeaker = _tmp_7 != 0;
        }
        _result.setHasFollowedSpeaker(_tmpHasFollowedSpeaker);
        final Integer _tmpLastPlayedIndex;
        if (_cursor.isNull(_cursorIndexOfLastPlayedIndex)) {
          _tmpLastPlayedIndex = null;
        } else {
          _tmpLastPlayedIndex = _cursor.getInt(_cursorIndexOfLastPlayedIndex);
        }
        _result.setLastPlayedIndex(_tmpLastPlayedIndex);
        final Integer _tmpLastPlayedTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayedTime)) {
          _tmpLastPlayedTime = null;
        } else {
          _tmpLastPlayedTime = _cursor.getInt(_cursorIndexOfLastPlayedTime);
        }
        _result.setLastPlayedTime(_tmpLastPlayedTime);
        final String _tmpLastPlayedEpubHref;
        if (_cursor.isNull(_cursorIndexOfLastPlayedEpubHref)) {
          _tmpLastPlayedEpubHref = null;
        } else {
          _tmpLastPlayedEpubHref = _cursor.getString(_cursorIndexOfLastPlayedEpubHref);
        }
        _result.setLastPlayedEpubHref(_tmpLastPlayedEpubHref);
        final String _tmpLastPlayedEpubId;
        if (_cursor.isNull(_cursorIndexOfLastPlayedEpubId)) {
          _tmpLastPlayedEpubId = null;
        } else {
          _tmpLastPlayedEpubId = _cursor.getString(_cursorIndexOfLastPlayedEpubId);
        }
        _result.setLastPlayedEpubId(_tmpLastPlayedEpubId);
        final Integer _tmpVotesCount;
        if (_cursor.isNull(_cursorIndexOfVotesCount)) {
          _tmpVotesCount = null;
        } else {
          _tmpVotesCount = _cursor.getInt(_cursorIndexOfVotesCount);
        }
        _result.setVotesCount(_tmpVotesCount);
        final Float _tmpVotesResult;
        if (_cursor.isNull(_cursorIndexOfVotesResult)) {
          _tmpVotesResult = null;
        } else {
          // votes_result is read as a 32-bit float, so a stored REAL keeps only float precision.
          _tmpVotesResult = _cursor.getFloat(_cursorIndexOfVotesResult);
        }
        _result.setVotesResult(_tmpVotesResult);
        final String _tmpLicenses;
        if (_cursor.isNull(_cursorIndexOfLicenses)) {
          _tmpLicenses = null;
        } else {
          _tmpLicenses = _cursor.getString(_cursorIndexOfLicenses);
        }
        _result.setLicenses(__licensesDataConverter.toList(_tmpLicenses));
        final String _tmpActiveUserLicense;
        if (_cursor.isNull(_cursorIndexOfActiveUserLicense)) {
          _tmpActiveUserLicense = null;
        } else {
          _tmpActiveUserLicense = _cursor.getString(_cursorIndexOfActiveUserLicense);
        }
        _result.setActiveUserLicense(__userLicenseDataConverter.toLicense(_tmpActiveUserLicense));
        final Boolean _tmpActiveUserReservation;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfActiveUserReservation)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfActiveUserReservation);
        }
        if (_tmp_8 == null) {
          _tmpActiveUserReservation = null;
        } else {
          _tmpActiveUserReservation = _tmp_8 != 0;
        }
        _result.setActiveUserReservation(_tmpActiveUserReservation);
        final Integer _tmpActiveLicenseCount;
        if (_cursor.isNull(_cursorIndexOfActiveLicenseCount)) {
          _tmpActiveLicenseCount = null;
        } else {
          _tmpActiveLicenseCount = _cursor.getInt(_cursorIndexOfActiveLicenseCount);
        }
        _result.setActiveLicenseCount(_tmpActiveLicenseCount);
        final Integer _tmpUsedLicenseCount;
        if (_cursor.isNull(_cursorIndexOfUsedLicenseCount)) {
          _tmpUsedLicenseCount = null;
        } else {
          _tmpUsedLicenseCount = _cursor.getInt(_cursorIndexOfUsedLicenseCount);
        }
        _result.setUsedLicenseCount(_tmpUsedLicenseCount);
        final Integer _tmpReservationCount;
        if (_cursor.isNull(_cursorIndexOfReservationCount)) {
          _tmpReservationCount = null;
        } else {
          _tmpReservationCount = _cursor.getInt(_cursorIndexOfReservationCount);
        }
        _result.setReservationCount(_tmpReservationCount);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _result.setComments(__commentsDataConverter.toList(_tmpComments));
        final String _tmpRelated;
        if (_cursor.isNull(_cursorIndexOfRelated)) {
          _tmpRelated = null;
        } else {
          _tmpRelated = _cursor.getString(_cursorIndexOfRelated);
        }
        _result.setRelated(__publicationResponseDataConverter.toList(_tmpRelated));
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(__tagDataConverter.toList(_tmpTags));
        final String _tmpBooklink;
        if (_cursor.isNull(_cursorIndexOfBooklink)) {
          _tmpBooklink = null;
        } else {
          _tmpBooklink = _cursor.getString(_cursorIndexOfBooklink);
        }
        _result.setBooklink(_tmpBooklink);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal path and the
      // exception path. The statement comes from a shared pool, so skipping the release would
      // leave it unavailable for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every publication whose id is not in ids and keeps the listed ones. Ids in the list
   * that have no row are ignored.
   */
  @Override
  public void deleteNonExisting(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    // The list expands to one placeholder per element. An empty list yields "NOT IN ()", which
    // SQLite treats as true for every row, so every publication is deleted. A single null element
    // makes "NOT IN" evaluate to NULL for each unmatched id, so nothing is deleted. SQLite caps
    // the number of host parameters per statement, so a very long list can fail at
    // compileStatement.
    _stringBuilder.append("        DELETE FROM publications WHERE id NOT IN (");
    final int _inputSize = ids.size();
    // For three ids this appends "?,?,?", giving "... NOT IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled before the transaction starts, so an error in the built SQL
    // surfaces here, outside the transaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound in list order starting at index 1, matching the placeholders one to one.
    // Duplicate ids are harmless because "NOT IN" only tests membership.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs inside its own transaction. A failure skips setTransactionSuccessful, so
    // endTransaction rolls the delete back rather than leaving it partly applied.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The body lives in the default implementation of PublicationDao. This method only forwards to
   * it, passing this instance so that code runs against this DAO.
   */
  @Override
  public void insertPublications(final List<CompactPublication> publications) {
    PublicationDao.DefaultImpls.insertPublications(this, publications);
  }

  /**
   * No converter has to be supplied to the database builder, because each converter this class
   * uses is created directly in one of its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
