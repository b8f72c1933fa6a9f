/*
 * Carries a preformatted block's text and type as Apollo fragment data.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

/**
 * As a data class, equality compares both text and type.
 */
data class PreformattedBlockFragment(
  val text: String,
  val type: String
) : Fragment.Data
