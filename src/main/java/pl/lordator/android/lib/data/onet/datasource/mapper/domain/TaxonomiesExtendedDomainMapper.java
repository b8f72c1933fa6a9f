/*
 * Converts a list of TaxonomiesExtendedEntity objects into TaxonomiesExtended domain models,
 * copying display name, name, uuid and type for each entry. mapItem streams the input through the
 * static mapEntity, which forwards to the private mapSingleItem builder. It then passes the
 * results through an ItemFilter and collects them into a list.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.lordator.android.lib.article.presentation.presenter.ItemFilter;
import pl.lordator.android.lib.data.onet.datasource.entity.TaxonomiesExtendedEntity;
import pl.lordator.android.lib.data.onet.datasource.mapper.RealmListToListMapper;
import pl.lordator.android.lib.domain.onet.model.TaxonomiesExtended;

public class TaxonomiesExtendedDomainMapper extends RealmListToListMapper<List<TaxonomiesExtendedEntity>, List<TaxonomiesExtended>> {

    @Nullable
    @Override
    public List<TaxonomiesExtended> mapItem(@Nullable List<TaxonomiesExtendedEntity> taxonomiesDtoList) {
        // A null input yields a new empty ArrayList instead of null, so callers get a list on both
        // paths despite the @Nullable return annotation.
        if (taxonomiesDtoList != null) {
            // Mapping comes before filtering, so ItemFilter, built with the argument 1, tests
            // finished TaxonomiesExtended objects rather than entities.
            return taxonomiesDtoList.stream()
                    .map(entity -> mapEntity(this, entity))
                    .filter(new ItemFilter(1))
                    .collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    @Inject
    public TaxonomiesExtendedDomainMapper() {

    }

    /**
     * Static bridge used by the stream lambda; it just calls mapSingleItem on the given mapper
     * instance.
     */
    public static TaxonomiesExtended mapEntity(final TaxonomiesExtendedDomainMapper classObj, final TaxonomiesExtendedEntity taxonomiesExtendedEntity) {
        return classObj.mapSingleItem(taxonomiesExtendedEntity);
    }

    private TaxonomiesExtended mapSingleItem(@Nullable TaxonomiesExtendedEntity taxonomiesExtendedEntity) {
        return TaxonomiesExtended.builder()
                .displayName(taxonomiesExtendedEntity.getDisplayName())
                .name(taxonomiesExtendedEntity.getName())
                .uuid(taxonomiesExtendedEntity.getUuid())
                .type(taxonomiesExtendedEntity.getType())
                .build();
    }
}
