package pl.lordator.android.lib.article.presentation.view.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.presentation.model.MetaModel;

/**
 * The app's additions to the meta row: it inflates into the row, then renders each article.
 */
public interface MetaRenderer {

    MetaRenderer EMPTY = new MetaRenderer() {
        @Override
        public void inflate(@NonNull MetaView metaView) {
        }

        @Override
        public void render(@Nullable MetaModel model) {
        }
    };

    void inflate(@NonNull MetaView metaView);

    void render(@Nullable MetaModel model);
}
