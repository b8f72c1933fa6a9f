package app.adapter

import com.apollographql.apollo.api.Fragment

/**
 * Only level may be null; HeadingBlockFragmentAdapter requires type and text.
 */
data class HeadingBlockFragment(
    val type: String,
    val level: Int?,
    val text: String
) : Fragment.Data
