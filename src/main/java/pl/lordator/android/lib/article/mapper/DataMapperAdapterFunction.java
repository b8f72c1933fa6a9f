/*
 * Packs several single-method callbacks into one class, and kind picks the branch that test() or
 * transform() runs. get() ignores kind and returns a new empty ArrayList. The predicate kinds
 * defer to checks on the mapper classes, except kind 10 and the default, which only reject null
 * rows or cells. The transform kinds call mapper methods, and the default returns a quiz section's
 * questions.
 */
package pl.lordator.android.lib.article.mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import article.Header;
import app.article.StoryExtension;
import app.article.TableCell;
import app.article.TableRow;

import content.model.MediaItem;

import payment.PaymentPair;

import function.ItemPredicate;
import function.Supplier2;
import function.Transformer;

public final class DataMapperAdapterFunction implements ItemPredicate, Transformer, Supplier2 {
    // selects which lambda body the switches below run
    public final int kind;

    public DataMapperAdapterFunction(int i) {
        this.kind = i;
    }

    /**
     * A new list is built on each call, so two callers never share one collection.
     */
    @Override
    public Object get() {
        return new ArrayList<>();
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return BlockModelDataMapper.isQuizContent((MediaItem) obj);
            case 3:
                return BlockModelDataMapper.isContentInfo((String) obj);
            case 4:
                return BlockModelDataMapper.isPaywallPair((PaymentPair) obj);
            case 5:
                return MetaModelDataMapper.isSource((String) obj);
            case 6:
                return TextToSpeechDataMapper.isVideoHeader((Header) obj);
            case 10:
                return Objects.nonNull((TableRow) obj);
            default:
                return Objects.nonNull((TableCell) obj);
        }
    }

    @Override
    public Object transform(Object obj) {
        switch (this.kind) {
            case 1:
                return BlockModelDataMapper.mapQuizThemeAsset((MediaItem) obj);
            case 2:
                return BlockModelDataMapper.mapDisplayList((List) obj);
            case 7:
                return TextToSpeechDataMapper.mapVideoHeader((Header) obj);
            // Kinds other than 1, 2 and 7 reach here and must pass a StoryExtension.QuizSection,
            // or the cast throws ClassCastException.
            default:
                return ((StoryExtension.QuizSection) obj).getQuestions();
        }
    }
}
