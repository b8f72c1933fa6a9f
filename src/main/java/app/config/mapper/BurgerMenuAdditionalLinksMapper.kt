/*
 * Maps a stored additional-links block to BurgerMenuAdditionalLinks by running each link through
 * BurgerMenuLinkMapper, keeping the stored order.
 */
package app.config.mapper

import mapper.DomainMapper
import app.burgermenu.BurgerMenuAdditionalLinks
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuAdditionalLinksEntity

object BurgerMenuAdditionalLinksMapper : DomainMapper<BurgerMenuAdditionalLinksEntity, BurgerMenuAdditionalLinks> {
    override fun toDomain(entity: BurgerMenuAdditionalLinksEntity) = BurgerMenuAdditionalLinks(
        entity.burgerMenuAdditionalLinks
            .map { BurgerMenuLinkMapper.toDomain(it) },
    )
}
