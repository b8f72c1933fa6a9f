/*
 * Builds Fresco drawee controllers for a header image. Each controller reuses the controller
 * passed to the constructor, and its image request runs at high priority with progressive
 * rendering, with each bitmap passed through a darkening postprocessor. createAndRequest is the
 * only public entry point.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class DraweeControllerCreator {

  /**
   * The previous controller is handed to every builder so that Fresco can reuse it rather than
   * allocate a fresh one for each URL.
   */
  @NonNull private DraweeController oldController;

  public DraweeControllerCreator(@NonNull DraweeController oldController) {
    this.oldController = oldController;
  }

  /**
   * A null request gives a controller with nothing to load. Retaining the image on failure keeps
   * the last good picture visible if a later load fails.
   */
  private AbstractDraweeController createDraweeController(@Nullable ImageRequest imageRequest) {
    PipelineDraweeControllerBuilder draweeBuilder =
        Fresco.newDraweeControllerBuilder()
            .setImageRequest(imageRequest)
            .setOldController(oldController)
            .setRetainImageOnFailure(true)
            .setAutoPlayAnimations(true);
    return draweeBuilder.build();
  }

  private ImageRequest createImageRequestBuilder(@NonNull Context context, @NonNull String url) {
    return ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        .setProgressiveRenderingEnabled(true)
        .setLocalThumbnailPreviewsEnabled(true)
        .setRequestPriority(Priority.HIGH)
        .setPostprocessor(new ImageDarkerMaskPostProcessor(context))
        .build();
  }

  /**
   * An empty URL skips request creation and yields a controller with a null request; any non-empty
   * string is parsed as a URI as given.
   */
  public DraweeController createAndRequest(@NonNull Context context, @NonNull String url) {
    return createDraweeController(
        TextUtils.isEmpty(url) ? null : createImageRequestBuilder(context, url));
  }
}
