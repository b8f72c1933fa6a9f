/*
 * Implements Predicate as one of several tests chosen by kind. Kinds 0 and 1 ask mapper classes
 * whether a StoryExtension is an answer section or an article advertisement section. Kinds 2, 3, 4
 * and every other value only reject null.
 */
package pl.lordator.android.lib.article.mapper;

import java.util.Objects;
import java.util.function.Predicate;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;

import app.article.ContentBlock;
import app.article.ImageSource;
import app.article.StoryExtension;

public final class ModelNullCheckPredicate implements Predicate {
    // selects which check the switch in test() runs
    public final int kind;

    public ModelNullCheckPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return BlockModelDataMapper.isAnswerExtensionSection((StoryExtension) obj);
            case 1:
                return AdvertisementModelDataMapper.isArticleAdvertisementSection((StoryExtension) obj);
            case 2:
                // A cast of null succeeds, so these branches return false for null and true for
                // any non-null value of the cast type.
                return Objects.nonNull((String) obj);
            case 3:
                return Objects.nonNull((ImageSource) obj);
            case 4:
                return Objects.nonNull((BlockModel) obj);
            default:
                return Objects.nonNull((ContentBlock) obj);
        }
    }
}
