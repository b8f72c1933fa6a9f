/*
 * Configures and starts the Fresco image pipeline once, sending its network loads through the
 * injected OkHttpClient. initialize returns at once if Fresco is already running. Otherwise it
 * builds a config with downsampling, RGB_565 bitmaps, network resize and rotate, and a size-capped
 * disk cache. initializeFresco tries to start Fresco and load the native code, and on any
 * Throwable it shuts Fresco down and starts it again with native code disabled, reusing the same
 * builder.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader;

import javax.inject.Inject;

import com.facebook.cache.disk.DiskCacheConfig;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import okhttp3.OkHttpClient;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoConfigurationController implements ConfigurationController {
    /**
     * Given in megabytes. 40 * 1024 * 1024 gives a cap of 41,943,040 bytes for the main disk
     * cache.
     */
    private static final int MAX_DISC_CACHE_SIZE_MB = 40;

    @NonNull
    private final Application application;

    @NonNull
    private final OkHttpClient okHttpClient;

    @Inject
    public FrescoConfigurationController(@NonNull Application application, @NonNull OkHttpClient okHttpClient) {
        this.application = application;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public void initialize() {
        if (Fresco.hasBeenInitialized()) {
            return;
        }

        ImagePipelineConfig.Builder configBuilder = OkHttpImagePipelineConfigFactory
                .newBuilder(application, okHttpClient)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setResizeAndRotateEnabledForNetwork(true)
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(application)
                        .setMaxCacheSize(MAX_DISC_CACHE_SIZE_MB * 1024 * 1024)
                        .build());

        initializeFresco(configBuilder);
    }

    private void initializeFresco(ImagePipelineConfig.Builder configBuilder) {
        try {
            Fresco.initialize(application, configBuilder.build());
            // A failure here comes after Fresco.initialize has already succeeded, which is why the
            // fallback shuts Fresco down before starting it again.
            ImagePipelineNativeLoader.load();
        } catch (Throwable exception) {
            // Native code could not be loaded; start again without it
            reloadFrescoWithDisabledNativeCode(configBuilder);
        }
    }

    private void reloadFrescoWithDisabledNativeCode(ImagePipelineConfig.Builder configBuilder) {
        Fresco.shutDown();
        configBuilder.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(application, configBuilder.build());
    }
}
