/*
 * Maps the stored promoted-links block to BurgerMenuPromotedLinks. It keeps the display title and
 * maps each link through BurgerMenuLinkMapper in order.
 */
package app.config.mapper

import mapper.DomainMapper
import app.burgermenu.BurgerMenuPromotedLinks
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuPromotedLinksEntity

object BurgerMenuPromotedLinksMapper : DomainMapper<BurgerMenuPromotedLinksEntity, BurgerMenuPromotedLinks> {
    override fun toDomain(entity: BurgerMenuPromotedLinksEntity) = BurgerMenuPromotedLinks(
        entity.displayTitle,
        entity.burgerMenuPromotedLinks
            .map { BurgerMenuLinkMapper.toDomain(it) },
    )
}
