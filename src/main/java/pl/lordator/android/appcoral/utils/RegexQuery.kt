/*
 * Sealed query type whose only variant pairs an input string with a regex pattern.
 */
package pl.lordator.android.appcoral.utils

sealed class RegexQuery {
	data class Regex(val input: String, val regex: String) : RegexQuery()
}
