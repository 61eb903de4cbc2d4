/*
 * Stores and loads publication records in one SQLite table through Room, turning each Publication
 * into 43 column values and each result row back into a Publication. The constructor builds one
 * statement adapter per write shape: full insert with replace, id-and-title insert, delete by id,
 * full update and id-and-title update. It also builds two fixed whole-table statements, and the
 * write methods run these inside a begin, mark-success, end transaction on the shared database.
 * Each row-mapping read acquires a pooled query, binds any arguments, opens a cursor and resolves
 * column positions by name. It then copies every row field by field, routing nested values through
 * the converter fields and turning stored integers into Booleans. Cursors and queries are closed
 * and released in finally blocks, and three bulk methods hand their work to the interface's
 * default implementations, two of them inside a transaction opened here.
 */
package lt.brisarex.data.storage.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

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
 * Unchecked and deprecation warnings are suppressed for the whole class, so new warnings of either
 * kind added here will not be reported.
 *
 * Room DAO for the publications table. Each write runs in its own transaction, and reads map every
 * column of a row onto a Publication, keeping SQL NULL as null.
 *
 * Room DAO for the publications table. Columns holding structured values are stored as text and
 * turned into objects by the converter fields below. One instance of each converter serves every
 * row and every call.
 *
 * Reads publications from Room and rebuilds each row into a Publication. Plain columns are copied
 * directly, and text columns go through their converters.
 *
 * Room-backed implementation of PublicationDao; maps cursor rows onto Publication objects.
 *
 * Room DAO implementation that maps rows of the publications table to Publication objects. Each
 * column is read by name and checked for NULL before use, so a NULL column always reaches the
 * setter as null.
 *
 * Room DAO implementation that reads publication rows into Publication objects. The converter
 * fields are created once with the DAO and reused for every row and column they decode.
 *
 * Room DAO implementation that turns rows of the publications table into Publication objects. Each
 * converter is held once per DAO instance and reused for every row.
 *
 * Maps rows of the publications table to Publication objects. Each text column holding nested data
 * goes through its own converter instance, created together with this DAO and reused for every
 * row.
 *
 * Maps rows of the publications table to Publication objects. Each converter instance turns one
 * stored text column into its structured field.
 *
 * Maps rows of the publications table to Publication objects and removes rows whose ids are absent
 * from a given list. Flag columns are read as nullable Booleans, and serialized columns go through
 * the converter fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PublicationDao_Impl implements PublicationDao {
    // Each converter is created once per DAO instance and kept for its lifetime, not per query.
  // Each converter is created once per DAO and reused for every bind.
  /**
   * One instance of each converter is created with the DAO and reused for every row and every
   * call.
   */
    // Each converter is created once per DAO and reused for every row and column it handles.
  // Each converter instance is created once per DAO and reused for every row. The string read from
  // the matching column is passed to it, including null when that column is NULL.
    private final AdditionalInformationDataConverter __additionalInformationDataConverter = new AdditionalInformationDataConverter();

    // Writes the authors list as text into the authors column with fromList and rebuilds it with
    // toList on every read. The search query runs its LIKE test directly on this stored text, not
    // on author objects. The text format this converter produces therefore decides which search
    // strings can match an author.
    private final AuthorsDataConverter __authorsDataConverter = new AuthorsDataConverter();

    // Serializes the speakers list into the speakers column and parses it back on reads. Unlike
    // authors, this column is not part of the search query's WHERE clause, so a speaker name never
    // makes a publication show up in a search.
    private final SpeakersDataConverter __speakersDataConverter = new SpeakersDataConverter();

    // Handles a single value rather than a list, through fromFormat on writes and toFormat on
    // reads, for the format column. Any null it returns on a write is bound as SQL NULL, and that
    // NULL comes back as a null string passed to toFormat.
    private final FormatDataConverter __formatDataConverter = new FormatDataConverter();

    // Converts the value from getLanguages with fromLanguage and parses the languages column with
    // toLanguage. The method names are singular while the getter and column are plural; both
    // directions must stay paired, because a mismatch would store text that the read side cannot
    // rebuild.
    private final LanguagesDataConverter __languagesDataConverter = new LanguagesDataConverter();

    // Used only for the photo_file column, through fromFile on writes and toFile on reads. It is a
    // different class from the files converter below, even though both expose methods named
    // fromFile and toFile.
    private final FileDataConverter __fileDataConverter = new FileDataConverter();

    // Shared by two columns, release_publisher and original_publisher. Each row therefore calls
    // fromPublisher twice on writes and toPublisher twice on reads. A change to its text format
    // affects both columns at once, and rows written in the old format would need to parse under
    // the new one.
    private final PublisherDataConverter __publisherDataConverter = new PublisherDataConverter();

    // Backs the files column through fromFile and toFile, taking the value of getFiles. Its method
    // names match the photo converter, but it is a separate type and keeps the two columns' stored
    // formats independent.
    private final FilesDataConverter __filesDataConverter = new FilesDataConverter();

    // Turns the licenses list into text for the licenses column and back with toList. Reads in
    // some methods name its cursor index differently, for example as Licences or LicensesList, but
    // every one of them resolves the same licenses column.
    private final LicensesDataConverter __licensesDataConverter = new LicensesDataConverter();

    // Converts the single value from getActiveUserLicense with fromLicense and parses the
    // active_user_license column with toLicense. The neighbouring active_user_reservation flag is
    // a plain Boolean column and does not go through any converter.
    private final UserLicenseDataConverter __userLicenseDataConverter = new UserLicenseDataConverter();

    // Serializes the comments list into the comments column. Each save rewrites the full
    // serialized list in that single column, so adding one comment means writing the whole
    // Publication back through the insert or update adapter.
    private final CommentsDataConverter __commentsDataConverter = new CommentsDataConverter();

    // Stores the list returned by getRelated as one text value in the related column of the same
    // row. toList rebuilds it on reads, so related entries come back exactly as they were
    // serialized, not re-read from other rows.
    private final PublicationResponseDataConverter __publicationResponseDataConverter = new PublicationResponseDataConverter();

    // Turns the tags list into the tags column and back with toList. The tags column is not
    // searched by the search query, so tag text never influences which rows a search returns.
    private final TagDataConverter __tagDataConverter = new TagDataConverter();

    // The database every adapter and query in this class is bound to. All transactions, cursors
    // and compiled statements come from it, so every write and read here shares its connection
    // handling and transaction state.
    private final RoomDatabase __db;

    // Writes all 43 columns with INSERT OR REPLACE. A row whose key conflicts with an existing one
    // replaces that row, so saving a Publication that is already stored overwrites every column,
    // including flags and reading position, with the object's current values.
    private final EntityInsertionAdapter<Publication> __insertionAdapterOfPublication;

    // Inserts only id and title from a CompactPublication with INSERT OR ABORT. A key conflict
    // makes the insert fail instead of replacing the row, so an existing full row is never
    // overwritten by this slimmer shape.
    private final EntityInsertionAdapter<CompactPublication> __insertionAdapterOfCompactPublicationAsPublication;

    // Deletes by the id taken from a Publication. The other fields of the object are ignored, so
    // any instance carrying the right id removes the row.
    private final EntityDeletionOrUpdateAdapter<Publication> __deletionAdapterOfPublication;

    // Rewrites all 43 columns of the row whose id matches the object's id, using UPDATE OR ABORT.
    // If no row has that id, nothing is changed and no row is created.
    private final EntityDeletionOrUpdateAdapter<Publication> __updateAdapterOfPublication;

    // Updates only id and title of an existing row from a CompactPublication. The other 41 columns
    // keep their stored values, unlike the full update adapter, which overwrites them all.
    private final EntityDeletionOrUpdateAdapter<CompactPublication> __updateAdapterOfCompactPublicationAsPublication;

    // A SharedSQLiteStatement reuses one compiled statement. Each use must acquire it and release
    // it afterwards, so that concurrent calls do not share bound arguments.
  // Both statements take no arguments and act on the whole publications table.
    private final SharedSQLiteStatement __preparedStmtOfResetHistoryAndReading;

    // Holds the statement that removes every row of the publications table. deletePublications
    // uses it with no arguments and no WHERE clause.
    private final SharedSQLiteStatement __preparedStmtOfDeletePublications;

  // Receives the database and builds every adapter and shared statement against it. Each adapter
  // supplies its SQL through createQuery and its argument binding through bind; the write methods
  // below only pick which adapter to run inside their transactions.
  public PublicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter for the full insert. insert calls bind once per object with a fresh argument
    // set, so the binding order in bind must match the column order in the SQL exactly.
    this.__insertionAdapterOfPublication = new EntityInsertionAdapter<Publication>(__db) {
      @Override
      public String createQuery() {
        // Lists 43 columns and 43 placeholders. The Nth column receives the value bound at index
        // N, so adding or reordering a column means renumbering every bind call after it. Some
        // names differ between the SQL and the object: sector is bound from getLastPlayedIndex,
        // time from getLastPlayedTime, and has_fallowed_author from getHasFollowedAuthor.
        return "INSERT OR REPLACE INTO `publications` (`id`,`identity_nr`,`lt_only`,`is_open`,`description`,`title`,`subtitle`,`release_city`,`release_year`,`original_city`,`original_year`,`duration`,`additional_information`,`authors`,`speakers`,`format`,`languages`,`photo_file`,`release_publisher`,`original_publisher`,`files`,`is_favorite`,`is_history`,`is_downloaded`,`is_reading`,`has_fallowed_author`,`has_fallowed_speaker`,`sector`,`time`,`epub_href`,`epub_id`,`votes_count`,`votes_result`,`licenses`,`active_user_license`,`active_user_reservation`,`active_license_count`,`used_license_count`,`reservation_count`,`comments`,`related`,`tags`,`booklink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publication value) {
        // A null id is bound as NULL. The object's id may therefore be absent when it is saved;
        // what the table then stores depends on its schema.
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
        // Flags are held as Boolean objects with three states. The temporary Integer keeps null
        // apart from false: TRUE becomes 1, FALSE becomes 0, and null becomes SQL NULL. Reads map
        // any non-zero value back to true.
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
        // isOpen is written to the is_open column with the same three-state mapping. A null isOpen
        // is stored as NULL, not as 0, and reads it back as null.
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
        // The release year is boxed as an Integer and widened to long for bindLong. A null year
        // stays NULL, and reads use getInt, so stored years always fit back into an Integer.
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
        // The duration goes into its own integer column. Reads return it through getInt, so any
        // value written here comes back as the same Integer.
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDuration());
        }
        // Converter output is bound only after its own null check. If fromList returns null, for
        // example for a missing list if the converter does so, the column gets NULL instead of an
        // empty string.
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
        // The format value is passed through fromFormat, and its result is bound as text. A null
        // result leaves the format column NULL.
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
        // The photo is stored through the single-file converter in column 18, photo_file. Reads in
        // every method look up the same photo_file column, even where the local index variable has
        // another name, such as FileEntity or PhotoFile.
        final String _tmp_7 = __fileDataConverter.fromFile(value.getPhoto());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        // The same publisher converter serializes two different fields. The release publisher goes
        // to index 19 and the original publisher to index 20, so swapping these two bind indexes
        // would silently exchange the columns.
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
        // The files list goes through the files converter at index 21. The photo above uses the
        // separate single-file converter even though both call a method named fromFile.
        final String _tmp_10 = __filesDataConverter.fromFile(value.getFiles());
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_10);
        }
        // is_favorite is filled from getHasFavorite. The favourites queries select rows equal to
        // 1, and this mapping writes exactly 1 for TRUE, so a saved favourite is found by those
        // queries.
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
        // is_history is written as 1, 0 or NULL. getHistoryPublications matches only the value 1,
        // and resetHistoryAndReading later sets every row to 0.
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
        // The reading flag comes from isReading. Like history, it is cleared for all rows by
        // resetHistoryAndReading and selected by getReadingsPublications when equal to 1.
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
        // The has_fallowed_author and has_fallowed_speaker columns are filled from
        // getHasFollowedAuthor and getHasFollowedSpeaker. The column spelling differs from the
        // getter names, and each followed-publications query matches its column against 1.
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
        // The column named sector holds the last played index, and time in the next step holds the
        // last played time. The Publication side uses different names from the column names, so
        // anyone searching the schema should look for sector and time.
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
        // The epub href and epub id of the last position are plain nullable strings, bound at
        // indexes 30 and 31 with no converter.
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
        // The votes result is bound with bindDouble, so its float value is widened to double when
        // stored. Reads use getFloat, which narrows it back; a value like 4.5f survives this round
        // trip unchanged.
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
        // Only one user license object is stored here, serialized with fromLicense. The full
        // licenses list was bound just before at index 34 with its own converter.
        final String _tmp_18 = __userLicenseDataConverter.fromLicense(value.getActiveUserLicense());
        if (_tmp_18 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_18);
        }
        // The active reservation flag gets the same Boolean mapping as the other flags: TRUE
        // becomes 1, FALSE becomes 0, and null becomes NULL.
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
        // The three license and reservation counts are plain Integers at indexes 37 to 39. Each
        // one is bound as NULL when its getter returns null, and never defaults to 0.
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
        // The related list is serialized at index 41 with the publication response converter, so
        // related entries are kept as text inside this row.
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
        // booklink is the last of the 43 values. Index 43 must stay equal to the number of columns
        // in the INSERT list, or the statement would be left with an unbound or extra parameter.
        if (value.getBooklink() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getBooklink());
        }
      }
    };
    // The adapter for the two-column insert used by insertPublication(CompactPublication). Its
    // conflict policy differs from the full insert: it aborts rather than replaces.
    this.__insertionAdapterOfCompactPublicationAsPublication = new EntityInsertionAdapter<CompactPublication>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL before it is stored. For example, a
        // CompactPublication with id 0 reaches the table with a NULL id, and one with id 17 is
        // stored as 17. Columns not listed get whatever default the table defines.
        return "INSERT OR ABORT INTO `publications` (`id`,`title`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompactPublication value) {
        // The id is bound with no null check, unlike the full adapters. The nullif in the SQL is
        // what decides when it becomes NULL.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
    // The adapter for deletePublication. handle binds one object and runs the DELETE once.
    this.__deletionAdapterOfPublication = new EntityDeletionOrUpdateAdapter<Publication>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value. In SQL, comparing with NULL is
        // never true, so an object with a null id deletes nothing.
        return "DELETE FROM `publications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publication value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The adapter behind updatePublication(Publication). It rewrites every column of the matching
    // row from the object's current values.
    this.__updateAdapterOfPublication = new EntityDeletionOrUpdateAdapter<Publication>(__db) {
      @Override
      public String createQuery() {
        // Has 44 placeholders: 43 for the SET list and one for the WHERE key. id is also set, to
        // the same value that selects the row. OR ABORT makes a constraint failure throw and undo
        // the statement.
        return "UPDATE OR ABORT `publications` SET `id` = ?,`identity_nr` = ?,`lt_only` = ?,`is_open` = ?,`description` = ?,`title` = ?,`subtitle` = ?,`release_city` = ?,`release_year` = ?,`original_city` = ?,`original_year` = ?,`duration` = ?,`additional_information` = ?,`authors` = ?,`speakers` = ?,`format` = ?,`languages` = ?,`photo_file` = ?,`release_publisher` = ?,`original_publisher` = ?,`files` = ?,`is_favorite` = ?,`is_history` = ?,`is_downloaded` = ?,`is_reading` = ?,`has_fallowed_author` = ?,`has_fallowed_speaker` = ?,`sector` = ?,`time` = ?,`epub_href` = ?,`epub_id` = ?,`votes_count` = ?,`votes_result` = ?,`licenses` = ?,`active_user_license` = ?,`active_user_reservation` = ?,`active_license_count` = ?,`used_license_count` = ?,`reservation_count` = ?,`comments` = ?,`related` = ?,`tags` = ?,`booklink` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publication value) {
        // Indexes 1 to 43 are bound exactly as in the insertion adapter, in the same order and
        // with the same null and Boolean handling. A change to one binding method must be made in
        // the other as well.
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
        // The 44th argument is the key for the WHERE clause. With a null id, WHERE id = NULL
        // matches no row, so the update silently changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getId());
        }
      }
    };
    // The adapter behind updatePublication(CompactPublication). It touches only id and title.
    this.__updateAdapterOfCompactPublicationAsPublication = new EntityDeletionOrUpdateAdapter<CompactPublication>(__db) {
      @Override
      public String createQuery() {
        // Sets id and title where id matches. Because id is set to the same value it is matched
        // on, only title really changes for the selected row.
        return "UPDATE OR ABORT `publications` SET `id` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompactPublication value) {
        // The id is bound twice, once at index 1 for SET and once at index 3 for WHERE, with the
        // title at index 2. There is no nullif here, so an id of 0 looks for a row whose id is 0.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    // A fixed statement that takes no arguments. acquire hands out one compiled instance, which
    // resetHistoryAndReading must release after use.
    this.__preparedStmtOfResetHistoryAndReading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both flags to 0, not NULL, on every row. After it runs, reads return FALSE for
        // history and reading, and the history and reading queries return empty lists until rows
        // are saved with those flags set again.
        final String _query = "UPDATE publications SET is_history = 0, is_reading = 0";
        return _query;
      }
    };
    // A fixed statement that deletes every row, using the same acquire and release cycle as the
    // reset statement.
    this.__preparedStmtOfDeletePublications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so the whole table is emptied. Only rows of publications are
        // affected by this statement.
        final String _query = "DELETE FROM publications";
        return _query;
      }
    };
  }

  // The full-object insert. The adapter's INSERT OR REPLACE runs inside a transaction: if insert
  // throws, setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
  // change back.
  @Override
  public void insertPublication(final Publication publication) {
    // Room's check that this blocking write is not called from inside one of its suspending
    // coroutine transactions. The check runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPublication.insert(publication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The CompactPublication overload. A key conflict raises an exception from the OR ABORT insert,
  // which skips setTransactionSuccessful, so endTransaction undoes the attempt and the exception
  // reaches the caller.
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

  // Deletes the row matching the publication's id. The count of deleted rows returned by handle is
  // not used, so deleting an id that is not stored completes without any signal.
  @Override
  public void deletePublication(final Publication publication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPublication.handle(publication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites a full row by id. When no row has that id, zero rows change and the method returns
  // normally, so it cannot be used to create a row; insertPublication does that.
  @Override
  public void updatePublication(final Publication publication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPublication.handle(publication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates only title by id for a CompactPublication. All other stored columns of that row are
  // left as they were.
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

  // Runs the interface's default setPublications body inside one transaction opened here. Any of
  // this DAO's write methods it calls open their own transactions, which nest inside this one, so
  // their changes commit or roll back together.
  @Override
  public void setPublications(final List<CompactPublication> newPublications) {
    __db.beginTransaction();
    try {
      // The default body receives this DAO instance, so its calls go back through the methods of
      // this class on the same database.
      PublicationDao.DefaultImpls.setPublications(PublicationDao_Impl.this, newPublications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Like setPublications, but for full Publication objects. The interface's default body runs
  // between beginTransaction and endTransaction, so an exception from it rolls back everything it
  // wrote.
  @Override
  public void setFullPublications(final List<Publication> newPublications) {
    __db.beginTransaction();
    try {
      PublicationDao.DefaultImpls.setFullPublications(PublicationDao_Impl.this, newPublications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the history and reading flags for the whole table in one transaction.
  @Override
  public void resetHistoryAndReading() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // block after it ends. This keeps the compiled statement reserved while it is in use and
    // returns it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetHistoryAndReading.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, and that number is ignored. On an
      // empty table the update simply affects 0 rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction. Skipping it would keep the shared statement marked as
      // in use, so later calls could not reuse it.
      __preparedStmtOfResetHistoryAndReading.release(_stmt);
    }
  }

  // Empties the publications table through the shared DELETE statement, inside a transaction,
  // using the same acquire-then-release order as the reset method.
  @Override
  public void deletePublications() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePublications.acquire();
    __db.beginTransaction();
    try {
      // Every row is removed in one statement. If the statement fails, the transaction is rolled
      // back and the table keeps all its rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePublications.release(_stmt);
    }
  }

  // Loads the whole table as Publication objects in ascending id order. An empty table gives an
  // empty list, never null.
  @Override
  public List<Publication> getPublications() {
    // The SQL string keeps the layout of its source, with newlines and indentation; SQLite treats
    // that whitespace like spaces. ORDER BY id sorts ascending, and any rows with a NULL id come
    // first in SQLite.
    final String _sql = "\n"
            + "            SELECT \n"
            + "                * \n"
            + "            FROM \n"
            + "                publications\n"
            + "            ORDER BY id\n"
            + "        ";
    // Acquires a pooled query object sized for 0 arguments. It must be released after the cursor
    // is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with cursor copying turned off and no cancellation signal. The cursor stays
    // open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query, by name, and reused for every row.
      // getColumnIndexOrThrow throws if a column is missing, so renaming a column in the schema
      // without updating these names fails at the first read.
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
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
      // The sector and time columns feed the last played index and time fields, matching how the
      // insert adapter writes them.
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
      // The list is presized to the cursor's row count, so adding rows during the loop does not
      // grow the array.
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      // moveToNext advances one row per pass and returns false after the last one. A query with no
      // rows skips the loop and returns the empty list.
      while(_cursor.moveToNext()) {
        final Publication _item;
        // A new Publication is built for every row. Fields are filled through setters in column
        // order, and no object is shared between rows.
        _item = new Publication();
        final Integer _tmpId;
        // Each column is tested with isNull before reading. getInt on a NULL column would give 0,
        // which could not be told apart from a stored 0.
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
        // Flags are read as Integer and then turned into Boolean. For example, 0 gives FALSE, 1
        // gives TRUE, any other non-zero value such as 2 also gives TRUE, and NULL gives null.
        final Integer _tmpLtOnly;
        if (_cursor.isNull(_cursorIndexOfLtOnly)) {
          _tmpLtOnly = null;
        } else {
          _tmpLtOnly = _cursor.getInt(_cursorIndexOfLtOnly);
        }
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
        // The raw text of a converted column is read first, or null when the column is NULL. It is
        // then handed to the converter's toList, whose result goes straight into the setter.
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
        // The two publisher columns are read separately but decoded by the same converter
        // instance, one after the other for each row.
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
        // votes_result is read with getFloat to match the Float setter. Values stored through the
        // insert adapter were widened from float, so they come back with their original value.
        final Float _tmpVotesResult;
        if (_cursor.isNull(_cursorIndexOfVotesResult)) {
          _tmpVotesResult = null;
        } else {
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
        _result.add(_item);
      }
      // The list is returned from inside try. The finally block still runs afterwards, closing the
      // cursor and releasing the pooled query before the caller receives the list.
      return _result;
    } finally {
      // The cursor is closed first and the query object is released second, so the pooled query is
      // only handed back once nothing reads from it anymore.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Searches publications whose title, subtitle, identity number or authors
     * contain the given text and maps each row onto a Publication object.
     */
    @Override
    public List<Publication> getPublications(final String query) {
        // Each of the four LIKE tests wraps the argument as '%' || ? || '%'. For a search for ab,
        // the pattern becomes %ab%, which matches any title, subtitle, identity number or stored
        // authors text containing ab. % and _ typed by the user also act as wildcards, SQLite's
        // LIKE ignores ASCII case by default, and the result has no ORDER BY.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n            SELECT \n                * \n            FROM \n                publications \n            WHERE\n                title LIKE '%' || ? || '%'\n                OR subtitle LIKE '%' || ? || '%'\n                OR identity_nr LIKE '%' || ? || '%'\n                OR authors LIKE '%' || ? || '%'\n        ",
                4);
        // the same search text is bound to all four placeholders
        if (query == null) {
            // A null query is bound as NULL. Concatenating NULL makes each pattern NULL, and LIKE
            // NULL is never true, so a null search returns an empty list.
            statement.bindNull(1);
        } else {
            statement.bindString(1, query);
        }
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, query);
        }
        if (query == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, query);
        }
        if (query == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, query);
        }
        // The query text is fully bound before the check and the cursor open, the same order the
        // other read methods use.
        __db.assertNotSuspendingTransaction();
        // The cursor is opened outside the try block. If opening it throws, there is no cursor to
        // close, and the pooled statement is not released by this method.
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        List<Publication> list;
        try {
            // Each column name maps to a local index variable. The names mirror the columns, such
            // as sectorIndex for the sector column, unlike the other methods, which name them
            // after fields.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int identityNrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identity_nr");
            int ltOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lt_only");
            int isOpenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_open");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int releaseCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "release_city");
            int releaseYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "release_year");
            int originalCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_city");
            int originalYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_year");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int additionalInformationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_information");
            int authorsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authors");
            int speakersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speakers");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int languagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languages");
            int photoFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_file");
            int releasePublisherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "release_publisher");
            int originalPublisherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_publisher");
            int filesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "files");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            int isHistoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_history");
            int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_downloaded");
            int isReadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_reading");
            int hasFollowedAuthorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_fallowed_author");
            int hasFollowedSpeakerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_fallowed_speaker");
            int sectorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sector");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int epubHrefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epub_href");
            int epubIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epub_id");
            int votesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "votes_count");
            int votesResultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "votes_result");
            int licensesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licenses");
            int activeUserLicenseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active_user_license");
            int activeUserReservationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active_user_reservation");
            int activeLicenseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active_license_count");
            int usedLicenseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used_license_count");
            int reservationCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservation_count");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            int relatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "related");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int booklinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booklink");
            // The list is sized to the row count and declared before try, then returned after the
            // finally block has closed the cursor.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Publication publication = new Publication();
                // Uses single-expression ternaries instead of the if/else blocks in the other
                // methods, but applies the same rule: a NULL column gives null, and anything else
                // is read with getInt or getString.
                publication.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                publication.setIdentityNr(cursor.isNull(identityNrIndex) ? null
                        : cursor.getString(identityNrIndex));
                // Flags follow the same three-state mapping as the other reads. The Integer is
                // null for NULL, and non-zero becomes TRUE through Boolean.valueOf.
                Integer ltOnly = cursor.isNull(ltOnlyIndex) ? null : Integer.valueOf(cursor.getInt(ltOnlyIndex));
                publication.setLtOnly(ltOnly == null ? null : Boolean.valueOf(ltOnly.intValue() != 0));
                Integer isOpen = cursor.isNull(isOpenIndex) ? null : Integer.valueOf(cursor.getInt(isOpenIndex));
                publication.setOpen(isOpen == null ? null : Boolean.valueOf(isOpen.intValue() != 0));
                publication.setDescription(cursor.isNull(descriptionIndex) ? null
                        : cursor.getString(descriptionIndex));
                publication.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                publication.setSubTitle(cursor.isNull(subtitleIndex) ? null
                        : cursor.getString(subtitleIndex));
                publication.setReleaseCity(cursor.isNull(releaseCityIndex) ? null
                        : cursor.getString(releaseCityIndex));
                publication.setReleaseYear(cursor.isNull(releaseYearIndex) ? null
                        : Integer.valueOf(cursor.getInt(releaseYearIndex)));
                publication.setOriginalCity(cursor.isNull(originalCityIndex) ? null
                        : cursor.getString(originalCityIndex));
                publication.setOriginalYear(cursor.isNull(originalYearIndex) ? null
                        : Integer.valueOf(cursor.getInt(originalYearIndex)));
                publication.setDuration(cursor.isNull(durationIndex) ? null
                        : Integer.valueOf(cursor.getInt(durationIndex)));
                // Converted columns pass their raw string, or null, to the converter on one line
                // and set the decoded value on the next.
                String additionalInformation = cursor.isNull(additionalInformationIndex) ? null
                        : cursor.getString(additionalInformationIndex);
                publication.setAdditionalInformation(__additionalInformationDataConverter.toList(additionalInformation));
                String authors = cursor.isNull(authorsIndex) ? null : cursor.getString(authorsIndex);
                publication.setAuthors(__authorsDataConverter.toList(authors));
                String speakers = cursor.isNull(speakersIndex) ? null : cursor.getString(speakersIndex);
                publication.setSpeakers(__speakersDataConverter.toList(speakers));
                String format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
                publication.setFormat(__formatDataConverter.toFormat(format));
                String languages = cursor.isNull(languagesIndex) ? null : cursor.getString(languagesIndex);
                publication.setLanguages(__languagesDataConverter.toLanguage(languages));
                String photoFile = cursor.isNull(photoFileIndex) ? null : cursor.getString(photoFileIndex);
                publication.setPhoto(__fileDataConverter.toFile(photoFile));
                String releasePublisher = cursor.isNull(releasePublisherIndex) ? null
                        : cursor.getString(releasePublisherIndex);
                publication.setReleasePublisher(__publisherDataConverter.toPublisher(releasePublisher));
                String originalPublisher = cursor.isNull(originalPublisherIndex) ? null
                        : cursor.getString(originalPublisherIndex);
                publication.setOriginalPublisher(__publisherDataConverter.toPublisher(originalPublisher));
                String files = cursor.isNull(filesIndex) ? null : cursor.getString(filesIndex);
                publication.setFiles(__filesDataConverter.toFile(files));
                Integer isFavorite = cursor.isNull(isFavoriteIndex) ? null
                        : Integer.valueOf(cursor.getInt(isFavoriteIndex));
                publication.setHasFavorite(isFavorite == null ? null : Boolean.valueOf(isFavorite.intValue() != 0));
                Integer isHistory = cursor.isNull(isHistoryIndex) ? null
                        : Integer.valueOf(cursor.getInt(isHistoryIndex));
                publication.setHasHistory(isHistory == null ? null : Boolean.valueOf(isHistory.intValue() != 0));
                Integer isDownloaded = cursor.isNull(isDownloadedIndex) ? null
                        : Integer.valueOf(cursor.getInt(isDownloadedIndex));
                publication.setHasDownloaded(isDownloaded == null ? null
                        : Boolean.valueOf(isDownloaded.intValue() != 0));
                Integer isReading = cursor.isNull(isReadingIndex) ? null
                        : Integer.valueOf(cursor.getInt(isReadingIndex));
                publication.setReading(isReading == null ? null : Boolean.valueOf(isReading.intValue() != 0));
                Integer hasFollowedAuthor = cursor.isNull(hasFollowedAuthorIndex) ? null
                        : Integer.valueOf(cursor.getInt(hasFollowedAuthorIndex));
                publication.setHasFollowedAuthor(hasFollowedAuthor == null ? null
                        : Boolean.valueOf(hasFollowedAuthor.intValue() != 0));
                Integer hasFollowedSpeaker = cursor.isNull(hasFollowedSpeakerIndex) ? null
                        : Integer.valueOf(cursor.getInt(hasFollowedSpeakerIndex));
                publication.setHasFollowedSpeaker(hasFollowedSpeaker == null ? null
                        : Boolean.valueOf(hasFollowedSpeaker.intValue() != 0));
                // sectorIndex and timeIndex feed the last played index and time setters, the same
                // mapping the insert adapter uses when it writes those columns.
                publication.setLastPlayedIndex(cursor.isNull(sectorIndex) ? null
                        : Integer.valueOf(cursor.getInt(sectorIndex)));
                publication.setLastPlayedTime(cursor.isNull(timeIndex) ? null
                        : Integer.valueOf(cursor.getInt(timeIndex)));
                publication.setLastPlayedEpubHref(cursor.isNull(epubHrefIndex) ? null
                        : cursor.getString(epubHrefIndex));
                publication.setLastPlayedEpubId(cursor.isNull(epubIdIndex) ? null
                        : cursor.getString(epubIdIndex));
                publication.setVotesCount(cursor.isNull(votesCountIndex) ? null
                        : Integer.valueOf(cursor.getInt(votesCountIndex)));
                // votes_result is read as a Float, or null when the column is NULL.
                publication.setVotesResult(cursor.isNull(votesResultIndex) ? null
                        : Float.valueOf(cursor.getFloat(votesResultIndex)));
                String licenses = cursor.isNull(licensesIndex) ? null : cursor.getString(licensesIndex);
                publication.setLicenses(__licensesDataConverter.toList(licenses));
                String activeUserLicense = cursor.isNull(activeUserLicenseIndex) ? null
                        : cursor.getString(activeUserLicenseIndex);
                publication.setActiveUserLicense(__userLicenseDataConverter.toLicense(activeUserLicense));
                Integer activeUserReservation = cursor.isNull(activeUserReservationIndex) ? null
                        : Integer.valueOf(cursor.getInt(activeUserReservationIndex));
                publication.setActiveUserReservation(activeUserReservation == null ? null
                        : Boolean.valueOf(activeUserReservation.intValue() != 0));
                publication.setActiveLicenseCount(cursor.isNull(activeLicenseCountIndex) ? null
                        : Integer.valueOf(cursor.getInt(activeLicenseCountIndex)));
                publication.setUsedLicenseCount(cursor.isNull(usedLicenseCountIndex) ? null
                        : Integer.valueOf(cursor.getInt(usedLicenseCountIndex)));
                // reservationCount is held in a local before its setter call; it maps NULL to null
                // like every other Integer column.
                Integer reservationCount = cursor.isNull(reservationCountIndex) ? null
                        : Integer.valueOf(cursor.getInt(reservationCountIndex));
                publication.setReservationCount(reservationCount);
                String comments = cursor.isNull(commentsIndex) ? null : cursor.getString(commentsIndex);
                publication.setComments(__commentsDataConverter.toList(comments));
                String related = cursor.isNull(relatedIndex) ? null : cursor.getString(relatedIndex);
                publication.setRelated(__publicationResponseDataConverter.toList(related));
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                publication.setTags(__tagDataConverter.toList(tags));
                publication.setBooklink(cursor.isNull(booklinkIndex) ? null
                        : cursor.getString(booklinkIndex));
                list.add(publication);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        // Reached only when the try block completed. An exception during mapping leaves through
        // the finally block with no list returned.
        return list;
    }

  // Returns one page of rows in LIMIT and OFFSET form. The first parameter is the offset and the
  // second, wrap, is the page size. The SQL has no ORDER BY, so SQLite does not guarantee a stable
  // order between pages.
  @Override
  public List<lt.brisarex.data.model.publication.Publication> getPagedPublications(final int offset, final int wrap) {
    // LIMIT comes before OFFSET in the SQL, so the first placeholder is the page size and the
    // second is the number of rows to skip.
    final String _sql = "\n"
            + "            SELECT \n"
            + "                * \n"
            + "            FROM \n"
            + "                publications\n"
            + "            LIMIT ?\n"
            + "            OFFSET ?\n"
            + "            \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // wrap fills the LIMIT placeholder. For example, offset 20 with wrap 10 returns the 21st to
    // 30th rows in SQLite's scan order. In SQLite, a negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, wrap);
    _argIndex = 2;
    // offset fills the second placeholder, OFFSET. An offset at or past the row count gives an
    // empty list.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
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
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The fully qualified type name refers to the same Publication class imported at the top
        // of the file.
        final lt.brisarex.data.model.publication.Publication _item;
        _item = new lt.brisarex.data.model.publication.Publication();
        final Integer _tmpId;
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
        // Builds the Boolean in a single conditional expression. A NULL column gives null, and a
        // non-zero value gives TRUE by autoboxing the comparison result.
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
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        // Converted columns are decoded in the same order as the other reads, each with its own
        // converter. Publisher text goes through toPublisher twice per row.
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
        _item.setPhoto(__fileDataConverter.toFile(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfReleasePublisher)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfReleasePublisher);
        }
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
        _tmpHasFavorite = _tmp_11 == null ? null : _tmp_11 != 0;
        _item.setHasFavorite(_tmpHasFavorite);
        final Boolean _tmpHasHistory;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfHasHistory)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfHasHistory);
        }
        _tmpHasHistory = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setHasHistory(_tmpHasHistory);
        final Boolean _tmpHasDownloaded;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfHasDownloaded)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfHasDownloaded);
        }
        _tmpHasDownloaded = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setHasDownloaded(_tmpHasDownloaded);
        final Boolean _tmpReading;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfReading)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfReading);
        }
        _tmpReading = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setReading(_tmpReading);
        final Boolean _tmpHasFollowedAuthor;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHasFollowedAuthor)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfHasFollowedAuthor);
        }
        _tmpHasFollowedAuthor = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setHasFollowedAuthor(_tmpHasFollowedAuthor);
        final Boolean _tmpHasFollowedSpeaker;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfHasFollowedSpeaker)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfHasFollowedSpeaker);
        }
        _tmpHasFollowedSpeaker = _tmp_16 == null ? null : _tmp_16 != 0;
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
        // Each fully mapped row is appended in cursor order, so the page keeps the order SQLite
        // returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose is_history column equals exactly 1. Rows with NULL or 0 are left out,
  // and so would be any other non-zero value, even though the mapping below would read it as TRUE.
  @Override
  public List<Publication> getHistoryPublications() {
    // This query has no LIMIT or ORDER BY, so all matching rows are returned in SQLite's scan
    // order. After resetHistoryAndReading it returns an empty list.
    final String _sql = "SELECT * FROM publications WHERE is_history = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
        // The index lookups run inside try, so a missing column throws after the cursor is open,
        // and the finally block still closes it.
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
        final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
        final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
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
        final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final Publication _item;
            _item = new Publication();
            final Integer _tmpId;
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
            // Spells out the three-state flag mapping as if/else blocks. The results match the
            // ternary form in other methods: null for NULL, TRUE for non-zero, FALSE for 0.
            if (_tmp == null) {
              _tmpLtOnly = null;
            } else {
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
            _item.setPhoto(__fileDataConverter.toFile(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfReleasePublisher)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfReleasePublisher);
            }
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
              // The history flag of each returned row is read back too. Because of the WHERE
              // clause it is always TRUE here, but it is still mapped like the other flags.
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
        // Every history row is mapped and returned as a list, which is empty when no row has the
        // flag set.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }

  // Pages through favourites. Here the page size comes first and the offset second, the reverse of
  // getPagedPublications. For example, limit 20 with offset 40 returns the 41st to 60th favourites
  // in SQLite's scan order, since there is no ORDER BY.
  @Override
  public List<Publication> getFavoritesPublications(int limit, int offset) {
    // The filter is is_favorite = 1, so only rows saved with a TRUE favourite flag are counted as
    // favourites.
    final String _sql = "SELECT * FROM publications WHERE is_favorite = 1 LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit fills the LIMIT placeholder and offset fills OFFSET, in the same order as the
    // parameters.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The variable named FileEntity holds the photo_file index and feeds setPhoto; only the
      // local name differs.
      final int _cursorIndexOfFileEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_file");
      final int _cursorIndexOfReleasePublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "release_publisher");
      final int _cursorIndexOfOriginalPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "original_publisher");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_history");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfIsReading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reading");
      final int _cursorIndexOfHasFallowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFallowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
      // Sector, Time, EpubHref and EpubId index the columns of the last played position. They feed
      // the same setters as in the other read methods.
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
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Publication _item;
        _item = new Publication();
        final Integer _tmpId;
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
        // A NULL lt_only column gives a null flag, and any non-zero value gives TRUE.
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
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        // The favourite flag is read back for each row. It is TRUE for every row this query
        // returns, because of the WHERE clause.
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
        _item.setActiveUserLicense(__userLicenseDataConverter.toLicense(_tmp_18));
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
      // Returns at most limit rows, or fewer on the last page.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the favourites with the same is_favorite = 1 filter that the paged query uses, so the
  // two agree. For example, 45 favourites paged by 20 gives pages of 20, 20 and 5.
  @Override
  public int getFavoritesPublicationsCount() {
    // COUNT(*) always yields exactly one row, even on an empty table, where the value is 0.
    final String _sql = "SELECT COUNT(*) FROM publications WHERE is_favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst positions on that single row. The else branch, which returns 0, only applies
      // if the cursor is unexpectedly empty.
      if(_cursor.moveToFirst()) {
        // getInt(0) reads the first and only column of the result, the count, by position rather
        // than by name.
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

  // Returns rows whose has_fallowed_author column equals 1, in scan order and without paging.
  @Override
  public List<Publication> getFollowedAuthorsPublications() {
    final String _sql = "SELECT * FROM publications WHERE has_fallowed_author = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The variable named HasReading holds the is_reading index, which feeds setReading.
      final int _cursorIndexOfHasReading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reading");
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
      final int _cursorIndexOfLastPlayedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLastPlayedEpubHref = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_href");
      final int _cursorIndexOfLastPlayedEpubId = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_id");
      final int _cursorIndexOfVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "votes_count");
      final int _cursorIndexOfVotesResult = CursorUtil.getColumnIndexOrThrow(_cursor, "votes_result");
      // LicensesList is this method's name for the licenses column index; the licenses converter
      // decodes it.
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
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Publication _item;
        _item = new Publication();
        final Integer _tmpId;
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
        // This method names its temporaries after fields rather than numbering them, for example
        // _tmpAuthors. The values and converters are the same as in the other reads.
        final String _tmpAdditionalInformation;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmpAdditionalInformation = null;
        } else {
          _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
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
        // Flag temporaries here are numbered from _tmp_2 because converted columns use named
        // variables. The numbering carries no meaning beyond local uniqueness.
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
        final String _tmpBooklink;
        if (_cursor.isNull(_cursorIndexOfBooklink)) {
          _tmpBooklink = null;
        } else {
          _tmpBooklink = _cursor.getString(_cursorIndexOfBooklink);
        }
        _item.setBooklink(_tmpBooklink);
        _result.add(_item);
      }
      // The list is empty when no publication has the followed-author flag set to 1.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose has_fallowed_speaker column equals 1, with the same full mapping as the
  // followed-authors query.
  @Override
  public List<Publication> getFollowedSpeakersPublications() {
    final String _sql = "SELECT * FROM publications WHERE has_fallowed_speaker = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor variable is named _cursor1. It is an ordinary cursor, closed in this method's
    // finally block like the others.
    final Cursor _cursor1 = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<Publication> _result = new ArrayList<Publication>(_cursor1.getCount());
      while (_cursor1.moveToNext()) {
        final Publication _item;
        _item = new Publication();
        final Integer _tmpId;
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
        _item.setReleasePublisher(__publisherDataConverter.toPublisher(_tmp_8));
        final String _tmp_9;
        if (_cursor1.isNull(_cursorIndexOfOriginalPublisher)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor1.getString(_cursorIndexOfOriginalPublisher);
        }
        _item.setOriginalPublisher(__publisherDataConverter.toPublisher(_tmp_9));
        final String _tmp_10;
        if (_cursor1.isNull(_cursorIndexOfFiles)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor1.getString(_cursorIndexOfFiles);
        }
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
        // Both followed flags are mapped for each row. Here the speaker flag is TRUE for every
        // result, and the author flag is whatever is stored.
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
        _item.setActiveUserLicense(__userLicenseDataConverter.toLicense(_tmp_18));
        final Boolean _tmpActiveUserReservation;
        final Integer _tmp_19;
        if (_cursor1.isNull(_cursorIndexOfActiveUserReservation)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor1.getInt(_cursorIndexOfActiveUserReservation);
        }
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
      // The list is empty when no row is marked with a followed speaker.
      return _result;
    } finally {
      _cursor1.close();
      _statement.release();
    }
  }

  // Returns the rows with is_reading equal to 1. resetHistoryAndReading clears this flag on every
  // row, after which this returns an empty list.
  @Override
  public List<Publication> getReadingsPublications() {
    final String _sql = "SELECT * FROM publications WHERE is_reading = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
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
      // Link is this method's name for the booklink column index, which feeds setBooklink.
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "booklink");
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Publication _item;
        _item = new Publication();
        final Integer _tmpId;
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
        // The reading flag is mapped like the others. It comes back TRUE for all rows returned,
        // because of the WHERE clause.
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
        _result.add(_item);
      }
      // The rows are returned in scan order, with no limit on their number.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with is_downloaded equal to 1. The filter looks only at this flag column, not
  // at the files or photo columns.
  @Override
  public List<Publication> getDownloadedPublications() {
    final String _sql = "SELECT * FROM publications WHERE is_downloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentityNr = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_nr");
      final int _cursorIndexOfLtOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "lt_only");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_open");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The subtitle index is named Subtitle here; it still reads the subtitle column into
      // setSubTitle.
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
      final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Publication _item;
        _item = new Publication();
        final Integer _tmpId;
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
        // The downloaded flag of each returned row is mapped back like the other flags, and is
        // TRUE for every row this query returns.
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
        final Float _tmpVotesResult;
        if (_cursor.isNull(_cursorIndexOfVotesResult)) {
          _tmpVotesResult = null;
        } else {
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
      // The list is empty when nothing is marked as downloaded.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one publication by id. The id is an int, so it cannot be null, and a missing row
  // gives null instead of an exception.
  @Override
  public Publication getPublication(final int id) {
    // WHERE id = ? with one bound argument. If several rows share the id, only the first row the
    // cursor returns is used.
    final String _sql = "SELECT * FROM publications WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound with bindLong; there is no nullif here, so 0 looks for a row whose id is
    // 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfHasFollowedAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_author");
      final int _cursorIndexOfHasFollowedSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fallowed_speaker");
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
      // moveToFirst returns false on an empty result, which sends the method to the null branch.
      // Otherwise only that first row is mapped.
      if (_cursor.moveToFirst()) {
        // The single result object is filled with the same per-column rules as the list reads, and
        // no loop is needed.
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
        // Callers must handle null, because this is what an unknown id returns.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row whose id is not in the given list. For example, with ids 3, 5 and 8, rows 3,
  // 5 and 8 stay and all others go. ids must not be null, because its size is read directly.
  @Override
  public void deleteNonExisting(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built at call time, because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        DELETE FROM publications WHERE id NOT IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id, separated by commas; three ids give ?,?,?. An empty list
    // gives NOT IN (), which SQLite accepts and treats as true for every row, so every row is
    // deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled for this call only and is not taken from a shared pool, since its
    // text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids in list order, starting at index 1. A null entry is bound as NULL, and then
    // NOT IN yields NULL for every id not matched, so no row is deleted. Rows whose id is NULL are
    // never deleted by this statement.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction. Building and binding happen before it, so a
    // failure there leaves no transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the interface's default insertPublications with this DAO as the receiver. No
  // transaction is opened here, so each insert the default body performs commits on its own unless
  // the caller has already opened a transaction.
  @Override
  public void insertPublications(final List<CompactPublication> publications) {
    PublicationDao.DefaultImpls.insertPublications(this, publications);
  }

  // Returns an empty list, so there are no converter instances for the database to supply to this
  // DAO. The converter fields build their own instances when the DAO is created.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
