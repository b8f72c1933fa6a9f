/*
 * Dagger module for the push-label stack. It builds a Retrofit on the injected OkHttpClient with a
 * lenient Gson, creates PushApi from the Retrofit in the graph, and wraps that API in a
 * PushDataSource. The repository needs only a Context and does not touch the network objects. None
 * of these providers is scoped, so every injection gets a new instance.
 */
package pl.lordator.android.appcoral.configuration.ioc

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.google.gson.reflect.TypeToken

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import app.labels.JallaVoBulkLabels
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.configuration.push.bulk_label.JallaVoBulkLabelsRepository
import pl.lordator.android.appcoral.configuration.push.bulk_label.api.PushApi
import pl.lordator.android.appcoral.configuration.push.model.JallaVoBulkLabelsDeserializer

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import pl.lordator.android.appcoral.configuration.push.bulk_label.PushDataSource

@Module
class PushModule {
    @Provides
    fun providePushApi(retrofit: Retrofit): PushApi =
        retrofit.create(PushApi::class.java)

    @Provides
    fun providePushDataSource(api: PushApi): PushDataSource =
        PushDataSource(api)

    /**
     * Separate repository instances still share state, because all data lives in the same private
     * preferences file.
     */
    @Provides
    fun provideJallaVoBulkLabelsRepository(context: Context): JallaVoBulkLabelsRepository = JallaVoBulkLabelsRepository(context)

    @Provides
    fun providePushRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Lenient mode lets the labels response parse even if its JSON is not strictly
        // well-formed. The adapter is registered for the exact JallaVoBulkLabels type, so only
        // that type uses the custom deserializer.
        val gson = GsonBuilder().setStrictness(Strictness.LENIENT)
            .registerTypeAdapter(object : TypeToken<JallaVoBulkLabels>() {}.type, JallaVoBulkLabelsDeserializer())
            .create()

        // The configured value is cast to String, so any other type throws when this provider
        // first runs. Retrofit also rejects a base URL that does not end in "/".
        return Retrofit.Builder()
            .baseUrl(AppConfig.read(BuildConfigInterface.NOTIFICATION_CATEGORIES_API_URL) as String)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
