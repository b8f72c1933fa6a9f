/*
 * Turns a story's primary topic into a category label model. It gives null when the story has no
 * primary topic or that topic has no name.
 */
package pl.lordator.android.lib.article.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import pl.lordator.android.lib.article.presentation.model.CategoryModel;

import app.article.Story;
import app.article.Topic;

public class CategoryModelDataMapper {

    @Inject
    public CategoryModelDataMapper() {
    }

    @Nullable
    public CategoryModel map(@NonNull Story story) {
        Topic primaryTopic = story.getPrimaryCategory();

        String label = primaryTopic != null ? primaryTopic.getName() : null;

        // An empty name still yields a model, because only null is filtered out.
        return label != null ? new CategoryModel(label) : null;
    }

}
