/*
 * Tests a string against the MetaModelDataMapper held in mapper. Kind 0 checks it with
 * isMappedSource, and any other kind checks it with isPerson.
 */
package pl.lordator.android.lib.article.mapper;

import function.ItemPredicate;

public final class MetaStringPredicate implements ItemPredicate {
    // selects which filter the switch in test() runs
    public final int kind;
    public final MetaModelDataMapper mapper;

    public MetaStringPredicate(MetaModelDataMapper metaModelDataMapper, int i) {
        this.kind = i;
        this.mapper = metaModelDataMapper;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The instance is passed as an argument because both checks are static methods on
                // MetaModelDataMapper.
                return MetaModelDataMapper.isMappedSource(this.mapper, (String) obj);
            default:
                return MetaModelDataMapper.isPerson(this.mapper, (String) obj);
        }
    }
}
