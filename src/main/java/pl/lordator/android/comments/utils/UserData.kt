/*
 * Holds an optional user name and email, both defaulting to null.
 */
package pl.lordator.android.comments.utils

data class UserData(val username: String? = null, val email: String? = null)
