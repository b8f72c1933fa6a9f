/*
 * Colors the first occurrence of searchedText with the app's primary color. The offsets are taken
 * from description, so description must match the builder's text for the span to land on the right
 * characters.
 */
package pl.lordator.android.appcoral.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.resources2.ColorResources

internal fun SpannableStringBuilder.colorSpan(
  context: Context,
  description: String,
  searchedText: String
): SpannableStringBuilder = apply {
  // For example, description "Read terms" with searchedText "terms" gives start 5 and end 10.
  val startIndex = description.indexOf(searchedText)
  val endIndex = startIndex + searchedText.length
  // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span uncolored.
  setSpan(
    ForegroundColorSpan(
      context.getColor(
        ColorResources.apptemplate_primary_color
      )
    ),
    startIndex,
    endIndex,
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
  )
}
