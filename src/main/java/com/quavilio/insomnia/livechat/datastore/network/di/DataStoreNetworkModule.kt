/*
 * Wires the network layer into Koin: a remote repository, a lazily started Deferred that
 * initialises NetworkLibKeys, interceptors, three Retrofit setups on OkHttp clients, and a shared
 * Gson. The Deferred is a single, so each Retrofit definition that blocks on it with runBlocking
 * shares one initialisation and takes its base URL from it. The authenticated client starts from
 * createSslOkHttpClient. That builder's trust manager delegates to the platform default. When the
 * default rejects a server chain, it checks the leaf's validity and host names before rethrowing.
 */
package com.quavilio.insomnia.livechat.datastore.network.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.data.session.networkconfiguration.GenerateTokenNetworkResponseAdapterFactory
import com.quavilio.insomnia.livechat.datastore.network.configuration.AuthInterceptor
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSourceImpl
import com.quavilio.insomnia.livechat.datastore.network.configuration.NetworkResponseAdapterFactory
import com.quavilio.insomnia.livechat.datastore.network.domain.repository.RemoteRepositoryDelegateImpl
import com.quavilio.insomnia.livechat.datastore.network.keys.NetworkLibKeys
import com.quavilio.insomnia.livechat.datastore.network.utils.mapper.Mapper
import com.quavilio.insomnia.livechat.datastore.network.utils.mapper.NativeKeyMapper
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Qualifier names for the definitions below; the private ones are only resolved inside this
 * module.
 */
const val NETWORK_LIB_KEYS = "NETWORK_LIB_KEYS"
private const val AUTH_INTERCEPTOR = "AUTH_INTERCEPTOR"
private const val NATIVE_KEY_MAPPER = "NATIVE_KEY_MAPPER"
const val CLIENT_BASE = "CLIENT_BASE"
const val CLIENT_BASE_WITHOUT_AUTH_BEARER = "CLIENT_BASE_WITHOUT_AUTH_BEARER"
const val RETROFIT_BASE = "RETROFIT_BASE"
const val RETROFIT_GENERATE_TOKEN = "RETROFIT_GENERATE_TOKEN"
const val RETROFIT_DOWNLOAD_FILE = "RETROFIT_DOWNLOAD_FILE"

val dataStoreNetworkModule = module {
    // Bound to RemoteRepositoryDelegate so callers can resolve the interface type.
    single { RemoteRepositoryDelegateImpl(get()) } bind RemoteRepositoryDelegate::class

    // Keys are loaded lazily on first await
    single(named(NETWORK_LIB_KEYS)) {
        // The single holds the Deferred itself, so one scope is made and init runs at most once.
        // Every later await returns the same NetworkLibKeys or rethrows the same failure. The
        // scope has no parent job and nothing here cancels it.
        CoroutineScope(get<AppDispatchers>().default).async(start = CoroutineStart.LAZY) {
            NetworkLibKeys.init(
                context = androidContext(),
                insOmniaTracker = get(),
                appDispatchers = get(),
                mapper = get(named(NATIVE_KEY_MAPPER))
            )
        }
    }

    // Declared with its generic type so the keys init above can resolve it by qualifier.
    single<Mapper<String, String>>(named(NATIVE_KEY_MAPPER)) { NativeKeyMapper() }

    single<Interceptor>(named(AUTH_INTERCEPTOR)) { AuthInterceptor(get()) }

    // One Chucker instance is shared by all three clients.
    single { ChuckerInterceptor(androidContext()) }

    single(named(CLIENT_BASE)) {
        // Application interceptors run in the order they are added, so Chucker records each
        // request after AuthInterceptor has handled it. Swapping the two lines changes what is
        // logged.
        createSslOkHttpClient()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(get<Interceptor>(named(AUTH_INTERCEPTOR)))
            .addInterceptor(get<ChuckerInterceptor>())
            .retryOnConnectionFailure(true)
            .build()
    }

    // Same timeouts and logging as CLIENT_BASE, but platform default trust and no AuthInterceptor.
    single(named(CLIENT_BASE_WITHOUT_AUTH_BEARER)){
        OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(get<ChuckerInterceptor>())
            .retryOnConnectionFailure(true)
            .build()
    }

    single(named(RETROFIT_BASE)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(CLIENT_BASE)))
            .baseUrl(runBlocking {
                (get(named(NETWORK_LIB_KEYS)) as Deferred<NetworkLibKeys?>).await()?.getBaseUrl()
                    ?: ""
            })
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    // SessionStateManager is passed as the object itself rather than resolved through Koin.
    single<BaseRemoteDataSource> {
        BaseRemoteDataSourceImpl(
            generateTokenService = get(),
            sessionStateManager = SessionStateManager,
            tokenLocalDataSource = get(),
            appDispatchers = get()
        )
    }

    // Uses the same client and base URL as RETROFIT_BASE; only the call adapter factory differs.
    single(named(RETROFIT_GENERATE_TOKEN)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(CLIENT_BASE)))
            .baseUrl(runBlocking {
                (get(named(NETWORK_LIB_KEYS)) as Deferred<NetworkLibKeys?>).await()?.getBaseUrl()
                    ?: ""
            })
            .addCallAdapterFactory(GenerateTokenNetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    // The client is built inline, with no auth, no custom trust and OkHttp's default timeouts.
    // With no call adapter or converter factory, services here are limited to Retrofit's built-in
    // types.
    single(named(RETROFIT_DOWNLOAD_FILE)) {
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(get<ChuckerInterceptor>())
                    .build()
            )
            .baseUrl(runBlocking {
                (get(named(NETWORK_LIB_KEYS)) as Deferred<NetworkLibKeys?>).await()?.getBaseUrl()
                    ?: ""
            })
            .build()
    }

    // The one Gson passed to both GsonConverterFactory.create(get()) calls.
    single<Gson> { Gson() }
}

