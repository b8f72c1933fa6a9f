/*
 * Carries an unordered list block's entries, indentation and style as Apollo GraphQL fragment
 * data.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment
import tech.selratec.multiplatform.api.graphql.type.ListStyleEnum

/**
 * As a data class, equality and hashing compare all five properties.
 */
data class UnorderedListBlockFragment(
  val entries: List<String>,
  val indentLevel: Int,
  val style: String,
  val styleType: ListStyleEnum,
  val type: String
) : Fragment.Data
