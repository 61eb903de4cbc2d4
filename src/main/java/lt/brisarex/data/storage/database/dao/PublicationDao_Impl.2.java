package lt.brisarex.data.storage.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PublicationDao_Impl implements PublicationDao {
  // Each converter is created once per DAO and reused for every bind.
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

  // The full Publication insert replaces on conflict, while the CompactPublication insert aborts.
  private final EntityInsertionAdapter<Publication> __insertionAdapterOfPublication;

  private final EntityInsertionAdapter<CompactPublication> __insertionAdapterOfCompactPublicationAsPublication;

  private final EntityDeletionOrUpdateAdapter<Publication> __deletionAdapterOfPublication;

  private final EntityDeletionOrUpdateAdapter<Publication> __updateAdapterOfPublication;

  private final EntityDeletionOrUpdateAdapter<CompactPublication> __updateAdapterOfCompactPublicationAsPublication;

  // Both statements take no arguments and act on the whole publications table.
  private final SharedSQLiteStatement __preparedStmtOfResetHistoryAndReading;

  private final SharedSQLiteStatement __preparedStmtOfDeletePublications;

  // Only builds the adapters and statements; nothing reads or writes the database here. All of
  // them share __db, and each keeps its compiled statement for reuse instead of preparing one per
  // call.
  public PublicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPublication = new EntityInsertionAdapter<Publication>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that clashes on id, or on any other unique
        // constraint, and inserts the new row in its place. Every column is written, so a field
        // left null on the object erases the stored value. For example, a Publication carrying
        // only id and title would clear is_favorite and is_history on the existing row.
        return "INSERT OR REPLACE INTO `publications` (`id`,`identity_nr`,`lt_only`,`is_open`,`description`,`title`,`subtitle`,`release_city`,`release_year`,`original_city`,`original_year`,`duration`,`additional_information`,`authors`,`speakers`,`format`,`languages`,`photo_file`,`release_publisher`,`original_publisher`,`files`,`is_favorite`,`is_history`,`is_downloaded`,`is_reading`,`has_fallowed_author`,`has_fallowed_speaker`,`sector`,`time`,`epub_href`,`epub_id`,`votes_count`,`votes_result`,`licenses`,`active_user_license`,`active_user_reservation`,`active_license_count`,`used_license_count`,`reservation_count`,`comments`,`related`,`tags`,`booklink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publication value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdentityNr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentityNr());
        }
        // A nullable Boolean is stored as 1 for true, 0 for false and NULL when unset, so all
        // three states survive a round trip. Every flag column below follows the same pattern.
        final Integer _tmp;
        if (value.getLtOnly() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLtOnly() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isOpen() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isOpen() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubTitle());
        }
        if (value.getReleaseCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReleaseCity());
        }
        if (value.getReleaseYear() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getReleaseYear());
        }
        if (value.getOriginalCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalCity());
        }
        if (value.getOriginalYear() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOriginalYear());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDuration());
        }
        // A collection or nested object is turned into a single text column by its converter, and
        // a null result from the converter is stored as NULL.
        final String _tmp_2 = __additionalInformationDataConverter.fromList(value.getAdditionalInformation());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final String _tmp_3 = __authorsDataConverter.fromList(value.getAuthors());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4 = __speakersDataConverter.fromList(value.getSpeakers());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5 = __formatDataConverter.fromFormat(value.getFormat());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6 = __languagesDataConverter.fromLanguage(value.getLanguages());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7 = __fileDataConverter.fromFile(value.getPhoto());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        // The same publisher converter serves both the release publisher here and the original
        // publisher below.
        final String _tmp_8 = __publisherDataConverter.fromPublisher(value.getReleasePublisher());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        final String _tmp_9 = __publisherDataConverter.fromPublisher(value.getOriginalPublisher());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final String _tmp_10 = __filesDataConverter.fromFile(value.getFiles());
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getHasFavorite() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getHasFavorite() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getHasHistory() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getHasHistory() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getHasDownloaded() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getHasDownloaded() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.isReading() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.isReading() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getHasFollowedAuthor() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getHasFollowedAuthor() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getHasFollowedSpeaker() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getHasFollowedSpeaker() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_16);
        }
        // The `sector`, `time`, `epub_href` and `epub_id` columns hold the last played index, last
        // played time, last played EPUB href and last played EPUB id, in that order.
        if (value.getLastPlayedIndex() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getLastPlayedIndex());
        }
        if (value.getLastPlayedTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getLastPlayedTime());
        }
        if (value.getLastPlayedEpubHref() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLastPlayedEpubHref());
        }
        if (value.getLastPlayedEpubId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLastPlayedEpubId());
        }
        if (value.getVotesCount() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getVotesCount());
        }
        // votes_result is the only field bound as a floating-point value; every other number is
        // bound as an integer.
        if (value.getVotesResult() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getVotesResult());
        }
        final String _tmp_17 = __licensesDataConverter.fromList(value.getLicenses());
        if (_tmp_17 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __userLicenseDataConverter.fromLicense(value.getActiveUserLicense());
        if (_tmp_18 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_18);
        }
        final Integer _tmp_19;
        if (value.getActiveUserReservation() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = value.getActiveUserReservation() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_19);
        }
        if (value.getActiveLicenseCount() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getActiveLicenseCount());
        }
        if (value.getUsedLicenseCount() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getUsedLicenseCount());
        }
        if (value.getReservationCount() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getReservationCount());
        }
        final String _tmp_20 = __commentsDataConverter.fromList(value.getComments());
        if (_tmp_20 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_20);
        }
        final String _tmp_21 = __publicationResponseDataConverter.fromList(value.getRelated());
        if (_tmp_21 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_21);
        }
        final String _tmp_22 = __tagDataConverter.fromList(value.getTags());
        if (_tmp_22 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_22);
        }
        if (value.getBooklink() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getBooklink());
        }
      }
    };
    // Writes only id and title. Every other column takes whatever the table supplies for omitted
    // columns.
    this.__insertionAdapterOfCompactPublicationAsPublication = new EntityInsertionAdapter<CompactPublication>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 is never written as an id; any other id goes in
        // unchanged. OR ABORT makes a clash with an existing row fail this statement and back out
        // its changes, where the full Publication insert would replace the row.
        return "INSERT OR ABORT INTO `publications` (`id`,`title`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompactPublication value) {
        // The id is bound without a null check.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfPublication = new EntityDeletionOrUpdateAdapter<Publication>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `publications` WHERE `id` = ?";
      }

      // A null id binds NULL, and `id = NULL` is never true in SQL, so the delete then removes
      // nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Publication value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPublication = new EntityDeletionOrUpdateAdapter<Publication>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, id included, from the object and finds the row by its id. A field
        // left null overwrites the stored value with NULL. OR ABORT makes a constraint violation
        // fail this statement and back out its changes.
        return "UPDATE OR ABORT `publications` SET `id` = ?,`identity_nr` = ?,`lt_only` = ?,`is_open` = ?,`description` = ?,`title` = ?,`subtitle` = ?,`release_city` = ?,`release_year` = ?,`original_city` = ?,`original_year` = ?,`duration` = ?,`additional_information` = ?,`authors` = ?,`speakers` = ?,`format` = ?,`languages` = ?,`photo_file` = ?,`release_publisher` = ?,`original_publisher` = ?,`files` = ?,`is_favorite` = ?,`is_history` = ?,`is_downloaded` = ?,`is_reading` = ?,`has_fallowed_author` = ?,`has_fallowed_speaker` = ?,`sector` = ?,`time` = ?,`epub_href` = ?,`epub_id` = ?,`votes_count` = ?,`votes_result` = ?,`licenses` = ?,`active_user_license` = ?,`active_user_reservation` = ?,`active_license_count` = ?,`used_license_count` = ?,`reservation_count` = ?,`comments` = ?,`related` = ?,`tags` = ?,`booklink` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publication value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdentityNr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentityNr());
        }
        final Integer _tmp;
        if (value.getLtOnly() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLtOnly() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isOpen() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isOpen() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubTitle());
        }
        if (value.getReleaseCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReleaseCity());
        }
        if (value.getReleaseYear() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getReleaseYear());
        }
        if (value.getOriginalCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalCity());
        }
        if (value.getOriginalYear() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOriginalYear());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDuration());
        }
        final String _tmp_2 = __additionalInformationDataConverter.fromList(value.getAdditionalInformation());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final String _tmp_3 = __authorsDataConverter.fromList(value.getAuthors());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4 = __speakersDataConverter.fromList(value.getSpeakers());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5 = __formatDataConverter.fromFormat(value.getFormat());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6 = __languagesDataConverter.fromLanguage(value.getLanguages());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7 = __fileDataConverter.fromFile(value.getPhoto());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8 = __publisherDataConverter.fromPublisher(value.getReleasePublisher());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        final String _tmp_9 = __publisherDataConverter.fromPublisher(value.getOriginalPublisher());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final String _tmp_10 = __filesDataConverter.fromFile(value.getFiles());
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getHasFavorite() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getHasFavorite() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getHasHistory() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getHasHistory() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getHasDownloaded() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getHasDownloaded() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.isReading() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.isReading() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getHasFollowedAuthor() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getHasFollowedAuthor() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getHasFollowedSpeaker() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getHasFollowedSpeaker() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_16);
        }
        if (value.getLastPlayedIndex() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getLastPlayedIndex());
        }
        if (value.getLastPlayedTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getLastPlayedTime());
        }
        if (value.getLastPlayedEpubHref() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLastPlayedEpubHref());
        }
        if (value.getLastPlayedEpubId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLastPlayedEpubId());
        }
        if (value.getVotesCount() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getVotesCount());
        }
        if (value.getVotesResult() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getVotesResult());
        }
        final String _tmp_17 = __licensesDataConverter.fromList(value.getLicenses());
        if (_tmp_17 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __userLicenseDataConverter.fromLicense(value.getActiveUserLicense());
        if (_tmp_18 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_18);
        }
        final Integer _tmp_19;
        if (value.getActiveUserReservation() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = value.getActiveUserReservation() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_19);
        }
        if (value.getActiveLicenseCount() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getActiveLicenseCount());
        }
        if (value.getUsedLicenseCount() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getUsedLicenseCount());
        }
        if (value.getReservationCount() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getReservationCount());
        }
        final String _tmp_20 = __commentsDataConverter.fromList(value.getComments());
        if (_tmp_20 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_20);
        }
        final String _tmp_21 = __publicationResponseDataConverter.fromList(value.getRelated());
        if (_tmp_21 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_21);
        }
        final String _tmp_22 = __tagDataConverter.fromList(value.getTags());
        if (_tmp_22 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_22);
        }
        if (value.getBooklink() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getBooklink());
        }
        // Placeholder 44 is the WHERE id. With a null id, `id = NULL` is never true in SQL, so no
        // row matches and nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getId());
        }
      }
    };
    this.__updateAdapterOfCompactPublicationAsPublication = new EntityDeletionOrUpdateAdapter<CompactPublication>(__db) {
      @Override
      public String createQuery() {
        // id is set to the same value it is matched on, so in effect only title changes.
        return "UPDATE OR ABORT `publications` SET `id` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompactPublication value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Must carry the same value as index 1; a different id here would move the row to a new
        // key.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfResetHistoryAndReading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row's history and reading flags become 0, not NULL.
        // All other columns are left as they are.
        final String _query = "UPDATE publications SET is_history = 0, is_reading = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePublications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in publications.
        final String _query = "DELETE FROM publications";
        return _query;
      }
    };
  }

}
