/*
 * Provides network objects: one OkHttpClient per scope carrying user-agent and logging network
 * interceptors, and a fresh Retrofit.Builder on each request. HTTP log lines pass through a
 * decoder that URL-decodes GET request lines before writing them to the OkHTTP log flow. When
 * decoding fails, the raw text is logged instead.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import dagger.Provides;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.user.agent.UserAgentInfo;
import pl.lordator.android.lib.user.agent.UserAgentInterceptor;

import retrofit2.Retrofit;

@dagger.Module
public class NetworkModule {

    /**
     * Lines starting with this prefix are GET request lines, whose URLs may carry percent-encoded
     * query text.
     */
    private static final String OK_HTTP_GET_PREFIX = "--> GET";
    private static final String OK_HTTP = "OkHTTP";

    @Provides
    @Singleton
    public OkHttpClient providesOkHttpClient(@NonNull Application application) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(NetworkModule::logHttpMessage);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        UserAgentInterceptor interceptor = new UserAgentInterceptor(UserAgentInfo.getInterceptorHeader(application));
        // Network interceptors run in the order added, so the user-agent interceptor handles each
        // request before the logging interceptor sees it.
        okHttpClient.addNetworkInterceptor(interceptor);
        okHttpClient.addNetworkInterceptor(httpLoggingInterceptor);

        return okHttpClient.build();
    }

    public static void logHttpMessage(String message) {
        decodeAndLogHttpMessage(message);
    }

    private static void decodeAndLogHttpMessage(String message) {
        try {
            String decoded = message;
            if (!TextUtils.isEmpty(message) && message.startsWith(OK_HTTP_GET_PREFIX)) {
                // URLDecoder also turns '+' into a space, and a malformed sequence such as '%zz'
                // throws IllegalArgumentException, which is handled below.
                decoded = URLDecoder.decode(message, StandardCharsets.UTF_8.name());
            }
            L.flow(OK_HTTP).d(decoded);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // On decoding failure the undecoded message is logged, so no line is lost.
            L.flow(OK_HTTP).d(message);
        }
    }

    @Provides
    public Retrofit.Builder providesRetrofitBuilder() {
        return new Retrofit.Builder();
    }
}
