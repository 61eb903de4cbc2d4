/*
 * Builds a Koin module that wires the app's HTTP stack: interceptors and an authenticator feed two
 * OkHttp clients, these back three Retrofit instances, and the API interfaces are created from
 * those as singletons. Named qualifiers bind each Retrofit to one client and one base URL. A new
 * service must pick the qualifier whose client matches whether it needs credentials.
 */
package lt.brisarex.data.network.di

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.extension.addKotlinModels
import lt.brisarex.data.network.authenticator.AuthorizedServiceAuthenticator
import lt.brisarex.data.network.interceptor.AuthorizationInterceptor
import lt.brisarex.data.network.interceptor.HeaderInterceptor
import lt.brisarex.data.network.service.AuthorizationService
import lt.brisarex.data.network.service.BookmarkService
import lt.brisarex.data.network.service.CommentService
import lt.brisarex.data.network.service.ContentService
import lt.brisarex.data.network.service.FollowService
import lt.brisarex.data.network.service.LicenseService
import lt.brisarex.data.network.service.MessagesService
import lt.brisarex.data.network.service.MyPublicationService
import lt.brisarex.data.network.service.NetworkService
import lt.brisarex.data.network.service.PublicationService
import lt.brisarex.data.network.service.UserService
import lt.brisarex.data.storage.user.CredentialsStorage
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Base URLs come straight from config. HeaderInterceptor resolves ConfigInterface through get(),
 * so that binding must also exist in the Koin graph.
 */
fun networkModule(
    config: ConfigInterface,
    unAuthorizedCallback: () -> Unit
) = module {
    // Factories give a fresh instance per resolution, but each Retrofit single resolves its client
    // only once.
    factory { AuthorizedServiceAuthenticator(unAuthorizedCallback) }
    factory { AuthorizationInterceptor(get<CredentialsStorage>()) }
    factory { HeaderInterceptor(get<ConfigInterface>()) }
    factory {
        // Stored bodies are capped at 250000 bytes. No header is redacted. The false collector
        // argument turns off Chucker's notification.
        ChuckerInterceptor.Builder(androidContext())
            .collector(ChuckerCollector(androidContext(), false))
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()
    }

    // A single instance, shared by both clients. The qualifier string must match the lookups below
    // exactly.
    single(named("networking_logging")) {
        LoggingInterceptor.Builder()
            .setLevel(Level.BASIC)
            .log(2)
            .tag("networking_logging")
            .build()
    }

    // OkHttp runs application interceptors in the order they are added. Logging and Chucker
    // therefore record each request before HeaderInterceptor and AuthorizationInterceptor change
    // it. The authenticator is consulted on 401 responses. No timeouts are set, so OkHttp's
    // defaults apply.
    factory(named("authorized_client")) {
        OkHttpClient.Builder()
            .authenticator(get<AuthorizedServiceAuthenticator>())
            .addInterceptor(get<LoggingInterceptor>(named("networking_logging")))
            .addInterceptor(get<ChuckerInterceptor>())
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<AuthorizationInterceptor>())
            .build()
    }

    // Has no authenticator, so a 401 goes straight back to the caller.
    factory(named("client")) {
        OkHttpClient.Builder()
            .addInterceptor(get<LoggingInterceptor>(named("networking_logging")))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(get<ChuckerInterceptor>())
            .addInterceptor(get<HeaderInterceptor>())
            .build()
    }

    // Has no converter factory. NetworkService methods are limited to types Retrofit handles built
    // in, such as ResponseBody.
    single(named("network_service")) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("client")))
            .baseUrl(config.urlTest)
            .build()
    }

    // Lenient Moshi parsing accepts malformed JSON that strict mode would reject.
    single(named("authorized_service")) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("authorized_client")))
            .baseUrl(config.urlApi)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().addKotlinModels().build()).asLenient())
            .build()
    }

    // Same base URL and converter as above, but its requests go through the client without
    // credentials.
    single(named("service")) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("client")))
            .baseUrl(config.urlApi)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().addKotlinModels().build()).asLenient())
            .build()
    }

    // Only AuthorizationService uses the unauthenticated API client.
    single { get<Retrofit>(named("service")).create(AuthorizationService::class.java) }
    single { get<Retrofit>(named("authorized_service")).create(BookmarkService::class.java) }
    single { get<Retrofit>(named("authorized_service")).create(ContentService::class.java) }
    single { get<Retrofit>(named("authorized_service")).create(PublicationService::class.java) }
    single { get<Retrofit>(named("authorized_service")).create(MyPublicationService::class.java) }
    single { get<Retrofit>(named("authorized_service")).create(FollowService::class.java) }
    single { get<Retrofit>(named("authorized_service")).create(CommentService::class.java) }
    single { get<Retrofit>(named("authorized_service")).create(UserService::class.java) }
    single { get<Retrofit>(named("authorized_service")).create(LicenseService::class.java) }
    single { get<Retrofit>(named("authorized_service")).create(MessagesService::class.java) }

    // Reaches config.urlTest rather than config.urlApi.
    single { get<Retrofit>(named("network_service")).create(NetworkService::class.java) }
}
