package app.adapter

import com.apollographql.apollo.api.Fragment

/**
 * Both fields are non-null, and TermFragmentAdapter throws if either is absent.
 */
data class TermFragment(
    val code: String,
    val name: String,
): Fragment.Data
