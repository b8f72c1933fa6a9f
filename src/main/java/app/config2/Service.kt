/*
 * Pairs a namespace ID with a domain; Configuration looks services up by either.
 */
package app.config2

data class Service(val namespaceId: String, val domain: String)
