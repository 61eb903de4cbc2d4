/*
 * Koin factories create a new player view model, with dependencies resolved by get(), on each
 * request.
 */
package lt.quararo.player.di

import lt.quararo.player.view.model.BookmarkViewModel
import lt.quararo.player.view.model.ContentViewModel
import org.koin.dsl.module

val playerModule = module {
    factory { BookmarkViewModel(get()) }
    factory { ContentViewModel(get(), get(), get()) }
}
