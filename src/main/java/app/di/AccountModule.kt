/*
 * Dagger module for the account feature: it supplies a Context-backed repository and a named
 * Retrofit client whose API proxy feeds AccountDataSource. None of these bindings has a scope
 * annotation, so each injection runs its provider again.
 */
package app.di

import android.content.Context

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.account.AccountAPI
import pl.lordator.android.appcoral.account.AccountDataSource
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.account.SharedPrefsAccountRepository
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.lib.user.agent.UserAgentInfo
import pl.lordator.android.lib.user.agent.UserAgentInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AccountModule(private val context: Context) {

	@Provides
	fun provideAccountRepository(): AccountRepository {
		return SharedPrefsAccountRepository(context)
	}

	@Provides
	@Named("ACCOUNT_RETROFIT")
	fun provideAccountRetrofit(): Retrofit {
		// Lenient Gson accepts loosely formed JSON in responses instead of failing the parse.
		val gson = GsonBuilder()
			.setLenient()
			.create()

		val httpClient = OkHttpClient.Builder()
		// As a network interceptor, this adds the user-agent header to every request that goes out
		// over the network.
		httpClient.addNetworkInterceptor(UserAgentInterceptor(UserAgentInfo.getInterceptorHeader(context)))

		// The base URL comes from app config, and the String cast throws if the stored value is
		// null or of another type.
		return Retrofit.Builder()
			.baseUrl(AppConfig.read(BuildConfigInterface.ACCOUNT_BASE_URL) as String)
			.client(httpClient.build())
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build()
	}

	/**
	 * Provides instance of account API bean
	 * @param retrofit instance of Retrofit API
	 * @return instance of account API
	 */
	@Provides
	fun provideAccountAPI(@Named("ACCOUNT_RETROFIT") retrofit: Retrofit): AccountAPI {
		return retrofit.create(AccountAPI::class.java)
	}

	@Provides
	fun provideAccountDataSource(api: AccountAPI): AccountDataSource {
		return AccountDataSource(api)
	}
}
