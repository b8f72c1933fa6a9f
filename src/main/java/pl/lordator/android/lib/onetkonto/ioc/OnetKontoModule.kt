/*
 * Dagger module that builds the account library's graph from one configuration and an Android
 * context: token storage, the AppAuth service, OAuth, an HTTP client and two Retrofit clients told
 * apart by @Named. Each Retrofit gets its own lenient Gson with a deserializer for the one
 * response type it returns. The temporary-code Retrofit feeds TemporaryCodeApi, which feeds
 * AccountDashboard, and the profile Retrofit yields ProfileApi. No provider here is scoped, so
 * Dagger calls it again for each injection.
 */
package pl.lordator.android.lib.onetkonto.ioc

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.Strictness
import com.google.gson.reflect.TypeToken
import dagger.Provides
import pl.lordator.android.lib.onetkonto.TemporaryCode
import pl.lordator.android.lib.onetkonto.TemporaryCodeDeserializer
import pl.lordator.android.lib.onetkonto.UserProfile
import pl.lordator.android.lib.onetkonto.UserProfileDeserializer
import pl.lordator.android.lib.onetkonto.account.AccountDashboard
import pl.lordator.android.lib.onetkonto.configuration.OnetAccountConfiguration
import pl.lordator.android.lib.onetkonto.network.HeaderInterceptor
import pl.lordator.android.lib.onetkonto.network.api.InternalTemporaryCodeApi
import pl.lordator.android.lib.onetkonto.network.api.ProfileApi
import pl.lordator.android.lib.onetkonto.network.api.TemporaryCodeApi
import pl.lordator.android.lib.onetkonto.oauth.OAuth
import pl.lordator.android.lib.onetkonto.storage.TokenStorage
import pl.lordator.android.lib.user.agent.UserAgentInfo
import pl.lordator.android.lib.user.agent.UserAgentInterceptor
import dagger.Module
import java.time.Duration
import java.util.Date
import javax.inject.Named
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module class OnetKontoModule(
  private val onetAccountConfiguration: OnetAccountConfiguration,
  private val context: Context
) {

  @Provides internal fun providesTokenStorage() = TokenStorage(context)

  /**
   * Single-entry map handed to OAuth; the same header value is also set by the network interceptor
   * in providesOkHttpClient.
   */
  @Provides internal fun providesUserAgentHeaders(): Map<String, String> {
    return mapOf("User-Agent" to UserAgentInfo.getInterceptorHeader(context))
  }

  @Provides internal fun providesAppAuthConfiguration(): AppAuthConfiguration {
    return AppAuthConfiguration.Builder().build()
  }

  @Provides internal fun providesAuthorizationService(
    appAuthConfiguration: AppAuthConfiguration,
  ): AuthorizationService {
    return AuthorizationService(context, appAuthConfiguration)
  }

  /**
   * Exposes the constructor's configuration as a binding, so OAuth and AccountDashboard get the
   * same object the other providers read directly.
   */
  @Provides internal fun providesAuthConfigOKonto(): OnetAccountConfiguration {
    return onetAccountConfiguration
  }

  @Provides internal fun providesAuthOKonto(
    onetAccountConfiguration: OnetAccountConfiguration,
    tokenStorage: TokenStorage,
    authService: AuthorizationService,
    userAgentHeaders: Map<String, String>,
  ): OAuth {
    return OAuth(onetAccountConfiguration, tokenStorage, authService, userAgentHeaders)
  }

  /**
   * HeaderInterceptor is an application interceptor and runs once per call, while the User-Agent
   * interceptor works at network level and runs for every network request, redirects and retries
   * included.
   */
  @Provides internal fun providesOkHttpClient(): OkHttpClient {
    return OkHttpClient.Builder()
      .connectTimeout(timeout)
      .readTimeout(timeout)
      .addInterceptor(HeaderInterceptor(onetAccountConfiguration))
      .addNetworkInterceptor(UserAgentInterceptor(UserAgentInfo.getInterceptorHeader(context)))
      .build()
  }

  // Dates are written and read as epoch milliseconds.
  @Provides fun provideGson(): Gson =
    run {
      // For example, a Date whose time is 1500 is written as the JSON number 1500, and reading
      // 1500 gives that Date back.
      Pair(
        JsonSerializer<Date> { src, _, _ -> JsonPrimitive(src.time) },
        JsonDeserializer<Date> { json, _, _ -> Date(json.asLong) }
      )
    }
      .let { (serializer, deserializer) -> GsonBuilder()
        .registerTypeAdapter(Date::class.java, serializer)
        .registerTypeAdapter(Date::class.java, deserializer)
        .create()
      }

  @Provides @Named("TemporaryCode") fun provideTemporaryCodeRetrofit(
    client: OkHttpClient,
  ): Retrofit =
    run {
      // For example, a configured URL ending in /code becomes /code/, while one already ending in
      // a slash is kept as is.
      Retrofit.Builder()
        // Retrofit base URLs must end with a slash.
        .baseUrl(onetAccountConfiguration.accountTemporaryCodeUrl.let { url ->
          if (!url.endsWith("/")) "$url/" else url
        })
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(
          run {
            // Lenient strictness accepts JSON that strict parsing rejects, such as unquoted names;
            // TemporaryCode goes through TemporaryCodeDeserializer and other types through
            // reflection.
            GsonBuilder()
              .setStrictness(Strictness.LENIENT)
              .registerTypeAdapter(object : TypeToken<TemporaryCode>() {}.type, TemporaryCodeDeserializer())
              .create()
          }
        ))
        .build()
    }

  /**
   * The configured URL is also passed as the call path, so requests go to that exact address
   * rather than to a path under the base URL.
   */
  @Provides fun provideTemporaryCodeApi(@Named("TemporaryCode") retrofit: Retrofit): TemporaryCodeApi =
    TemporaryCodeApi(
      onetAccountConfiguration.accountTemporaryCodeUrl,
      retrofit.create(InternalTemporaryCodeApi::class.java)
    )


  @Provides @Named("Profile") fun provideSessionRetrofit(
    client: OkHttpClient,
  ): Retrofit =
    run {
      // Built like the temporary-code Retrofit, but on the fixed session host and with
      // UserProfileDeserializer for profile responses.
      Retrofit.Builder()
        .baseUrl(SESSION_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(
          run {
            GsonBuilder()
              .setStrictness(Strictness.LENIENT)
              .registerTypeAdapter(object : TypeToken<UserProfile>() {}.type, UserProfileDeserializer())
              .create()
          }
        ))
        .build()
    }

  @Provides fun provideProfileApi(@Named("Profile") retrofit: Retrofit): ProfileApi =
    retrofit.create(ProfileApi::class.java)

  @Provides fun providesAccountDashboard(
    onetAccountConfiguration: OnetAccountConfiguration,
    tokenStorage: TokenStorage,
    temporaryCodeApi: TemporaryCodeApi
  ) =
    AccountDashboard(onetAccountConfiguration, tokenStorage, temporaryCodeApi)


  companion object {
    private const val SESSION_URL = "https://log-session.authorisation.accounts-api.example"
    private val timeout: Duration = Duration.ofSeconds(12)
  }
}
