/*
 * Filter input holding one required eq string for matching variant versions.
 */
package app.filter

data class VariantVersionFilterInput(
    val eq: String,
)
