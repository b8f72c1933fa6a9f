/*
 * Maps a stored burger menu link tree to BurgerMenuLink. It recurses into the children and parses
 * each node's stored url string into a ktor Url.
 */
package app.config.mapper

import mapper.DomainMapper
import app.burgermenu.BurgerMenuLink
import io.ktor.http.Url
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuLinkEntity

object BurgerMenuLinkMapper : DomainMapper<BurgerMenuLinkEntity, BurgerMenuLink> {
    override fun toDomain(entity: BurgerMenuLinkEntity): BurgerMenuLink = with(entity) {
        BurgerMenuLink(
            text,
            children.map { toDomain(it) },
            codename,
            Url(url),
            icon,
            shouldOpenExternally,
        )
    }
}
