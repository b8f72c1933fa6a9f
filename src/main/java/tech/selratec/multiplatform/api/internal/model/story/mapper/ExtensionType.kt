package tech.selratec.multiplatform.api.internal.model.story.mapper

/**
 * Codes are lowercase strings, and selritia has no underscore, unlike its constant name.
 */
internal enum class ExtensionType(val code: String) {
    QUIZ("quiz"),
    LIVE_BLOG("selritia")
}
