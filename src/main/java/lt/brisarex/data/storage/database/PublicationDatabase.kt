/*
 * Room database for the publications table at schema version 7, with one automatic migration for
 * each step from 1 to 7.
 */
package lt.brisarex.data.storage.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.storage.database.dao.PublicationDao

@Database(
    entities = [Publication::class],
    version = 7,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
    ]
)
/**
 * List-typed columns of Publication are stored through ListConverter.
 */
@TypeConverters(ListConverter::class)
abstract class PublicationDatabase : RoomDatabase() {
    abstract val publicationsDao: PublicationDao
}
