/*
 * Koin module declaring the view model and two singleton providers for this feature.
 */
package lt.quararo.more.di

import lt.quararo.more.provider.MoreContactsIntentProvider
import lt.quararo.more.provider.MoreRulesOptionProvider
import lt.quararo.more.view.model.MoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moreModule = module {

    viewModel { MoreViewModel(contentRepository = get()) }

    single { MoreRulesOptionProvider() }

    single {
        // get() needs a Context definition in the Koin graph when resolved.
        MoreContactsIntentProvider(
            context = get()
        )
    }
}
