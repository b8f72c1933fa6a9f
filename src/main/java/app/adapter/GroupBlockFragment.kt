/*
 * Immutable GraphQL fragment data holding a group block's type, alignment and name.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

public data class GroupBlockFragment(
  public val type: String,
  public val alignment: ContentElementAlignmentEnum,
  public val name: String,
) : Fragment.Data
