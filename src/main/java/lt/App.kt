/*
 * Sets up process-wide services when the application starts: crash reporting, the app language,
 * dependency injection and the file downloader. The language comes from Config.locale. It is set
 * through AppCompat and, on newer Android versions, also through the system LocaleManager. The
 * credentials manager is injected lazily, so it is only resolved when the logout callback given to
 * appComponent runs, after Koin has started.
 */
package lt

import android.app.Application
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lt.brisarex.state.CredentialsStateManagerInterface
import lt.di.appComponent
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class App : Application() {

    private val credentialsStateManager: CredentialsStateManagerInterface by inject()

    override fun onCreate() {
        super.onCreate()

        FirebaseCrashlytics
            .getInstance()
            .setCrashlyticsCollectionEnabled(true)

        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat
                .forLanguageTags(Config.locale)
        )

        // LocaleManager only exists from API 33 (TIRAMISU), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSystemService(LocaleManager::class.java)
                .applicationLocales = LocaleList
                .forLanguageTags(Config.locale)
        }

        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(appComponent {
                credentialsStateManager.onLogout()
            })
        }

        PRDownloader.initialize(
            this,
            PRDownloaderConfig
                .newBuilder()
                .setDatabaseEnabled(true)
                .build()
        )
    }
}
