/*
 * Supplies the renderer prototypes for the sneak peek list and picks which prototype class renders
 * each model. The six prototypes are created once with the list configuration and stored in an
 * unmodifiable list. The model-to-class lookup covers the horizontal, loading and error models;
 * any other model makes it throw.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.builders;

import com.pedrogomez.renderers.RendererBuilder;

import java.util.Arrays;
import java.util.Collections;

import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekErrorItemModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekLoadingItemModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.FullPhotoRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.LifestyleRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.NewsRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.SneakPeekErrorItemRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.SneakPeekLoadingItemRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.VideoRenderer;

public class SneakPeekRendererBuilder extends RendererBuilder {

    public SneakPeekRendererBuilder(SneakPeekListConfiguration sneakPeekListConfiguration) {
        // The list is unmodifiable, so prototypes cannot be added or removed after construction.
        setPrototypes(Collections.unmodifiableList(Arrays.asList(
                new NewsRenderer(sneakPeekListConfiguration),
                new LifestyleRenderer(sneakPeekListConfiguration),
                new FullPhotoRenderer(sneakPeekListConfiguration),
                new VideoRenderer(sneakPeekListConfiguration),
                new SneakPeekLoadingItemRenderer(),
                new SneakPeekErrorItemRenderer()
        )));
    }

    @Override
    public Class getPrototypeClass(Object model) {
        // Input that is not a BaseSneakPeekModel fails the cast with a ClassCastException.
        return this.getPrototypeClass((BaseSneakPeekModel) model);
    }

    public Class getPrototypeClass(BaseSneakPeekModel model) {
        // A SneakPeekHorizontalModel is rendered by NewsRenderer; the checks run top to bottom and
        // the first match wins.
        if(model instanceof SneakPeekHorizontalModel) return NewsRenderer.class;
        if(model instanceof SneakPeekLoadingItemModel) return SneakPeekLoadingItemRenderer.class;
        if(model instanceof SneakPeekErrorItemModel) return SneakPeekErrorItemRenderer.class;

        // Reached for models outside the three handled types; the message includes the model's
        // string form to identify it.
        throw new IllegalStateException("Wrong Model " + model);
    }

}