/**
 * Returns a builder so CLIENT_BASE can add timeouts and interceptors. If setting up the SSL
 * context throws, the stack trace is printed and a plain builder with default trust is returned
 * instead.
 */
private fun createSslOkHttpClient(): OkHttpClient.Builder {
    return try {
        val trustManager: X509TrustManager = object : X509TrustManager {
            // Because this is lazy, the default trust manager is built at the first certificate
            // check or getAcceptedIssuers call. That happens outside this function's try, so
            // errors then surface during the handshake.
            private val systemTrustManager: X509TrustManager by lazy {
                createSystemTrustManager()
            }

            override fun checkClientTrusted(
                chain: Array<out X509Certificate>?,
                authType: String?
            ) {
                systemTrustManager.checkClientTrusted(chain, authType)
            }

            // When the system check fails, the certificate is always rejected; an expired
            // leaf or a host mismatch in its subject alternative names is reported first.
            override fun checkServerTrusted(
                chain: Array<out X509Certificate>?,
                authType: String?
            ) {
                // Example: a leaf that is current and whose SAN values contain the host substring
                // still ends in the original exception being rethrown.
                try {
                    systemTrustManager.checkServerTrusted(chain, authType)
                } catch (e: CertificateException) {
                    // A null or empty chain rethrows the system error unchanged.
                    val cert = chain?.firstOrNull() ?: throw e

                    cert.checkValidity()

                    // Each SAN entry is a list of a type code then the value; index 1 is the
                    // value, matched as text by substring.
                    val sans = cert.subjectAlternativeNames
                    if (sans.isNullOrEmpty() || sans.none {
                            it[1].toString().contains("api-host.example")
                        }
                    ) {
                        throw CertificateException("Domain mismatch")
                    }

                    throw e
                }
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> =
                systemTrustManager.acceptedIssuers
        }

        // Only this trust manager is installed; the null key managers and random source let the
        // provider pick its defaults.
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)

        OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
    } catch (e: Exception) {
        e.printStackTrace()
        OkHttpClient.Builder()
    }
}

/**
 * Initialising with a null KeyStore makes the factory use the platform's default trusted CAs. The
 * first manager is taken and cast on the expectation that it is an X509TrustManager.
 */
private fun createSystemTrustManager(): X509TrustManager {
    val trustManagerFactory = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm()
    )
    trustManagerFactory.init(null as KeyStore?)
    return trustManagerFactory.trustManagers[0] as X509TrustManager
}
