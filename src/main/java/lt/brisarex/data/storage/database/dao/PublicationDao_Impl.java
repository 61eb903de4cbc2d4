package lt.brisarex.data.storage.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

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
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PublicationDao_Impl implements PublicationDao {
    // Each converter is created once per DAO instance and kept for its lifetime, not per query.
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

    private final EntityInsertionAdapter<Publication> __insertionAdapterOfPublication;

    private final EntityInsertionAdapter<CompactPublication> __insertionAdapterOfCompactPublicationAsPublication;

    // Room uses the same adapter type for deletes and updates. Whether a field deletes or updates
    // depends on the SQL it was built with, not on its type.
    private final EntityDeletionOrUpdateAdapter<Publication> __deletionAdapterOfPublication;

    private final EntityDeletionOrUpdateAdapter<Publication> __updateAdapterOfPublication;

    private final EntityDeletionOrUpdateAdapter<CompactPublication> __updateAdapterOfCompactPublicationAsPublication;

    // A SharedSQLiteStatement reuses one compiled statement. Each use must acquire it and release
    // it afterwards, so that concurrent calls do not share bound arguments.
    private final SharedSQLiteStatement __preparedStmtOfResetHistoryAndReading;

    private final SharedSQLiteStatement __preparedStmtOfDeletePublications;

}
