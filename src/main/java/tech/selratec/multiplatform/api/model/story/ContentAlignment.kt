/*
 * Horizontal alignment for story content, with UNKNOWN as a fourth value.
 */
package tech.selratec.multiplatform.api.model.story

enum class ContentAlignment{
  LEFT,
  CENTER,
  RIGHT,
  UNKNOWN
}
