/*
 * Dagger module for notifications: a named Retrofit client with lenient Gson and a user-agent
 * network interceptor yields a NotificationAPI proxy. NotificationDataSource combines that proxy
 * with an AccountRepository taken from elsewhere in the graph. Unlike the account and bookmark
 * modules, this one provides no repository of its own.
 */
package app.di

import android.content.Context

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import pl.lordator.android.appcoral.notification.NotificationDataSource

import okhttp3.OkHttpClient

import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.notification.NotificationAPI
import pl.lordator.android.lib.user.agent.UserAgentInfo
import pl.lordator.android.lib.user.agent.UserAgentInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NotificationModule(private val context: Context) {

	@Provides
	@Named("NOTIFICATION_RETROFIT")
	fun provideNotificationRetrofit(): Retrofit {

		val gson = GsonBuilder().setLenient().create()
		val httpClient = OkHttpClient.Builder()
		// The header value is computed from the Context once per provider call and then handed to
		// the interceptor.
		httpClient.addNetworkInterceptor(UserAgentInterceptor(UserAgentInfo.getInterceptorHeader(context)))

		// This throws if the base URL config value is not a String, and Retrofit also rejects a
		// base URL whose path does not end in a slash.
		return Retrofit.Builder()
			.baseUrl(AppConfig.read(BuildConfigInterface.ACCOUNT_BASE_URL) as String)
			.client(httpClient.build())
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build()
	}

	/**
	 * Provides instance of notification API bean
	 * @param retrofit instance of Retrofit API
	 * @return instance of notification API
	 */
	@Provides
	fun provideNotificationAPI(@Named("NOTIFICATION_RETROFIT") retrofit: Retrofit): NotificationAPI {
		return retrofit.create(NotificationAPI::class.java)
	}

	@Provides
	fun provideNotificationDataSource(
		api: NotificationAPI,
		accountRepository: AccountRepository
	): NotificationDataSource =
		NotificationDataSource(api, accountRepository)
}
