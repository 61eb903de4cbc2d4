package lt.quararo.authorization.di

import lt.quararo.authorization.view.model.AuthorizationProviderViewModel
import lt.quararo.authorization.view.model.AuthorizationViewModel
import lt.quararo.authorization.view.model.RegistrationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry is created through Koin's ViewModel support, so instances follow their
 * owner's lifecycle.
 */
val authorizationModule = module {

    // authorization repository, credentials storage, user repository
    viewModel {
        AuthorizationProviderViewModel(
            get(),
            get(),
            get()
        )
    }

    // authorization repository, credentials storage, user repository
    viewModel {
        AuthorizationViewModel(
            get(),
            get(),
            get()
        )
    }

    // user repository, authorization repository, credentials storage
    viewModel {
        // Each get() is resolved from its constructor parameter's type, so this differing argument
        // order needs no change to the bindings.
        RegistrationViewModel(
            get(),
            get(),
            get()
        )
    }

}
