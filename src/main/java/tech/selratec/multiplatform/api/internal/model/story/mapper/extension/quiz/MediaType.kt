/*
 * Quiz media kinds, each with its lowercase code; only image exists.
 */
package tech.selratec.multiplatform.api.internal.model.story.mapper.extension.quiz

internal enum class MediaType(val code: String) {
    IMAGE("image")
}
