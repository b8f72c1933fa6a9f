/*
 * Dagger module for bookmark syncing: it supplies a Context-backed sync repository and a named
 * Retrofit client. The API proxy built from that client is combined with an AccountRepository from
 * the wider graph to make BookmarkDataSource. Unscoped providers rebuild their object on every
 * injection.
 */
package app.di

import android.content.Context

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.bookmark.BookmarkAPI
import pl.lordator.android.appcoral.bookmark.BookmarkDataSource
import pl.lordator.android.appcoral.bookmark.BookmarkSyncRepository
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.lib.user.agent.UserAgentInfo
import pl.lordator.android.lib.user.agent.UserAgentInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class BookmarkModule(private val context: Context) {

	@Provides
	fun provideBookmarkSyncRepository(): BookmarkSyncRepository {
		return BookmarkSyncRepository(context = context)
	}

	/**
	 * The BOOKMARK_RETROFIT name keeps this Retrofit apart from other Retrofit bindings, and
	 * provideBookmarkAPI asks for it by that name.
	 */
	@Provides
	@Named("BOOKMARK_RETROFIT")
	fun provideBookmarkRetrofit(): Retrofit {
		val gson = GsonBuilder()
			.setLenient()
			.create()

		val httpClient = OkHttpClient.Builder()
		httpClient.addNetworkInterceptor(UserAgentInterceptor(UserAgentInfo.getInterceptorHeader(context)))

		// This uses the same lenient Gson and user-agent client setup as the account client, and
		// the cast of the config value to String throws if the value is anything else.
		return Retrofit.Builder()
			.baseUrl(AppConfig.read(BuildConfigInterface.ACCOUNT_BASE_URL) as String)
			.client(httpClient.build())
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build()
	}

	/**
	 * Provides instance of bookmark API bean
	 * @param retrofit instance of Retrofit API
	 * @return instance of bookmark API
	 */
	@Provides
	fun provideBookmarkAPI(@Named("BOOKMARK_RETROFIT") retrofit: Retrofit): BookmarkAPI {
		// Retrofit builds the BookmarkAPI implementation from the interface's annotations at this
		// call.
		return retrofit.create(BookmarkAPI::class.java)
	}

	@Provides
	fun provideBookmarkDataSource(
		bookmarkAPI: BookmarkAPI,
		accountRepository: AccountRepository
	): BookmarkDataSource {
		return BookmarkDataSource(bookmarkAPI, accountRepository)
	}
}
