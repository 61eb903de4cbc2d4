/*
 * Builds the list of dependency modules the app starts with. Only the network module is made per
 * call, from Config and the given callback; the rest are referenced as existing properties.
 */
package lt.di

import lt.Config
import lt.brisarex.data.network.di.networkModule
import lt.brisarex.data.repository.di.repositoryModule
import lt.brisarex.data.storage.di.storageModule
import lt.brisarex.di.commonModule
import lt.quararo.authorization.di.authorizationModule
import lt.quararo.more.di.moreModule
import lt.quararo.mypublications.di.myPublicationsModule
import lt.quararo.player.di.playerModule
import lt.quararo.profile.di.profileModule
import lt.quararo.publications.di.publicationsModule

/**
 * unAuthorizedCallback reaches only networkModule, so any reaction to an unauthorized state
 * depends on how that module uses it.
 */
fun appComponent(unAuthorizedCallback: () -> Unit) = listOf(
    appModule,
    authorizationModule,
    commonModule,
    moreModule,
    myPublicationsModule,
    networkModule(Config, unAuthorizedCallback),
    playerModule,
    publicationsModule,
    repositoryModule,
    storageModule,
    profileModule
)
