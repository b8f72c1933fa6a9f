/*
 * Produces an HTML string from the embeded.html asset with three placeholders filled in from the
 * call arguments. buildUseCaseObservable creates an Observable that, on each subscription, reads
 * the whole asset and emits it once before completing. A map step then swaps in the embed div id,
 * site and area values. Read failures are logged and yield whatever text was read, possibly empty,
 * instead of an error.
 */
package pl.lordator.android.lib.article.interactor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.evrolio.logger.RingLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.interactor.UseCase;

import rx.Observable;
import rx.Subscriber;

public class GetEmbededHtmlUseCase extends UseCase {
    /**
     * Positions in the args array: 0 is the embed id, 1 the site, 2 the area.
     */
    private static final int ARG_AREA_ID = 2;
    private static final int ARG_EMBEDED_ID = 0;
    private static final int ARG_SITE_ID = 1;
    private static final String EMBED_FILE_NAME = "embeded.html";
    private static final String KEY_ADVERTISEMENT_CONTEXT_AREA = "[ADVERTISEMENT_CONTEXT_AREA]";
    private static final String KEY_ADVERTISEMENT_CONTEXT_SITE = "[ADVERTISEMENT_CONTEXT_SITE]";
    private static final String KEY_EMBEDED_ID = "[EMBEDED_DIV]";
    private static final String TAG = "GetEmbededHtmlUseCase";
    @NonNull
    private final Context context;

    @Inject
    public GetEmbededHtmlUseCase(@NonNull ThreadExecutor threadExecutor, @NonNull PostExecutionThread postExecutionThread, @NonNull Context context) {
        super(threadExecutor, postExecutionThread);
        this.context = context;
    }

    @Override
    @NonNull
    public Observable buildUseCaseObservable(@Size(1) Object... args) {
        return Observable.<String>create(this::publishHtml).map(html -> replacePlaceholders(args, html));
    }

    @NonNull
    private String readFile(String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        InputStream stream = null;
        try {
            stream = this.context.getAssets().open(fileName);
            // readLine strips line endings and the loop appends without adding them back, so the
            // returned HTML has no line breaks.
            reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
        } catch (IOException e) {
            RingLogger.error(e.toString());
        } finally {
            // The stream can be open while the reader was never created, for example if building
            // the reader throws, so both are closed separately; each close skips null and logs its
            // own failure.
            closeReader(reader);
            closeInputStream(stream);
        }
        return builder.toString();
    }

    private void closeReader(@Nullable BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                RingLogger.error(e.toString());
            }
        }
    }

    private void closeInputStream(@Nullable InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                RingLogger.error(e.toString());
            }
        }
    }

    /**
     * Runs on every subscription, so the asset is read again each time; it never calls onError.
     */
    private void publishHtml(Subscriber<? super String> subscriber) {
        subscriber.onNext(readFile(EMBED_FILE_NAME));
        subscriber.onCompleted();
    }

    /**
     * Each replace swaps every occurrence: with args "ad1", "home", "top", every [EMBEDED_DIV]
     * becomes ad1, [ADVERTISEMENT_CONTEXT_SITE] becomes home and [ADVERTISEMENT_CONTEXT_AREA]
     * becomes top. An argument that itself contains a later placeholder text would be replaced
     * again by the later step.
     */
    private static String replacePlaceholders(Object[] parameters, String html) {
        return html.replace(KEY_EMBEDED_ID, (String) parameters[ARG_EMBEDED_ID])
                .replace(KEY_ADVERTISEMENT_CONTEXT_SITE, (String) parameters[ARG_SITE_ID])
                .replace(KEY_ADVERTISEMENT_CONTEXT_AREA, (String) parameters[ARG_AREA_ID]);
    }
}
