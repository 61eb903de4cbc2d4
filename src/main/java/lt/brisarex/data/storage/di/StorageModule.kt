/*
 * Koin module that registers storage singletons. These are the credentials store, the publication
 * and user Room databases, the accessibility settings store and the download manager. Each
 * instance is created on its first request and then shared. The last two take a ConfigInterface
 * from the same graph, and the download manager also takes the credentials store.
 */
package lt.brisarex.data.storage.di

import android.content.Context
import androidx.room.Room
import lt.brisarex.data.model.converter.DocumentOfDisabilitiesDataConverter
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.storage.database.PublicationDatabase
import lt.brisarex.data.storage.database.UserDatabase
import lt.brisarex.data.storage.download.DownloadManager
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.data.storage.user.CredentialsStorage
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val storageModule = module {
    single { CredentialsStorage(androidContext()) }
    single {
        // When Room finds no migration path to the current version, fallbackToDestructiveMigration
        // drops and recreates the tables, which loses the stored rows.
        Room.databaseBuilder(get<Context>(), PublicationDatabase::class.java, "publication")
            .fallbackToDestructiveMigration()
            .build()
    }
    single {
        // Registers a ready-made DocumentOfDisabilitiesDataConverter instance for the user
        // database only.
        Room.databaseBuilder(get<Context>(), UserDatabase::class.java, "user")
            .addTypeConverter(DocumentOfDisabilitiesDataConverter())
            .fallbackToDestructiveMigration()
            .build()
    }
    single { AccessibilitySettingsStorage(androidContext(), get<ConfigInterface>()) }
    // The download manager receives the same CredentialsStorage singleton that is registered
    // above.
    single { DownloadManager(androidContext(), get<CredentialsStorage>(), get<ConfigInterface>()) }
}
