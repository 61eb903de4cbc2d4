/*
 * Registers a Koin module of shared singletons and view models, whose constructor arguments are
 * resolved by type from the Koin graph.
 */
package lt.brisarex.di

import android.content.Context
import lt.brisarex.media.player.MediaPlayer
import lt.brisarex.media.transformer.FileToMediaItemTransformer
import lt.brisarex.theme.ThemeProvider
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.view.model.DownloadViewModel
import lt.brisarex.view.model.MediaViewModel
import lt.brisarex.view.model.MyPublicationsViewModel
import lt.brisarex.view.model.PublicationViewModel
import lt.brisarex.view.model.SearchViewModel
import lt.brisarex.view.model.ToolbarViewModel
import lt.brisarex.view.model.UserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val commonModule = module {
    single { TypefaceResolver(get<Context>(), get()) }
    // Declared with single rather than viewModel, so one instance is shared by every consumer.
    single { ToolbarViewModel(get()) }
    single { ThemeProvider(get()) }

    // Bound under the "media_player" qualifier; MediaViewModel's second argument must request the
    // same name to receive this instance.
    single(named("media_player")) { MediaPlayer(get<Context>()) }
    // viewModel definitions produce instances scoped to the requesting ViewModelStoreOwner.
    viewModel { PublicationViewModel(get(), get(), get()) }
    viewModel {
        MediaViewModel(
            get(),
            get(named("media_player")),
            get(),
            get(),
            get()
        )
    }
    viewModel { DownloadViewModel(get(), get(), get()) }

    single { AlertDialogFactory() }
    viewModel { MyPublicationsViewModel(get()) }
    viewModel { UserViewModel(get()) }

    single { FileToMediaItemTransformer(get(), get()) }
    viewModel { SearchViewModel(get(), get()) }
}
