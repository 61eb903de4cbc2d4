/*
 * Registers one shared PublicationOptionProvider instance with Koin for injection.
 */
package lt.quararo.mypublications.di

import lt.quararo.mypublications.provider.PublicationOptionProvider
import org.koin.dsl.module

val myPublicationsModule = module {

    single { PublicationOptionProvider() }
}
