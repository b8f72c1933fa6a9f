/*
 * GraphQL fragment data pairing a typename with an author, whose details sit in a nested
 * AuthorFragment.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

public data class StoryAuthorReferenceFragment(
  public val __typename: String,
  public val author: Author,
) : Fragment.Data {
  /**
   * a reference to an author
   */
  public data class Author(
    public val __typename: String,
    public val authorFragment: AuthorFragment,
  )
}
