/*
 * Turns a list of TitleExtrasEntity objects into TitleExtras domain models, copying code, name,
 * uuid and text for each entry. mapItem sends each entity through the static mapEntity and the
 * private mapSingleItem, then keeps only the items an ItemFilter accepts.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.lordator.android.lib.article.presentation.presenter.ItemFilter;
import pl.lordator.android.lib.data.onet.datasource.entity.TitleExtrasEntity;
import pl.lordator.android.lib.data.onet.datasource.mapper.RealmListToListMapper;
import pl.lordator.android.lib.domain.onet.model.TitleExtras;

public class TitleExtrasListDomainMapper extends RealmListToListMapper<List<TitleExtrasEntity>, List<TitleExtras>> {

    @Nullable
    @Override
    public List<TitleExtras> mapItem(@Nullable List<TitleExtrasEntity> titleExtrasDtoList) {
        // A null list gives back a new empty ArrayList, so callers receive a list on both paths.
        if (titleExtrasDtoList != null) {
            // The filter is built with the argument 2, where the taxonomies mapper passes 1, and
            // it runs on already-built TitleExtras objects.
            return titleExtrasDtoList.stream()
                    .map(entity -> mapEntity(this, entity))
                    .filter(new ItemFilter(2))
                    .collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    @Inject
    public TitleExtrasListDomainMapper() {

    }

    /**
     * Forwards to mapSingleItem on the given instance; the stream lambda passes this as that
     * instance.
     */
    public static TitleExtras mapEntity(final TitleExtrasListDomainMapper classObj, final TitleExtrasEntity titleExtrasEntity) {
        return classObj.mapSingleItem(titleExtrasEntity);
    }

    private TitleExtras mapSingleItem(@Nullable TitleExtrasEntity titleExtrasEntity) {
        return TitleExtras.builder()
                .code(titleExtrasEntity.getCode())
                .name(titleExtrasEntity.getName())
                .uuid(titleExtrasEntity.getUuid())
                .text(titleExtrasEntity.getText())
                .build();
    }
}
