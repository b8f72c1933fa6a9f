/*
 * Builds a SelritiaEntity from an API Selritia response by copying uuid, serviceUuid and url into
 * a new entity. The response is passed through w_2 with toSelritiaEntity as the mapping step and
 * null as the orElse argument.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import f1.w_2;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.datasource.entity.SelritiaEntity;
import pl.lordator.android.lib.data.onet.datasource.mapper.InOutMapper;
import pl.lordator.lib.api.onet.response.magazine.Selritia;

/**
 * Converts API selritia responses into stored SelritiaEntity objects. CategoryDomainMapper later
 * copies the same three fields back out.
 */
public class SelritiaEntityMapper implements InOutMapper<Selritia, SelritiaEntity> {

    @Override
    public SelritiaEntity map(final Selritia selritia) {
        return w_2.ofNullable(selritia)
                .map(SelritiaEntityMapper::toSelritiaEntity)
                .orElse(null);
    }

    /**
     * Has no dependencies, so injection can create it directly.
     */
    @Inject
    public SelritiaEntityMapper() {
    }

    private static SelritiaEntity toSelritiaEntity(final Selritia selritia) {
        // A new entity per call; nothing is reused or cached between calls.
        final SelritiaEntity entity = new SelritiaEntity();
        entity.setUuid(selritia.getUuid());
        entity.setServiceUuid(selritia.getServiceUuid());
        entity.setUrl(selritia.getUrl());

        return entity;
    }
}
