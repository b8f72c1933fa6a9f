/*
 * Implements Function as one of five mappings chosen by kind. Kind 0 maps a ContentSource to a
 * quiz image, and kind 1 maps a StoryExtension to an article advertisement section. Kinds 2, 3 and
 * any other value read the name of a Creator, an ImageSource or an Author.
 */
package pl.lordator.android.lib.article.mapper;

import java.util.function.Function;

import article.Author;
import app.article.ImageSource;
import app.article.StoryExtension;

import content.model.ContentSource;
import content.model.Creator;

public final class NameExtractorFunction implements Function {
    // selects which mapping the switch in apply() runs
    public final int kind;

    public NameExtractorFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BlockModelDataMapper.mapQuizImage((ContentSource) obj);
            case 1:
                return AdvertisementModelDataMapper.mapArticleAdvertisementSection((StoryExtension) obj);
            case 2:
                return ((Creator) obj).getName();
            case 3:
                return ((ImageSource) obj).getName();
            default:
                return ((Author) obj).getName();
        }
    }
}
