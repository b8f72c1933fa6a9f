package pl.lordator.android.lib.article.presentation.view.component;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.internal.di.component.ArticleComponent;
import pl.lordator.android.lib.article.presentation.model.Model;
import pl.lordator.android.lib.article.presentation.view.component.text.TextSizeFactor;

/**
 * Contract for a view that renders one article section model of type M. render is the only method
 * an implementer must supply; lifecycle, state, paid-content and injection hooks default to doing
 * nothing, and text sizing comes from TextSizeFactor.
 */
public interface SectionView<M extends Model> extends TextSizeFactor {
    default void destroy() {}
    default void pause() {}
    default void restoreState(@Nullable Bundle value) {}
    default void resume() {}
    default void saveState(@NonNull Bundle out) {}
    default void showPaidContent() {}
    default void updateInjections(@NonNull ArticleComponent component) {}

    void render(@NonNull M object);
}
