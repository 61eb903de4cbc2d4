/*
 * Room database for the user table at schema version 2, with an automatic migration from 1.
 */
package lt.brisarex.data.storage.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import lt.brisarex.data.model.user.User
import lt.brisarex.data.storage.database.dao.UserDao

@Database(
    entities = [User::class],
    version = 2,
    autoMigrations = [
        AutoMigration(from = 1, to = 2)
    ]
)
/**
 * List-typed columns of User are stored through ListConverter.
 */
@TypeConverters(ListConverter::class)
abstract class UserDatabase : RoomDatabase() {
    abstract val usersDao: UserDao
}
