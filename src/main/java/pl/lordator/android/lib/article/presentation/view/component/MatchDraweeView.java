/*
 * Loads an image into a Fresco drawee at high priority, downsampled to a suggested or measured
 * size, and then sets the view's aspect ratio to that of the loaded image. setImageURI builds the
 * request and a controller that reuses the previous one and keeps the last image on failure. A
 * listener on that controller applies the ratio once the final image is set.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import pl.lordator.android.lib.toolkit.basic.L;

public class MatchDraweeView extends SimpleDraweeView {
    // upper bound for the decoded bitmap when resizing to the view's own size
    public static final float MAX_BITMAP_SIZE = 8192;

    /**
     * When set, this takes precedence over the measured size. It is set through either
     * setSuggestedImageSize or layoutSuggestedSize.
     */
    @Nullable
    private ResizeOptions suggestedImageSize;

    public MatchDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public MatchDraweeView(Context context) {
        super(context);
    }

    public MatchDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private DraweeController createController(@NonNull ImageRequest imageRequest) {
        return Fresco.newDraweeControllerBuilder()
                .setControllerListener(createControllerListener())
                .setImageRequest(imageRequest)
                .setRetainImageOnFailure(true)
                .setOldController(getController())
                .setAutoPlayAnimations(true)
                .build();
    }

    private ControllerListener<ImageInfo> createControllerListener() {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo != null) {
                    setAspectRatio((float)imageInfo.getWidth() / imageInfo.getHeight());
                }
            }
        };
    }


    private ImageRequest createRequest(@NonNull Uri imageUri) {
        L.flow("IMAGE_FLOW");
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri)
                .setRequestPriority(Priority.HIGH)
                .setResizeOptions(getResizeOptions());
        return requestBuilder.build();
    }


    /**
     * Before the view is laid out its size is zero. Without a suggested size, the request then
     * carries no resize options and this request does not downsize the image.
     */
    @Nullable
    private ResizeOptions getResizeOptions() {
        if (suggestedImageSize != null) {
            return suggestedImageSize;
        }
        if (getWidth() > 0 && getHeight() > 0) {
            return new ResizeOptions(getWidth(), getHeight(), MAX_BITMAP_SIZE);
        }
        return null;
    }


    /**
     * Also sets the layout width and height to the suggested size, so the view must already have
     * layout params, for example from a parent. The new size is used by the next setImageURI.
     */
    public void layoutSuggestedSize(@NonNull ResizeOptions suggestedSize) {
        suggestedImageSize = suggestedSize;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = suggestedImageSize.width;
        layoutParams.height = suggestedImageSize.height;
        setLayoutParams(layoutParams);
    }


    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        ImageRequest request = createRequest(uri);
        setController(createController(request));
    }

    public void setSuggestedImageSize(@Nullable ResizeOptions suggestedImageSize) {
        this.suggestedImageSize = suggestedImageSize;
    }
}
