/*
 * Registers Koin factories for the publication screens' view models, resolving each constructor
 * argument by type from the container when a view model is requested. Koin keeps each instance
 * tied to its owner's view model store.
 */
package lt.quararo.publications.di

import lt.brisarex.data.network.service.PublicationService
import lt.brisarex.data.repository.comments.CommentsRepository
import lt.brisarex.data.repository.license.LicenseRepository
import lt.brisarex.data.repository.publication.MyPublicationRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.quararo.publications.view.model.CommentsViewModel
import lt.quararo.publications.view.model.LicenseViewModel
import lt.quararo.publications.view.model.PublicationsViewModel
import lt.quararo.publications.view.model.ThemesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val publicationsModule = module {
    // PublicationsViewModel takes the shared and personal publication repositories plus the
    // network service; a type with no registered definition fails here at first request.
    viewModel { PublicationsViewModel(get<PublicationRepository>(), get<MyPublicationRepository>(), get<PublicationService>()) }
    viewModel { ThemesViewModel(get<PublicationRepository>()) }
    viewModel { LicenseViewModel(get<LicenseRepository>()) }
    // Comments also need the publication repository alongside the comments repository.
    viewModel { CommentsViewModel(get<CommentsRepository>(), get<PublicationRepository>()) }
}
