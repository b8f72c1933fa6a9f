/*
 * Adapts a Predicate over Flag values to one of two mapper checks. Kind 0 asks the
 * AdvertisementModelDataMapper held in target, and any other kind asks the ArticleModelDataMapper
 * held in target.
 */
package pl.lordator.android.lib.article.mapper;

import java.util.function.Predicate;

import article.Flag;

public final class MapperFilterPredicate implements Predicate {
    // selects which filter the switch in test() runs
    public final int kind;
    public final Object target;

    /**
     * target must be the mapper class that kind selects, because test() casts it without checking.
     */
    public MapperFilterPredicate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return AdvertisementModelDataMapper.isAdvertisementAssetFlag((AdvertisementModelDataMapper) this.target, (Flag) obj);
            default:
                return ArticleModelDataMapper.isStringFlag((ArticleModelDataMapper) this.target, (Flag) obj);
        }
    }
}
