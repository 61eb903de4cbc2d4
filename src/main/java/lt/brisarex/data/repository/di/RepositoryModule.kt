/*
 * Registers each data repository with Koin as a singleton, filling every constructor argument by
 * type with get() from whatever modules are loaded alongside this one.
 */
package lt.brisarex.data.repository.di

import lt.brisarex.data.repository.authorization.AuthorizationRepository
import lt.brisarex.data.repository.bookmark.BookmarkRepository
import lt.brisarex.data.repository.comments.CommentsRepository
import lt.brisarex.data.repository.content.ContentRepository
import lt.brisarex.data.repository.license.LicenseRepository
import lt.brisarex.data.repository.messages.MessagesRepository
import lt.brisarex.data.repository.network.NetworkRepository
import lt.brisarex.data.repository.publication.MyPublicationRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.repository.user.UserRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declaration order here does not matter, because Koin builds a single when it is first requested,
 * so a missing binding only fails at that point.
 */
val repositoryModule: Module = module {

    single { AuthorizationRepository(get(), get()) }
    single { BookmarkRepository(get()) }
    single { ContentRepository(get()) }
    // Each get() is matched to its parameter by type, so all four argument types must be bound
    // somewhere.
    single { PublicationRepository(get(), get(), get(), get()) }
    single { MyPublicationRepository(get(), get()) }
    single { NetworkRepository(get()) }
    single { UserRepository(get(), get(), get()) }
    single { LicenseRepository(get()) }
    single { MessagesRepository(get()) }
    single { CommentsRepository(get()) }
}
