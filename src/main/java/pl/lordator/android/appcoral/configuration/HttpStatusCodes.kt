/*
 * Checks whether an HTTP status code is 401 Unauthorized.
 */
package pl.lordator.android.appcoral.configuration

private const val HTTP_UNAUTHORIZED = 401

fun isUnauthorized(errorCode: Int) = errorCode == HTTP_UNAUTHORIZED
