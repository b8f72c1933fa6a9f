/*
 * Converts between the config's news section and its serializable form so a layout choice can be
 * stored and restored; in both directions, null or unmatched input falls back to standard news.
 */
@file:JvmName("ViewLayoutSerializableKt")

package pl.lordator.android.lib.apptemplate.model

import app.config.NewsSection

fun NewsSection?.toSerializable(): ViewLayoutSerializable {
    return when (this) {
        // LifestyleNews is compared by equality; Other is matched by type so its label can be
        // copied.
        NewsSection.LifestyleNews -> ViewLayoutSerializable(ViewLayoutTypeSerializable.LIFESTYLE_NEWS)
        is NewsSection.Other -> ViewLayoutSerializable(ViewLayoutTypeSerializable.OTHER, otherLabel)
        else -> ViewLayoutSerializable(ViewLayoutTypeSerializable.STANDARD_NEWS)
    }
}

fun ViewLayoutSerializable?.toViewLayout(): NewsSection {
    return when (this?.layoutType) {
        ViewLayoutTypeSerializable.LIFESTYLE_NEWS -> NewsSection.LifestyleNews
        // A null stored label is restored as an empty string.
        ViewLayoutTypeSerializable.OTHER -> NewsSection.Other(otherLabel.orEmpty())
        else -> NewsSection.StandardNews
    }
}
