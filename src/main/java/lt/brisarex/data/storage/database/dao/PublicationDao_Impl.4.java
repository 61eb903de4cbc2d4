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
 * Room DAO for the publications table. Columns holding structured values are stored as text and
 * turned into objects by the converter fields below. One instance of each converter serves every
 * row and every call.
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
     * Searches publications whose title, subtitle, identity number or authors
     * contain the given text and maps each row onto a Publication object.
     */
    @Override
    public List<Publication> getPublications(final String query) {
        // Each placeholder sits between two '%' wildcards, so the text matches anywhere in the
        // column. Any '%' or '_' inside the search text is not escaped and also acts as a
        // wildcard. SQLite's LIKE ignores case only for ASCII letters by default. The authors
        // column is matched against its stored text form, not against individual author names.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n            SELECT \n                * \n            FROM \n                publications \n            WHERE\n                title LIKE '%' || ? || '%'\n                OR subtitle LIKE '%' || ? || '%'\n                OR identity_nr LIKE '%' || ? || '%'\n                OR authors LIKE '%' || ? || '%'\n        ",
                4);
        // the same search text is bound to all four placeholders
        if (query == null) {
            // Placeholder indexes start at 1. When query is null, '%' || NULL || '%' evaluates to
            // NULL, so every LIKE test is NULL and the method returns an empty list rather than
            // all rows.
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
        // Room checks that this blocking read is not issued while a suspending transaction is
        // open, and throws if one is.
        __db.assertNotSuspendingTransaction();
        // The false argument leaves the cursor as returned rather than copying it, and null means
        // the query cannot be cancelled.
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        List<Publication> list;
        try {
            // Each lookup throws if the table has no column with that exact name. Renaming a
            // column in the schema without updating these strings fails here at runtime, not at
            // the query.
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
            // This string must keep the stored column's spelling exactly; the getter and setter
            // names do not have to match it.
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
            // The list is sized from the row count so it does not grow while filling. It is empty,
            // never null, when nothing matches.
            list = new ArrayList<>(cursor.getCount());
            // Rows are read in the order SQLite returns them. The query has no ORDER BY, so that
            // order is not guaranteed.
            while (cursor.moveToNext()) {
                Publication publication = new Publication();
                publication.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                publication.setIdentityNr(cursor.isNull(identityNrIndex) ? null
                        : cursor.getString(identityNrIndex));
                // Booleans are stored as integers. Any nonzero value becomes true, 0 becomes
                // false, and a NULL column stays null, so the flag keeps three states.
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
                // The isNull check matters because getInt returns 0 for a NULL column. Without it,
                // a missing year would read as year 0.
                publication.setReleaseYear(cursor.isNull(releaseYearIndex) ? null
                        : Integer.valueOf(cursor.getInt(releaseYearIndex)));
                publication.setOriginalCity(cursor.isNull(originalCityIndex) ? null
                        : cursor.getString(originalCityIndex));
                publication.setOriginalYear(cursor.isNull(originalYearIndex) ? null
                        : Integer.valueOf(cursor.getInt(originalYearIndex)));
                publication.setDuration(cursor.isNull(durationIndex) ? null
                        : Integer.valueOf(cursor.getInt(durationIndex)));
                // The converter receives null when the column is NULL. What it returns for null is
                // decided by the converter, not here.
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
                // The release and original publisher columns share one converter instance, which
                // parses each column independently.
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
                // Column names and property names differ here: sector feeds lastPlayedIndex and
                // time feeds lastPlayedTime. Keep this pairing when either side is renamed.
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
                // votes_result is read as a float. Reading it with getInt would drop the
                // fractional part.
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
                Integer reservationCount = cursor.isNull(reservationCountIndex) ? null
                        : Integer.valueOf(cursor.getInt(reservationCountIndex));
                // reservation_count is passed through as an Integer and stays null when the column
                // is NULL, like the other counts.
                publication.setReservationCount(reservationCount);
                String comments = cursor.isNull(commentsIndex) ? null : cursor.getString(commentsIndex);
                publication.setComments(__commentsDataConverter.toList(comments));
                String related = cursor.isNull(relatedIndex) ? null : cursor.getString(relatedIndex);
                // The related column becomes a list of publication responses. These are not full
                // Publication rows, and nothing is loaded from other rows.
                publication.setRelated(__publicationResponseDataConverter.toList(related));
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                publication.setTags(__tagDataConverter.toList(tags));
                publication.setBooklink(cursor.isNull(booklinkIndex) ? null
                        : cursor.getString(booklinkIndex));
                list.add(publication);
            }
        } finally {
            // Closing the cursor and returning the statement to Room's pool happen in finally so
            // both run even when a converter throws mid-row. The statement must not be touched
            // after release.
            cursor.close();
            statement.release();
        }
        return list;
    }
}
