/*
 * Registers the profile view models with Koin; each factory builds a fresh instance on every
 * request, resolving its repository from the container.
 */
package lt.quararo.profile.di

import lt.brisarex.data.repository.messages.MessagesRepository
import lt.brisarex.data.repository.user.UserRepository
import lt.quararo.profile.view.model.ChangePasswordViewModel
import lt.quararo.profile.view.model.MessagesViewModel
import lt.quararo.profile.view.model.ProfileViewModel
import org.koin.dsl.module

val profileModule = module {
    // Resolution happens at request time, so a missing UserRepository definition fails only when
    // this view model is first requested.
    factory { ChangePasswordViewModel(get<UserRepository>()) }
    factory { ProfileViewModel(get<UserRepository>()) }
    factory { MessagesViewModel(get<MessagesRepository>()) }
}
