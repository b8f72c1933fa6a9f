/*
 * Converts media DTOs into domain assets. Media of the image type becomes Asset.Image, with url,
 * size, content sources and creators taken from its optional data. Any other type becomes
 * Asset.Other, which carries only uuid and type. Private helpers copy the nested DTOs field by
 * field.
 */
package app.content.mapper

import app.content.model.Asset
import app.content.model.ContentSource
import app.content.model.Creator
import app.content.model.Size
import dto.ContentSourceDTO
import dto.CreatorDTO
import dto.MediaDTO
import dto.SizeDTO
import tech.selratec.multiplatform.api.internal.model.story.mapper.extension.quiz.MediaType

/**
 * The type is compared with MediaType.IMAGE.code, and missing data leaves url, size and both lists
 * null rather than empty.
 */
internal fun MediaDTO.toDomain() =
    if (type == MediaType.IMAGE.code) {
        Asset.Image(
            uuid = uuid,
            type = type,
            url = data?.url,
            size = data?.size?.toSizeDomain(),
            contentSources = data?.contentSources?.map { it.toContentSourceDomain() },
            creators = data?.creators?.map { it.toCreatorDomain() },
        )
    } else {
        Asset.Other(
            uuid = uuid,
            type = type,
        )
    }

private fun ContentSourceDTO.toContentSourceDomain() =
    ContentSource(
        uuid = uuid,
        name = name
    )

private fun CreatorDTO.toCreatorDomain() =
    Creator(
        uuid = uuid,
        name = name
    )

private fun SizeDTO.toSizeDomain() =
    Size(
        width = width,
        height = height,
        bytes = bytes,
    )
