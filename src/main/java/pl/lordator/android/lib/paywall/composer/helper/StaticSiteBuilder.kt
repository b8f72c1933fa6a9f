/*
 * Picks the URL a paywall template should load. When the context variables carry a static site
 * address, that address is reused with query parameters for the OS, the optional tags and the
 * original template URL. Otherwise, or if building fails, the template URL is returned unchanged.
 */
package pl.lordator.android.lib.paywall.composer.helper

import android.net.Uri
import com.evrolio.logger.RingLogger

internal data class StaticSiteBuilder(
  val contextVariables: Map<String, Any> = mutableMapOf(),
  val templateUrl: String
) {

  fun build(): String {
    val staticSiteUrl = (contextVariables[PIANO_PARAM_STATIC_SITE_URL] as? String)?.trim()
    // Whitespace-only values trim to empty, so they also fall back to the template URL.
    if (staticSiteUrl.isNullOrEmpty()) {
      return templateUrl
    }

    // Parameters are appended in the order os, lpTags, offerUrl, and any exception is logged and
    // replaced by templateUrl.
    return runCatching {
      Uri.parse(staticSiteUrl)
        .buildUpon()
        .appendOsParam()
        .appendLpTags(contextVariables[PIANO_PARAM_STATIC_SITE_TAGS] as? String)
        .appendTemplateUrl()
        .build()
        .toString()
    }.onFailure { error ->
      RingLogger.error("Failed to build static site url: $staticSiteUrl, error: ${error.message}")
    }.getOrDefault(templateUrl)
  }

  private fun Uri.Builder.appendLpTags(tags: String?): Uri.Builder = apply {
    tags ?: return this
    // Drops blank entries and spaces, so " a, ,b " becomes "a,b".
    val normalized = tags.split(PARAM_LP_TAGS_VALUE_SEPARATOR)
      .map { it.trim() }
      .filter { it.isNotEmpty() }
      .joinToString(PARAM_LP_TAGS_VALUE_SEPARATOR)
    // A tags string made only of separators or spaces adds no lpTags parameter.
    if (normalized.isNotEmpty()) {
      appendQueryParameter(PARAM_LP_TAGS_KEY, normalized)
    }
  }

  private fun Uri.Builder.appendOsParam() = appendQueryParameter(PARAM_OS_KEY, PARAM_OS_VALUE)

  private fun Uri.Builder.appendTemplateUrl() = appendQueryParameter(PARAM_OFFER_URL_KEY, templateUrl)

  private companion object {
    private const val PIANO_PARAM_STATIC_SITE_URL = "staticSiteURL"
    private const val PIANO_PARAM_STATIC_SITE_TAGS = "staticSiteTags"

    private const val PARAM_OS_KEY = "os"
    private const val PARAM_OS_VALUE = "android"
    private const val PARAM_OFFER_URL_KEY = "offerUrl"
    private const val PARAM_LP_TAGS_KEY = "lpTags"
    private const val PARAM_LP_TAGS_VALUE_SEPARATOR = ","
  }
}
