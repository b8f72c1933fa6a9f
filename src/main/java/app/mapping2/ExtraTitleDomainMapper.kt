/*
 * Converts the title objects of three fragment types into ExtraTitle domain values, using the same
 * guard in each. Id, role code and text are checked in that order. The first one missing is logged
 * as a mapping warning and the call returns null, so the fields after it are never checked.
 */
package app.mapping2

import app.adapter.CollectionItemStoryFragment
import app.adapter.ListItemFragment
import app.adapter.SectionItemFragment
import app.news.ExtraTitle
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

/**
 * Returns null instead of throwing, so callers can drop the title with mapNotNull; an ExtraTitle
 * is built only when all three fields are present.
 */
public fun SectionItemFragment.Title.toDomain(): ExtraTitle? {
    val context = LogContext("ExtraTitleDomainMapper", "ExtraTitleDTO.toDomain")
    // Copying the property into a local lets the null check smart-cast it to non-null for the
    // constructor below.
    val id = id
    if (id == null) {
        Logger.warning("Can't get extra title id", LogCategory.MAPPING, context = context)
        return null
    }
    // A null role and a role whose code is null are treated alike, and either one ends the
    // mapping.
    val code = role?.code
    if (code == null) {
        Logger.warning("Can't get extra title role", LogCategory.MAPPING, context = context)
        return null
    }
    val text = text
    if (text == null) {
        Logger.warning("Can't get extra title text", LogCategory.MAPPING, context = context)
        return null
    }
    return ExtraTitle(id = id, role = code, text = text)
}

public fun ListItemFragment.Title.toDomain(): ExtraTitle? {
    val context = LogContext("ExtraTitleDomainMapper", "ListTitleDTO.toDomain")
    val id = id
    if (id == null) {
        Logger.warning("Can't get extra title id", LogCategory.MAPPING, context = context)
        return null
    }
    val code = role?.code
    if (code == null) {
        Logger.warning("Can't get extra title role", LogCategory.MAPPING, context = context)
        return null
    }
    val text = text
    if (text == null) {
        Logger.warning("Can't get extra title text", LogCategory.MAPPING, context = context)
        return null
    }
    return ExtraTitle(id = id, role = code, text = text)
}

/**
 * The checks run in the same order here, so a title missing both id and text logs only the id
 * warning.
 */
public fun CollectionItemStoryFragment.Title.toDomain(): ExtraTitle? {
    val context = LogContext("ExtraTitleDomainMapper", "ListTitleDTO.toDomain")
    val id = id
    if (id == null) {
        Logger.warning("Can't get extra title id", LogCategory.MAPPING, context = context)
        return null
    }
    val code = role?.code
    if (code == null) {
        Logger.warning("Can't get extra title role", LogCategory.MAPPING, context = context)
        return null
    }
    val text = text
    if (text == null) {
        Logger.warning("Can't get extra title text", LogCategory.MAPPING, context = context)
        return null
    }
    return ExtraTitle(id = id, role = code, text = text)
}
