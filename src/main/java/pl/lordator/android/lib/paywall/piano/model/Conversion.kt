/*
 * ApiResponse parsed by Moshi; message and conversion fall back to null when the JSON omits them.
 */
package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Conversion(
  override val code: Int,
  override val message: String? = null,
  val conversion: TermConversion? = null
) : ApiResponse
