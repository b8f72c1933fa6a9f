/*
 * Combines optional label and version sub-filters, each Absent unless supplied.
 */
package app.filter

import com.apollographql.apollo.api.Optional

data class NodeConfigsFilterInput(
  val label: Optional<LabelFilterInput?> = Optional.Absent,
  val version: Optional<VariantVersionFilterInput?> = Optional.Absent,
)
