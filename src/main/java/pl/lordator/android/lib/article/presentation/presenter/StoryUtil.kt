/*
 * Extension helpers that turn a Story's topics and flags, or an ArticleImage, into plain strings.
 * Taxonomies are topic ids, while tags and categories are topic names. Categories keep only topics
 * whose code is "category". Every list keeps input order and no helper removes duplicates.
 */
package pl.lordator.android.lib.article.presentation.presenter

import app.article.ArticleImage
import app.article.Flag
import app.article.Story
import app.article.Topic

internal fun Story.getTaxonomies(): List<String> {
    return topics.map { it.id }
}

internal fun List<Topic>.getTaxonomies(): List<String> {
    return map { it.id }
}

internal fun Story.getCategories(): List<String> {
    return topics.filter { it.code == "category" }.map { it.name }
}

/**
 * Returns null for a null image. A non-blank licenseNote wins. Otherwise credits are built, e.g.
 * authors ["A","B"] with one source named "X" gives "A / X, B". If both lists are empty the result
 * is "", not null.
 */
internal fun ArticleImage?.getCopyrightNote(): String? {
    if (this == null) return null
    return licenseNote?.takeIf { it.isNotBlank() }
        ?: run {
            val authors = authors
            val sources = sources
            // Pair authors with sources by position; either list may be longer
            (0 until maxOf(authors.size, sources.size))
                .map { index ->
                    val author = authors.getOrNull(index)
                    val source = sources.getOrNull(index)
                    val sourceName = source?.name
                    // A blank source name counts as missing, so an author next to it stands alone
                    // and a lone blank source yields null, which filterNotNull drops.
                    if (author != null && sourceName != null && sourceName.isNotBlank()) {
                        "$author / $sourceName"
                    } else {
                        author ?: sourceName?.takeIf { notBlank -> notBlank.isNotBlank() }
                    }
                }
                .filterNotNull()
                .joinToString(", ")
        }
}

internal fun Story.getFlagCodes(): List<String> = flags.map { flag: Flag -> flag.code }

internal fun List<Topic>.getTags(): List<String> = map { it.name }
