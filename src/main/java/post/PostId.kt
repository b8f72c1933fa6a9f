/*
 * Wraps a nullable post identifier string that is kept private, with no accessors.
 */
package post

class PostId(private val postId: String?)
