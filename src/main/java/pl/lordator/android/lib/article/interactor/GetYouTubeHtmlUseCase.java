/*
 * Produces the HTML for an embedded YouTube player. On each subscription it reads the
 * youtube_embed.html asset as UTF-8 text, then replaces every [VIDEO_ID] placeholder with the id
 * passed as the first argument. Reading happens inside Observable.create, so the asset is read
 * again for every subscriber.
 */
package pl.lordator.android.lib.article.interactor;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.interactor.UseCase;

import rx.Observable;
import rx.Subscriber;

public class GetYouTubeHtmlUseCase extends UseCase {

  private static final String TAG = GetYouTubeHtmlUseCase.class.getSimpleName();

  private static final int ARG_VIDEO_ID = 0;

  private static final String EMBED_FILE_NAME = "youtube_embed.html";
  private static final String KEY_VIDEO_ID = "[VIDEO_ID]";

  @NonNull private final Context context;

  @Inject
  public GetYouTubeHtmlUseCase(@NonNull ThreadExecutor threadExecutor,
                               @NonNull PostExecutionThread postExecutionThread,
                               @NonNull Context context) {
    super(threadExecutor, postExecutionThread);
    this.context = context;
  }

  @NonNull
  @Override
  public Observable buildUseCaseObservable(@Size(1) Object... args) {
    // args must hold the video id as a String at index 0. Any other type fails with
    // ClassCastException inside map, which reaches the subscriber as an error.
    return Observable.<String>create(this::emitEmbedHtml)
        .map(htmlCode -> replaceVideoId(htmlCode, args));
  }

  private static String replaceVideoId(String htmlCode, Object[] args) {
    return htmlCode.replace(KEY_VIDEO_ID, (String) args[ARG_VIDEO_ID]);
  }

  /**
   * Never calls onError. A failed read has already been logged and produces whatever text was read
   * before the failure, possibly an empty string.
   */
  private void emitEmbedHtml(Subscriber subscriber) {
    String htmlCode = readFile(EMBED_FILE_NAME);
    subscriber.onNext(htmlCode);
    subscriber.onCompleted();
  }

  @NonNull
  private String readFile(String embedFileName) {
    StringBuilder buf = new StringBuilder();
    BufferedReader bufferedReader = null;
    try {
      bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(embedFileName), "UTF-8"));
      String line;
      // Lines are appended without separators, so a three-line file becomes one line of HTML.
      while ((line = bufferedReader.readLine()) != null) {
        buf.append(line);
      }
    } catch (IOException e) {
      Log.e(TAG, "", e);
    }
    finally {
      // Closing in finally releases the asset stream whether reading ended normally or with an
      // IOException.
      closeReader(bufferedReader);
    }
    return buf.toString();
  }

  private void closeReader(@Nullable BufferedReader bufferedReader) {
    if (bufferedReader != null) {
      try {
        bufferedReader.close();
      } catch (IOException e) {
        Log.e(TAG, "", e);
      }
    }
  }
}
