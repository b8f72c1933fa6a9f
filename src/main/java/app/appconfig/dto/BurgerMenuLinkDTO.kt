/*
 * Recursive serializable menu link carrying a URL, an optional icon and an open-externally flag,
 * each read from a human-readable labelled key.
 */
package app.appconfig.dto

import app.mapping.OpenExternallySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The open-externally flag is decoded through OpenExternallySerializer and defaults to false when
 * its key is absent.
 */
@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.BurgerMenuLinkDto")
class BurgerMenuLinkDTO(
    val text: String,
    val children: List<BurgerMenuLinkDTO>,
    @SerialName("Menu item unique identifier")
    val codename: String,
    @SerialName("Url")
    val url: String,
    @SerialName("Link icon")
    val icon: String? = null,
    @SerialName("Open externally?")
    @Serializable(with = OpenExternallySerializer::class)
    val openExternally: Boolean = false,
)
