/*
 * Builds a footer only from a magazine module; a null or non-magazine module, or a null or empty
 * footer title or deep link, gives null.
 */
@file:JvmName("FooterModelKt")

package pl.lordator.android.lib.apptemplate.model

import app.section.Module

fun Module?.createFooterModel(): FooterModel? {
    return if (this == null || this !is Module.Magazine) {
        null
    } else {
        val sectionFooterTitle = this.sectionFooterTitle?.takeIf { it.isNotEmpty() } ?: return null
        val sectionDeepLink = this.sectionDeeplink?.takeIf { it.isNotEmpty() } ?: return null
        FooterModel(sectionFooterTitle, sectionDeepLink, this.codename)
    }
}
