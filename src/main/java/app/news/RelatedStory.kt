/*
 * Holds an id and name that are compared by value but unreadable outside the class.
 */
package app.news

data class RelatedStory(
  private val id: String,
  private val name: String
)
