package app.filter

import optional.Optional2

/**
 * Label and version both default to Absent, so either nested filter can be set alone or left out.
 */
data class NodeConfigsFilterInput(
  val label: Optional2<LabelFilterInput?> = Optional2.Absent,
  val version: Optional2<VariantVersionFilterInput?> = Optional2.Absent,
)
