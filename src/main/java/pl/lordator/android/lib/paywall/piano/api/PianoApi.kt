/*
 * Builds Retrofit service interfaces for the Piano API on one OkHttp client and one Moshi
 * instance. The client adds the query-parameter, auth-header, user-agent and logging interceptors
 * in that order and uses the shared connect and read timeout. Retrofit is created lazily on first
 * access to a service property, and only when the API host path is non-empty; otherwise every
 * service property is null.
 */
package pl.lordator.android.lib.paywall.piano.api

import com.evrolio.logger.RingLogger
import com.squareup.moshi.Moshi
import javax.inject.Inject
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory
import pl.lordator.android.lib.paywall.piano.api.common.UnixTimeDateAdapter
import pl.lordator.android.lib.paywall.piano.api.definition.ConversionExternalApi
import pl.lordator.android.lib.paywall.piano.api.definition.PublisherConversionApi
import pl.lordator.android.lib.paywall.piano.api.definition.PublisherResourceApi
import pl.lordator.android.lib.paywall.piano.api.definition.PublisherTermApi
import pl.lordator.android.lib.paywall.piano.api.definition.PublisherUserApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class PianoApi @Inject constructor(
    private val paywallConfiguration: PaywallConfiguration,
    interceptorFactory: InterceptorFactory
) {

    /**
     * Interceptors run in the order they are added, so the logging interceptor sees the request
     * after the query parameters, auth header and user agent are applied.
     */
    private val okHttpClient: OkHttpClient =

        OkHttpClient.Builder()
            .addInterceptor(interceptorFactory.getQueryParametersInterceptor())
            .addInterceptor(interceptorFactory.getAuthHeaderInterceptor())
            .addInterceptor(interceptorFactory.getUserAgentInterceptor())
            .addInterceptor(interceptorFactory.getHttpLoggingInterceptor())
            .connectTimeout(CONNECTION_TIMEOUT)
            .readTimeout(CONNECTION_TIMEOUT)
            .build()

    private val moshi: Moshi =

        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(UnixTimeDateAdapter())
            .build()

    /**
     * This is evaluated once, and a null result is also kept, so the configuration is checked only
     * on first access.
     */
    private val retrofit: Retrofit? by lazy {

        if (notConfigured()) {

            RingLogger.warning("Piano API not configured", logCategory)

            null

        } else {

            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(paywallConfiguration.apiHostPath)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }
    }

    /**
     * Each service is created at most once and is null whenever retrofit is null.
     */
    val conversionExternalApi: ConversionExternalApi? by lazy {

        retrofit?.create(ConversionExternalApi::class.java)
    }

    val publisherConversionApi: PublisherConversionApi? by lazy {

        retrofit?.create(PublisherConversionApi::class.java)
    }

    val publisherResourceApi: PublisherResourceApi? by lazy {

        retrofit?.create(PublisherResourceApi::class.java)
    }

    val publisherTermApi: PublisherTermApi? by lazy {

        retrofit?.create(PublisherTermApi::class.java)
    }

    val publisherUserApi: PublisherUserApi? by lazy {

        retrofit?.create(PublisherUserApi::class.java)
    }

    private fun notConfigured(): Boolean {

        // Only an empty string counts as not configured, so a blank or malformed host passes this
        // check.
        return paywallConfiguration.apiHostPath.isEmpty()
    }
}
