/*
 * Holds a paragraph block's text and type as fragment data.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

data class ParagraphBlockFragment(
  val text: String,
  val type: String,
) : Fragment.Data
